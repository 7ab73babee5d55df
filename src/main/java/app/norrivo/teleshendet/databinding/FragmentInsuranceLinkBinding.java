/*
 * Binds fragment_insurance_link: an add button, a text view for the current insurance, an included
 * header, a type spinner and a text input, each held in a public final field. inflate creates the
 * tree under an optional parent and delegates to bind. bind checks the five ids in alphabetical
 * order and either returns a fully populated binding or throws for the first id it cannot find, so
 * no field is ever null.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentInsuranceLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addInsuranceButton;

  @NonNull
  public final TextView currentInsurance;

  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final Spinner insuranceTypeSpinner;

  @NonNull
  public final TextInputEditText policeSerial;

  private FragmentInsuranceLinkBinding(@NonNull LinearLayout rootView,
      @NonNull Button addInsuranceButton, @NonNull TextView currentInsurance,
      @NonNull MainHeaderBinding header, @NonNull Spinner insuranceTypeSpinner,
      @NonNull TextInputEditText policeSerial) {
    this.rootView = rootView;
    this.addInsuranceButton = addInsuranceButton;
    this.currentInsurance = currentInsurance;
    this.header = header;
    this.insuranceTypeSpinner = insuranceTypeSpinner;
    this.policeSerial = policeSerial;
  }

  /**
   * Returns the narrower LinearLayout type, which Java allows for an override, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes have no parent to
    // produce LayoutParams from, so they are dropped and the caller must supply params when adding
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_insurance_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceLinkBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup, so breaking out of the labeled block leaves the
    // failing id behind for the message. For example, if current_insurance is absent, id still
    // equals R.id.current_insurance and the remaining three lookups are skipped.
    int id;
    missingId: {
      id = R.id.add_insurance_button;
      Button addInsuranceButton = rootView.findViewById(id);
      if (addInsuranceButton == null) {
        break missingId;
      }

      id = R.id.current_insurance;
      TextView currentInsurance = rootView.findViewById(id);
      if (currentInsurance == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.insurance_type_spinner;
      Spinner insuranceTypeSpinner = rootView.findViewById(id);
      if (insuranceTypeSpinner == null) {
        break missingId;
      }

      id = R.id.police_serial;
      TextInputEditText policeSerial = rootView.findViewById(id);
      if (policeSerial == null) {
        break missingId;
      }

      return new FragmentInsuranceLinkBinding((LinearLayout) rootView, addInsuranceButton,
          currentInsurance, binding_header, insuranceTypeSpinner, policeSerial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
