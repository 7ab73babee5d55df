/*
 * Turns the fragment_medical_card_documents layout into one object whose final fields hold its
 * download icon, its comments list and its upload area. Both inflate overloads build the view tree
 * and pass it to bind. Callers that already have the tree call bind directly. bind looks up each
 * child by id, stops at the first one that is missing, and otherwise builds the holder. getRoot
 * hands back the top ConstraintLayout so a fragment can return it as its view.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class FragmentMedicalCardDocumentsBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to ConstraintLayout, so a root of
   * another type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final RecyclerView medicalCardsComments;

  @NonNull
  public final ConstraintLayout uploadDocument;

  private FragmentMedicalCardDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView downloadIcon, @NonNull RecyclerView medicalCardsComments,
      @NonNull ConstraintLayout uploadDocument) {
    this.rootView = rootView;
    this.downloadIcon = downloadIcon;
    this.medicalCardsComments = medicalCardsComments;
    this.uploadDocument = uploadDocument;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicalCardDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until whoever
    // adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicalCardDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params; attach is always
    // false here, and the addView below does the attaching, so the view is added once. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_medical_card_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicalCardDocumentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.download_icon;
      AppCompatImageView downloadIcon = rootView.findViewById(id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.medical_cards_comments;
      RecyclerView medicalCardsComments = rootView.findViewById(id);
      if (medicalCardsComments == null) {
        break missingId;
      }

      id = R.id.upload_document;
      ConstraintLayout uploadDocument = rootView.findViewById(id);
      if (uploadDocument == null) {
        break missingId;
      }

      return new FragmentMedicalCardDocumentsBinding((ConstraintLayout) rootView, downloadIcon,
          medicalCardsComments, uploadDocument);
    }
    // Example: if download_icon is found but medical_cards_comments is not, id still holds
    // medical_cards_comments, and its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
