/*
 * Gives code direct fields for the three child views of the benefits_recycler_item layout: an
 * image, a title and a ConstraintLayout, all inside a CardView root. Both inflate overloads end in
 * bind, which looks up each child once by id and returns a binding only if all three are found.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class BenefitsRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView benefitImage;

  @NonNull
  public final TextView benefitTitle;

  @NonNull
  public final ConstraintLayout eventItemBackground;

  private BenefitsRecyclerItemBinding(@NonNull CardView rootView,
      @NonNull ImageView benefitImage, @NonNull TextView benefitTitle,
      @NonNull ConstraintLayout eventItemBackground) {
    this.rootView = rootView;
    this.benefitImage = benefitImage;
    this.benefitTitle = benefitTitle;
    this.eventItemBackground = eventItemBackground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still builds the root's layout params from parent when
    // parent is non-null, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.benefits_recycler_item, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException, so a caller that
    // attaches must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitsRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor. Because id is assigned before each
    // lookup, after a break it holds the id that failed; for example, if the image is found but
    // the title is not, it holds R.id.benefit_title.
    missingId: {
      id = R.id.benefit_image;
      ImageView benefitImage = (ImageView) rootView.findViewById(id);
      if (benefitImage == null) {
        break missingId;
      }

      id = R.id.benefit_title;
      TextView benefitTitle = (TextView) rootView.findViewById(id);
      if (benefitTitle == null) {
        break missingId;
      }

      id = R.id.event_item_background;
      ConstraintLayout eventItemBackground = (ConstraintLayout) rootView.findViewById(id);
      if (eventItemBackground == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a CardView.
      return new BenefitsRecyclerItemBinding((CardView) rootView, benefitImage, benefitTitle,
          eventItemBackground);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
