/*
 * Inflates or wraps the fragment_view_pager_page layout, exposing the root ConstraintLayout as
 * boardBackground and the board_image ImageView. inflate inflates the layout detached, adds it to
 * the parent when asked, and passes the root to bind, which makes the only lookup.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class FragmentViewPagerPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself; bind assigns it without any lookup.
   */
  @NonNull
  public final ConstraintLayout boardBackground;

  @NonNull
  public final ImageView boardImage;

  private FragmentViewPagerPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boardBackground, @NonNull ImageView boardImage) {
    this.rootView = rootView;
    this.boardBackground = boardBackground;
    this.boardImage = boardImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPagerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPagerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root, not the parent, is returned for binding.
    View root = inflater.inflate(R.layout.fragment_view_pager_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPagerPageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and reports its id.
    int id;
    missingId: {
      // Assigned before id is set. That is allowed because the throw below can be reached only
      // through the board_image break, and by then id has been assigned.
      ConstraintLayout boardBackground = (ConstraintLayout) rootView;

      id = R.id.board_image;
      ImageView boardImage = (ImageView) rootView.findViewById(id);
      if (boardImage == null) {
        break missingId;
      }

      // The root appears twice: once as rootView and once as boardBackground.
      return new FragmentViewPagerPageBinding((ConstraintLayout) rootView, boardBackground,
          boardImage);
    }
    // Only board_image can be missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
