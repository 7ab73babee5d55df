/*
 * Binds the password reset form: the shared header, a button, and three text inputs (verification
 * code, new password, and confirmation), each held both as the editable field and as its enclosing
 * TextInputLayout. inflate builds the fragment_password_reset tree and passes it to bind. bind
 * checks all eight children in field order, wraps the header, and builds the holder only when
 * every lookup has succeeded. A missing child ends bind with a NullPointerException naming its id.
 * getRoot returns the top LinearLayout.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPasswordResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Editable confirmation field. Its outer TextInputLayout is held separately as
   * confirmNewPasswordTil, so text and decorations such as error or hint are reached through
   * different fields.
   */
  @NonNull
  public final TextInputEditText confirmNewPassword;

  @NonNull
  public final TextInputLayout confirmNewPasswordTil;

  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordTil;

  @NonNull
  public final Button requestPasswordReset;

  /**
   * Field for the verification code. It pairs with verificationCodeTil in the same way as the two
   * password fields pair with theirs.
   */
  @NonNull
  public final TextInputEditText verificationCode;

  @NonNull
  public final TextInputLayout verificationCodeTil;

  /**
   * Parameters follow the field order. Only bind calls this constructor, and it passes every view
   * after its null check.
   */
  private FragmentPasswordResetBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText confirmNewPassword,
      @NonNull TextInputLayout confirmNewPasswordTil, @NonNull MainHeaderBinding header,
      @NonNull TextInputEditText newPassword, @NonNull TextInputLayout newPasswordTil,
      @NonNull Button requestPasswordReset, @NonNull TextInputEditText verificationCode,
      @NonNull TextInputLayout verificationCodeTil) {
    this.rootView = rootView;
    this.confirmNewPassword = confirmNewPassword;
    this.confirmNewPasswordTil = confirmNewPasswordTil;
    this.header = header;
    this.newPassword = newPassword;
    this.newPasswordTil = newPasswordTil;
    this.requestPasswordReset = requestPasswordReset;
    this.verificationCode = verificationCode;
    this.verificationCodeTil = verificationCodeTil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching is left to addView so the returned root is
    // the layout's own top view in both cases.
    View root = inflater.inflate(R.layout.fragment_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordResetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order rather than screen order, so with several views absent the one
      // reported is the first in this sequence.
      id = R.id.confirm_new_password;
      TextInputEditText confirmNewPassword = rootView.findViewById(id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      id = R.id.confirm_new_password_til;
      TextInputLayout confirmNewPasswordTil = rootView.findViewById(id);
      if (confirmNewPasswordTil == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped third, after the two confirmation views. A missing header is
      // reported only if both of those were found.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.new_password;
      TextInputEditText newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_til;
      TextInputLayout newPasswordTil = rootView.findViewById(id);
      if (newPasswordTil == null) {
        break missingId;
      }

      id = R.id.request_password_reset;
      Button requestPasswordReset = rootView.findViewById(id);
      if (requestPasswordReset == null) {
        break missingId;
      }

      id = R.id.verification_code;
      TextInputEditText verificationCode = rootView.findViewById(id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verification_code_til;
      TextInputLayout verificationCodeTil = rootView.findViewById(id);
      if (verificationCodeTil == null) {
        break missingId;
      }

      // By now all eight lookups have passed. The cast requires a LinearLayout root, or it throws
      // ClassCastException.
      return new FragmentPasswordResetBinding((LinearLayout) rootView, confirmNewPassword,
          confirmNewPasswordTil, binding_header, newPassword, newPasswordTil, requestPasswordReset,
          verificationCode, verificationCodeTil);
    }
    // Example: with verification_code_til removed from the layout but all else present, id was
    // last set to that view's id, and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
