/*
 * Binds fragment_medical_card_details, a ScrollView holding four visit text fields, two of which
 * have their own label views, plus two ConstraintLayout containers and two icons. inflate creates
 * the tree and passes it to bind. bind resolves ten ids in alphabetical order and casts the root
 * to ScrollView. Either all ten fields come back filled or an exception names the first missing
 * id.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class FragmentMedicalCardDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView dataIcon;

  @NonNull
  public final AppCompatImageView downloadIcon;

  /**
   * Typed as ConstraintLayout, so the view with this id must be a ConstraintLayout group. A view
   * of a different type fails with ClassCastException at the lookup.
   */
  @NonNull
  public final ConstraintLayout downloadPdfRecipe;

  @NonNull
  public final ConstraintLayout sendEmailRecipe;

  @NonNull
  public final TextView visitDiagnosis;

  @NonNull
  public final TextView visitDiagnosisLabel;

  @NonNull
  public final TextView visitRecipe;

  @NonNull
  public final TextView visitRecommendations;

  @NonNull
  public final TextView visitSymptoms;

  @NonNull
  public final TextView visitSymptomsLabel;

  /**
   * Parameter order matches the field order, which is alphabetical by id, and bind passes its
   * arguments in that same order. Adding a view therefore means updating the field, this signature
   * and the call in bind together.
   */
  private FragmentMedicalCardDetailsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView dataIcon, @NonNull AppCompatImageView downloadIcon,
      @NonNull ConstraintLayout downloadPdfRecipe, @NonNull ConstraintLayout sendEmailRecipe,
      @NonNull TextView visitDiagnosis, @NonNull TextView visitDiagnosisLabel,
      @NonNull TextView visitRecipe, @NonNull TextView visitRecommendations,
      @NonNull TextView visitSymptoms, @NonNull TextView visitSymptomsLabel) {
    this.rootView = rootView;
    this.dataIcon = dataIcon;
    this.downloadIcon = downloadIcon;
    this.downloadPdfRecipe = downloadPdfRecipe;
    this.sendEmailRecipe = sendEmailRecipe;
    this.visitDiagnosis = visitDiagnosis;
    this.visitDiagnosisLabel = visitDiagnosisLabel;
    this.visitRecipe = visitRecipe;
    this.visitRecommendations = visitRecommendations;
    this.visitSymptoms = visitSymptoms;
    this.visitSymptomsLabel = visitSymptomsLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicalCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicalCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the ScrollView as the returned view,
    // and the cast in bind depends on that. Attaching inside inflate would return the parent
    // instead, and that cast would fail whenever the parent is not a ScrollView.
    View root = inflater.inflate(R.layout.fragment_medical_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicalCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. If visit_recipe and visit_symptoms are both
    // absent, the search stops at visit_recipe and the later visit_symptoms lookup never runs.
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

      id = R.id.download_pdf_recipe;
      ConstraintLayout downloadPdfRecipe = rootView.findViewById(id);
      if (downloadPdfRecipe == null) {
        break missingId;
      }

      id = R.id.send_email_recipe;
      ConstraintLayout sendEmailRecipe = rootView.findViewById(id);
      if (sendEmailRecipe == null) {
        break missingId;
      }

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

      id = R.id.visit_recipe;
      TextView visitRecipe = rootView.findViewById(id);
      if (visitRecipe == null) {
        break missingId;
      }

      id = R.id.visit_recommendations;
      TextView visitRecommendations = rootView.findViewById(id);
      if (visitRecommendations == null) {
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

      // The ScrollView cast assumes the layout's top element. bind on a subtree rooted elsewhere
      // fails here even when all ten ids resolve.
      return new FragmentMedicalCardDetailsBinding((ScrollView) rootView, dataIcon, downloadIcon,
          downloadPdfRecipe, sendEmailRecipe, visitDiagnosis, visitDiagnosisLabel, visitRecipe,
          visitRecommendations, visitSymptoms, visitSymptomsLabel);
    }
    // getResourceName gives the package:type/entry form, so a missing label yields "Missing
    // required view with ID: app.norrivo.teleshendet:id/visit_symptoms_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
