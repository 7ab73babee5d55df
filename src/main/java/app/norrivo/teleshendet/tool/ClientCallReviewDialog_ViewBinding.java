/*
 * Finds the review dialog's rating bar and text field in an inflated view and assigns them to the
 * dialog's fields, then clears those fields again on unbind.
 */
package app.norrivo.teleshendet.tool;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatEditText;

import app.norrivo.teleshendet.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ClientCallReviewDialog_ViewBinding implements Unbinder {
  private ClientCallReviewDialog target;

  public ClientCallReviewDialog_ViewBinding(ClientCallReviewDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.call_stars_review, "field 'ratingBar'", RatingBar.class);
    target.reviewEditText = Utils.findRequiredViewAsType(source, R.id.call_text_review, "field 'reviewEditText'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    ClientCallReviewDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.reviewEditText = null;
  }
}
