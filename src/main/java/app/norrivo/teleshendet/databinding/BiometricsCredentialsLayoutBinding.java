/*
 * Binds the biometrics_credentials_layout screen to six typed fields: an activate button, a cancel
 * text, and an email and a password field, each paired with its TextInputLayout wrapper. Callers
 * either inflate the layout through an inflate overload or pass an existing view to bind. Both
 * paths resolve every child in one fixed order and build an instance only when all six exist, so
 * no half-filled binding is ever returned.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BiometricsCredentialsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton activate;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextInputEditText email;

  /**
   * The layout wrapping email is kept as its own field, apart from the edit field inside it, so
   * callers can reach either one directly; the same holds for passwordTextInput and password.
   */
  @NonNull
  public final TextInputLayout emailTextInput;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordTextInput;

  private BiometricsCredentialsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton activate, @NonNull TextView cancel,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailTextInput,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordTextInput) {
    this.rootView = rootView;
    this.activate = activate;
    this.cancel = cancel;
    this.email = email;
    this.emailTextInput = emailTextInput;
    this.password = password;
    this.passwordTextInput = passwordTextInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiometricsCredentialsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params derived from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiometricsCredentialsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; the flag below decides whether addView
    // runs, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.biometrics_credentials_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiometricsCredentialsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when several views are absent the exception reports
    // only the first missing one in that order.
    missingId: {
      id = R.id.activate;
      AppCompatButton activate = (AppCompatButton) rootView.findViewById(id);
      if (activate == null) {
        break missingId;
      }

      id = app.norrivo.telemjek.R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = (TextInputEditText) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_text_input;
      TextInputLayout emailTextInput = (TextInputLayout) rootView.findViewById(id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = (TextInputEditText) rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_text_input;
      TextInputLayout passwordTextInput = (TextInputLayout) rootView.findViewById(id);
      if (passwordTextInput == null) {
        break missingId;
      }

      // Each findViewById result is cast to its declared widget type, and the root must be a
      // ConstraintLayout, so a view of another class raises ClassCastException rather than the
      // missing-view error.
      return new BiometricsCredentialsLayoutBinding((ConstraintLayout) rootView, activate, cancel,
          email, emailTextInput, password, passwordTextInput);
    }
    // This is reached only through a break, so id always holds the last looked-up id, the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
