/*
 * Holds direct references to the views of the fragment_benefit layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated tree to bind. bind resolves each
 * required id beneath the root in a fixed order and hands the header view to
 * MainHeaderBinding.bind. It then either builds an instance or throws, naming the first id it
 * could not find.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class FragmentBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView benefitDescription;

  @NonNull
  public final AppCompatButton benefitDetails;

  @NonNull
  public final ImageView benefitImage;

  @NonNull
  public final TextView benefitTitle;

  /**
   * Holds the MainHeaderBinding built in bind from the view found under R.id.header, not the raw
   * header view.
   */
  @NonNull
  public final MainHeaderBinding header;

  private FragmentBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView benefitDescription, @NonNull AppCompatButton benefitDetails,
      @NonNull ImageView benefitImage, @NonNull TextView benefitTitle,
      @NonNull MainHeaderBinding header) {
    this.rootView = rootView;
    this.benefitDescription = benefitDescription;
    this.benefitDetails = benefitDetails;
    this.benefitImage = benefitImage;
    this.benefitTitle = benefitTitle;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the next step, so that bind receives the layout's own root rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_benefit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.benefit_description;
      TextView benefitDescription = rootView.findViewById(id);
      if (benefitDescription == null) {
        break missingId;
      }

      id = R.id.benefit_details;
      AppCompatButton benefitDetails = rootView.findViewById(id);
      if (benefitDetails == null) {
        break missingId;
      }

      id = R.id.benefit_image;
      ImageView benefitImage = rootView.findViewById(id);
      if (benefitImage == null) {
        break missingId;
      }

      id = R.id.benefit_title;
      TextView benefitTitle = rootView.findViewById(id);
      if (benefitTitle == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header lookup returned a view, so the wrapper is never built from a
      // null header here.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentBenefitBinding((ConstraintLayout) rootView, benefitDescription,
          benefitDetails, benefitImage, benefitTitle, binding_header);
    }
    // Example: if benefit_description and benefit_details are found but benefit_image is not, id
    // still holds R.id.benefit_image, and its resource name in package:type/entry form is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
