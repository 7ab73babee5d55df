/*
 * Binds the bottom dialog for a medical visit document: the document's name with download and
 * remove buttons, a list of comments, and an input row with a button for adding a comment. inflate
 * creates the tree from R.layout.medical_visit_bottom_dialog, and bind collects the six children
 * into a holder with a LinearLayout root. The holder only exposes widgets; it sets no adapter or
 * listeners itself.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class MedicalVisitBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addCommentButton;

  /**
   * The RecyclerView is handed over as found, with no adapter or layout manager set here.
   */
  @NonNull
  public final RecyclerView commentsRecyclerView;

  @NonNull
  public final TextView documentName;

  /**
   * download_document and remove_document are both AppCompatButton, so the layout must use that
   * class or a subclass for the typed lookups to succeed.
   */
  @NonNull
  public final AppCompatButton downloadDocument;

  @NonNull
  public final EditText newCommentEditText;

  @NonNull
  public final AppCompatButton removeDocument;

  private MedicalVisitBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addCommentButton, @NonNull RecyclerView commentsRecyclerView,
      @NonNull TextView documentName, @NonNull AppCompatButton downloadDocument,
      @NonNull EditText newCommentEditText, @NonNull AppCompatButton removeDocument) {
    this.rootView = rootView;
    this.addCommentButton = addCommentButton;
    this.commentsRecyclerView = commentsRecyclerView;
    this.documentName = documentName;
    this.downloadDocument = downloadDocument;
    this.newCommentEditText = newCommentEditText;
    this.removeDocument = removeDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicalVisitBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicalVisitBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching to it is the separate
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.medical_visit_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicalVisitBottomDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.add_comment_button;
      ImageButton addCommentButton = rootView.findViewById(id);
      if (addCommentButton == null) {
        break missingId;
      }

      id = R.id.comments_recycler_view;
      RecyclerView commentsRecyclerView = rootView.findViewById(id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.document_name;
      TextView documentName = rootView.findViewById(id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.download_document;
      AppCompatButton downloadDocument = rootView.findViewById(id);
      if (downloadDocument == null) {
        break missingId;
      }

      id = R.id.new_comment_edit_text;
      EditText newCommentEditText = rootView.findViewById(id);
      if (newCommentEditText == null) {
        break missingId;
      }

      id = R.id.remove_document;
      AppCompatButton removeDocument = rootView.findViewById(id);
      if (removeDocument == null) {
        break missingId;
      }

      // This is reached only when all six lookups found a view; the root must be a LinearLayout
      // for the cast to succeed.
      return new MedicalVisitBottomDialogBinding((LinearLayout) rootView, addCommentButton,
          commentsRecyclerView, documentName, downloadDocument, newCommentEditText,
          removeDocument);
    }
    // If only new_comment_edit_text is missing, the first four lookups pass, id is left at
    // R.id.new_comment_edit_text, and the exception message ends with id/new_comment_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
