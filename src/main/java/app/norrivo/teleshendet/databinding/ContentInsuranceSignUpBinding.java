/*
 * Binds the insurance sign-up section, whose root is a LinearLayout, to three text fields, a text
 * view and a sign-up button. inflate builds the layout and passes its root to bind. bind first
 * takes the root itself as contentInsuranceSignUp, then looks up each child ID in order, and
 * throws a NullPointerException naming the first one it cannot find. All fields are final and
 * non-null once the constructor runs.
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

public final class ContentInsuranceSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout contentInsuranceSignUp;

  @NonNull
  public final EditText insuranceConfirmPassword;

  @NonNull
  public final EditText insuranceEmail;

  @NonNull
  public final EditText insurancePassword;

  @NonNull
  public final TextView joinNorrivoNow;

  @NonNull
  public final Button signUpInsurance;

  /**
   * Private, so bind is the only caller. The three EditText parameters share a type, so their
   * order here must match the call in bind.
   */
  private ContentInsuranceSignUpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentInsuranceSignUp, @NonNull EditText insuranceConfirmPassword,
      @NonNull EditText insuranceEmail, @NonNull EditText insurancePassword,
      @NonNull TextView joinNorrivoNow, @NonNull Button signUpInsurance) {
    this.rootView = rootView;
    this.contentInsuranceSignUp = contentInsuranceSignUp;
    this.insuranceConfirmPassword = insuranceConfirmPassword;
    this.insuranceEmail = insuranceEmail;
    this.insurancePassword = insurancePassword;
    this.joinNorrivoNow = joinNorrivoNow;
    this.signUpInsurance = signUpInsurance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInsuranceSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInsuranceSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the inflated layout and not the parent, which bind needs.
    // attachToParent true with a null parent throws a NullPointerException on the next line.
    View root = inflater.inflate(R.layout.content_insurance_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInsuranceSignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any lookup. A root that is not a LinearLayout therefore throws a
      // ClassCastException before any child is searched, and id has not been set yet.
      LinearLayout contentInsuranceSignUp = (LinearLayout) rootView;

      // The checks run in the order written, so the earliest missing ID is the one reported.
      id = R.id.insurance_confirm_password;
      EditText insuranceConfirmPassword = rootView.findViewById(id);
      if (insuranceConfirmPassword == null) {
        break missingId;
      }

      id = R.id.insurance_email;
      EditText insuranceEmail = rootView.findViewById(id);
      if (insuranceEmail == null) {
        break missingId;
      }

      id = R.id.insurance_password;
      EditText insurancePassword = rootView.findViewById(id);
      if (insurancePassword == null) {
        break missingId;
      }

      id = R.id.join_norrivo_now;
      TextView joinNorrivoNow = rootView.findViewById(id);
      if (joinNorrivoNow == null) {
        break missingId;
      }

      id = R.id.sign_up_insurance;
      Button signUpInsurance = rootView.findViewById(id);
      if (signUpInsurance == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is passed twice, as rootView and as
      // contentInsuranceSignUp.
      return new ContentInsuranceSignUpBinding((LinearLayout) rootView, contentInsuranceSignUp,
          insuranceConfirmPassword, insuranceEmail, insurancePassword, joinNorrivoNow,
          signUpInsurance);
    }
    // Resolves the failed ID to its package:type/entry name. For example, a missing
    // sign_up_insurance view gives Missing required view with ID:
    // app.norrivo.teleshendet:id/sign_up_insurance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
