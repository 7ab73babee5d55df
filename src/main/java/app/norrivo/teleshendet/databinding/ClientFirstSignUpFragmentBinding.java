/*
 * Maps the client_first_sign_up_fragment layout to a LinearLayout root and ten typed child fields:
 * a back text, five EditText fields (name, last name, birthday, email and phone), a gender
 * RadioGroup with its male and female AppCompatRadioButtons, and a next Button. Both inflate
 * overloads delegate to bind, which resolves the children one by one and produces an instance only
 * when every id is present. On the first absent id it throws instead.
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
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class ClientFirstSignUpFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final EditText birthday;

  @NonNull
  public final EditText email;

  @NonNull
  public final AppCompatRadioButton femaleRadio;

  /**
   * The group and its two buttons are bound separately, so code can read the group's checked state
   * or act on a single button directly.
   */
  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final AppCompatRadioButton maleRadio;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button signUpClientNext;

  private ClientFirstSignUpFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull EditText birthday, @NonNull EditText email,
      @NonNull AppCompatRadioButton femaleRadio, @NonNull RadioGroup genderRadioGroup,
      @NonNull EditText lastName, @NonNull AppCompatRadioButton maleRadio, @NonNull EditText name,
      @NonNull EditText phone, @NonNull Button signUpClientNext) {
    this.rootView = rootView;
    this.back = back;
    this.birthday = birthday;
    this.email = email;
    this.femaleRadio = femaleRadio;
    this.genderRadioGroup = genderRadioGroup;
    this.lastName = lastName;
    this.maleRadio = maleRadio;
    this.name = name;
    this.phone = phone;
    this.signUpClientNext = signUpClientNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFirstSignUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach off, so the caller receives a detached root with no
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFirstSignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when parent is non-null it only supplies layout
    // params, and attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.client_first_sign_up_fragment, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFirstSignUpFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order here follows the field order, not the layout order, and it decides which id
    // is reported when more than one view is absent.
    missingId: {
      id = R.id.back;
      TextView back = (TextView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birthday;
      EditText birthday = (EditText) rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = (EditText) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      // The radio buttons are found through the root like every other view, so they resolve even
      // when nested inside the RadioGroup.
      id = R.id.female_radio;
      AppCompatRadioButton femaleRadio = (AppCompatRadioButton) rootView.findViewById(id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.gender_radio_group;
      RadioGroup genderRadioGroup = (RadioGroup) rootView.findViewById(id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = (EditText) rootView.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.male_radio;
      AppCompatRadioButton maleRadio = (AppCompatRadioButton) rootView.findViewById(id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = (EditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = (EditText) rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sign_up_client_next;
      Button signUpClientNext = (Button) rootView.findViewById(id);
      if (signUpClientNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a bind call on any other root view throws
      // ClassCastException at this cast.
      return new ClientFirstSignUpFragmentBinding((LinearLayout) rootView, back, birthday, email,
          femaleRadio, genderRadioGroup, lastName, maleRadio, name, phone, signUpClientNext);
    }
    // Reached only after a break, with id still holding the id that was not found; the resource
    // name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
