/*
 * Binds the login screen layout to typed references. inflate builds the view tree from
 * R.layout.login_fragment_new, attaches it to a parent only on request, and hands it to bind. bind
 * looks up each required child by id and wraps them in one holder whose fields never change after
 * construction. The header area is not kept as a raw view but bound again through
 * MainHeaderBinding, so its own children are checked as well. The constructor is private, so
 * callers must go through inflate or bind.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFragmentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueEmail;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailTextInput;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * A nested binding rather than a View: its children are reached as onBoardingHeader.headerBack
   * and so on, and its root is the view found under on_boarding_header.
   */
  @NonNull
  public final MainHeaderBinding onBoardingHeader;

  private LoginFragmentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueEmail, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailTextInput, @NonNull LinearLayout linearLayout2,
      @NonNull MainHeaderBinding onBoardingHeader) {
    this.rootView = rootView;
    this.continueEmail = continueEmail;
    this.email = email;
    this.emailTextInput = emailTextInput;
    this.linearLayout2 = linearLayout2;
    this.onBoardingHeader = onBoardingHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout parameters
    // without attaching it. Attaching happens next, only when asked; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.login_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.continue_email;
      AppCompatButton continueEmail = rootView.findViewById(id);
      if (continueEmail == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_text_input;
      TextInputLayout emailTextInput = rootView.findViewById(id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.on_boarding_header;
      View onBoardingHeader = rootView.findViewById(id);
      if (onBoardingHeader == null) {
        break missingId;
      }
      // This call checks header_back, header_help and header_title inside the header. A missing
      // one throws from MainHeaderBinding.bind naming that inner id, not on_boarding_header.
      MainHeaderBinding binding_onBoardingHeader = MainHeaderBinding.bind(onBoardingHeader);

      return new LoginFragmentNewBinding((ConstraintLayout) rootView, continueEmail, email,
          emailTextInput, linearLayout2, binding_onBoardingHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
