/*
 * Inflates or wraps the fragment_tiers_slide layout, whose only bound child is the tier_name
 * TextView; bind checks that one id before wrapping the ConstraintLayout root.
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

public final class FragmentTiersSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tierName;

  private FragmentTiersSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tierName) {
    this.rootView = rootView;
    this.tierName = tierName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiersSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiersSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the root itself is returned and bound, whatever attachToParent
    // says.
    View root = inflater.inflate(R.layout.fragment_tiers_slide, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflating, and only with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiersSlideBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and reports its id.
    int id;
    missingId: {
      // This is the only lookup, so any missing-view error from this method names tier_name.
      id = R.id.tier_name;
      TextView tierName = (TextView) rootView.findViewById(id);
      if (tierName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new FragmentTiersSlideBinding((ConstraintLayout) rootView, tierName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
