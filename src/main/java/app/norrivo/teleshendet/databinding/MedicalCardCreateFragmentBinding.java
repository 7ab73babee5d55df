/*
 * Binds the screen for creating a medical card: a scrolling form with a concern spinner, six text
 * inputs for the visit, a title text, an add button and the shared header. inflate builds the tree
 * from R.layout.medical_card_create_fragment and passes it to bind. bind resolves every child in a
 * fixed order and returns a holder whose fields stay fixed. The header is resolved as a nested
 * MainHeaderBinding, so the form and the header children are validated in one pass.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

import com.google.android.material.textfield.TextInputEditText;

public final class MedicalCardCreateFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addMedicalCard;

  @NonNull
  public final AppCompatSpinner concernSpinner;

  /**
   * A nested binding for the included header: its widgets are reached through this object, and
   * header.getRoot() is the view found under R.id.header.
   */
  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final TextInputEditText visitDiagnosis;

  @NonNull
  public final TextInputEditText visitDoctor;

  @NonNull
  public final TextInputEditText visitPrivateNote;

  @NonNull
  public final TextInputEditText visitRecipe;

  @NonNull
  public final TextInputEditText visitRecommendations;

  @NonNull
  public final TextInputEditText visitSymptoms;

  @NonNull
  public final TextView visitTitle;

  private MedicalCardCreateFragmentBinding(@NonNull ScrollView rootView,
      @NonNull Button addMedicalCard, @NonNull AppCompatSpinner concernSpinner,
      @NonNull MainHeaderBinding header, @NonNull TextInputEditText visitDiagnosis,
      @NonNull TextInputEditText visitDoctor, @NonNull TextInputEditText visitPrivateNote,
      @NonNull TextInputEditText visitRecipe, @NonNull TextInputEditText visitRecommendations,
      @NonNull TextInputEditText visitSymptoms, @NonNull TextView visitTitle) {
    this.rootView = rootView;
    this.addMedicalCard = addMedicalCard;
    this.concernSpinner = concernSpinner;
    this.header = header;
    this.visitDiagnosis = visitDiagnosis;
    this.visitDoctor = visitDoctor;
    this.visitPrivateNote = visitPrivateNote;
    this.visitRecipe = visitRecipe;
    this.visitRecommendations = visitRecommendations;
    this.visitSymptoms = visitSymptoms;
    this.visitTitle = visitTitle;
  }

  /**
   * The return type is narrowed to ScrollView, so callers get the scrolling container without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalCardCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalCardCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached by the inflater itself. Attaching is
    // the explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.medical_card_create_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicalCardCreateFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.add_medical_card;
      Button addMedicalCard = rootView.findViewById(id);
      if (addMedicalCard == null) {
        break missingId;
      }

      id = R.id.concern_spinner;
      AppCompatSpinner concernSpinner = rootView.findViewById(id);
      if (concernSpinner == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // This runs before the visit fields are looked up. A header missing one of its own children
      // throws from MainHeaderBinding.bind naming that inner id, even if later form fields are
      // also absent.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.visit_diagnosis;
      TextInputEditText visitDiagnosis = rootView.findViewById(id);
      if (visitDiagnosis == null) {
        break missingId;
      }

      id = R.id.visit_doctor;
      TextInputEditText visitDoctor = rootView.findViewById(id);
      if (visitDoctor == null) {
        break missingId;
      }

      id = R.id.visit_private_note;
      TextInputEditText visitPrivateNote = rootView.findViewById(id);
      if (visitPrivateNote == null) {
        break missingId;
      }

      id = R.id.visit_recipe;
      TextInputEditText visitRecipe = rootView.findViewById(id);
      if (visitRecipe == null) {
        break missingId;
      }

      id = R.id.visit_recommendations;
      TextInputEditText visitRecommendations = rootView.findViewById(id);
      if (visitRecommendations == null) {
        break missingId;
      }

      id = R.id.visit_symptoms;
      TextInputEditText visitSymptoms = rootView.findViewById(id);
      if (visitSymptoms == null) {
        break missingId;
      }

      id = R.id.visit_title;
      TextView visitTitle = rootView.findViewById(id);
      if (visitTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new MedicalCardCreateFragmentBinding((ScrollView) rootView, addMedicalCard,
          concernSpinner, binding_header, visitDiagnosis, visitDoctor, visitPrivateNote,
          visitRecipe, visitRecommendations, visitSymptoms, visitTitle);
    }
    // id still holds the last id tried. If visit_recipe is absent, the six lookups before it
    // succeeded and the message ends with id/visit_recipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
