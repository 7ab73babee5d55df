/*
 * Binds the document row layout. inflate creates the layout, and bind finds its two child views by
 * ID, wraps them together with the root, and throws with the name of the first missing ID. The
 * root must be a ConstraintLayout.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class DocumentRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView documentMore;

  @NonNull
  public final TextView documentName;

  private DocumentRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView documentMore,
      @NonNull TextView documentName) {
    this.rootView = rootView;
    this.documentMore = documentMore;
    this.documentName = documentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned root is the row's own view. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.document_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentRowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports its ID.
    int id;
    missingId: {
      // Checked in this order, so if both views are missing the error names document_more only.
      id = R.id.document_more;
      ImageView documentMore = rootView.findViewById(id);
      if (documentMore == null) {
        break missingId;
      }

      id = R.id.document_name;
      TextView documentName = rootView.findViewById(id);
      if (documentName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a ConstraintLayout.
      return new DocumentRowBinding((ConstraintLayout) rootView, documentMore, documentName);
    }
    // getResourceName turns the numeric ID left in id into a readable package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
