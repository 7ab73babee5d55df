/*
 * Binds the content_video layout's two VideoView surfaces, its reconnecting progress bar, its
 * status container and its status text. Unlike the other bindings here, inflate adds the layout's
 * views straight into the given parent and then binds that parent, so the parent itself is what
 * getRoot returns. bind throws a NullPointerException naming the first required id it cannot find.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

import com.twilio.video.VideoView;

import java.util.Objects;

public final class ContentVideoBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was handed to bind, which after inflate is the
   * caller's parent rather than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final VideoView primaryVideoView;

  @NonNull
  public final ProgressBar reconnectingProgressBar;

  @NonNull
  public final LinearLayout status;

  @NonNull
  public final VideoView thumbnailVideoView;

  @NonNull
  public final TextView videoStatusTextview;

  private ContentVideoBinding(@NonNull View rootView, @NonNull VideoView primaryVideoView,
      @NonNull ProgressBar reconnectingProgressBar, @NonNull LinearLayout status,
      @NonNull VideoView thumbnailVideoView, @NonNull TextView videoStatusTextview) {
    this.rootView = rootView;
    this.primaryVideoView = primaryVideoView;
    this.reconnectingProgressBar = reconnectingProgressBar;
    this.status = status;
    this.thumbnailVideoView = thumbnailVideoView;
    this.videoStatusTextview = videoStatusTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required: the layout's views are added directly into it, and bind then
    // searches the parent for them.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the inflated content to parent, so no separate addView is
    // needed, and its return value is not used.
    inflater.inflate(R.layout.content_video, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id on the first view not found, checked
    // in the order primary_video_view, reconnecting_progress_bar, status, thumbnail_video_view,
    // video_status_textview.
    missingId: {
      id = R.id.primary_video_view;
      VideoView primaryVideoView = rootView.findViewById(id);
      if (primaryVideoView == null) {
        break missingId;
      }

      id = R.id.reconnecting_progress_bar;
      ProgressBar reconnectingProgressBar = rootView.findViewById(id);
      if (reconnectingProgressBar == null) {
        break missingId;
      }

      id = R.id.status;
      LinearLayout status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.thumbnail_video_view;
      VideoView thumbnailVideoView = rootView.findViewById(id);
      if (thumbnailVideoView == null) {
        break missingId;
      }

      id = R.id.video_status_textview;
      TextView videoStatusTextview = rootView.findViewById(id);
      if (videoStatusTextview == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View whose subtree holds all five ids can be bound.
      return new ContentVideoBinding(rootView, primaryVideoView, reconnectingProgressBar, status,
          thumbnailVideoView, videoStatusTextview);
    }
    // Converts the failing id to its resource name so that the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
