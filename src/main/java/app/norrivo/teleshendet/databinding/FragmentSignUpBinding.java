/*
 * Binds the sign up form: the shared header, text fields for name, surname, phone and birthday,
 * two image views used as gender choices, a sign-up button, and two text views. Both inflate
 * overloads create the fragment_sign_up tree and pass it to bind. bind checks all ten children in
 * field order, wraps the header in MainHeaderBinding, and builds the holder. The first missing
 * child makes bind throw a NullPointerException carrying that id's resource name. getRoot returns
 * the top ConstraintLayout.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as an editable text field like name, surname and phone. This holder does nothing to
   * format or check dates.
   */
  @NonNull
  public final AppCompatEditText birthday;

  /**
   * Both gender choices are image views, not radio buttons, so any picked or unpicked state is
   * kept by whatever code uses this binding.
   */
  @NonNull
  public final AppCompatImageView femaleRadio;

  /**
   * Nested binding for the included header, so header children come through this one field.
   */
  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final AppCompatImageView maleRadio;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final AppCompatButton signUp;

  @NonNull
  public final AppCompatTextView signUpEmail;

  @NonNull
  public final AppCompatTextView signUpNavText;

  @NonNull
  public final AppCompatEditText surname;

  /**
   * Ten views plus the root, in field order. Only bind calls this, after every lookup has
   * succeeded.
   */
  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText birthday, @NonNull AppCompatImageView femaleRadio,
      @NonNull MainHeaderBinding header, @NonNull AppCompatImageView maleRadio,
      @NonNull AppCompatEditText name, @NonNull AppCompatEditText phone,
      @NonNull AppCompatButton signUp, @NonNull AppCompatTextView signUpEmail,
      @NonNull AppCompatTextView signUpNavText, @NonNull AppCompatEditText surname) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.femaleRadio = femaleRadio;
    this.header = header;
    this.maleRadio = maleRadio;
    this.name = name;
    this.phone = phone;
    this.signUp = signUp;
    this.signUpEmail = signUpEmail;
    this.signUpNavText = signUpNavText;
    this.surname = surname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching, when asked for, happens once through
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Fields are checked in field order rather than screen order, so with several views absent
      // the one reported is the earliest in this list.
      id = R.id.birthday;
      AppCompatEditText birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.female_radio;
      AppCompatImageView femaleRadio = rootView.findViewById(id);
      if (femaleRadio == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Wrapped right after its null check, so the header binding is built from an existing view.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.male_radio;
      AppCompatImageView maleRadio = rootView.findViewById(id);
      if (maleRadio == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatEditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sign_up;
      AppCompatButton signUp = rootView.findViewById(id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.sign_up_email;
      AppCompatTextView signUpEmail = rootView.findViewById(id);
      if (signUpEmail == null) {
        break missingId;
      }

      id = R.id.sign_up_nav_text;
      AppCompatTextView signUpNavText = rootView.findViewById(id);
      if (signUpNavText == null) {
        break missingId;
      }

      id = R.id.surname;
      AppCompatEditText surname = rootView.findViewById(id);
      if (surname == null) {
        break missingId;
      }

      // All ten lookups passed. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, birthday, femaleRadio,
          binding_header, maleRadio, name, phone, signUp, signUpEmail, signUpNavText, surname);
    }
    // Example: if the layout lacks surname but has the rest, id ends on surname, the last id
    // tried, and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
