/*
 * Gathers the ten child views of the client_call_fragment layout under a ConstraintLayout root
 * into final fields. These include the status and information texts, a busy-call LinearLayout, an
 * end-call MaterialButton, a FragmentContainerView for an embedded fragment, and a
 * RippleBackground view from the app's tool package. Callers use one of the inflate overloads, or
 * call bind on a view they already have. bind finds each child by id in a fixed order, casts it to
 * its field type, and either builds the binding with all ten or throws on the first id that yields
 * nothing.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.tool.RippleBackground;

import com.google.android.material.button.MaterialButton;

public final class ClientCallFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final LinearLayout busyCallLayout;

  @NonNull
  public final AppCompatImageView callDoctor;

  @NonNull
  public final TextView callInfoHeader;

  @NonNull
  public final TextView callStatus;

  @NonNull
  public final TextView callWaitInformation;

  @NonNull
  public final TextView clientQuestion;

  @NonNull
  public final MaterialButton endCall;

  /**
   * Only the container view is held here; whatever fragment is placed in it is not tracked by this
   * binding.
   */
  @NonNull
  public final FragmentContainerView myCallsFragment;

  /**
   * RippleBackground is an app view class; finding it by id requires the layout to declare that
   * exact class, or the cast in bind fails.
   */
  @NonNull
  public final RippleBackground rippleBackground;

  private ClientCallFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull LinearLayout busyCallLayout,
      @NonNull AppCompatImageView callDoctor, @NonNull TextView callInfoHeader,
      @NonNull TextView callStatus, @NonNull TextView callWaitInformation,
      @NonNull TextView clientQuestion, @NonNull MaterialButton endCall,
      @NonNull FragmentContainerView myCallsFragment, @NonNull RippleBackground rippleBackground) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.busyCallLayout = busyCallLayout;
    this.callDoctor = callDoctor;
    this.callInfoHeader = callInfoHeader;
    this.callStatus = callStatus;
    this.callWaitInformation = callWaitInformation;
    this.clientQuestion = clientQuestion;
    this.endCall = endCall;
    this.myCallsFragment = myCallsFragment;
    this.rippleBackground = rippleBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientCallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a detached view tree ready to
    // be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientCallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when present, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.client_call_fragment, parent, false);
    // addView on a null parent throws a NullPointerException, so this branch needs a real
    // ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientCallFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes every failed lookup exit to the same error path. Since id is updated
    // right before each search, it always names the lookup that came back null; for instance, if
    // all views up to end_call are found but my_calls_fragment is not, the message reports
    // my_calls_fragment.
    missingId: {
      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = (AppCompatImageView) rootView.findViewById(id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.busy_call_layout;
      LinearLayout busyCallLayout = (LinearLayout) rootView.findViewById(id);
      if (busyCallLayout == null) {
        break missingId;
      }

      id = R.id.call_doctor;
      AppCompatImageView callDoctor = (AppCompatImageView) rootView.findViewById(id);
      if (callDoctor == null) {
        break missingId;
      }

      id = R.id.call_info_header;
      TextView callInfoHeader = (TextView) rootView.findViewById(id);
      if (callInfoHeader == null) {
        break missingId;
      }

      id = R.id.call_status;
      TextView callStatus = (TextView) rootView.findViewById(id);
      if (callStatus == null) {
        break missingId;
      }

      id = R.id.call_wait_information;
      TextView callWaitInformation = (TextView) rootView.findViewById(id);
      if (callWaitInformation == null) {
        break missingId;
      }

      id = R.id.client_question;
      TextView clientQuestion = (TextView) rootView.findViewById(id);
      if (clientQuestion == null) {
        break missingId;
      }

      id = R.id.end_call;
      MaterialButton endCall = (MaterialButton) rootView.findViewById(id);
      if (endCall == null) {
        break missingId;
      }

      id = R.id.my_calls_fragment;
      FragmentContainerView myCallsFragment = (FragmentContainerView) rootView.findViewById(id);
      if (myCallsFragment == null) {
        break missingId;
      }

      id = R.id.ripple_background;
      // A view whose id matches but whose class is not RippleBackground throws ClassCastException
      // here, not the missing-view NullPointerException.
      RippleBackground rippleBackground = (RippleBackground) rootView.findViewById(id);
      if (rippleBackground == null) {
        break missingId;
      }

      // Construction happens only after all ten lookups succeed, which is why every field can be
      // marked NonNull.
      return new ClientCallFragmentBinding((ConstraintLayout) rootView, appCompatImageView2,
          busyCallLayout, callDoctor, callInfoHeader, callStatus, callWaitInformation,
          clientQuestion, endCall, myCallsFragment, rippleBackground);
    }
    // The numeric id becomes a readable package:type/name string, which is appended to the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
