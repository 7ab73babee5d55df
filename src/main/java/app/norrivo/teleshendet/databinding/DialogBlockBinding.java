/*
 * Binds the dialog_block layout: a title, a duration label with spinner and unit text, a reason
 * label and input, and save and cancel buttons. inflate builds the view tree and passes its root
 * to bind, which resolves each view by id in turn and throws a NullPointerException naming the
 * first id it cannot find. The root must be a ConstraintLayout.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

import com.google.android.material.button.MaterialButton;

public final class DialogBlockBinding implements ViewBinding {
  /**
   * Root of the inflated dialog content, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final AppCompatTextView durationLabel;

  @NonNull
  public final AppCompatSpinner durationSpinner;

  @NonNull
  public final AppCompatTextView durationUnit;

  @NonNull
  public final AppCompatEditText reasonInput;

  @NonNull
  public final AppCompatTextView reasonLabel;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; instances come only from bind, after all eight views were found.
   */
  private DialogBlockBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancel,
      @NonNull AppCompatTextView durationLabel, @NonNull AppCompatSpinner durationSpinner,
      @NonNull AppCompatTextView durationUnit, @NonNull AppCompatEditText reasonInput,
      @NonNull AppCompatTextView reasonLabel, @NonNull MaterialButton save,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.durationLabel = durationLabel;
    this.durationSpinner = durationSpinner;
    this.durationUnit = durationUnit;
    this.reasonInput = reasonInput;
    this.reasonLabel = reasonLabel;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only lends layout parameters;
    // with attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockBinding bind(@NonNull View rootView) {
    int id;
    // Control never falls past the end of this block, because its last statement returns; the code
    // after it runs only when a lookup broke out.
    missingId: {
      // The cancel, duration_spinner, reason_input and save ids are read from
      // app.norrivo.telemjek.R, while the labels and title use this package's R. The layout must
      // carry views with exactly those ids, or bind throws.
      id = app.norrivo.telemjek.R.id.cancel;
      MaterialButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // The failure path treats ids from either R class alike: id holds whichever was set last,
      // and getResourceName reports its name with its own package.
      id = R.id.duration_label;
      AppCompatTextView durationLabel = rootView.findViewById(id);
      if (durationLabel == null) {
        break missingId;
      }

      id = app.norrivo.telemjek.R.id.duration_spinner;
      AppCompatSpinner durationSpinner = rootView.findViewById(id);
      if (durationSpinner == null) {
        break missingId;
      }

      id = R.id.duration_unit;
      AppCompatTextView durationUnit = rootView.findViewById(id);
      if (durationUnit == null) {
        break missingId;
      }

      id = app.norrivo.telemjek.R.id.reason_input;
      AppCompatEditText reasonInput = rootView.findViewById(id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.reason_label;
      AppCompatTextView reasonLabel = rootView.findViewById(id);
      if (reasonLabel == null) {
        break missingId;
      }

      id = app.norrivo.telemjek.R.id.save;
      MaterialButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even though every view was found.
      return new DialogBlockBinding((ConstraintLayout) rootView, cancel, durationLabel,
          durationSpinner, durationUnit, reasonInput, reasonLabel, save, title);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
