/*
 * Binds the fragment_subscription layout: an included header, three AppCompatButtons, two
 * LinearLayout containers and two status TextViews. bind finds the header view first and wraps it
 * in a MainHeaderBinding, so the header's own binding runs before the remaining lookups. inflate
 * inflates the layout detached, adds it to the parent when asked, and delegates to bind.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a raw view, so callers reach the included header's children through
   * header's own fields.
   */
  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final AppCompatButton subsUseCard;

  @NonNull
  public final AppCompatButton subsUseDemo;

  @NonNull
  public final AppCompatButton subsUseInsurance;

  @NonNull
  public final LinearLayout subscriptionButtonsLayout;

  @NonNull
  public final LinearLayout subscriptionLayout;

  @NonNull
  public final TextView subscriptionRemaining;

  @NonNull
  public final TextView subscriptionStatus;

  /**
   * The three buttons share a type, and so do the two layouts and the two texts. A swapped
   * argument in bind would compile but mix up those views.
   */
  private FragmentSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MainHeaderBinding header, @NonNull AppCompatButton subsUseCard,
      @NonNull AppCompatButton subsUseDemo, @NonNull AppCompatButton subsUseInsurance,
      @NonNull LinearLayout subscriptionButtonsLayout, @NonNull LinearLayout subscriptionLayout,
      @NonNull TextView subscriptionRemaining, @NonNull TextView subscriptionStatus) {
    this.rootView = rootView;
    this.header = header;
    this.subsUseCard = subsUseCard;
    this.subsUseDemo = subsUseDemo;
    this.subsUseInsurance = subsUseInsurance;
    this.subscriptionButtonsLayout = subscriptionButtonsLayout;
    this.subscriptionLayout = subscriptionLayout;
    this.subscriptionRemaining = subscriptionRemaining;
    this.subscriptionStatus = subscriptionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // children comes from MainHeaderBinding.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // This call runs before the button lookups, so anything it throws leaves this method before
      // the buttons are looked up.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.subs_use_card;
      AppCompatButton subsUseCard = (AppCompatButton) rootView.findViewById(id);
      if (subsUseCard == null) {
        break missingId;
      }

      id = R.id.subs_use_demo;
      AppCompatButton subsUseDemo = (AppCompatButton) rootView.findViewById(id);
      if (subsUseDemo == null) {
        break missingId;
      }

      id = R.id.subs_use_insurance;
      AppCompatButton subsUseInsurance = (AppCompatButton) rootView.findViewById(id);
      if (subsUseInsurance == null) {
        break missingId;
      }

      id = R.id.subscription_buttons_layout;
      LinearLayout subscriptionButtonsLayout = (LinearLayout) rootView.findViewById(id);
      if (subscriptionButtonsLayout == null) {
        break missingId;
      }

      id = R.id.subscription_layout;
      LinearLayout subscriptionLayout = (LinearLayout) rootView.findViewById(id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.subscription_remaining;
      TextView subscriptionRemaining = (TextView) rootView.findViewById(id);
      if (subscriptionRemaining == null) {
        break missingId;
      }

      id = R.id.subscription_status;
      TextView subscriptionStatus = (TextView) rootView.findViewById(id);
      if (subscriptionStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentSubscriptionBinding((LinearLayout) rootView, binding_header, subsUseCard,
          subsUseDemo, subsUseInsurance, subscriptionButtonsLayout, subscriptionLayout,
          subscriptionRemaining, subscriptionStatus);
    }
    // Example: if subs_use_demo is absent, id still holds that id here, so the message names
    // subs_use_demo and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
