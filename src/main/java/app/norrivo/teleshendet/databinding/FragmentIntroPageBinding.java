/*
 * Binds fragment_intro_page, a ConstraintLayout with two image views, one with the intro_image id
 * and one with the appCompatImageView id. inflate builds the tree, optionally adds it to a parent,
 * and passes the root to bind. bind returns a binding only if both ids resolve.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class FragmentIntroPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView introImage;

  private FragmentIntroPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView introImage) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.introImage = introImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_intro_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains both ids, since findViewById also checks the root
   * itself. The root must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentIntroPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.intro_image;
      AppCompatImageView introImage = rootView.findViewById(id);
      if (introImage == null) {
        break missingId;
      }

      return new FragmentIntroPageBinding((ConstraintLayout) rootView, appCompatImageView,
          introImage);
    }
    // On reaching this point, id holds whichever lookup failed first, either appCompatImageView or
    // intro_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
