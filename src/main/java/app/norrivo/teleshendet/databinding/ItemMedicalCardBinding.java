/*
 * Gives typed access to the item_medical_card views: a CardView root with a round doctor image and
 * text views for the visit date and the doctor. inflate creates the layout without attaching it,
 * adds it to the parent on request, and passes it to bind. bind resolves the three children by id
 * or throws, naming the first one it could not find.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.tool.CircleImageView;

public final class ItemMedicalCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView doctorImage;

  @NonNull
  public final TextView visitDate;

  @NonNull
  public final TextView visitDoctor;

  private ItemMedicalCardBinding(@NonNull CardView rootView,
      @NonNull CircleImageView doctorImage, @NonNull TextView visitDate,
      @NonNull TextView visitDoctor) {
    this.rootView = rootView;
    this.doctorImage = doctorImage;
    this.visitDate = visitDate;
    this.visitDoctor = visitDoctor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout parameters, while false stops it
    // from attaching the view. The addView below does the attaching and dereferences parent, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_medical_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // When doctor_image is absent, the block is left with id still set to doctor_image. The
    // message then names it even if visit_date and visit_doctor are also absent.
    missingId: {
      id = R.id.doctor_image;
      CircleImageView doctorImage = rootView.findViewById(id);
      if (doctorImage == null) {
        break missingId;
      }

      id = R.id.visit_date;
      TextView visitDate = rootView.findViewById(id);
      if (visitDate == null) {
        break missingId;
      }

      id = R.id.visit_doctor;
      TextView visitDoctor = rootView.findViewById(id);
      if (visitDoctor == null) {
        break missingId;
      }

      // rootView must be a CardView for this cast to succeed. A layout whose root is a
      // FrameLayout, for example, would throw ClassCastException here even after all three
      // children were found.
      return new ItemMedicalCardBinding((CardView) rootView, doctorImage, visitDate, visitDoctor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
