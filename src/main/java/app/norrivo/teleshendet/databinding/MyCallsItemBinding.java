/*
 * Binds one card in a calls list: name, status, time and duration texts plus a row container for
 * profile images. inflate builds the card from R.layout.my_calls_item, optionally attaching it to
 * a parent. bind resolves the five children into a holder with a CardView root and fails on the
 * first one absent.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class MyCallsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView callDuration;

  @NonNull
  public final TextView callName;

  @NonNull
  public final TextView callStatus;

  @NonNull
  public final TextView callTime;

  /**
   * A LinearLayout rather than an image, so it can hold image views the caller adds; this class
   * neither finds nor creates any.
   */
  @NonNull
  public final LinearLayout profileImages;

  private MyCallsItemBinding(@NonNull CardView rootView, @NonNull TextView callDuration,
      @NonNull TextView callName, @NonNull TextView callStatus, @NonNull TextView callTime,
      @NonNull LinearLayout profileImages) {
    this.rootView = rootView;
    this.callDuration = callDuration;
    this.callName = callName;
    this.callStatus = callStatus;
    this.callTime = callTime;
    this.profileImages = profileImages;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCallsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCallsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false sizes the card by the parent's layout rules while leaving
    // it detached. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.my_calls_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCallsItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.call_duration;
      TextView callDuration = rootView.findViewById(id);
      if (callDuration == null) {
        break missingId;
      }

      id = R.id.call_name;
      TextView callName = rootView.findViewById(id);
      if (callName == null) {
        break missingId;
      }

      id = R.id.call_status;
      TextView callStatus = rootView.findViewById(id);
      if (callStatus == null) {
        break missingId;
      }

      id = R.id.call_time;
      TextView callTime = rootView.findViewById(id);
      if (callTime == null) {
        break missingId;
      }

      id = R.id.profile_images;
      LinearLayout profileImages = rootView.findViewById(id);
      if (profileImages == null) {
        break missingId;
      }

      // The card root must be a CardView; any other root type fails this cast with
      // ClassCastException.
      return new MyCallsItemBinding((CardView) rootView, callDuration, callName, callStatus,
          callTime, profileImages);
    }
    // For a layout lacking both call_status and call_time, only call_status is reported, since the
    // search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
