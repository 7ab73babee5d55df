/*
 * Binds the doctor-profile form section, a LinearLayout holding two text inputs and three
 * spinners, to typed fields. inflate builds the layout and passes its root to bind. bind resolves
 * each child ID in order and throws a NullPointerException naming the first ID it cannot find. The
 * root is exposed twice, as the private rootView and as the public contentDoctorProfile, and both
 * refer to the same object.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

import com.google.android.material.textfield.TextInputEditText;

public final class ContentDoctorProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText bio;

  @NonNull
  public final AppCompatSpinner citySpinner;

  /**
   * Not a child view: bind fills it with the root cast to LinearLayout, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout contentDoctorProfile;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final AppCompatSpinner healthCenterSpinner;

  @NonNull
  public final TextInputEditText licenceNumber;

  /**
   * Private, so bind is the only caller. The three spinner parameters share a type, and keeping
   * their order in step with the call in bind matters.
   */
  private ContentDoctorProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText bio, @NonNull AppCompatSpinner citySpinner,
      @NonNull LinearLayout contentDoctorProfile, @NonNull AppCompatSpinner countrySpinner,
      @NonNull AppCompatSpinner healthCenterSpinner,
      @NonNull TextInputEditText licenceNumber) {
    this.rootView = rootView;
    this.bio = bio;
    this.citySpinner = citySpinner;
    this.contentDoctorProfile = contentDoctorProfile;
    this.countrySpinner = countrySpinner;
    this.healthCenterSpinner = healthCenterSpinner;
    this.licenceNumber = licenceNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDoctorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDoctorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that root is the layout itself and not the parent. Attaching
    // is done explicitly on the next lines, where a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.content_doctor_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDoctorProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw after the block, and id still holds the ID that
    // failed.
    missingId: {
      id = R.id.bio;
      TextInputEditText bio = rootView.findViewById(id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.city_spinner;
      AppCompatSpinner citySpinner = rootView.findViewById(id);
      if (citySpinner == null) {
        break missingId;
      }

      // No lookup and no null test, because the root stands in for its own ID. If the root is not
      // a LinearLayout, this cast throws a ClassCastException here, after bio and city_spinner
      // were found and before the remaining IDs are checked.
      LinearLayout contentDoctorProfile = (LinearLayout) rootView;

      id = R.id.country_spinner;
      AppCompatSpinner countrySpinner = rootView.findViewById(id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.health_center_spinner;
      AppCompatSpinner healthCenterSpinner = rootView.findViewById(id);
      if (healthCenterSpinner == null) {
        break missingId;
      }

      id = R.id.licence_number;
      TextInputEditText licenceNumber = rootView.findViewById(id);
      if (licenceNumber == null) {
        break missingId;
      }

      return new ContentDoctorProfileBinding((LinearLayout) rootView, bio, citySpinner,
          contentDoctorProfile, countrySpinner, healthCenterSpinner, licenceNumber);
    }
    // Converts the failed ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
