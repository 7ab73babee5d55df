/*
 * Exposes the views of the call_details_fragment layout, a ScrollView root, as typed fields: time
 * and duration texts, a participants RecyclerView, a notify button, a review text with a
 * RatingBar, and a nested header binding. The inflate overloads create the view tree and pass it
 * to bind. bind looks up each child by id in order and stops at the first that is absent. The
 * header is a sub-layout, so bind wraps it in MainHeaderBinding, and the header's own children are
 * reached through that object instead of directly through this one.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class CallDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView callDuration;

  @NonNull
  public final RecyclerView callParticipants;

  @NonNull
  public final TextView endTime;

  /**
   * Unlike the other fields, this holds a binding object rather than a view; the header's root
   * view is reached through it.
   */
  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final AppCompatButton notifyFreeLine;

  @NonNull
  public final TextView requestTime;

  @NonNull
  public final TextView review;

  @NonNull
  public final RatingBar reviewRatingBar;

  @NonNull
  public final TextView startTime;

  private CallDetailsFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView callDuration,
      @NonNull RecyclerView callParticipants, @NonNull TextView endTime,
      @NonNull MainHeaderBinding header, @NonNull AppCompatButton notifyFreeLine,
      @NonNull TextView requestTime, @NonNull TextView review, @NonNull RatingBar reviewRatingBar,
      @NonNull TextView startTime) {
    this.rootView = rootView;
    this.callDuration = callDuration;
    this.callParticipants = callParticipants;
    this.endTime = endTime;
    this.header = header;
    this.notifyFreeLine = notifyFreeLine;
    this.requestTime = requestTime;
    this.review = review;
    this.reviewRatingBar = reviewRatingBar;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the ScrollView root starts without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflation never adds the view; if a parent is given it
    // only shapes the layout params, and the flag check below does any adding.
    View root = inflater.inflate(R.layout.call_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so leaving the block early carries the failing
    // id to the exception code below.
    missingId: {
      id = R.id.call_duration;
      TextView callDuration = (TextView) rootView.findViewById(id);
      if (callDuration == null) {
        break missingId;
      }

      id = R.id.call_participants;
      RecyclerView callParticipants = (RecyclerView) rootView.findViewById(id);
      if (callParticipants == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = (TextView) rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View because its type only matters to MainHeaderBinding,
      // which takes the view as its root.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header's binding is built before the remaining lookups. A later missing view still
      // throws, and this partly built header binding is then discarded.
      MainHeaderBinding bindingHeader = MainHeaderBinding.bind(header);

      id = R.id.notify_free_line;
      AppCompatButton notifyFreeLine = (AppCompatButton) rootView.findViewById(id);
      if (notifyFreeLine == null) {
        break missingId;
      }

      id = R.id.request_time;
      TextView requestTime = (TextView) rootView.findViewById(id);
      if (requestTime == null) {
        break missingId;
      }

      id = R.id.review;
      TextView review = (TextView) rootView.findViewById(id);
      if (review == null) {
        break missingId;
      }

      id = R.id.review_rating_bar;
      RatingBar reviewRatingBar = (RatingBar) rootView.findViewById(id);
      if (reviewRatingBar == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = (TextView) rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; bindingHeader goes in where a
      // view would be expected for the other fields.
      return new CallDetailsFragmentBinding((ScrollView) rootView, callDuration, callParticipants,
          endTime, bindingHeader, notifyFreeLine, requestTime, review, reviewRatingBar, startTime);
    }
    // The id is resolved to its resource name only on the failure path, so successful binds never
    // query resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
