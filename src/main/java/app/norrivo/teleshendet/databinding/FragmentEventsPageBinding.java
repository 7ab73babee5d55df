/*
 * Wraps the fragment_events_page layout so callers reach its list and its empty-state text through
 * typed fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind, which finds each child by id, casts the root and builds the instance. bind can also
 * be called on its own with a tree inflated elsewhere. A missing child stops construction with an
 * exception naming that id.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class FragmentEventsPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView eventsRecyclerView;

  @NonNull
  public final TextView noItemsText;

  private FragmentEventsPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView eventsRecyclerView, @NonNull TextView noItemsText) {
    this.rootView = rootView;
    this.eventsRecyclerView = eventsRecyclerView;
    this.noItemsText = noItemsText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root; the parent still supplies layout params. Attaching is done by hand
    // below, and when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_events_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.events_recycler_view;
      RecyclerView eventsRecyclerView = rootView.findViewById(id);
      if (eventsRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_items_text;
      TextView noItemsText = rootView.findViewById(id);
      if (noItemsText == null) {
        break missingId;
      }

      return new FragmentEventsPageBinding((LinearLayoutCompat) rootView, eventsRecyclerView,
          noItemsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
