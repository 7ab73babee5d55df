/*
 * Binds doctor_home_fragment: a LinearLayout root holding two text views, update_profile and
 * watch_calls. inflate builds the tree and hands its root to bind, which resolves the two ids in
 * that order and throws a NullPointerException naming the first one missing.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class DoctorHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView updateProfile;

  @NonNull
  public final TextView watchCalls;

  /**
   * Private; reached only from bind after both lookups succeeded.
   */
  private DoctorHomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView updateProfile,
      @NonNull TextView watchCalls) {
    this.rootView = rootView;
    this.updateProfile = updateProfile;
    this.watchCalls = watchCalls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.doctor_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If update_profile is missing, the break happens with id still at R.id.update_profile, so
    // watch_calls is never looked up and the message names update_profile.
    missingId: {
      id = R.id.update_profile;
      TextView updateProfile = rootView.findViewById(id);
      if (updateProfile == null) {
        break missingId;
      }

      id = R.id.watch_calls;
      TextView watchCalls = rootView.findViewById(id);
      if (watchCalls == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new DoctorHomeFragmentBinding((LinearLayout) rootView, updateProfile, watchCalls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
