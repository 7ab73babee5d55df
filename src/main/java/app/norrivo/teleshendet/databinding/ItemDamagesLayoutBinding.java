/*
 * Inflates or wraps the item_damages_layout layout, whose root is a CardView holding seven
 * TextViews for amount, currency, date, group, name, number and status. inflate inflates the item
 * detached, adds it to the parent when asked, and hands the root to bind. bind checks the seven
 * ids in a fixed order and throws for the first one that is absent.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

/**
 * The root is typed as a CardView here, so getRoot returns the card itself and not a wrapping
 * layout.
 */
public final class ItemDamagesLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView damageAmount;

  @NonNull
  public final TextView damageCurrency;

  @NonNull
  public final TextView damageDate;

  @NonNull
  public final TextView damageGroup;

  @NonNull
  public final TextView damageName;

  @NonNull
  public final TextView damageNumber;

  @NonNull
  public final TextView damageStatus;

  /**
   * All seven view parameters are TextViews. Misordering them in bind would compile but put, for
   * example, the amount into the currency view.
   */
  private ItemDamagesLayoutBinding(@NonNull CardView rootView, @NonNull TextView damageAmount,
      @NonNull TextView damageCurrency, @NonNull TextView damageDate, @NonNull TextView damageGroup,
      @NonNull TextView damageName, @NonNull TextView damageNumber, @NonNull TextView damageStatus) {
    this.rootView = rootView;
    this.damageAmount = damageAmount;
    this.damageCurrency = damageCurrency;
    this.damageDate = damageDate;
    this.damageGroup = damageGroup;
    this.damageName = damageName;
    this.damageNumber = damageNumber;
    this.damageStatus = damageStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDamagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDamagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the card root rather than the parent.
    View root = inflater.inflate(R.layout.item_damages_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; this runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDamagesLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and reports its id.
    int id;
    missingId: {
      // The lookups run in this order: amount, currency, date, group, name, number, status.
      id = R.id.damage_amount;
      TextView damageAmount = (TextView) rootView.findViewById(id);
      if (damageAmount == null) {
        break missingId;
      }

      id = R.id.damage_currency;
      TextView damageCurrency = (TextView) rootView.findViewById(id);
      if (damageCurrency == null) {
        break missingId;
      }

      id = R.id.damage_date;
      TextView damageDate = (TextView) rootView.findViewById(id);
      if (damageDate == null) {
        break missingId;
      }

      id = R.id.damage_group;
      TextView damageGroup = (TextView) rootView.findViewById(id);
      if (damageGroup == null) {
        break missingId;
      }

      id = R.id.damage_name;
      TextView damageName = (TextView) rootView.findViewById(id);
      if (damageName == null) {
        break missingId;
      }

      id = R.id.damage_number;
      TextView damageNumber = (TextView) rootView.findViewById(id);
      if (damageNumber == null) {
        break missingId;
      }

      id = R.id.damage_status;
      TextView damageStatus = (TextView) rootView.findViewById(id);
      if (damageStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView.
      return new ItemDamagesLayoutBinding((CardView) rootView, damageAmount, damageCurrency,
          damageDate, damageGroup, damageName, damageNumber, damageStatus);
    }
    // Example: if damage_date and damage_status are both absent, the break happens at damage_date.
    // The message names damage_date, and the status lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
