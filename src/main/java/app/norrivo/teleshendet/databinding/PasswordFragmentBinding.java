/*
 * Looks up the views of the password_fragment layout once and keeps them in final fields, so
 * callers can reach each widget without calling findViewById again. An instance comes either from
 * inflate, which builds the layout and then hands its root to bind, or from bind on a view that
 * was inflated elsewhere. bind checks every expected ID in a fixed order and throws, naming the
 * first ID it cannot find. Because the constructor is private and bind calls it only after every
 * lookup succeeds, no instance exists with a missing view.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PasswordFragmentBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable only through getRoot. bind casts the view it receives
   * to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fingerprintImage;

  @NonNull
  public final LinearLayoutCompat fingerprintLayout;

  @NonNull
  public final TextView forgotPasswordText;

  /**
   * Nested binding for the header layout. It is built from the view with ID header and is not a
   * plain widget reference.
   */
  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final TextView helloTitle;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final TextView notYou;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordTextInput;

  @NonNull
  public final TextView textView3;

  private PasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fingerprintImage,
      @NonNull LinearLayoutCompat fingerprintLayout, @NonNull TextView forgotPasswordText,
      @NonNull MainHeaderBinding header, @NonNull TextView helloTitle,
      @NonNull LinearLayout linearLayout2, @NonNull AppCompatButton login,
      @NonNull TextView notYou, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordTextInput, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.fingerprintImage = fingerprintImage;
    this.fingerprintLayout = fingerprintLayout;
    this.forgotPasswordText = forgotPasswordText;
    this.header = header;
    this.helloTitle = helloTitle;
    this.linearLayout2 = linearLayout2;
    this.login = login;
    this.notYou = notYou;
    this.password = password;
    this.passwordTextInput = passwordTextInput;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent and attaches nothing, so the root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static PasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately below. This way
    // the parent is used only to generate the root's layout parameters, and the view returned here
    // is the new root, not the parent.
    View root = inflater.inflate(R.layout.password_fragment, parent, false);
    // A true flag needs a non-null parent; with a null parent this addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup returns null and the code breaks out of the
    // labeled block, id still holds the missing view's ID for the error message.
    int id;
    // Every successful path returns from inside this block, so the code after it runs only after a
    // break for a missing view. The label has the same name as the String below, which Java allows
    // because labels have their own namespace.
    missingId: {
      id = R.id.fingerprint_image;
      AppCompatImageView fingerprintImage = rootView.findViewById(id);
      if (fingerprintImage == null) {
        break missingId;
      }

      id = R.id.fingerprint_layout;
      LinearLayoutCompat fingerprintLayout = rootView.findViewById(id);
      if (fingerprintLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password_text;
      TextView forgotPasswordText = rootView.findViewById(id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      // The header is fetched as a plain View and then wrapped by MainHeaderBinding.bind. Any
      // exception thrown there passes straight out of this method.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.hello_title;
      TextView helloTitle = rootView.findViewById(id);
      if (helloTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.not_you;
      TextView notYou = rootView.findViewById(id);
      if (notYou == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_text_input;
      TextInputLayout passwordTextInput = rootView.findViewById(id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new PasswordFragmentBinding((ConstraintLayout) rootView, fingerprintImage,
          fingerprintLayout, forgotPasswordText, binding_header, helloTitle, linearLayout2, login,
          notYou, password, passwordTextInput, textView3);
    }
    // Turns the numeric ID into its full resource name for the message. Lookups run in
    // alphabetical ID order, from fingerprint_image to textView3, so if several views are missing,
    // the alphabetically first one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
