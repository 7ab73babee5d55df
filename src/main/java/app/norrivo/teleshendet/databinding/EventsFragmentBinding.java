/*
 * Binds the events screen: a radio group, a view pager, two radio buttons and a nested header that
 * has its own MainHeaderBinding. inflate builds the layout unattached, adds it to a parent if
 * asked, and passes the root to bind. bind looks up each ID in a fixed order and throws with the
 * name of the first one missing. The root must be a LinearLayout.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.norrivo.teleshendet.R;

public final class EventsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup eventsRadioGroup;

  @NonNull
  public final ViewPager eventsViewPager;

  @NonNull
  public final AppCompatRadioButton futureEvents;

  /**
   * Holds the header's binding rather than its view; the header's children are reached through it.
   */
  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final AppCompatRadioButton pastEvents;

  private EventsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup eventsRadioGroup, @NonNull ViewPager eventsViewPager,
      @NonNull AppCompatRadioButton futureEvents, @NonNull MainHeaderBinding header,
      @NonNull AppCompatRadioButton pastEvents) {
    this.rootView = rootView;
    this.eventsRadioGroup = eventsRadioGroup;
    this.eventsViewPager = eventsViewPager;
    this.futureEvents = futureEvents;
    this.header = header;
    this.pastEvents = pastEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.events_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports its ID.
    int id;
    // A failed lookup breaks here with id still holding its ID.
    missingId: {
      id = R.id.events_radio_group;
      RadioGroup eventsRadioGroup = rootView.findViewById(id);
      if (eventsRadioGroup == null) {
        break missingId;
      }

      id = R.id.events_view_pager;
      ViewPager eventsViewPager = rootView.findViewById(id);
      if (eventsViewPager == null) {
        break missingId;
      }

      id = R.id.future_events;
      AppCompatRadioButton futureEvents = rootView.findViewById(id);
      if (futureEvents == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before past_events is checked, so a missing past_events is reported only after the
      // header has been bound.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.past_events;
      AppCompatRadioButton pastEvents = rootView.findViewById(id);
      if (pastEvents == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a LinearLayout.
      return new EventsFragmentBinding((LinearLayout) rootView, eventsRadioGroup, eventsViewPager,
          futureEvents, binding_header, pastEvents);
    }
    // getResourceName turns the failed ID into a readable package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
