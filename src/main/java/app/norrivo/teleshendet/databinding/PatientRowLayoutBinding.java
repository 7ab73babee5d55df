/*
 * Holds the three views of one patient_row_layout instance: the patient_name text, the
 * patient_profile_image CircleImageView and the view_patient button, all looked up once by bind.
 * inflate builds the layout, optionally adds it to a parent, and passes its root to bind; bind can
 * also wrap a view inflated elsewhere. A missing view makes bind throw rather than return a partly
 * filled binding.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.tool.CircleImageView;

public final class PatientRowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final CircleImageView patientProfileImage;

  @NonNull
  public final Button viewPatient;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only once every field
   * has been found.
   */
  private PatientRowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView patientName, @NonNull CircleImageView patientProfileImage,
      @NonNull Button viewPatient) {
    this.rootView = rootView;
    this.patientName = patientName;
    this.patientProfileImage = patientProfileImage;
    this.viewPatient = viewPatient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the view returned is the row itself. Passing true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.patient_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientRowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that was not found. For example, if view_patient is
    // absent, the first two lookups succeed and the message names view_patient.
    missingId: {
      id = R.id.patient_name;
      TextView patientName = rootView.findViewById(id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patient_profile_image;
      CircleImageView patientProfileImage = rootView.findViewById(id);
      if (patientProfileImage == null) {
        break missingId;
      }

      id = R.id.view_patient;
      Button viewPatient = rootView.findViewById(id);
      if (viewPatient == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PatientRowLayoutBinding((ConstraintLayout) rootView, patientName,
          patientProfileImage, viewPatient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
