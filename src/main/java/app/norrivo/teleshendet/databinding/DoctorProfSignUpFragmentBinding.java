/*
 * Binds doctor_prof_sign_up_fragment: a back text view, an EditText for the CV, a ProgressBar for
 * its upload and a button to go on. Both inflate overloads end in bind, which looks up back,
 * cv_upload_progress, doctor_cv and sign_up_doctor_next in that order and throws a
 * NullPointerException naming the first one not found. The root must be a LinearLayout.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class DoctorProfSignUpFragmentBinding implements ViewBinding {
  /**
   * Root returned by getRoot; private so the tree is reached only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ProgressBar cvUploadProgress;

  @NonNull
  public final EditText doctorCv;

  @NonNull
  public final Button signUpDoctorNext;

  /**
   * Private; called only from bind once all four views were found.
   */
  private DoctorProfSignUpFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull ProgressBar cvUploadProgress, @NonNull EditText doctorCv,
      @NonNull Button signUpDoctorNext) {
    this.rootView = rootView;
    this.back = back;
    this.cvUploadProgress = cvUploadProgress;
    this.doctorCv = doctorCv;
    this.signUpDoctorNext = signUpDoctorNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorProfSignUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorProfSignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.doctor_prof_sign_up_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorProfSignUpFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the error path with id still set to that view, so a missing
    // doctor_cv is reported as doctor_cv even though back and cv_upload_progress were found.
    missingId: {
      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cv_upload_progress;
      ProgressBar cvUploadProgress = rootView.findViewById(id);
      if (cvUploadProgress == null) {
        break missingId;
      }

      id = R.id.doctor_cv;
      EditText doctorCv = rootView.findViewById(id);
      if (doctorCv == null) {
        break missingId;
      }

      id = R.id.sign_up_doctor_next;
      Button signUpDoctorNext = rootView.findViewById(id);
      if (signUpDoctorNext == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new DoctorProfSignUpFragmentBinding((LinearLayout) rootView, back, cvUploadProgress,
          doctorCv, signUpDoctorNext);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
