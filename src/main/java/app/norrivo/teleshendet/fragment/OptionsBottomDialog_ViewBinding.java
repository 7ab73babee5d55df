package app.norrivo.teleshendet.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.norrivo.teleshendet.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires the dialog's two buttons to its handler methods and releases them on unbind. The
 * constructor needs both views to be present in source, and unbind may run only once.
 */
public class OptionsBottomDialog_ViewBinding implements Unbinder {
  private OptionsBottomDialog target;

  private View view7f0a02ea;

  private View view7f0a0132;

  @UiThread
  public OptionsBottomDialog_ViewBinding(final OptionsBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the string names the method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.remove_document, "method 'onRemoveDocClick'");
    view7f0a02ea = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveDocClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.download_document, "method 'onDownloadClick'");
    view7f0a0132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a02ea.setOnClickListener(null);
    view7f0a02ea = null;
    view7f0a0132.setOnClickListener(null);
    view7f0a0132 = null;
  }
}
