/*
 * Binds fragment_medical_card_comments, a screen with a comments RecyclerView, a text input and a
 * send image. inflate builds the tree and defers to bind. bind resolves comment_content,
 * comment_send and medical_cards_comments in that order, then returns a binding holding all three
 * or throws for the first one that is absent.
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

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentMedicalCardCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText commentContent;

  @NonNull
  public final AppCompatImageView commentSend;

  @NonNull
  public final RecyclerView medicalCardsComments;

  private FragmentMedicalCardCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText commentContent, @NonNull AppCompatImageView commentSend,
      @NonNull RecyclerView medicalCardsComments) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentSend = commentSend;
    this.medicalCardsComments = medicalCardsComments;
  }

  /**
   * The covariant return gives callers the ConstraintLayout type directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicalCardCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicalCardCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for LayoutParams during inflation. The view joins
    // the parent only through the addView below, and only when attachToParent is true, in which
    // case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_medical_card_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicalCardCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment_content;
      TextInputEditText commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_send;
      AppCompatImageView commentSend = rootView.findViewById(id);
      if (commentSend == null) {
        break missingId;
      }

      id = R.id.medical_cards_comments;
      RecyclerView medicalCardsComments = rootView.findViewById(id);
      if (medicalCardsComments == null) {
        break missingId;
      }

      // Every field is set from a non-null lookup, so callers can use the three views without null
      // checks for as long as they hold this binding.
      return new FragmentMedicalCardCommentsBinding((ConstraintLayout) rootView, commentContent,
          commentSend, medicalCardsComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
