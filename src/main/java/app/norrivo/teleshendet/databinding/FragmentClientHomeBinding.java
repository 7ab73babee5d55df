/*
 * Collects the eighteen views of the fragment_client_home layout under its ConstraintLayout root.
 * They include three recycler views, a card ConstraintLayout, a card background image and card
 * text fields, a notification bell with a count text, a CircleImageView for the profile, and
 * several titles. Instances come only from bind, which both inflate methods call. bind checks each
 * id in turn and throws on the first absent one, so a returned holder has all eighteen references
 * set.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.tool.CircleImageView;

public final class FragmentClientHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView benefitsRecyclerView;

  /**
   * A nested ConstraintLayout distinct from rootView; it is found by its own id, not taken from
   * the root.
   */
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
  public final AppCompatTextView healthCardTitle;

  @NonNull
  public final LinearLayoutCompat homeLinear;

  @NonNull
  public final AppCompatTextView myBenefitsTitle;

  @NonNull
  public final AppCompatImageView notificationsBell;

  @NonNull
  public final TextView notificationsNumber;

  /**
   * Typed as CircleImageView, so the layout must declare that class for profile_image, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RecyclerView storiesRecyclerView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView worthyInfoRecyclerView;

  /**
   * Takes nineteen parameters, many of them sharing the AppCompatTextView or RecyclerView type, so
   * only position keeps card_number from landing in cardType. bind passes them in field order.
   */
  private FragmentClientHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView benefitsRecyclerView, @NonNull ConstraintLayout card,
      @NonNull ImageView cardBackground, @NonNull AppCompatTextView cardHolderName,
      @NonNull AppCompatTextView cardNumber, @NonNull AppCompatTextView cardType,
      @NonNull AppCompatTextView cardValidDate, @NonNull AppCompatTextView cardValidLabel,
      @NonNull AppCompatTextView healthCardTitle, @NonNull LinearLayoutCompat homeLinear,
      @NonNull AppCompatTextView myBenefitsTitle, @NonNull AppCompatImageView notificationsBell,
      @NonNull TextView notificationsNumber, @NonNull CircleImageView profileImage,
      @NonNull RecyclerView storiesRecyclerView, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull RecyclerView worthyInfoRecyclerView) {
    this.rootView = rootView;
    this.benefitsRecyclerView = benefitsRecyclerView;
    this.card = card;
    this.cardBackground = cardBackground;
    this.cardHolderName = cardHolderName;
    this.cardNumber = cardNumber;
    this.cardType = cardType;
    this.cardValidDate = cardValidDate;
    this.cardValidLabel = cardValidLabel;
    this.healthCardTitle = healthCardTitle;
    this.homeLinear = homeLinear;
    this.myBenefitsTitle = myBenefitsTitle;
    this.notificationsBell = notificationsBell;
    this.notificationsNumber = notificationsNumber;
    this.profileImage = profileImage;
    this.storiesRecyclerView = storiesRecyclerView;
    this.subTitle = subTitle;
    this.title = title;
    this.worthyInfoRecyclerView = worthyInfoRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller can add getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so the inflater returns the layout root rather than the
    // parent. Both bind and its ConstraintLayout cast need that root.
    View root = inflater.inflate(R.layout.fragment_client_home, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.benefits_recycler_view;
      // First lookup. If benefits_recycler_view is absent, the error names it even when other ids
      // are also missing, since later ids are never checked.
      RecyclerView benefitsRecyclerView = rootView.findViewById(id);
      if (benefitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.card;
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

      // This id is camel case while its neighbours use underscores, so the layout must define it
      // exactly as healthCardTitle for this lookup to succeed.
      id = R.id.healthCardTitle;
      AppCompatTextView healthCardTitle = rootView.findViewById(id);
      if (healthCardTitle == null) {
        break missingId;
      }

      id = R.id.home_linear;
      LinearLayoutCompat homeLinear = rootView.findViewById(id);
      if (homeLinear == null) {
        break missingId;
      }

      id = R.id.my_benefits_title;
      AppCompatTextView myBenefitsTitle = rootView.findViewById(id);
      if (myBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.notifications_bell;
      AppCompatImageView notificationsBell = rootView.findViewById(id);
      if (notificationsBell == null) {
        break missingId;
      }

      id = R.id.notifications_number;
      // A plain TextView, unlike the AppCompatTextView fields. A view of an unrelated class with
      // this id fails on assignment with a ClassCastException, not with the missing-view error.
      TextView notificationsNumber = rootView.findViewById(id);
      if (notificationsNumber == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.stories_recycler_view;
      RecyclerView storiesRecyclerView = rootView.findViewById(id);
      if (storiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      // The search covers only rootView and its descendants, so a view with this id elsewhere in
      // the window is not found.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.worthy_info_recycler_view;
      RecyclerView worthyInfoRecyclerView = rootView.findViewById(id);
      if (worthyInfoRecyclerView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The root cast throws a ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentClientHomeBinding((ConstraintLayout) rootView, benefitsRecyclerView, card,
          cardBackground, cardHolderName, cardNumber, cardType, cardValidDate, cardValidLabel,
          healthCardTitle, homeLinear, myBenefitsTitle, notificationsBell, notificationsNumber,
          profileImage, storiesRecyclerView, subTitle, title, worthyInfoRecyclerView);
    }
    // Example: a layout lacking only stories_recycler_view passes fourteen lookups and breaks with
    // id equal to R.id.stories_recycler_view. The message then ends with that id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
