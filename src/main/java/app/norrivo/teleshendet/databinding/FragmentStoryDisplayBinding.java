/*
 * Binds the fragment_story_display layout. It holds next and previous touch views, a
 * StoriesProgressView, an image view, an ExoPlayer PlayerView with a ProgressBar, a profile block
 * with picture, nick and time, an overlay and a swipe-up label. inflate builds the layout
 * detached, adds it to the parent when asked, then passes the root to bind. bind looks the
 * children up in a fixed order and stops at the first one that is absent, so the error names
 * exactly one view.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.ui.story.StoriesProgressView;

import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentStoryDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  /**
   * Holds the same object as the root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout storyBackground;

  @NonNull
  public final AppCompatImageView storyDisplayImage;

  @NonNull
  public final TextView storyDisplayNick;

  @NonNull
  public final LinearLayout storyDisplayProfile;

  @NonNull
  public final AppCompatImageView storyDisplayProfilePicture;

  @NonNull
  public final TextView storyDisplayTime;

  @NonNull
  public final PlayerView storyDisplayVideo;

  @NonNull
  public final ProgressBar storyDisplayVideoProgress;

  @NonNull
  public final ConstraintLayout storyOverlay;

  @NonNull
  public final TextView swipeUp;

  /**
   * Several parameters share a type (View, TextView, AppCompatImageView, ConstraintLayout).
   * Passing two of them in swapped order would still compile but would wire the wrong views, so
   * the argument order in bind must match this list.
   */
  private FragmentStoryDisplayBinding(@NonNull ConstraintLayout rootView, @NonNull View next,
      @NonNull View previous, @NonNull StoriesProgressView storiesProgressView,
      @NonNull ConstraintLayout storyBackground, @NonNull AppCompatImageView storyDisplayImage,
      @NonNull TextView storyDisplayNick, @NonNull LinearLayout storyDisplayProfile,
      @NonNull AppCompatImageView storyDisplayProfilePicture, @NonNull TextView storyDisplayTime,
      @NonNull PlayerView storyDisplayVideo, @NonNull ProgressBar storyDisplayVideoProgress,
      @NonNull ConstraintLayout storyOverlay, @NonNull TextView swipeUp) {
    this.rootView = rootView;
    this.next = next;
    this.previous = previous;
    this.storiesProgressView = storiesProgressView;
    this.storyBackground = storyBackground;
    this.storyDisplayImage = storyDisplayImage;
    this.storyDisplayNick = storyDisplayNick;
    this.storyDisplayProfile = storyDisplayProfile;
    this.storyDisplayProfilePicture = storyDisplayProfilePicture;
    this.storyDisplayTime = storyDisplayTime;
    this.storyDisplayVideo = storyDisplayVideo;
    this.storyDisplayVideoProgress = storyDisplayVideoProgress;
    this.storyOverlay = storyOverlay;
    this.swipeUp = swipeUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root. With attach set to true, inflate
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_story_display, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryDisplayBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and reports its id.
    int id;
    missingId: {
      // This id and most of the following ones come from app.norrivo.telemjek.R, while
      // storyDisplayProfile and swipe_up use this package's R. Each lookup uses whatever value its
      // named class holds.
      id = app.norrivo.telemjek.R.id.next;
      View next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = app.norrivo.telemjek.R.id.previous;
      View previous = rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = app.norrivo.telemjek.R.id.storiesProgressView;
      StoriesProgressView storiesProgressView = (StoriesProgressView) rootView.findViewById(id);
      if (storiesProgressView == null) {
        break missingId;
      }

      // No lookup happens here, because storyBackground is the root itself. The id keeps the
      // storiesProgressView value, and this step cannot take the missing-view path. It can still
      // throw ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout storyBackground = (ConstraintLayout) rootView;

      id = app.norrivo.telemjek.R.id.storyDisplayImage;
      AppCompatImageView storyDisplayImage = (AppCompatImageView) rootView.findViewById(id);
      if (storyDisplayImage == null) {
        break missingId;
      }

      id = app.norrivo.telemjek.R.id.storyDisplayNick;
      TextView storyDisplayNick = (TextView) rootView.findViewById(id);
      if (storyDisplayNick == null) {
        break missingId;
      }

      id = R.id.storyDisplayProfile;
      LinearLayout storyDisplayProfile = (LinearLayout) rootView.findViewById(id);
      if (storyDisplayProfile == null) {
        break missingId;
      }

      id = app.norrivo.telemjek.R.id.storyDisplayProfilePicture;
      AppCompatImageView storyDisplayProfilePicture = (AppCompatImageView) rootView.findViewById(id);
      if (storyDisplayProfilePicture == null) {
        break missingId;
      }

      id = app.norrivo.telemjek.R.id.storyDisplayTime;
      TextView storyDisplayTime = (TextView) rootView.findViewById(id);
      if (storyDisplayTime == null) {
        break missingId;
      }

      id = app.norrivo.telemjek.R.id.storyDisplayVideo;
      // The cast requires the layout to declare ExoPlayer's PlayerView or a subclass of it for
      // this id.
      PlayerView storyDisplayVideo = (PlayerView) rootView.findViewById(id);
      if (storyDisplayVideo == null) {
        break missingId;
      }

      id = app.norrivo.telemjek.R.id.storyDisplayVideoProgress;
      ProgressBar storyDisplayVideoProgress = (ProgressBar) rootView.findViewById(id);
      if (storyDisplayVideoProgress == null) {
        break missingId;
      }

      id = app.norrivo.telemjek.R.id.storyOverlay;
      ConstraintLayout storyOverlay = (ConstraintLayout) rootView.findViewById(id);
      if (storyOverlay == null) {
        break missingId;
      }

      id = R.id.swipe_up;
      TextView swipeUp = (TextView) rootView.findViewById(id);
      if (swipeUp == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as storyBackground.
      return new FragmentStoryDisplayBinding((ConstraintLayout) rootView, next, previous,
          storiesProgressView, storyBackground, storyDisplayImage, storyDisplayNick,
          storyDisplayProfile, storyDisplayProfilePicture, storyDisplayTime, storyDisplayVideo,
          storyDisplayVideoProgress, storyOverlay, swipeUp);
    }
    // Example: if storyDisplayTime is absent, the break lands here with id set to
    // storyDisplayTime's id. The message names that view, and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
