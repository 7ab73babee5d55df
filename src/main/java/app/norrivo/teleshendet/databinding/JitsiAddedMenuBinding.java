/*
 * Gives typed access to the jitsi_added_menu views: a ConstraintLayout root holding an account
 * list, a close image, a doctor search field, a done button, an inner expanded container, an
 * invite text and a waiting-queue button. inflate builds the layout unattached, adds it to the
 * parent on request, and passes it to bind. bind requires all seven children, so a layout edit
 * that drops or renames one makes every inflation throw.
 */
package app.norrivo.teleshendet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.norrivo.teleshendet.R;

public final class JitsiAddedMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView accountsList;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final SearchView doctorsFilter;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ConstraintLayout expandedContainer;

  @NonNull
  public final TextView inviteDoctor;

  @NonNull
  public final AppCompatButton waitingQueue;

  private JitsiAddedMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView accountsList, @NonNull ImageView closeButton,
      @NonNull SearchView doctorsFilter, @NonNull Button doneButton,
      @NonNull ConstraintLayout expandedContainer, @NonNull TextView inviteDoctor,
      @NonNull AppCompatButton waitingQueue) {
    this.rootView = rootView;
    this.accountsList = accountsList;
    this.closeButton = closeButton;
    this.doctorsFilter = doctorsFilter;
    this.doneButton = doneButton;
    this.expandedContainer = expandedContainer;
    this.inviteDoctor = inviteDoctor;
    this.waitingQueue = waitingQueue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JitsiAddedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JitsiAddedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout parameters. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jitsi_added_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JitsiAddedMenuBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Seven lookups run in constructor-parameter order and stop at the first null. The exception
    // therefore reports just that one id, even if later ones are missing too.
    missingId: {
      id = R.id.accounts_list;
      ListView accountsList = rootView.findViewById(id);
      if (accountsList == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.doctors_filter;
      // The expected type is android.widget.SearchView. A view of a different SearchView class
      // under this id would fail the assignment with ClassCastException.
      SearchView doctorsFilter = rootView.findViewById(id);
      if (doctorsFilter == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.expanded_container;
      // findViewById checks the view it is called on before its descendants. If the root itself
      // carried expanded_container, this field would be the same object as the root.
      ConstraintLayout expandedContainer = rootView.findViewById(id);
      if (expandedContainer == null) {
        break missingId;
      }

      id = R.id.invite_doctor;
      TextView inviteDoctor = rootView.findViewById(id);
      if (inviteDoctor == null) {
        break missingId;
      }

      id = R.id.waiting_queue;
      // waiting_queue must be an AppCompatButton or a subclass, while done_button may be any
      // Button, because each assignment casts to its own declared type.
      AppCompatButton waitingQueue = rootView.findViewById(id);
      if (waitingQueue == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. The root must be a ConstraintLayout for this
      // cast.
      return new JitsiAddedMenuBinding((ConstraintLayout) rootView, accountsList, closeButton,
          doctorsFilter, doneButton, expandedContainer, inviteDoctor, waitingQueue);
    }
    // The name of the first missing view goes into the message to point at the layout entry that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
