/*
 * Binds fragment_health_card_link, which holds a code input field, an activate button and an
 * included header exposed through a nested MainHeaderBinding. The inflate overloads build the tree
 * and pass its root to bind. bind looks up each id in turn and returns a binding only when all
 * three are found.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentHealthCardLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton activateHealthCardButton;

  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final TextInputEditText healthCardCode;

  private FragmentHealthCardLinkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton activateHealthCardButton, @NonNull MainHeaderBinding header,
      @NonNull TextInputEditText healthCardCode) {
    this.rootView = rootView;
    this.activateHealthCardButton = activateHealthCardButton;
    this.header = header;
    this.healthCardCode = healthCardCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthCardLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthCardLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_health_card_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthCardLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activate_health_card_button;
      AppCompatButton activateHealthCardButton = rootView.findViewById(id);
      if (activateHealthCardButton == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is fetched as a plain View and checked for null here, so a missing header is
      // reported with this class's message before MainHeaderBinding.bind is handed the header
      // subtree. Any exception from that nested bind propagates unchanged.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.health_card_code;
      TextInputEditText healthCardCode = rootView.findViewById(id);
      if (healthCardCode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; bind on any other root type fails with
      // ClassCastException even when all three ids are present.
      return new FragmentHealthCardLinkBinding((LinearLayout) rootView, activateHealthCardButton,
          binding_header, healthCardCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
