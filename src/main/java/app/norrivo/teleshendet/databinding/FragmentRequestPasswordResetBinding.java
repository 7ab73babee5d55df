/*
 * Binds the screen that asks for a password reset: the shared header, a request button, an email
 * text input and its TextInputLayout. Both inflate overloads create the
 * fragment_request_password_reset tree and pass it to bind. bind finds the four children in order,
 * wraps the header in MainHeaderBinding, and builds the holder. The first child it cannot find
 * makes bind throw a NullPointerException with that id's resource name. getRoot returns the top
 * ConstraintLayout.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRequestPasswordResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included header, built by bind from the view with id header.
   */
  @NonNull
  public final MainHeaderBinding header;

  @NonNull
  public final Button requestPasswordReset;

  @NonNull
  public final TextInputEditText resetPasswordEmail;

  /**
   * Container around resetPasswordEmail. The two are separate fields, so the text field and its
   * layout decorations are reached on their own.
   */
  @NonNull
  public final TextInputLayout resetPasswordTil;

  private FragmentRequestPasswordResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainHeaderBinding header, @NonNull Button requestPasswordReset,
      @NonNull TextInputEditText resetPasswordEmail, @NonNull TextInputLayout resetPasswordTil) {
    this.rootView = rootView;
    this.header = header;
    this.requestPasswordReset = requestPasswordReset;
    this.resetPasswordEmail = resetPasswordEmail;
    this.resetPasswordTil = resetPasswordTil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The given parent only supplies layout params. A true attachToParent adds the root through
    // addView and fails with NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.fragment_request_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestPasswordResetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Wrapped only after the header is known to exist, and before the remaining lookups run.
      MainHeaderBinding binding_header = MainHeaderBinding.bind(header);

      id = R.id.request_password_reset;
      Button requestPasswordReset = rootView.findViewById(id);
      if (requestPasswordReset == null) {
        break missingId;
      }

      id = R.id.reset_password_email;
      TextInputEditText resetPasswordEmail = rootView.findViewById(id);
      if (resetPasswordEmail == null) {
        break missingId;
      }

      id = R.id.reset_password_til;
      TextInputLayout resetPasswordTil = rootView.findViewById(id);
      if (resetPasswordTil == null) {
        break missingId;
      }

      // The given root must be a ConstraintLayout, or this cast throws ClassCastException even
      // though all lookups passed.
      return new FragmentRequestPasswordResetBinding((ConstraintLayout) rootView, binding_header,
          requestPasswordReset, resetPasswordEmail, resetPasswordTil);
    }
    // Example: if only reset_password_til is absent, the three earlier checks pass, id ends on
    // reset_password_til, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
