/*
 * Binds doctor_second_sign_up_fragment: a back text view, email, password and confirm-password
 * fields and an apply button on a LinearLayout root. bind resolves back, confirm_password,
 * doctor_apply, email and password in that order; the first missing id ends the lookup and is
 * named in a NullPointerException. The two inflate overloads differ only in whether a parent is
 * supplied and the root attached.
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
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class DoctorSecondSignUpFragmentBinding implements ViewBinding {
  /**
   * Root returned by getRoot; private so the tree is reached only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final Button doctorApply;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText password;

  /**
   * Private; called only from bind, after every field's view was found.
   */
  private DoctorSecondSignUpFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull EditText confirmPassword, @NonNull Button doctorApply, @NonNull EditText email,
      @NonNull EditText password) {
    this.rootView = rootView;
    this.back = back;
    this.confirmPassword = confirmPassword;
    this.doctorApply = doctorApply;
    this.email = email;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorSecondSignUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorSecondSignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; parent only provides layout parameters, and
    // with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.doctor_second_sign_up_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorSecondSignUpFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so the break leaves it on the view that failed: if email is
    // missing, back, confirm_password and doctor_apply were found, password is never looked up,
    // and the message names email.
    missingId: {
      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      EditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.doctor_apply;
      Button doctorApply = rootView.findViewById(id);
      if (doctorApply == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException even with
      // every view present.
      return new DoctorSecondSignUpFragmentBinding((LinearLayout) rootView, back, confirmPassword,
          doctorApply, email, password);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
