/*
 * Connects the email and password sign-up fragment to its view tree by filling its three text
 * fields and wiring the apply and back buttons. The constructor does all of this at once, and
 * unbind clears the fields and listeners exactly once.
 */
package app.norrivo.teleshendet.doctor;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.norrivo.teleshendet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoctorSecondSignUpFragment_ViewBinding implements Unbinder {
  private DoctorSecondSignUpFragment target;

  private View view7f0a0127;

  private View view7f0a0086;

  /**
   * A required lookup fails as soon as an id is missing or a view has the wrong type.
   */
  @UiThread
  public DoctorSecondSignUpFragment_ViewBinding(final DoctorSecondSignUpFragment target,
      View source) {
    this.target = target;

    View view;
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEditText'", EditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPasswordEditText'", EditText.class);
    // The apply button has no field in the fragment; it is kept here only so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.doctor_apply, "method 'onSignUpClick'");
    view7f0a0127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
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
    DoctorSecondSignUpFragment target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;
    target.passwordEditText = null;
    target.confirmPasswordEditText = null;

    // Detaching the listeners stops clicks on these views from reaching the fragment after its
    // view has been destroyed.
    view7f0a0127.setOnClickListener(null);
    view7f0a0127 = null;
    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
  }
}
