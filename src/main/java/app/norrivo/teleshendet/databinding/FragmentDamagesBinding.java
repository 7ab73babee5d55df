/*
 * Holds the list view, the included header and the no_items_text view of the fragment_damages
 * layout under a ConstraintLayout root. Both inflate paths end in bind. bind resolves the three
 * ids in order, wraps the header view with MainHeaderBinding, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class FragmentDamagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView generalListView;

  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final TextView noItemsText;

  private FragmentDamagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView generalListView, @NonNull MainHeaderBinding header,
      @NonNull TextView noItemsText) {
    this.rootView = rootView;
    this.generalListView = generalListView;
    this.header = header;
    this.noItemsText = noItemsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while deferring attachment lets the root take layout params from the
    // container, yet the root is still the view that bind receives.
    View root = inflater.inflate(R.layout.fragment_damages, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamagesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.general_list_view;
      ListView generalListView = rootView.findViewById(id);
      if (generalListView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped before no_items_text is checked. A missing no_items_text still
      // throws, and this wrapper is discarded.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.no_items_text;
      TextView noItemsText = rootView.findViewById(id);
      if (noItemsText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentDamagesBinding((ConstraintLayout) rootView, generalListView,
          binding_header, noItemsText);
    }
    // Example: a root without general_list_view breaks at the first check, so id is
    // R.id.general_list_view and the header is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
