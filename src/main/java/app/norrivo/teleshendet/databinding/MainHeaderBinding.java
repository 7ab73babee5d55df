/*
 * Wraps the shared header layout, a back image, a help image and a title, in a holder that other
 * bindings build on. LoginFragmentNewBinding and MedicalCardCreateFragmentBinding call bind on an
 * included header view, while inflate creates a standalone copy from R.layout.main_header. The
 * same three lookups run on both paths, so a header missing any of them fails the same way.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class MainHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView headerBack;

  @NonNull
  public final AppCompatImageView headerHelp;

  @NonNull
  public final TextView headerTitle;

  private MainHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView headerBack, @NonNull AppCompatImageView headerHelp,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerHelp = headerHelp;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the three ids. The root must itself be a
   * ConstraintLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static MainHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.header_back;
      AppCompatImageView headerBack = rootView.findViewById(id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_help;
      AppCompatImageView headerHelp = rootView.findViewById(id);
      if (headerHelp == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      return new MainHeaderBinding((ConstraintLayout) rootView, headerBack, headerHelp, headerTitle
          );
    }
    // getResourceName yields a package:type/entry string. A header lacking header_help therefore
    // ends with the message Missing required view with ID: <package>:id/header_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
