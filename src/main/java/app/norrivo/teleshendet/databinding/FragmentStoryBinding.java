/*
 * Inflates or wraps the fragment_story layout and keeps typed references to its image, its reverse
 * and skip views, and its StoriesProgressView. Callers either call inflate, which inflates the
 * layout and hands the root to bind, or call bind on a root they already hold. Either way, bind
 * looks up each child once. Later code then reads the public fields instead of calling
 * findViewById again.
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
import app.norrivo.teleshendet.ui.story.StoriesProgressView;

/**
 * The constructor is private, so instances come only from bind, and every field has passed a null
 * check before construction.
 */
public final class FragmentStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View reverse;

  @NonNull
  public final View skip;

  @NonNull
  public final StoriesProgressView stories;

  private FragmentStoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull View reverse, @NonNull View skip, @NonNull StoriesProgressView stories) {
    this.rootView = rootView;
    this.image = image;
    this.reverse = reverse;
    this.skip = skip;
    this.stories = stories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent whose layout params it could apply to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller wants attaching, because inflate with
    // true returns the parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_story, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must supply a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.reverse;
      View reverse = rootView.findViewById(id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.skip;
      View skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.stories;
      StoriesProgressView stories = (StoriesProgressView) rootView.findViewById(id);
      if (stories == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentStoryBinding((ConstraintLayout) rootView, image, reverse, skip, stories);
    }
    // The id still holds the value set just before the failed lookup, and getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
