/*
 * Binds IncomingCallActivity's views to its annotated fields and wires the answer and dismiss
 * buttons to onAnswerClick and onDismissClick. unbind reverses this once: it clears the fields and
 * listeners and drops the target.
 */
package app.norrivo.teleshendet.activities;

import android.view.View;
import android.widget.TextView;

import app.norrivo.teleshendet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class IncomingCallActivity_ViewBinding implements Unbinder {
  private IncomingCallActivity target;

  private View answerCallView;

  private View dismissCallView;

  public IncomingCallActivity_ViewBinding(IncomingCallActivity target) {
    // The window's decor view is the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public IncomingCallActivity_ViewBinding(final IncomingCallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text names what needed
    // it in the error.
    view = Utils.findRequiredView(source, R.id.answer_call, "field 'answerButton' and method 'onAnswerClick'");
    // The answer button is both a field and a click target, so the single view is cast and also
    // given a listener.
    target.answerButton = Utils.castView(view, R.id.answer_call, "field 'answerButton'", ExtendedFloatingActionButton.class);
    answerCallView = view;
    // A debouncing listener merges rapid repeat taps into one onAnswerClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswerClick();
      }
    });
    target.incomingCallText = Utils.findRequiredViewAsType(source, R.id.incomingCallText, "field 'incomingCallText'", TextView.class);
    target.subscriptionType = Utils.findRequiredViewAsType(source, R.id.subscriptionType, "field 'subscriptionType'", TextView.class);
    target.subscriptionDate = Utils.findRequiredViewAsType(source, R.id.subscriptionDate, "field 'subscriptionDate'", TextView.class);
    // The dismiss button has no field; it only gets a click listener.
    view = Utils.findRequiredView(source, R.id.dismiss_call, "method 'onDismissClick'");
    dismissCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissClick();
      }
    });
  }

  @Override
  public void unbind() {
    IncomingCallActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the rest of the cleanup, so the guard above catches any later
    // call.
    this.target = null;

    target.answerButton = null;
    target.incomingCallText = null;
    target.subscriptionType = null;
    target.subscriptionDate = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // click classes.
    answerCallView.setOnClickListener(null);
    answerCallView = null;
    dismissCallView.setOnClickListener(null);
    dismissCallView = null;
  }
}
