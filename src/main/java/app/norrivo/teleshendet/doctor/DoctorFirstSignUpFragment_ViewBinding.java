/*
 * Connects DoctorFirstSignUpFragment's annotated fields and handlers to the views of its inflated
 * layout. The constructor looks up each id in the given root view, assigns the fragment fields and
 * attaches click, editor-action and checked-change listeners that call back into the fragment.
 * Each view that gets a listener is kept so that unbind can detach it. unbind also clears the
 * fragment's view fields and works only once.
 */
package app.norrivo.teleshendet.doctor;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import app.norrivo.teleshendet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoctorFirstSignUpFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also uses it to tell that bindings were already cleared.
   */
  private DoctorFirstSignUpFragment target;

  /**
   * This field and the six after it keep only the views that got a listener; views bound to fields
   * alone, such as name, last name and the radio group, are not kept.
   */
  private View view7f0a01ee;

  private View view7f0a02d0;

  private View view7f0a0095;

  private View view7f0a020e;

  private View view7f0a0189;

  private View view7f0a0324;

  private View view7f0a0086;

  @UiThread
  public DoctorFirstSignUpFragment_ViewBinding(DoctorFirstSignUpFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the layout has
    // no view with this id.
    view = Utils.findRequiredView(source, R.id.language, "field 'language' and method 'onLanguageClick'");
    target.language = Utils.castView(view, R.id.language, "field 'language'", EditText.class);
    view7f0a01ee = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap runs
    // onLanguageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClick();
      }
    });
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEditText'", EditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastNameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneEditText' and method 'onSubmit'");
    target.phoneEditText = Utils.castView(view, R.id.phone, "field 'phoneEditText'", EditText.class);
    view7f0a02d0 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        target.onSubmit();
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthdayEditText' and method 'onBirthdayClick'");
    target.birthdayEditText = Utils.castView(view, R.id.birthday, "field 'birthdayEditText'", EditText.class);
    view7f0a0095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.gender_radio_group, "field 'genderRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.male_radio, "field 'maleRadio' and method 'onGenderRadioSelected'");
    target.maleRadio = Utils.castView(view, R.id.male_radio, "field 'maleRadio'", AppCompatRadioButton.class);
    view7f0a020e = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onGenderRadioSelected(Utils.<RadioButton>castParam(p0, "onCheckedChanged", 0, "onGenderRadioSelected", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.female_radio, "field 'femaleRadio' and method 'onGenderRadioSelected'");
    target.femaleRadio = Utils.castView(view, R.id.female_radio, "field 'femaleRadio'", AppCompatRadioButton.class);
    view7f0a0189 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onGenderRadioSelected(Utils.<RadioButton>castParam(p0, "onCheckedChanged", 0, "onGenderRadioSelected", 0, RadioButton.class));
      }
    });
    // The next and back buttons only trigger methods and have no fragment field, so only the local
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.sign_up_doctor_next, "method 'onDoctorSignUpClick'");
    view7f0a0324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoctorSignUpClick();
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
    DoctorFirstSignUpFragment target = this.target;
    // A second unbind throws here before touching anything, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is destroyed, which
    // is why onDestroyView calls unbind.
    target.language = null;
    target.nameEditText = null;
    target.lastNameEditText = null;
    target.phoneEditText = null;
    target.birthdayEditText = null;
    target.genderRadioGroup = null;
    target.maleRadio = null;
    target.femaleRadio = null;

    // Removing each listener drops the views' references back to the fragment before the kept
    // views are released.
    view7f0a01ee.setOnClickListener(null);
    view7f0a01ee = null;
    ((TextView) view7f0a02d0).setOnEditorActionListener(null);
    view7f0a02d0 = null;
    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;
    ((CompoundButton) view7f0a020e).setOnCheckedChangeListener(null);
    view7f0a020e = null;
    ((CompoundButton) view7f0a0189).setOnCheckedChangeListener(null);
    view7f0a0189 = null;
    view7f0a0324.setOnClickListener(null);
    view7f0a0324 = null;
    view7f0a0086.setOnClickListener(null);
    view7f0a0086 = null;
  }
}
