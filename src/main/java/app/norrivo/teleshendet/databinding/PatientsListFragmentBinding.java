/*
 * Gives typed access to the search filter and RecyclerView of the patients_list_fragment layout,
 * found once by bind and kept in final fields. inflate creates the layout, optionally adds it to a
 * parent, and then delegates to bind. bind throws with the resource name of the first view it
 * cannot find.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class PatientsListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView patientsFilter;

  @NonNull
  public final RecyclerView patientsRecyclerView;

  private PatientsListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView patientsFilter, @NonNull RecyclerView patientsRecyclerView) {
    this.rootView = rootView;
    this.patientsFilter = patientsFilter;
    this.patientsRecyclerView = patientsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the returned view the new root
    // rather than the parent.
    View root = inflater.inflate(R.layout.patients_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientsListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The filter is looked up first, then the list. If both IDs are missing, only patients_filter
    // is reported, because the break happens at the first null.
    missingId: {
      id = R.id.patients_filter;
      SearchView patientsFilter = rootView.findViewById(id);
      if (patientsFilter == null) {
        break missingId;
      }

      id = R.id.patients_recycler_view;
      RecyclerView patientsRecyclerView = rootView.findViewById(id);
      if (patientsRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PatientsListFragmentBinding((ConstraintLayout) rootView, patientsFilter,
          patientsRecyclerView);
    }
    // Converts the int ID held in id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
