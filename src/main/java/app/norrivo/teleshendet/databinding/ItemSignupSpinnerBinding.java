/*
 * Binds the item_signup_spinner layout, whose root is a single TextView with nothing to look up.
 * The root and text1 therefore refer to the same object.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class ItemSignupSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemSignupSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignupSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignupSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_signup_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignupSpinnerBinding bind(@NonNull View rootView) {
    // Casting null succeeds without error, so this check is the only thing that prevents a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the text view itself, so a root of any other type throws ClassCastException
    // here.
    TextView text1 = (TextView) rootView;

    return new ItemSignupSpinnerBinding((TextView) rootView, text1);
  }
}
