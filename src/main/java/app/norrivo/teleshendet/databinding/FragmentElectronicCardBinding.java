/*
 * Gathers the thirteen views of the fragment_electronic_card layout under a LinearLayout root.
 * They include a CardView, a card ConstraintLayout with its background and text fields, a list
 * view, a progress indicator, a note, a damages title and the included header. Callers inflate
 * through either inflate method or pass an existing tree to bind. bind checks each id in a fixed
 * order and wraps the header view with MainHeaderBinding. It then either returns a holder with
 * every field set or throws, naming the first absent id. Several card ids are the same R.id values
 * used by FragmentClientHomeBinding, but each binding searches only its own root.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentElectronicCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ImageView cardBackground;

  @NonNull
  public final AppCompatTextView cardHolderName;

  @NonNull
  public final AppCompatTextView cardNumber;

  @NonNull
  public final AppCompatTextView cardType;

  @NonNull
  public final AppCompatTextView cardValidDate;

  @NonNull
  public final AppCompatTextView cardValidLabel;

  @NonNull
  public final TextView damagesTitle;

  @NonNull
  public final CardView electronicCard;

  @NonNull
  public final ListView generalListView;

  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final TextView healthCardNote;

  /**
   * Typed as a Material CircularProgressIndicator, so the layout must use that class for
   * health_card_progress, or bind throws a ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator healthCardProgress;

  /**
   * Parameter order mirrors field order. The five AppCompatTextView arguments share a type, so a
   * swap among them would compile without any error.
   */
  private FragmentElectronicCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout card, @NonNull ImageView cardBackground,
      @NonNull AppCompatTextView cardHolderName, @NonNull AppCompatTextView cardNumber,
      @NonNull AppCompatTextView cardType, @NonNull AppCompatTextView cardValidDate,
      @NonNull AppCompatTextView cardValidLabel, @NonNull TextView damagesTitle,
      @NonNull CardView electronicCard, @NonNull ListView generalListView,
      @NonNull MainHeaderBinding header, @NonNull TextView healthCardNote,
      @NonNull CircularProgressIndicator healthCardProgress) {
    this.rootView = rootView;
    this.card = card;
    this.cardBackground = cardBackground;
    this.cardHolderName = cardHolderName;
    this.cardNumber = cardNumber;
    this.cardType = cardType;
    this.cardValidDate = cardValidDate;
    this.cardValidLabel = cardValidLabel;
    this.damagesTitle = damagesTitle;
    this.electronicCard = electronicCard;
    this.generalListView = generalListView;
    this.header = header;
    this.healthCardNote = healthCardNote;
    this.healthCardProgress = healthCardProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElectronicCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElectronicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the LinearLayout root reaches bind rather than the parent.
    View root = inflater.inflate(R.layout.fragment_electronic_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElectronicCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.card;
      // Lookups run against rootView and its descendants only, in this order. The first null
      // decides which id the error names.
      ConstraintLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_background;
      ImageView cardBackground = rootView.findViewById(id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.card_holder_name;
      AppCompatTextView cardHolderName = rootView.findViewById(id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.card_number;
      AppCompatTextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_type;
      AppCompatTextView cardType = rootView.findViewById(id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.card_valid_date;
      AppCompatTextView cardValidDate = rootView.findViewById(id);
      if (cardValidDate == null) {
        break missingId;
      }

      id = R.id.card_valid_label;
      AppCompatTextView cardValidLabel = rootView.findViewById(id);
      if (cardValidLabel == null) {
        break missingId;
      }

      id = R.id.damages_title;
      TextView damagesTitle = rootView.findViewById(id);
      if (damagesTitle == null) {
        break missingId;
      }

      id = R.id.electronic_card;
      CardView electronicCard = rootView.findViewById(id);
      if (electronicCard == null) {
        break missingId;
      }

      id = R.id.general_list_view;
      ListView generalListView = rootView.findViewById(id);
      if (generalListView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, before the two health_card ids are checked.
      // A later miss discards this wrapper with the throw.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.health_card_note;
      TextView healthCardNote = rootView.findViewById(id);
      if (healthCardNote == null) {
        break missingId;
      }

      id = R.id.health_card_progress;
      CircularProgressIndicator healthCardProgress = rootView.findViewById(id);
      if (healthCardProgress == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The root must be a LinearLayout, or this cast
      // throws a ClassCastException.
      return new FragmentElectronicCardBinding((LinearLayout) rootView, card, cardBackground,
          cardHolderName, cardNumber, cardType, cardValidDate, cardValidLabel, damagesTitle,
          electronicCard, generalListView, binding_header, healthCardNote, healthCardProgress);
    }
    // Example: a layout whose card_number view was removed passes three checks and throws with id
    // R.id.card_number, whose package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
