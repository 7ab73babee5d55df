/*
 * Binds doctor_call_fragment, whose binding exposes no child views, so it holds only its
 * FrameLayout root. bind rejects a null root itself and casts the root, throwing
 * ClassCastException if it is another type.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class DoctorCallFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DoctorCallFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorCallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorCallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.doctor_call_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorCallFragmentBinding bind(@NonNull View rootView) {
    // With no ids to look up, this is the only check on the argument, so a null view fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DoctorCallFragmentBinding((FrameLayout) rootView);
  }
}
