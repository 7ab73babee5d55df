/*
 * Connects SingleMedicalCardFragment's annotated fields and click handlers to the views under a
 * given root. The constructor fills each @BindView field from source and wraps the email_recipe
 * and add_comment_button clicks in DebouncingOnClickListener, which drops a tap that follows
 * another too closely. It keeps the target and the two clickable views so that unbind can later
 * null the fields and remove the listeners.
 */
package app.norrivo.teleshendet.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.norrivo.teleshendet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SingleMedicalCardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SingleMedicalCardFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View emailRecipeView;

  private View addCommentButtonView;

  @UiThread
  public SingleMedicalCardFragment_ViewBinding(final SingleMedicalCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has the wrong type, so the layout
    // must contain every one of these ids.
    target.visitTitle = Utils.findRequiredViewAsType(source, R.id.visit_title, "field 'visitTitle'", TextView.class);
    target.visitDoctor = Utils.findRequiredViewAsType(source, R.id.visit_doctor, "field 'visitDoctor'", EditText.class);
    target.visitSymptomsLabel = Utils.findRequiredViewAsType(source, R.id.visit_symptoms_label, "field 'visitSymptomsLabel'", TextView.class);
    target.visitSymptoms = Utils.findRequiredViewAsType(source, R.id.visit_symptoms, "field 'visitSymptoms'", EditText.class);
    target.visitPrivateNote = Utils.findRequiredViewAsType(source, R.id.visit_private_note, "field 'visitPrivateNote'", EditText.class);
    target.visitRecommendations = Utils.findRequiredViewAsType(source, R.id.visit_recommendations, "field 'visitRecommendations'", EditText.class);
    target.visitDiagnosis = Utils.findRequiredViewAsType(source, R.id.visit_diagnosis, "field 'visitDiagnosis'", EditText.class);
    target.visitDiagnosisLabel = Utils.findRequiredViewAsType(source, R.id.visit_diagnosis_label, "field 'visitDiagnosisLabel'", TextView.class);
    target.visitRecipe = Utils.findRequiredViewAsType(source, R.id.visit_recipe, "field 'visitRecipe'", EditText.class);
    target.newCommentEditText = Utils.findRequiredViewAsType(source, R.id.new_comment_edit_text, "field 'newCommentEditText'", EditText.class);
    // This view backs both a field and a click handler, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.email_recipe, "field 'emailRecipe' and method 'onEmailRecipeClick'");
    target.emailRecipe = Utils.castView(view, R.id.email_recipe, "field 'emailRecipe'", TextView.class);
    emailRecipeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailRecipeClick();
      }
    });
    // No field holds this button; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.add_comment_button, "method 'onAddCommentButtonClick'");
    addCommentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCommentButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleMedicalCardFragment target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the @BindView fields are cleared. The views the fragment finds by id itself keep their
    // references.
    target.visitTitle = null;
    target.visitDoctor = null;
    target.visitSymptomsLabel = null;
    target.visitSymptoms = null;
    target.visitPrivateNote = null;
    target.visitRecommendations = null;
    target.visitDiagnosis = null;
    target.visitDiagnosisLabel = null;
    target.visitRecipe = null;
    target.newCommentEditText = null;
    target.emailRecipe = null;

    emailRecipeView.setOnClickListener(null);
    emailRecipeView = null;
    addCommentButtonView.setOnClickListener(null);
    addCommentButtonView = null;
  }
}
