/*
 * Holds typed references to the views of the profile screen, whose layout root is a ScrollView.
 * Each reference is looked up once and then kept. Both inflate methods build the view tree and
 * pass its root to bind, and callers that already hold an inflated root can call bind directly.
 * bind looks up each required ID in a fixed order, and the first one it cannot find stops
 * construction with a NullPointerException that names that ID. Every field is final and filled
 * only after all lookups succeed, so a built instance never holds a null or changing reference.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.tool.CircleImageView;

public final class ClientProfileFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is kept private, while the child views
   * are public fields.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field below, this is never null once built, because the constructor is
   * reached only after each lookup in bind returned a view.
   */
  @NonNull
  public final ImageView addProfileImage;

  @NonNull
  public final TextView appVersion;

  /**
   * The fields come in I/L pairs, an ImageView and a RelativeLayout, and each pair is looked up
   * under IDs ending in _i and _l.
   */
  @NonNull
  public final ImageView changePassCardI;

  @NonNull
  public final RelativeLayout changePassCardL;

  @NonNull
  public final ImageView clinicsI;

  @NonNull
  public final RelativeLayout clinicsL;

  @NonNull
  public final ImageView damagesCardI;

  @NonNull
  public final RelativeLayout damagesCardL;

  @NonNull
  public final ImageView electronicCardI;

  @NonNull
  public final RelativeLayout electronicCardL;

  @NonNull
  public final ImageView faqI;

  @NonNull
  public final RelativeLayout faqL;

  @NonNull
  public final ImageView languageI;

  @NonNull
  public final RelativeLayout languageL;

  @NonNull
  public final TextView logout;

  @NonNull
  public final ImageView moreI;

  @NonNull
  public final RelativeLayout moreL;

  @NonNull
  public final ImageView notificationsCardI;

  @NonNull
  public final RelativeLayout notificationsCardL;

  @NonNull
  public final TextView notificationsText;

  @NonNull
  public final ImageView personalDetailsI;

  @NonNull
  public final RelativeLayout personalDetailsL;

  @NonNull
  public final ImageView privacyI;

  @NonNull
  public final RelativeLayout privacyL;

  /**
   * Typed as the app's own CircleImageView, so the view found under profile_image must be that
   * class or a subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * Its ID is spelled profileLinear in camel case, unlike the snake_case IDs of the other fields.
   * Renaming either the field or the layout ID means keeping R.id.profileLinear in bind in step.
   */
  @NonNull
  public final LinearLayout profileLinear;

  @NonNull
  public final ImageView subscriptionCardI;

  @NonNull
  public final RelativeLayout subscriptionCardL;

  @NonNull
  public final ImageView supportI;

  @NonNull
  public final RelativeLayout supportL;

  @NonNull
  public final ImageView termsI;

  @NonNull
  public final RelativeLayout termsL;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match the
   * argument order of the call in bind exactly, because several neighbouring parameters share a
   * type and a swap would still compile.
   */
  private ClientProfileFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ImageView addProfileImage, @NonNull TextView appVersion,
      @NonNull ImageView changePassCardI, @NonNull RelativeLayout changePassCardL,
      @NonNull ImageView clinicsI, @NonNull RelativeLayout clinicsL,
      @NonNull ImageView damagesCardI, @NonNull RelativeLayout damagesCardL,
      @NonNull ImageView electronicCardI, @NonNull RelativeLayout electronicCardL,
      @NonNull ImageView faqI, @NonNull RelativeLayout faqL, @NonNull ImageView languageI,
      @NonNull RelativeLayout languageL, @NonNull TextView logout, @NonNull ImageView moreI,
      @NonNull RelativeLayout moreL, @NonNull ImageView notificationsCardI,
      @NonNull RelativeLayout notificationsCardL, @NonNull TextView notificationsText,
      @NonNull ImageView personalDetailsI, @NonNull RelativeLayout personalDetailsL,
      @NonNull ImageView privacyI, @NonNull RelativeLayout privacyL,
      @NonNull CircleImageView profileImage, @NonNull LinearLayout profileLinear,
      @NonNull ImageView subscriptionCardI, @NonNull RelativeLayout subscriptionCardL,
      @NonNull ImageView supportI, @NonNull RelativeLayout supportL, @NonNull ImageView termsI,
      @NonNull RelativeLayout termsL) {
    this.rootView = rootView;
    this.addProfileImage = addProfileImage;
    this.appVersion = appVersion;
    this.changePassCardI = changePassCardI;
    this.changePassCardL = changePassCardL;
    this.clinicsI = clinicsI;
    this.clinicsL = clinicsL;
    this.damagesCardI = damagesCardI;
    this.damagesCardL = damagesCardL;
    this.electronicCardI = electronicCardI;
    this.electronicCardL = electronicCardL;
    this.faqI = faqI;
    this.faqL = faqL;
    this.languageI = languageI;
    this.languageL = languageL;
    this.logout = logout;
    this.moreI = moreI;
    this.moreL = moreL;
    this.notificationsCardI = notificationsCardI;
    this.notificationsCardL = notificationsCardL;
    this.notificationsText = notificationsText;
    this.personalDetailsI = personalDetailsI;
    this.personalDetailsL = personalDetailsL;
    this.privacyI = privacyI;
    this.privacyL = privacyL;
    this.profileImage = profileImage;
    this.profileLinear = profileLinear;
    this.subscriptionCardI = subscriptionCardI;
    this.subscriptionCardL = subscriptionCardL;
    this.supportI = supportI;
    this.supportL = supportL;
    this.termsI = termsI;
    this.termsL = termsL;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView on every call. A fragment would return it as its content view.
    return rootView;
  }

  @NonNull
  public static ClientProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root's own layout_ attributes are not resolved against
    // any parent. Nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching. With true, the inflater would
    // return the parent instead of the layout root, and bind would then search from the wrong
    // view.
    View root = inflater.inflate(R.layout.client_profile_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientProfileFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a failed lookup the error message can
    // name exactly that ID.
    int id;
    // Labeled block. Any break jumps past the return to the throw below, so the first missing view
    // ends the method. Views are checked in the order written here, and only the first missing one
    // is reported.
    missingId: {
      id = R.id.add_profile_image;
      // findViewById checks the root itself and then its descendants. It returns null when no view
      // carries the ID, which is the case each null test handles.
      ImageView addProfileImage = rootView.findViewById(id);
      if (addProfileImage == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.change_pass_card_i;
      ImageView changePassCardI = rootView.findViewById(id);
      if (changePassCardI == null) {
        break missingId;
      }

      id = R.id.change_pass_card_l;
      RelativeLayout changePassCardL = rootView.findViewById(id);
      if (changePassCardL == null) {
        break missingId;
      }

      id = R.id.clinics_i;
      ImageView clinicsI = rootView.findViewById(id);
      if (clinicsI == null) {
        break missingId;
      }

      id = R.id.clinics_l;
      RelativeLayout clinicsL = rootView.findViewById(id);
      if (clinicsL == null) {
        break missingId;
      }

      id = R.id.damages_card_i;
      ImageView damagesCardI = rootView.findViewById(id);
      if (damagesCardI == null) {
        break missingId;
      }

      id = R.id.damages_card_l;
      RelativeLayout damagesCardL = rootView.findViewById(id);
      if (damagesCardL == null) {
        break missingId;
      }

      id = R.id.electronic_card_i;
      ImageView electronicCardI = rootView.findViewById(id);
      if (electronicCardI == null) {
        break missingId;
      }

      id = R.id.electronic_card_l;
      RelativeLayout electronicCardL = rootView.findViewById(id);
      if (electronicCardL == null) {
        break missingId;
      }

      id = R.id.faq_i;
      ImageView faqI = rootView.findViewById(id);
      if (faqI == null) {
        break missingId;
      }

      id = R.id.faq_l;
      RelativeLayout faqL = rootView.findViewById(id);
      if (faqL == null) {
        break missingId;
      }

      id = R.id.language_i;
      ImageView languageI = rootView.findViewById(id);
      if (languageI == null) {
        break missingId;
      }

      id = R.id.language_l;
      RelativeLayout languageL = rootView.findViewById(id);
      if (languageL == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.more_i;
      ImageView moreI = rootView.findViewById(id);
      if (moreI == null) {
        break missingId;
      }

      id = R.id.more_l;
      RelativeLayout moreL = rootView.findViewById(id);
      if (moreL == null) {
        break missingId;
      }

      id = R.id.notifications_card_i;
      ImageView notificationsCardI = rootView.findViewById(id);
      if (notificationsCardI == null) {
        break missingId;
      }

      id = R.id.notifications_card_l;
      RelativeLayout notificationsCardL = rootView.findViewById(id);
      if (notificationsCardL == null) {
        break missingId;
      }

      id = R.id.notifications_text;
      TextView notificationsText = rootView.findViewById(id);
      if (notificationsText == null) {
        break missingId;
      }

      id = R.id.personal_details_i;
      ImageView personalDetailsI = rootView.findViewById(id);
      if (personalDetailsI == null) {
        break missingId;
      }

      id = R.id.personal_details_l;
      RelativeLayout personalDetailsL = rootView.findViewById(id);
      if (personalDetailsL == null) {
        break missingId;
      }

      id = R.id.privacy_i;
      ImageView privacyI = rootView.findViewById(id);
      if (privacyI == null) {
        break missingId;
      }

      id = R.id.privacy_l;
      RelativeLayout privacyL = rootView.findViewById(id);
      if (privacyL == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileLinear;
      LinearLayout profileLinear = rootView.findViewById(id);
      if (profileLinear == null) {
        break missingId;
      }

      id = R.id.subscription_card_i;
      ImageView subscriptionCardI = rootView.findViewById(id);
      if (subscriptionCardI == null) {
        break missingId;
      }

      id = R.id.subscription_card_l;
      RelativeLayout subscriptionCardL = rootView.findViewById(id);
      if (subscriptionCardL == null) {
        break missingId;
      }

      id = R.id.support_i;
      ImageView supportI = rootView.findViewById(id);
      if (supportI == null) {
        break missingId;
      }

      id = R.id.support_l;
      RelativeLayout supportL = rootView.findViewById(id);
      if (supportL == null) {
        break missingId;
      }

      id = R.id.terms_i;
      ImageView termsI = rootView.findViewById(id);
      if (termsI == null) {
        break missingId;
      }

      id = R.id.terms_l;
      RelativeLayout termsL = rootView.findViewById(id);
      if (termsL == null) {
        break missingId;
      }

      // Casts the root to ScrollView. Passing bind a root of any other type throws a
      // ClassCastException here, after all lookups have succeeded.
      return new ClientProfileFragmentBinding((ScrollView) rootView, addProfileImage, appVersion,
          changePassCardI, changePassCardL, clinicsI, clinicsL, damagesCardI, damagesCardL,
          electronicCardI, electronicCardL, faqI, faqL, languageI, languageL, logout, moreI, moreL,
          notificationsCardI, notificationsCardL, notificationsText, personalDetailsI,
          personalDetailsL, privacyI, privacyL, profileImage, profileLinear, subscriptionCardI,
          subscriptionCardL, supportI, supportL, termsI, termsL);
    }
    // getResourceName gives the package:type/entry form. For example, if terms_l were absent, the
    // message would read Missing required view with ID: app.norrivo.teleshendet:id/terms_l.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
