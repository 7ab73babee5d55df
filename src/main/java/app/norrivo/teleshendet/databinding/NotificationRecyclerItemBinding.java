/*
 * Binds one notification row: an image in a CircleImageView, message and time texts, an action
 * button, and a plain View under notification_dot. inflate builds the row from
 * R.layout.notification_recycler_item. bind resolves all five children by id into a holder with a
 * ConstraintLayout root and fails on the first one absent.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.tool.CircleImageView;

public final class NotificationRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button notificationAction;

  /**
   * Kept as View, not a subclass, so any widget type under notification_dot passes the lookup;
   * callers get only View methods without casting.
   */
  @NonNull
  public final View notificationDot;

  /**
   * CircleImageView comes from the app's tool package, so the layout must declare that class, or a
   * subclass, for this lookup to succeed.
   */
  @NonNull
  public final CircleImageView notificationImage;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTime;

  private NotificationRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button notificationAction, @NonNull View notificationDot,
      @NonNull CircleImageView notificationImage, @NonNull TextView notificationText,
      @NonNull TextView notificationTime) {
    this.rootView = rootView;
    this.notificationAction = notificationAction;
    this.notificationDot = notificationDot;
    this.notificationImage = notificationImage;
    this.notificationText = notificationText;
    this.notificationTime = notificationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but left unattached. The addView below
    // attaches it only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRecyclerItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.notification_action;
      Button notificationAction = rootView.findViewById(id);
      if (notificationAction == null) {
        break missingId;
      }

      id = R.id.notification_dot;
      View notificationDot = rootView.findViewById(id);
      if (notificationDot == null) {
        break missingId;
      }

      id = R.id.notification_image;
      CircleImageView notificationImage = rootView.findViewById(id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = rootView.findViewById(id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_time;
      TextView notificationTime = rootView.findViewById(id);
      if (notificationTime == null) {
        break missingId;
      }

      return new NotificationRecyclerItemBinding((ConstraintLayout) rootView, notificationAction,
          notificationDot, notificationImage, notificationText, notificationTime);
    }
    // Example: a row layout missing notification_image passes the action and dot lookups, stops
    // there, and reports id/notification_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
