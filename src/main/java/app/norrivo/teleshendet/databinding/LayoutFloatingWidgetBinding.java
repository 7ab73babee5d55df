/*
 * Gives typed access to the layout_floating_widget views: a RelativeLayout root holding a
 * collapsed part (collapse_view and the collapsed_iv button) and an expanded part (a container
 * with an account list, a doctor search field, a close image and a done button). root_container is
 * bound as its own field as well. inflate creates the layout, optionally adds it to the parent,
 * and hands it to bind. bind requires all eight ids and throws on the first that is absent.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class LayoutFloatingWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView accountsList;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout collapseView;

  @NonNull
  public final Button collapsedIv;

  @NonNull
  public final SearchView doctorsFilter;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ConstraintLayout expandedContainer;

  @NonNull
  public final RelativeLayout rootContainer;

  private LayoutFloatingWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView accountsList, @NonNull ImageView closeButton,
      @NonNull RelativeLayout collapseView, @NonNull Button collapsedIv,
      @NonNull SearchView doctorsFilter, @NonNull Button doneButton,
      @NonNull ConstraintLayout expandedContainer, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.accountsList = accountsList;
    this.closeButton = closeButton;
    this.collapseView = collapseView;
    this.collapsedIv = collapsedIv;
    this.doctorsFilter = doctorsFilter;
    this.doneButton = doneButton;
    this.expandedContainer = expandedContainer;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only. With attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.layout_floating_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingWidgetBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // The eight lookups run in constructor order. id is overwritten before each one, so a failure
    // exits with the id of the first missing view.
    missingId: {
      id = R.id.accounts_list;
      ListView accountsList = rootView.findViewById(id);
      if (accountsList == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.collapse_view;
      RelativeLayout collapseView = rootView.findViewById(id);
      if (collapseView == null) {
        break missingId;
      }

      id = R.id.collapsed_iv;
      // collapsed_iv is expected as a Button, not an image view. Any non-Button view under this id
      // fails the assignment with ClassCastException.
      Button collapsedIv = rootView.findViewById(id);
      if (collapsedIv == null) {
        break missingId;
      }

      id = R.id.doctors_filter;
      // The field type is android.widget.SearchView, so a view of another SearchView class under
      // this id would not fit this assignment.
      SearchView doctorsFilter = rootView.findViewById(id);
      if (doctorsFilter == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.expanded_container;
      ConstraintLayout expandedContainer = rootView.findViewById(id);
      if (expandedContainer == null) {
        break missingId;
      }

      id = R.id.root_container;
      // findViewById includes the view it is called on. If the root itself has the id
      // root_container, this field and getRoot return the same RelativeLayout.
      RelativeLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new LayoutFloatingWidgetBinding((RelativeLayout) rootView, accountsList, closeButton,
          collapseView, collapsedIv, doctorsFilter, doneButton, expandedContainer, rootContainer);
    }
    // The numeric id is turned into its resource name so the error identifies the view in layout
    // terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
