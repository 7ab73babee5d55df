/*
 * Binds the FAQ screen: an expandable list, a search field and a nested header that has its own
 * MainHeaderBinding. inflate builds the layout unattached, adds it to a parent if asked, and hands
 * the root to bind. bind checks the three IDs in order, throws with the name of the first missing
 * one, and otherwise returns an object whose fields never change.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class FaqFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final SearchView faqFilter;

  /**
   * A binding for the header, not its view; the header's children are reached through it.
   */
  @NonNull
  public final MainHeaderBinding header;

  private FaqFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandableListView, @NonNull SearchView faqFilter,
      @NonNull MainHeaderBinding header) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
    this.faqFilter = faqFilter;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root. A non-null parent is still
    // used for layout params.
    View root = inflater.inflate(R.layout.faq_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports its ID.
    int id;
    // Each failed lookup breaks here with id set to the missing ID.
    missingId: {
      id = R.id.expandable_list_view;
      ExpandableListView expandableListView = rootView.findViewById(id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.faq_filter;
      SearchView faqFilter = rootView.findViewById(id);
      if (faqFilter == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Delegates the header's own lookups to MainHeaderBinding.bind, which runs only after the
      // list and search field were found.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new FaqFragmentBinding((LinearLayout) rootView, expandableListView, faqFilter,
          binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
