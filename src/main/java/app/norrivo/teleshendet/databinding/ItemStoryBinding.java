/*
 * Gives typed access to the item_story views: a ConstraintLayout root with a round story image and
 * an AppCompatTextView for the caption. The inflate overloads create the layout and hand it to
 * bind, which finds both children by id. bind throws and names the first child it cannot find.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.tool.CircleImageView;

public final class ItemStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView storyImage;

  @NonNull
  public final AppCompatTextView storyText;

  private ItemStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView storyImage, @NonNull AppCompatTextView storyText) {
    this.rootView = rootView;
    this.storyImage = storyImage;
    this.storyText = storyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters without attaching it. The manual addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // id is reassigned before each lookup, so on exit it holds the id of the lookup that failed.
    missingId: {
      id = R.id.story_image;
      CircleImageView storyImage = rootView.findViewById(id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.story_text;
      // story_text must be an AppCompatTextView or a subclass, otherwise the assignment fails with
      // ClassCastException.
      AppCompatTextView storyText = rootView.findViewById(id);
      if (storyText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new ItemStoryBinding((ConstraintLayout) rootView, storyImage, storyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
