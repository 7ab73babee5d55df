/*
 * Inflates or wraps the item_chat_other row layout: a CardView, a CircleImageView from the app's
 * tool package, a LinearLayout container, and message, timestamp and user TextViews under a
 * ConstraintLayout root. inflate builds the row detached, adds it to the parent when asked, and
 * passes the root to bind. bind looks up the six children in a fixed order and stops at the first
 * one that is absent.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.tool.CircleImageView;

public final class ItemChatOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardChatMessageOther;

  /**
   * Typed as the app's own CircleImageView, so the layout must declare that class or a subclass
   * for this id.
   */
  @NonNull
  public final CircleImageView imageChatProfileOther;

  @NonNull
  public final LinearLayout layoutChatContainerOther;

  @NonNull
  public final TextView textChatMessageOther;

  @NonNull
  public final TextView textChatTimestampOther;

  @NonNull
  public final TextView textChatUserOther;

  /**
   * The three TextView parameters share a type. Swapping any two of them in bind would compile but
   * would show the message, timestamp and user text in the wrong views.
   */
  private ItemChatOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardChatMessageOther, @NonNull CircleImageView imageChatProfileOther,
      @NonNull LinearLayout layoutChatContainerOther, @NonNull TextView textChatMessageOther,
      @NonNull TextView textChatTimestampOther, @NonNull TextView textChatUserOther) {
    this.rootView = rootView;
    this.cardChatMessageOther = cardChatMessageOther;
    this.imageChatProfileOther = imageChatProfileOther;
    this.layoutChatContainerOther = layoutChatContainerOther;
    this.textChatMessageOther = textChatMessageOther;
    this.textChatTimestampOther = textChatTimestampOther;
    this.textChatUserOther = textChatUserOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the row root, which bind requires.
    View root = inflater.inflate(R.layout.item_chat_other, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOtherBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and reports its id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are missing: the
      // card is checked first and the user text last.
      id = R.id.card_chat_message_other;
      CardView cardChatMessageOther = (CardView) rootView.findViewById(id);
      if (cardChatMessageOther == null) {
        break missingId;
      }

      id = R.id.image_chat_profile_other;
      // The cast throws ClassCastException if the layout declares another view type under this id.
      CircleImageView imageChatProfileOther = (CircleImageView) rootView.findViewById(id);
      if (imageChatProfileOther == null) {
        break missingId;
      }

      id = R.id.layout_chat_container_other;
      LinearLayout layoutChatContainerOther = (LinearLayout) rootView.findViewById(id);
      if (layoutChatContainerOther == null) {
        break missingId;
      }

      id = R.id.text_chat_message_other;
      TextView textChatMessageOther = (TextView) rootView.findViewById(id);
      if (textChatMessageOther == null) {
        break missingId;
      }

      id = R.id.text_chat_timestamp_other;
      TextView textChatTimestampOther = (TextView) rootView.findViewById(id);
      if (textChatTimestampOther == null) {
        break missingId;
      }

      id = R.id.text_chat_user_other;
      TextView textChatUserOther = (TextView) rootView.findViewById(id);
      if (textChatUserOther == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout.
      return new ItemChatOtherBinding((ConstraintLayout) rootView, cardChatMessageOther,
          imageChatProfileOther, layoutChatContainerOther, textChatMessageOther,
          textChatTimestampOther, textChatUserOther);
    }
    // Example: with both the profile image and the user text absent, id holds
    // image_chat_profile_other here, because the break happens at that check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
