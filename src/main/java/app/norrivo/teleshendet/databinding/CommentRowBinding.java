/*
 * Binds a single comment row with a ConstraintLayout root to its five child views: text, author
 * image, author name, date and a delete icon. inflate builds the row and passes its root to bind.
 * bind finds each child by ID and throws with the missing ID's name if any is absent, so a built
 * instance holds only non-null, final references.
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
import app.norrivo.teleshendet.tool.CircleImageView;

public final class CommentRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final CircleImageView commentAuthor;

  @NonNull
  public final TextView commentAuthorName;

  @NonNull
  public final TextView commentDate;

  @NonNull
  public final ImageView commentDelete;

  /**
   * Private, so instances come only from bind, which passes the views in this parameter order.
   */
  private CommentRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView comment,
      @NonNull CircleImageView commentAuthor, @NonNull TextView commentAuthorName,
      @NonNull TextView commentDate, @NonNull ImageView commentDelete) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentAuthor = commentAuthor;
    this.commentAuthorName = commentAuthorName;
    this.commentDate = commentDate;
    this.commentDelete = commentDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so that root is the row itself. Attaching happens manually below,
    // and only when asked. A true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.comment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentRowBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block and falls through to the throw. The checks run top to bottom, and
    // the first missing ID is the one reported.
    missingId: {
      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_author;
      CircleImageView commentAuthor = rootView.findViewById(id);
      if (commentAuthor == null) {
        break missingId;
      }

      id = R.id.comment_author_name;
      TextView commentAuthorName = rootView.findViewById(id);
      if (commentAuthorName == null) {
        break missingId;
      }

      id = R.id.comment_date;
      TextView commentDate = rootView.findViewById(id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.comment_delete;
      ImageView commentDelete = rootView.findViewById(id);
      if (commentDelete == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A row root of another type throws a ClassCastException
      // once every child has been found.
      return new CommentRowBinding((ConstraintLayout) rootView, comment, commentAuthor,
          commentAuthorName, commentDate, commentDelete);
    }
    // Turns the numeric ID into its package:type/entry name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
