/*
 * Binds the settings screen: two tappable rows (one for biometrics, one for changing the
 * password), an icon for each, and the shared header. Both inflate overloads build the
 * fragment_settings tree and pass it to bind. bind looks up the five views in field order and
 * wraps the header. It returns the holder only when every view was found. A missing view makes
 * bind throw a NullPointerException naming that id. getRoot returns the top LinearLayoutCompat.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Held as a ConstraintLayout, so bind needs the view with this id to be of that type for the
   * assignment to succeed.
   */
  @NonNull
  public final ConstraintLayout activateBiometrics;

  @NonNull
  public final ConstraintLayout changePassword;

  /**
   * Icon kept apart from the activateBiometrics row, so it can be reached without searching inside
   * that row.
   */
  @NonNull
  public final AppCompatImageView fingerprintIcon;

  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final AppCompatImageView passwordIcon;

  private FragmentSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout activateBiometrics, @NonNull ConstraintLayout changePassword,
      @NonNull AppCompatImageView fingerprintIcon, @NonNull MainHeaderBinding header,
      @NonNull AppCompatImageView passwordIcon) {
    this.rootView = rootView;
    this.activateBiometrics = activateBiometrics;
    this.changePassword = changePassword;
    this.fingerprintIcon = fingerprintIcon;
    this.header = header;
    this.passwordIcon = passwordIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. With a true flag the root is added once through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activate_biometrics;
      ConstraintLayout activateBiometrics = rootView.findViewById(id);
      if (activateBiometrics == null) {
        break missingId;
      }

      id = R.id.change_password;
      ConstraintLayout changePassword = rootView.findViewById(id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      AppCompatImageView fingerprintIcon = rootView.findViewById(id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      // The header is checked fourth. If it is missing along with an earlier view, that earlier
      // view's id is the one reported.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Reached only when the header view was found, so the nested binding is built from an
      // existing view.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.password_icon;
      AppCompatImageView passwordIcon = rootView.findViewById(id);
      if (passwordIcon == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat matches getRoot's return type and fails if the root view is
      // of another class.
      return new FragmentSettingsBinding((LinearLayoutCompat) rootView, activateBiometrics,
          changePassword, fingerprintIcon, binding_header, passwordIcon);
    }
    // Example: with password_icon missing and the other four present, id was last set to
    // password_icon, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
