/*
 * Binds the three password fields, the reset button and the included header of the
 * fragment_change_password layout into one holder with a LinearLayout root. Inflation and binding
 * are split: inflate creates the tree and may add it to a parent, then bind resolves each id in
 * alphabetical order. bind turns the header view into a MainHeaderBinding as soon as it is found.
 * The first absent id stops the lookup and is reported by resource name in a thrown
 * NullPointerException.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText confirmNewPassword;

  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputEditText oldPassword;

  @NonNull
  public final AppCompatButton requestPasswordReset;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText confirmNewPassword, @NonNull MainHeaderBinding header,
      @NonNull TextInputEditText newPassword, @NonNull TextInputEditText oldPassword,
      @NonNull AppCompatButton requestPasswordReset) {
    this.rootView = rootView;
    this.confirmNewPassword = confirmNewPassword;
    this.header = header;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.requestPasswordReset = requestPasswordReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true; a null parent is accepted only when
      // nothing is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.confirm_new_password;
      TextInputEditText confirmNewPassword = rootView.findViewById(id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped midway through the sequence. If a later id is missing, this wrapper
      // is dropped along with the throw.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.new_password;
      TextInputEditText newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.old_password;
      TextInputEditText oldPassword = rootView.findViewById(id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.request_password_reset;
      AppCompatButton requestPasswordReset = rootView.findViewById(id);
      if (requestPasswordReset == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. The three TextInputEditText arguments share
      // a type, so swapping them would still compile but would bind the wrong fields.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, confirmNewPassword,
          binding_header, newPassword, oldPassword, requestPasswordReset);
    }
    // Example: with confirm_new_password and header present but new_password absent, id is
    // R.id.new_password, and the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
