/*
 * Wraps the fragment_datepicker_dialog layout, exposing its single DatePicker alongside the
 * ConstraintLayout root. inflate creates the tree and may add it to a parent. bind looks up
 * birthdayDatePicker and returns a holder when it is present, or throws a NullPointerException
 * naming the id when it is not.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class FragmentDatepickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker birthdayDatePicker;

  private FragmentDatepickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker birthdayDatePicker) {
    this.rootView = rootView;
    this.birthdayDatePicker = birthdayDatePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatepickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatepickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the returned view is the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_datepicker_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatepickerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.birthdayDatePicker;
      DatePicker birthdayDatePicker = rootView.findViewById(id);
      if (birthdayDatePicker == null) {
        break missingId;
      }

      // With only one required view, reaching this line means the lookup succeeded. A root that is
      // not a ConstraintLayout still throws a ClassCastException.
      return new FragmentDatepickerDialogBinding((ConstraintLayout) rootView, birthdayDatePicker);
    }
    // Only birthdayDatePicker can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
