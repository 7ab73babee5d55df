/*
 * Binds the notifications screen: the shared header and the notifications list. Both inflate
 * overloads create the fragment_notifications tree and pass it to bind. bind resolves the header
 * first, wraps it in MainHeaderBinding, then finds the list and builds the holder. If either
 * lookup fails, bind throws a NullPointerException naming the missing id instead of returning.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed binding of the included header, so its children are reached without further lookups from
   * this class.
   */
  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final RecyclerView notificationsRecyclerView;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainHeaderBinding header, @NonNull RecyclerView notificationsRecyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.notificationsRecyclerView = notificationsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only shapes the layout params here. Attaching happens in the next step,
    // and with a true flag it needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Only reached when the header view exists, so MainHeaderBinding.bind is always handed a
      // found view.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.notifications_recycler_view;
      RecyclerView notificationsRecyclerView = rootView.findViewById(id);
      if (notificationsRecyclerView == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((ConstraintLayout) rootView, binding_header,
          notificationsRecyclerView);
    }
    // With the header present but notifications_recycler_view absent, id still holds the
    // recycler's id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
