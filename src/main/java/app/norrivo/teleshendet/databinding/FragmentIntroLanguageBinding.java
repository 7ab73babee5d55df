/*
 * Binds fragment_intro_language, which holds two flag buttons drawn with CircleImageView, a label
 * and a select image for each of them, another text view and a continue button. inflate turns the
 * layout into views and calls bind. bind resolves all eight children by id, casts the root to
 * ConstraintLayout and stores each reference once in a final field.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.tool.CircleImageView;

/**
 * Holds no state beyond the root and eight child references fixed at construction. The constructor
 * is private, so every instance comes out of bind.
 */
public final class FragmentIntroLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView albLabel;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatButton continueIntro;

  @NonNull
  public final AppCompatTextView enLabel;

  @NonNull
  public final CircleImageView flagAlbButton;

  @NonNull
  public final CircleImageView flagEnButton;

  @NonNull
  public final AppCompatImageView selectAlb;

  @NonNull
  public final AppCompatImageView selectEn;

  private FragmentIntroLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView albLabel, @NonNull AppCompatTextView appCompatTextView,
      @NonNull AppCompatButton continueIntro, @NonNull AppCompatTextView enLabel,
      @NonNull CircleImageView flagAlbButton, @NonNull CircleImageView flagEnButton,
      @NonNull AppCompatImageView selectAlb, @NonNull AppCompatImageView selectEn) {
    this.rootView = rootView;
    this.albLabel = albLabel;
    this.appCompatTextView = appCompatTextView;
    this.continueIntro = continueIntro;
    this.enLabel = enLabel;
    this.flagAlbButton = flagAlbButton;
    this.flagEnButton = flagEnButton;
    this.selectAlb = selectAlb;
    this.selectEn = selectEn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent create LayoutParams from the
    // root's layout_* attributes. Inflation still returns the inflated root itself, so bind
    // receives the ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_intro_language, parent, false);
    if (attachToParent) {
      // Because this runs before bind, a bind that throws still leaves the inflated view added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroLanguageBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in alphabetical order, and the first null ends the search. If both
    // select_alb and select_en are absent, only select_alb is named in the exception.
    missingId: {
      id = R.id.alb_label;
      AppCompatTextView albLabel = rootView.findViewById(id);
      if (albLabel == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = rootView.findViewById(id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.continue_intro;
      AppCompatButton continueIntro = rootView.findViewById(id);
      if (continueIntro == null) {
        break missingId;
      }

      id = R.id.en_label;
      AppCompatTextView enLabel = rootView.findViewById(id);
      if (enLabel == null) {
        break missingId;
      }

      id = R.id.flag_alb_button;
      // The lookup is typed by the variable, so a view with this id that is not a CircleImageView
      // fails with ClassCastException rather than the missing-id exception.
      CircleImageView flagAlbButton = rootView.findViewById(id);
      if (flagAlbButton == null) {
        break missingId;
      }

      id = R.id.flag_en_button;
      CircleImageView flagEnButton = rootView.findViewById(id);
      if (flagEnButton == null) {
        break missingId;
      }

      id = R.id.select_alb;
      AppCompatImageView selectAlb = rootView.findViewById(id);
      if (selectAlb == null) {
        break missingId;
      }

      id = R.id.select_en;
      AppCompatImageView selectEn = rootView.findViewById(id);
      if (selectEn == null) {
        break missingId;
      }

      return new FragmentIntroLanguageBinding((ConstraintLayout) rootView, albLabel,
          appCompatTextView, continueIntro, enLabel, flagAlbButton, flagEnButton, selectAlb,
          selectEn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
