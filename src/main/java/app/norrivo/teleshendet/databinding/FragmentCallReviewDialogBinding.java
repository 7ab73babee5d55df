/*
 * Gives typed access to the three views of the fragment_call_review_dialog layout under its
 * LinearLayout root: a rating bar, an edit text and a text view. Both inflate methods lead into
 * bind. bind looks the ids up in a fixed order and either constructs the holder or throws a
 * NullPointerException that names the first absent id.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class FragmentCallReviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRatingBar callStarsReview;

  @NonNull
  public final AppCompatEditText callTextReview;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so each instance comes from bind, and every field is non-null once set.
   */
  private FragmentCallReviewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRatingBar callStarsReview, @NonNull AppCompatEditText callTextReview,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.callStarsReview = callStarsReview;
    this.callTextReview = callTextReview;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the tree, so the returned view is always the dialog
    // layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_call_review_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallReviewDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.call_stars_review;
      // The generic lookup result is cast to AppCompatRatingBar on assignment. A view of another
      // class with this id therefore fails with a ClassCastException rather than the missing-view
      // error.
      AppCompatRatingBar callStarsReview = rootView.findViewById(id);
      if (callStarsReview == null) {
        break missingId;
      }

      id = R.id.call_text_review;
      AppCompatEditText callTextReview = rootView.findViewById(id);
      if (callTextReview == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; bind on any other root type throws a
      // ClassCastException here.
      return new FragmentCallReviewDialogBinding((LinearLayout) rootView, callStarsReview,
          callTextReview, textView4);
    }
    // Reached only through a break, so id is the first of the three ids whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
