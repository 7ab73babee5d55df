/*
 * Binds the read-only medical card details layout: text views for the visit's doctor, symptoms,
 * diagnosis and recipe, labels for symptoms and diagnosis, an email_recipe text and two icons.
 * inflate creates the tree from R.layout.medical_card_details. bind resolves all nine children by
 * id in the order the fields are declared and returns one holder with a LinearLayoutCompat root.
 * Unlike the create screen, the visit values here are plain text views, and no nested binding is
 * involved.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class MedicalCardDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView dataIcon;

  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final TextView emailRecipe;

  @NonNull
  public final TextView visitDiagnosis;

  @NonNull
  public final TextView visitDiagnosisLabel;

  /**
   * Typed as AppCompatTextView, so the view under visit_doctor must be that class or a subclass. A
   * plain TextView there would fail the assignment from findViewById with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView visitDoctor;

  @NonNull
  public final TextView visitRecipe;

  @NonNull
  public final TextView visitSymptoms;

  @NonNull
  public final TextView visitSymptomsLabel;

  private MedicalCardDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView dataIcon, @NonNull AppCompatImageView downloadIcon,
      @NonNull TextView emailRecipe, @NonNull TextView visitDiagnosis,
      @NonNull TextView visitDiagnosisLabel, @NonNull AppCompatTextView visitDoctor,
      @NonNull TextView visitRecipe, @NonNull TextView visitSymptoms,
      @NonNull TextView visitSymptomsLabel) {
    this.rootView = rootView;
    this.dataIcon = dataIcon;
    this.downloadIcon = downloadIcon;
    this.emailRecipe = emailRecipe;
    this.visitDiagnosis = visitDiagnosis;
    this.visitDiagnosisLabel = visitDiagnosisLabel;
    this.visitDoctor = visitDoctor;
    this.visitRecipe = visitRecipe;
    this.visitSymptoms = visitSymptoms;
    this.visitSymptomsLabel = visitSymptomsLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root the parent's layout parameters. The
    // separate addView then attaches it only on request, and throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.medical_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicalCardDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.data_icon;
      AppCompatImageView dataIcon = rootView.findViewById(id);
      if (dataIcon == null) {
        break missingId;
      }

      id = R.id.download_icon;
      AppCompatImageView downloadIcon = rootView.findViewById(id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.email_recipe;
      TextView emailRecipe = rootView.findViewById(id);
      if (emailRecipe == null) {
        break missingId;
      }

      // The create form uses the same visit_diagnosis id name for a TextInputEditText. Here it
      // must resolve to a TextView, and the lookup searches only rootView's subtree, so the two
      // layouts do not clash.
      id = R.id.visit_diagnosis;
      TextView visitDiagnosis = rootView.findViewById(id);
      if (visitDiagnosis == null) {
        break missingId;
      }

      id = R.id.visit_diagnosis_label;
      TextView visitDiagnosisLabel = rootView.findViewById(id);
      if (visitDiagnosisLabel == null) {
        break missingId;
      }

      id = R.id.visit_doctor;
      AppCompatTextView visitDoctor = rootView.findViewById(id);
      if (visitDoctor == null) {
        break missingId;
      }

      id = R.id.visit_recipe;
      TextView visitRecipe = rootView.findViewById(id);
      if (visitRecipe == null) {
        break missingId;
      }

      id = R.id.visit_symptoms;
      TextView visitSymptoms = rootView.findViewById(id);
      if (visitSymptoms == null) {
        break missingId;
      }

      id = R.id.visit_symptoms_label;
      TextView visitSymptomsLabel = rootView.findViewById(id);
      if (visitSymptomsLabel == null) {
        break missingId;
      }

      // All nine lookups have passed at this point; the cast needs a LinearLayoutCompat layout
      // root.
      return new MedicalCardDetailsBinding((LinearLayoutCompat) rootView, dataIcon, downloadIcon,
          emailRecipe, visitDiagnosis, visitDiagnosisLabel, visitDoctor, visitRecipe, visitSymptoms,
          visitSymptomsLabel);
    }
    // For example, a layout with every id except visit_symptoms_label runs all the checks, breaks
    // on the last one and reports id/visit_symptoms_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
