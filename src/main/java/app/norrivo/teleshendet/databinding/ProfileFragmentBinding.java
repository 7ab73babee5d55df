/*
 * Collects the 25 child views of the profile_fragment layout, including a nested header binding,
 * into final fields found once by bind. inflate creates the layout, optionally adds it to a parent
 * through addView, and delegates to bind, which can also wrap a view inflated elsewhere. bind
 * looks up IDs in alphabetical order from app_version to subscription_icon and stops at the first
 * one missing. It then throws an exception whose message carries that ID's resource name. The
 * private constructor is reached only after every lookup succeeds, so each public field is
 * non-null.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.tool.CircleImageView;

public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * Outermost view, exposed through getRoot. bind casts the view it receives to
   * LinearLayoutCompat, so the layout's top element must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appVersion;

  /**
   * Held as its ConstraintLayout container, so visibility or click handling set on this field
   * applies to the whole container, not just one child. The same holds for the other
   * ConstraintLayout fields.
   */
  @NonNull
  public final ConstraintLayout callForAssistance;

  @NonNull
  public final ConstraintLayout clinicNetwork;

  @NonNull
  public final AppCompatImageView damagesIcon;

  @NonNull
  public final AppCompatImageView dataIcon;

  @NonNull
  public final ConstraintLayout faq;

  @NonNull
  public final AppCompatImageView faqIcon;

  @NonNull
  public final AppCompatImageView filesIcon;

  @NonNull
  public final AppCompatImageView hIcon;

  /**
   * Nested binding made from the view with ID header, not a direct widget reference.
   */
  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final ConstraintLayout healthCard;

  @NonNull
  public final AppCompatImageView healthCardIcon;

  @NonNull
  public final LinearLayoutCompat listLayout;

  @NonNull
  public final ConstraintLayout myDamages;

  @NonNull
  public final ConstraintLayout myFilesLayout;

  @NonNull
  public final ConstraintLayout mySubscription;

  @NonNull
  public final ConstraintLayout personalData;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final AppCompatTextView profileEmail;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final AppCompatTextView profileLogout;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final AppCompatImageView sIcon;

  @NonNull
  public final ConstraintLayout settings;

  @NonNull
  public final AppCompatImageView subscriptionIcon;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind. Any reordering must be
   * made in both places, because many arguments share a type and a swap would still compile.
   */
  private ProfileFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appVersion, @NonNull ConstraintLayout callForAssistance,
      @NonNull ConstraintLayout clinicNetwork, @NonNull AppCompatImageView damagesIcon,
      @NonNull AppCompatImageView dataIcon, @NonNull ConstraintLayout faq,
      @NonNull AppCompatImageView faqIcon, @NonNull AppCompatImageView filesIcon,
      @NonNull AppCompatImageView hIcon, @NonNull MainHeaderBinding header,
      @NonNull ConstraintLayout healthCard, @NonNull AppCompatImageView healthCardIcon,
      @NonNull LinearLayoutCompat listLayout, @NonNull ConstraintLayout myDamages,
      @NonNull ConstraintLayout myFilesLayout, @NonNull ConstraintLayout mySubscription,
      @NonNull ConstraintLayout personalData, @NonNull AppCompatImageView phoneIcon,
      @NonNull AppCompatTextView profileEmail, @NonNull CircleImageView profileImage,
      @NonNull AppCompatTextView profileLogout, @NonNull AppCompatTextView profileName,
      @NonNull AppCompatImageView sIcon, @NonNull ConstraintLayout settings,
      @NonNull AppCompatImageView subscriptionIcon) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.callForAssistance = callForAssistance;
    this.clinicNetwork = clinicNetwork;
    this.damagesIcon = damagesIcon;
    this.dataIcon = dataIcon;
    this.faq = faq;
    this.faqIcon = faqIcon;
    this.filesIcon = filesIcon;
    this.hIcon = hIcon;
    this.header = header;
    this.healthCard = healthCard;
    this.healthCardIcon = healthCardIcon;
    this.listLayout = listLayout;
    this.myDamages = myDamages;
    this.myFilesLayout = myFilesLayout;
    this.mySubscription = mySubscription;
    this.personalData = personalData;
    this.phoneIcon = phoneIcon;
    this.profileEmail = profileEmail;
    this.profileImage = profileImage;
    this.profileLogout = profileLogout;
    this.profileName = profileName;
    this.sIcon = sIcon;
    this.settings = settings;
    this.subscriptionIcon = subscriptionIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the value passed to bind is the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    // Passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // All successful paths return from inside this labeled block, so the lines after it run only
    // after a break. For example, if only profile_image is missing, the eighteen lookups before it
    // succeed, id becomes R.id.profile_image, the break fires, and the message names
    // profile_image.
    missingId: {
      id = R.id.app_version;
      AppCompatTextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.call_for_assistance;
      ConstraintLayout callForAssistance = rootView.findViewById(id);
      if (callForAssistance == null) {
        break missingId;
      }

      id = R.id.clinic_network;
      ConstraintLayout clinicNetwork = rootView.findViewById(id);
      if (clinicNetwork == null) {
        break missingId;
      }

      id = R.id.damages_icon;
      AppCompatImageView damagesIcon = rootView.findViewById(id);
      if (damagesIcon == null) {
        break missingId;
      }

      id = R.id.data_icon;
      AppCompatImageView dataIcon = rootView.findViewById(id);
      if (dataIcon == null) {
        break missingId;
      }

      id = R.id.faq;
      ConstraintLayout faq = rootView.findViewById(id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.faq_icon;
      AppCompatImageView faqIcon = rootView.findViewById(id);
      if (faqIcon == null) {
        break missingId;
      }

      id = R.id.files_icon;
      AppCompatImageView filesIcon = rootView.findViewById(id);
      if (filesIcon == null) {
        break missingId;
      }

      id = R.id.h_icon;
      AppCompatImageView hIcon = rootView.findViewById(id);
      if (hIcon == null) {
        break missingId;
      }

      // The header is fetched as a plain View before being wrapped. Because h_icon sorts before
      // header, an absent h_icon is reported ahead of an absent header.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs inside this method, so an exception it throws leaves this method
      // before the remaining fifteen lookups.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.health_card;
      ConstraintLayout healthCard = rootView.findViewById(id);
      if (healthCard == null) {
        break missingId;
      }

      id = R.id.health_card_icon;
      AppCompatImageView healthCardIcon = rootView.findViewById(id);
      if (healthCardIcon == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayoutCompat listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.my_damages;
      ConstraintLayout myDamages = rootView.findViewById(id);
      if (myDamages == null) {
        break missingId;
      }

      id = R.id.my_files_layout;
      ConstraintLayout myFilesLayout = rootView.findViewById(id);
      if (myFilesLayout == null) {
        break missingId;
      }

      id = R.id.my_subscription;
      ConstraintLayout mySubscription = rootView.findViewById(id);
      if (mySubscription == null) {
        break missingId;
      }

      id = R.id.personal_data;
      ConstraintLayout personalData = rootView.findViewById(id);
      if (personalData == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      AppCompatImageView phoneIcon = rootView.findViewById(id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.profile_email;
      AppCompatTextView profileEmail = rootView.findViewById(id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_logout;
      AppCompatTextView profileLogout = rootView.findViewById(id);
      if (profileLogout == null) {
        break missingId;
      }

      id = R.id.profile_name;
      AppCompatTextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.s_icon;
      AppCompatImageView sIcon = rootView.findViewById(id);
      if (sIcon == null) {
        break missingId;
      }

      id = R.id.settings;
      ConstraintLayout settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.subscription_icon;
      AppCompatImageView subscriptionIcon = rootView.findViewById(id);
      if (subscriptionIcon == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed. The cast throws ClassCastException if the view
      // passed in is not a LinearLayoutCompat.
      return new ProfileFragmentBinding((LinearLayoutCompat) rootView, appVersion,
          callForAssistance, clinicNetwork, damagesIcon, dataIcon, faq, faqIcon, filesIcon, hIcon,
          binding_header, healthCard, healthCardIcon, listLayout, myDamages, myFilesLayout,
          mySubscription, personalData, phoneIcon, profileEmail, profileImage, profileLogout,
          profileName, sIcon, settings, subscriptionIcon);
    }
    // Resolves the last ID written to id into its full resource name, which makes the message
    // identify the missing view rather than show a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
