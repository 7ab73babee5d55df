/*
 * Binds the insurance input section, whose root is a LinearLayout, to a button, a text view, a
 * spinner and an edit field. inflate builds the layout and passes its root to bind. bind finds
 * each child by ID and throws a NullPointerException naming the first absent ID. The public
 * contentInsuranceInput field and the private root are the same view.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class ContentInsuranceInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addInsuranceButton;

  /**
   * Filled by bind with the root itself, not by a lookup, so it always equals getRoot.
   */
  @NonNull
  public final LinearLayout contentInsuranceInput;

  @NonNull
  public final TextView currentInsurance;

  @NonNull
  public final Spinner insuranceTypeSpinner;

  @NonNull
  public final EditText policeSerial;

  /**
   * Private, so bind is the only caller. Arguments must arrive in this order.
   */
  private ContentInsuranceInputBinding(@NonNull LinearLayout rootView,
      @NonNull Button addInsuranceButton, @NonNull LinearLayout contentInsuranceInput,
      @NonNull TextView currentInsurance, @NonNull Spinner insuranceTypeSpinner,
      @NonNull EditText policeSerial) {
    this.rootView = rootView;
    this.addInsuranceButton = addInsuranceButton;
    this.contentInsuranceInput = contentInsuranceInput;
    this.currentInsurance = currentInsurance;
    this.insuranceTypeSpinner = insuranceTypeSpinner;
    this.policeSerial = policeSerial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInsuranceInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInsuranceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root. Attaching, when requested, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_insurance_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInsuranceInputBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id left at the
    // failed lookup.
    missingId: {
      id = R.id.add_insurance_button;
      Button addInsuranceButton = rootView.findViewById(id);
      if (addInsuranceButton == null) {
        break missingId;
      }

      // Uses the root as this field without any search. A root that is not a LinearLayout throws a
      // ClassCastException at this point, after add_insurance_button was already found.
      LinearLayout contentInsuranceInput = (LinearLayout) rootView;

      id = R.id.current_insurance;
      TextView currentInsurance = rootView.findViewById(id);
      if (currentInsurance == null) {
        break missingId;
      }

      id = R.id.insurance_type_spinner;
      Spinner insuranceTypeSpinner = rootView.findViewById(id);
      if (insuranceTypeSpinner == null) {
        break missingId;
      }

      id = R.id.police_serial;
      EditText policeSerial = rootView.findViewById(id);
      if (policeSerial == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as contentInsuranceInput, after all three
      // remaining lookups succeeded.
      return new ContentInsuranceInputBinding((LinearLayout) rootView, addInsuranceButton,
          contentInsuranceInput, currentInsurance, insuranceTypeSpinner, policeSerial);
    }
    // Builds the package:type/entry name of the ID that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
