/*
 * Binds doctor_bio_fragment: text views for a doctor's bio, center, first name, last name and
 * speciality, a CircleImageView for the picture, and an included header wrapped as a
 * MainHeaderBinding. Both inflate overloads go through bind, which looks up the seven ids in a
 * fixed order and throws a NullPointerException naming the first one missing. getRoot returns the
 * ConstraintLayout that the layout must have as its root.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.tool.CircleImageView;

public final class DoctorBioFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView doctorBio;

  @NonNull
  public final TextView doctorCenter;

  /**
   * The app's own CircleImageView; the view under doctor_image must be of that type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView doctorImage;

  @NonNull
  public final TextView doctorLastName;

  @NonNull
  public final TextView doctorName;

  /**
   * Wraps the included header; its inner views are reached through this binding, not through
   * fields of this class.
   */
  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final TextView speciality;

  private DoctorBioFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView doctorBio,
      @NonNull TextView doctorCenter, @NonNull CircleImageView doctorImage,
      @NonNull TextView doctorLastName, @NonNull TextView doctorName,
      @NonNull MainHeaderBinding header, @NonNull TextView speciality) {
    this.rootView = rootView;
    this.doctorBio = doctorBio;
    this.doctorCenter = doctorCenter;
    this.doctorImage = doctorImage;
    this.doctorLastName = doctorLastName;
    this.doctorName = doctorName;
    this.header = header;
    this.speciality = speciality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorBioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorBioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout parameters; attaching happens on the next lines, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.doctor_bio_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorBioFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error path can name the missing view: if
    // doctor_last_name is absent, doctor_bio, doctor_center and doctor_image were already found
    // and id stays at R.id.doctor_last_name.
    missingId: {
      id = R.id.doctor_bio;
      TextView doctorBio = rootView.findViewById(id);
      if (doctorBio == null) {
        break missingId;
      }

      id = R.id.doctor_center;
      TextView doctorCenter = rootView.findViewById(id);
      if (doctorCenter == null) {
        break missingId;
      }

      id = R.id.doctor_image;
      CircleImageView doctorImage = rootView.findViewById(id);
      if (doctorImage == null) {
        break missingId;
      }

      id = R.id.doctor_last_name;
      TextView doctorLastName = rootView.findViewById(id);
      if (doctorLastName == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextView doctorName = rootView.findViewById(id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header's view is wrapped in its own binding before speciality is checked.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.speciality;
      TextView speciality = rootView.findViewById(id);
      if (speciality == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the cast requires a ConstraintLayout root.
      return new DoctorBioFragmentBinding((ConstraintLayout) rootView, doctorBio, doctorCenter,
          doctorImage, doctorLastName, doctorName, binding_header, speciality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
