/*
 * Connects the profile sign-up fragment to its view tree: it fills the fragment's annotated fields
 * from views looked up by id and wires three click handlers, for the CV field, the apply button
 * and the back button. The constructor does all the lookups and wiring at once. unbind reverses
 * this by nulling the fragment's fields and removing the listeners, and it may run only once.
 */
package app.norrivo.teleshendet.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import app.norrivo.teleshendet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoctorProfSignUpFragment_ViewBinding implements Unbinder {
  private DoctorProfSignUpFragment target;

  /**
   * These fields keep the clickable views so that unbind can remove their listeners later.
   */
  private View view7f0a012a;

  private View view7f0a0324;

  private View view7f0a0086;

  @UiThread
  public DoctorProfSignUpFragment_ViewBinding(final DoctorProfSignUpFragment target, View source) {
    this.target = target;

    View view;
    target.licenceNumberEditText = Utils.findRequiredViewAsType(source, R.id.licence_number, "field 'licenceNumberEditText'", EditText.class);
    target.bioEditText = Utils.findRequiredViewAsType(source, R.id.bio, "field 'bioEditText'", EditText.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.country_spinner, "field 'countrySpinner'", AppCompatSpinner.class);
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'citySpinner'", AppCompatSpinner.class);
    target.healthCenterSpinner = Utils.findRequiredViewAsType(source, R.id.health_center_spinner, "field 'healthCenterSpinner'", AppCompatSpinner.class);
    // The same doctor_cv view serves both as the doctorCv field and as the target of the upload
    // click.
    view = Utils.findRequiredView(source, R.id.doctor_cv, "field 'doctorCv' and method 'onCvUploadClick'");
    target.doctorCv = Utils.castView(view, R.id.doctor_cv, "field 'doctorCv'", EditText.class);
    view7f0a012a = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCvUploadClick();
      }
    });
    target.cvUploadProgress = Utils.findRequiredViewAsType(source, R.id.cv_upload_progress, "field 'cvUploadProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.sign_up_doctor_next, "method 'onApplyClick'");
    view7f0a0324 = view;
    // Each tap on the apply button runs the fragment's validation and sign-up through
    // onApplyClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view7f0a0086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorProfSignUpFragment target = this.target;
    // Because target is cleared on the first call, calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer holds views from a destroyed layout.
    target.licenceNumberEditText = null;
    target.bioEditText = null;
    target.countrySpinner = null;
    target.citySpinner = null;
    target.healthCenterSpinner = null;
    target.doctorCv = null;
    target.cvUploadProgress = null;

    // Removing the listeners stops the views from calling back into the fragment after unbind.
    view7f0a012a.setOnClickListener(null);
    view7f0a012a = null;
    view7f0a0324.setOnClickListener(null);
    view7f0a0324 = null;
    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
  }
}
