/*
 * Gives typed access to the list_view_layout views: a ConstraintLayout root with a ListView, a
 * Material floating action button, a title text and a text shown for an empty list. Both inflate
 * overloads end in bind, which looks up the four children by id. bind can also bind a view
 * inflated elsewhere, and throws if any child is absent.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ListViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView generalListView;

  @NonNull
  public final FloatingActionButton listFab;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final TextView noItemsText;

  private ListViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView generalListView, @NonNull FloatingActionButton listFab,
      @NonNull TextView listTitle, @NonNull TextView noItemsText) {
    this.rootView = rootView;
    this.generalListView = generalListView;
    this.listFab = listFab;
    this.listTitle = listTitle;
    this.noItemsText = noItemsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching happens below, and
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.list_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Lookups go in field order and stop at the first null, leaving id set to that view's id for
    // the error.
    missingId: {
      id = R.id.general_list_view;
      ListView generalListView = rootView.findViewById(id);
      if (generalListView == null) {
        break missingId;
      }

      id = R.id.list_fab;
      // list_fab must be the Material FloatingActionButton or a subclass, otherwise this
      // assignment throws ClassCastException.
      FloatingActionButton listFab = rootView.findViewById(id);
      if (listFab == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = rootView.findViewById(id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.no_items_text;
      TextView noItemsText = rootView.findViewById(id);
      if (noItemsText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ListViewLayoutBinding((ConstraintLayout) rootView, generalListView, listFab,
          listTitle, noItemsText);
    }
    // getResourceName yields the package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
