/*
 * Inflates or wraps the item_chat_me row layout: a CardView, a LinearLayout container, and message
 * and timestamp TextViews, all under a ConstraintLayout root. inflate inflates the row detached,
 * adds it to the parent when asked, and delegates to bind. bind checks the four ids in order and
 * throws for the first one that is missing.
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

public final class ItemChatMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardChatMessageMe;

  @NonNull
  public final LinearLayout layoutGchatContainerMe;

  @NonNull
  public final TextView textGchatMessageMe;

  @NonNull
  public final TextView textGchatTimestampMe;

  /**
   * The two TextView parameters share a type, so swapping them in bind would compile but swap the
   * message and timestamp views.
   */
  private ItemChatMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardChatMessageMe, @NonNull LinearLayout layoutGchatContainerMe,
      @NonNull TextView textGchatMessageMe, @NonNull TextView textGchatTimestampMe) {
    this.rootView = rootView;
    this.cardChatMessageMe = cardChatMessageMe;
    this.layoutGchatContainerMe = layoutGchatContainerMe;
    this.textGchatMessageMe = textGchatMessageMe;
    this.textGchatTimestampMe = textGchatTimestampMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the row root is returned. Passing a parent still lets the inflater
    // apply that parent's layout params.
    View root = inflater.inflate(R.layout.item_chat_me, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; skipped when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and reports its id.
    int id;
    missingId: {
      // The lookup order is card, container, message, then timestamp. Whichever is the first
      // missing one in this order is the one reported.
      id = R.id.card_chat_message_me;
      CardView cardChatMessageMe = (CardView) rootView.findViewById(id);
      if (cardChatMessageMe == null) {
        break missingId;
      }

      id = R.id.layout_gchat_container_me;
      LinearLayout layoutGchatContainerMe = (LinearLayout) rootView.findViewById(id);
      if (layoutGchatContainerMe == null) {
        break missingId;
      }

      id = R.id.text_gchat_message_me;
      TextView textGchatMessageMe = (TextView) rootView.findViewById(id);
      if (textGchatMessageMe == null) {
        break missingId;
      }

      id = R.id.text_gchat_timestamp_me;
      TextView textGchatTimestampMe = (TextView) rootView.findViewById(id);
      if (textGchatTimestampMe == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout.
      return new ItemChatMeBinding((ConstraintLayout) rootView, cardChatMessageMe,
          layoutGchatContainerMe, textGchatMessageMe, textGchatTimestampMe);
    }
    // Example: if text_gchat_message_me is absent, id still holds that id here, and the timestamp
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
