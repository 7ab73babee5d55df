/*
 * Gives typed access to the views of the item_document layout: a CardView root holding a round
 * image and two text views. Both inflate overloads build the layout and hand its root to bind,
 * which looks up each child by id. bind also works on a view that already exists. A missing child
 * makes bind throw, so a returned instance never holds a null field.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.tool.CircleImageView;

public final class ItemDocumentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView fileImage;

  @NonNull
  public final AppCompatTextView fileSubtitle;

  @NonNull
  public final AppCompatTextView fileTitle;

  private ItemDocumentBinding(@NonNull CardView rootView, @NonNull CircleImageView fileImage,
      @NonNull AppCompatTextView fileSubtitle, @NonNull AppCompatTextView fileTitle) {
    this.rootView = rootView;
    this.fileImage = fileImage;
    this.fileSubtitle = fileSubtitle;
    this.fileTitle = fileTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters that suit it.
    // Attaching is done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Lookups run in field order. The first one that returns null leaves the block with id still
    // holding that view's id, so the error names only the first missing view.
    missingId: {
      id = R.id.file_image;
      CircleImageView fileImage = rootView.findViewById(id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.file_subtitle;
      AppCompatTextView fileSubtitle = rootView.findViewById(id);
      if (fileSubtitle == null) {
        break missingId;
      }

      id = R.id.file_title;
      AppCompatTextView fileTitle = rootView.findViewById(id);
      if (fileTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is itself a CardView.
      return new ItemDocumentBinding((CardView) rootView, fileImage, fileSubtitle, fileTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
