/*
 * Wraps the content_profile_details layout, holding typed references to its name, email, phone and
 * birthday fields, its gender radio buttons, its save button and two included sub-layouts. Both
 * inflate overloads build the view tree and end in bind, and callers that already have the root
 * can call bind directly. bind looks up every view by id and throws a NullPointerException naming
 * the first id it cannot find, so an instance is only built once all references are present. The
 * root must be a ConstraintLayout for the cast in bind to succeed.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

import com.google.android.material.textfield.TextInputEditText;

public final class ContentProfileDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText birthday;

  /**
   * Holds the view found under content_doctor_profile, wrapped by ContentDoctorProfileBinding.bind
   * rather than kept as a raw View.
   */
  @NonNull
  public final ContentDoctorProfileBinding contentDoctorProfile;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final AppCompatRadioButton femaleRadio;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final RadioGroup genderRadioGroup;

  /**
   * Holds the included header, wrapped by MainHeaderBinding.bind so that its inner views are
   * reached through that binding.
   */
  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final AppCompatRadioButton maleRadio;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final AppCompatButton saveProfileInfo;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ContentProfileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText birthday, @NonNull ContentDoctorProfileBinding contentDoctorProfile,
      @NonNull TextInputEditText email, @NonNull AppCompatRadioButton femaleRadio,
      @NonNull TextInputEditText firstName, @NonNull RadioGroup genderRadioGroup,
      @NonNull MainHeaderBinding header, @NonNull TextInputEditText lastName,
      @NonNull AppCompatRadioButton maleRadio, @NonNull TextInputEditText phone,
      @NonNull AppCompatButton saveProfileInfo) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.contentDoctorProfile = contentDoctorProfile;
    this.email = email;
    this.femaleRadio = femaleRadio;
    this.firstName = firstName;
    this.genderRadioGroup = genderRadioGroup;
    this.header = header;
    this.lastName = lastName;
    this.maleRadio = maleRadio;
    this.phone = phone;
    this.saveProfileInfo = saveProfileInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a parent and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and attaching
    // is done by hand below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfileDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump straight to the error path. id is set before
    // each lookup, so after a break it still holds the id that failed: if birthday is found but
    // content_doctor_profile is not, id stays at R.id.content_doctor_profile and the message names
    // that view.
    missingId: {
      id = R.id.birthday;
      TextInputEditText birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.content_doctor_profile;
      View contentDoctorProfile = rootView.findViewById(id);
      if (contentDoctorProfile == null) {
        break missingId;
      }
      // The included layout is bound as soon as its view is found, before the remaining lookups
      // run.
      ContentDoctorProfileBinding binding_contentDoctorProfile = ContentDoctorProfileBinding.bind(contentDoctorProfile);

      id = R.id.email;
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.female_radio;
      AppCompatRadioButton femaleRadio = rootView.findViewById(id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.gender_radio_group;
      RadioGroup genderRadioGroup = rootView.findViewById(id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.last_name;
      TextInputEditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.male_radio;
      AppCompatRadioButton maleRadio = rootView.findViewById(id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.save_profile_info;
      AppCompatButton saveProfileInfo = rootView.findViewById(id);
      if (saveProfileInfo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ContentProfileDetailsBinding((ConstraintLayout) rootView, birthday,
          binding_contentDoctorProfile, email, femaleRadio, firstName, genderRadioGroup,
          binding_header, lastName, maleRadio, phone, saveProfileInfo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
