/*
 * Gives typed access to the medical cards screen: a shared header, the cards list, an empty-state
 * text, the patient phone text and a floating action button. inflate builds the tree from
 * fragment_medical_cards and passes it to bind. bind finds each child by id in field order and
 * wraps the header view in its own MainHeaderBinding. Once every lookup succeeds, it stores
 * everything in final fields. The first missing view ends the lookup and becomes a
 * NullPointerException naming that id, so no partly filled binding is returned.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMedicalCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included header. Callers reach header children through it rather than
   * through a plain View.
   */
  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final RecyclerView medicalCardsRecycler;

  @NonNull
  public final TextView noItemsText;

  @NonNull
  public final TextView patientPhoneNumber;

  @NonNull
  public final FloatingActionButton recyclerFab;

  private FragmentMedicalCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainHeaderBinding header, @NonNull RecyclerView medicalCardsRecycler,
      @NonNull TextView noItemsText, @NonNull TextView patientPhoneNumber,
      @NonNull FloatingActionButton recyclerFab) {
    this.rootView = rootView;
    this.header = header;
    this.medicalCardsRecycler = medicalCardsRecycler;
    this.noItemsText = noItemsText;
    this.patientPhoneNumber = patientPhoneNumber;
    this.recyclerFab = recyclerFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicalCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicalCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, which keeps the root
    // returned by inflate the layout's own top view in both cases. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_medical_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicalCardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped only after its null check, so a missing header is reported by id
      // here and never reaches MainHeaderBinding.bind as null.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.medical_cards_recycler;
      RecyclerView medicalCardsRecycler = rootView.findViewById(id);
      if (medicalCardsRecycler == null) {
        break missingId;
      }

      id = R.id.no_items_text;
      TextView noItemsText = rootView.findViewById(id);
      if (noItemsText == null) {
        break missingId;
      }

      id = R.id.patient_phone_number;
      TextView patientPhoneNumber = rootView.findViewById(id);
      if (patientPhoneNumber == null) {
        break missingId;
      }

      id = R.id.recycler_fab;
      FloatingActionButton recyclerFab = rootView.findViewById(id);
      if (recyclerFab == null) {
        break missingId;
      }

      // All five lookups passed at this point. The cast requires the given root to be a
      // ConstraintLayout.
      return new FragmentMedicalCardsBinding((ConstraintLayout) rootView, binding_header,
          medicalCardsRecycler, noItemsText, patientPhoneNumber, recyclerFab);
    }
    // getResourceName gives the full package:type/entry name of the last id tried, for example the
    // recycler_fab id when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
