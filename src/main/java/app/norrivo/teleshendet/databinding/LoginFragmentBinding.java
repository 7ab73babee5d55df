/*
 * Gives typed access to the login_fragment views: a ConstraintLayout root with email and password
 * fields, a continue button, a LinearLayout, and text views for forgotten password, joining as a
 * doctor, the language label and signing up. inflate builds the layout unattached, adds it to a
 * parent on request, and passes it to bind. bind resolves all eight children or throws naming the
 * first absent one.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueEmail;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextView joinAsDoctor;

  @NonNull
  public final TextView languageLabel;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView signUp;

  private LoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueEmail, @NonNull EditText email, @NonNull TextView forgotPassword,
      @NonNull TextView joinAsDoctor, @NonNull TextView languageLabel,
      @NonNull LinearLayout linearLayout2, @NonNull EditText password, @NonNull TextView signUp) {
    this.rootView = rootView;
    this.continueEmail = continueEmail;
    this.email = email;
    this.forgotPassword = forgotPassword;
    this.joinAsDoctor = joinAsDoctor;
    this.languageLabel = languageLabel;
    this.linearLayout2 = linearLayout2;
    this.password = password;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. When attachToParent is true it must not be null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Each lookup reassigns id before calling findViewById. The first null exits the block, so
    // later views are never looked up and only that one id is reported.
    missingId: {
      id = R.id.continue_email;
      Button continueEmail = rootView.findViewById(id);
      if (continueEmail == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.join_as_doctor;
      TextView joinAsDoctor = rootView.findViewById(id);
      if (joinAsDoctor == null) {
        break missingId;
      }

      id = R.id.language_label;
      TextView languageLabel = rootView.findViewById(id);
      if (languageLabel == null) {
        break missingId;
      }

      // The field takes its name directly from the layout id linearLayout2, so renaming the id in
      // the layout changes both the constant and this lookup.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.password;
      // password is typed as a plain EditText. Any view under this id that is not an EditText
      // makes the assignment throw.
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.sign_up;
      TextView signUp = rootView.findViewById(id);
      if (signUp == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must be a ConstraintLayout for
      // this cast.
      return new LoginFragmentBinding((ConstraintLayout) rootView, continueEmail, email,
          forgotPassword, joinAsDoctor, languageLabel, linearLayout2, password, signUp);
    }
    // The id left over from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
