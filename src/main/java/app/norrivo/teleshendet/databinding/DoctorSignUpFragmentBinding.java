/*
 * Holds typed references to every view of the doctor sign-up layout, so callers read fields
 * instead of looking views up themselves. The inflate overloads create the layout and pass its
 * root to bind. bind looks up the eleven child views by ID in a fixed order, stops at the first
 * one it cannot find, and throws with that ID's resource name. Once built, the object never
 * changes, and getRoot returns the layout's root, which must be a LinearLayout for the cast in
 * bind to succeed.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class DoctorSignUpFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the interface's View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final EditText birthday;

  @NonNull
  public final AppCompatRadioButton femaleRadio;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final EditText language;

  @NonNull
  public final AppCompatSpinner languageSpinner;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final AppCompatRadioButton maleRadio;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button signUpDoctorNext;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * null.
   */
  private DoctorSignUpFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull EditText birthday, @NonNull AppCompatRadioButton femaleRadio,
      @NonNull RadioGroup genderRadioGroup, @NonNull EditText language,
      @NonNull AppCompatSpinner languageSpinner, @NonNull EditText lastName,
      @NonNull AppCompatRadioButton maleRadio, @NonNull EditText name, @NonNull EditText phone,
      @NonNull Button signUpDoctorNext) {
    this.rootView = rootView;
    this.back = back;
    this.birthday = birthday;
    this.femaleRadio = femaleRadio;
    this.genderRadioGroup = genderRadioGroup;
    this.language = language;
    this.languageSpinner = languageSpinner;
    this.lastName = lastName;
    this.maleRadio = maleRadio;
    this.name = name;
    this.phone = phone;
    this.signUpDoctorNext = signUpDoctorNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static DoctorSignUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorSignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, even when attachToParent is true, so bind receives
    // the layout's own root rather than the parent. Passing parent still lets its layout params
    // apply to that root.
    View root = inflater.inflate(R.layout.doctor_sign_up_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorSignUpFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports its ID.
    int id;
    // The labelled block lets any failed lookup jump past the return. At the break, id still holds
    // the ID of the lookup that failed.
    missingId: {
      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // Example: if back is found but birthday is not, id is R.id.birthday when the break runs, so
      // the message names birthday and not back.
      id = R.id.birthday;
      EditText birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.female_radio;
      AppCompatRadioButton femaleRadio = rootView.findViewById(id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.gender_radio_group;
      RadioGroup genderRadioGroup = rootView.findViewById(id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.language;
      EditText language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.language_spinner;
      AppCompatSpinner languageSpinner = rootView.findViewById(id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.male_radio;
      AppCompatRadioButton maleRadio = rootView.findViewById(id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sign_up_doctor_next;
      Button signUpDoctorNext = rootView.findViewById(id);
      if (signUpDoctorNext == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new DoctorSignUpFragmentBinding((LinearLayout) rootView, back, birthday, femaleRadio,
          genderRadioGroup, language, languageSpinner, lastName, maleRadio, name, phone,
          signUpDoctorNext);
    }
    // getResourceName turns the numeric ID into the form package:id/entry, for example ending in
    // id/birthday, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, even when later views are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
