/*
 * Gives typed access to the event detail layout: nine views plus a nested header, which has its
 * own MainHeaderBinding. inflate builds the layout unattached, adds it to a parent if asked, and
 * hands the root to bind. bind checks each ID in a fixed order and throws with the name of the
 * first one not found. The header is found as a plain View and passed to MainHeaderBinding.bind,
 * so this object stores a binding for it rather than the view. All fields are final once the
 * constructor has run.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.tool.CircleImageView;

public final class EventFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton callEvent;

  @NonNull
  public final CircleImageView doctorImage;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final ImageView eventCover;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final TextView eventDuration;

  @NonNull
  public final TextView eventFreeSpaces;

  @NonNull
  public final TextView eventTitle;

  /**
   * Holds a binding, not a view; the header's child views are reached through this binding's own
   * fields.
   */
  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final AppCompatButton joinEvent;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private EventFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton callEvent, @NonNull CircleImageView doctorImage,
      @NonNull TextView doctorName, @NonNull ImageView eventCover,
      @NonNull TextView eventDescription, @NonNull TextView eventDuration,
      @NonNull TextView eventFreeSpaces, @NonNull TextView eventTitle,
      @NonNull MainHeaderBinding header, @NonNull AppCompatButton joinEvent) {
    this.rootView = rootView;
    this.callEvent = callEvent;
    this.doctorImage = doctorImage;
    this.doctorName = doctorName;
    this.eventCover = eventCover;
    this.eventDescription = eventDescription;
    this.eventDuration = eventDuration;
    this.eventFreeSpaces = eventFreeSpaces;
    this.eventTitle = eventTitle;
    this.header = header;
    this.joinEvent = joinEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.event_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports its ID.
    int id;
    // Each failed lookup breaks here with id still set to the ID that was not found, which the
    // code after the block reports.
    missingId: {
      id = R.id.call_event;
      AppCompatButton callEvent = rootView.findViewById(id);
      if (callEvent == null) {
        break missingId;
      }

      id = R.id.doctor_image;
      CircleImageView doctorImage = rootView.findViewById(id);
      if (doctorImage == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextView doctorName = rootView.findViewById(id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.event_cover;
      ImageView eventCover = rootView.findViewById(id);
      if (eventCover == null) {
        break missingId;
      }

      id = R.id.event_description;
      TextView eventDescription = rootView.findViewById(id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.event_duration;
      TextView eventDuration = rootView.findViewById(id);
      if (eventDuration == null) {
        break missingId;
      }

      id = R.id.event_free_spaces;
      TextView eventFreeSpaces = rootView.findViewById(id);
      if (eventFreeSpaces == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = rootView.findViewById(id);
      if (eventTitle == null) {
        break missingId;
      }

      // Looked up as a plain View because only its ID is needed here; its children are handled by
      // MainHeaderBinding.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before join_event is looked up. A missing join_event is therefore reported only after
      // the header has been bound, and whatever MainHeaderBinding.bind does with a bad header
      // happens first.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.join_event;
      AppCompatButton joinEvent = rootView.findViewById(id);
      if (joinEvent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new EventFragmentBinding((ConstraintLayout) rootView, callEvent, doctorImage,
          doctorName, eventCover, eventDescription, eventDuration, eventFreeSpaces, eventTitle,
          binding_header, joinEvent);
    }
    // Example: if only join_event is missing, id is R.id.join_event here, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
