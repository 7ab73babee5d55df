/*
 * Binds one event list item, whose root is a CardView, to nine child views found by ID. inflate
 * creates the item unattached and optionally adds it to a parent, then calls bind. bind checks the
 * IDs in a fixed order, stops at the first missing one, and throws with its resource name;
 * otherwise it returns an object whose fields never change.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.tool.CircleImageView;

public final class EventRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CircleImageView doctorImage;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventFreeSpaces;

  @NonNull
  public final TextView eventHost;

  /**
   * A ConstraintLayout inside the CardView root, held separately from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout eventItemBackground;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final AppCompatButton joinEvent;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already rejected null lookups.
   */
  private EventRecyclerItemBinding(@NonNull CardView rootView, @NonNull ImageView coverImage,
      @NonNull CircleImageView doctorImage, @NonNull TextView eventDate,
      @NonNull TextView eventFreeSpaces, @NonNull TextView eventHost,
      @NonNull ConstraintLayout eventItemBackground, @NonNull TextView eventTitle,
      @NonNull AppCompatButton joinEvent, @NonNull View view) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.doctorImage = doctorImage;
    this.eventDate = eventDate;
    this.eventFreeSpaces = eventFreeSpaces;
    this.eventHost = eventHost;
    this.eventItemBackground = eventItemBackground;
    this.eventTitle = eventTitle;
    this.joinEvent = joinEvent;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the item's own root is returned. Passing a parent with
    // attachToParent false sizes the item from that parent's layout params without adding it.
    View root = inflater.inflate(R.layout.event_recycler_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventRecyclerItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports its ID.
    int id;
    // Each break leaves id set to the ID whose lookup returned null.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.doctor_image;
      CircleImageView doctorImage = rootView.findViewById(id);
      if (doctorImage == null) {
        break missingId;
      }

      id = R.id.event_date;
      TextView eventDate = rootView.findViewById(id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.event_free_spaces;
      TextView eventFreeSpaces = rootView.findViewById(id);
      if (eventFreeSpaces == null) {
        break missingId;
      }

      id = R.id.event_host;
      TextView eventHost = rootView.findViewById(id);
      if (eventHost == null) {
        break missingId;
      }

      id = R.id.event_item_background;
      ConstraintLayout eventItemBackground = rootView.findViewById(id);
      if (eventItemBackground == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = rootView.findViewById(id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.join_event;
      AppCompatButton joinEvent = rootView.findViewById(id);
      if (joinEvent == null) {
        break missingId;
      }

      // Checked last, so if this view and an earlier one are both missing, the message names the
      // earlier one.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a CardView.
      return new EventRecyclerItemBinding((CardView) rootView, coverImage, doctorImage, eventDate,
          eventFreeSpaces, eventHost, eventItemBackground, eventTitle, joinEvent, view);
    }
    // getResourceName converts the failed ID into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
