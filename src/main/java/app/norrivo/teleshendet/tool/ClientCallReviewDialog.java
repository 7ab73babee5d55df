/*
 * Shows a dialog where review text and a star rating for a call are entered, and passes them to a
 * CallReviewListener when OK is pressed. The constructor takes the listener and any earlier review
 * text, which pre-fills the text field. ButterKnife binds the text field and rating bar once the
 * layout is inflated, and the rating bar's change listener keeps the rating field current until OK
 * reads it.
 */
package app.norrivo.teleshendet.tool;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import app.norrivo.teleshendet.R;
import app.norrivo.teleshendet.listener.CallReviewListener;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ClientCallReviewDialog extends DialogFragment {

    public static final String TAG = "ClientCallReviewDialog";
    private final CallReviewListener callReviewListener;
    @BindView(R.id.call_text_review)
    AppCompatEditText reviewEditText;
    private final String review;

    @BindView(R.id.call_stars_review)
    RatingBar ratingBar;
    /**
     * Holds the latest star value from the rating bar; 0 means no stars have been chosen yet.
     */
    float rating = 0;

    public ClientCallReviewDialog(CallReviewListener callReviewListener, String review) {
        this.callReviewListener = callReviewListener;
        this.review = review;
    }

    /**
     * Used when the system rebuilds the dialog, as on rotation; with no listener to report to, it
     * closes.
     */
    public ClientCallReviewDialog() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callReviewListener == null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.fragment_call_review_dialog, null);
        // Binding has to come before the text field and rating bar are used just below, since both
        // fields stay null until then.
        ButterKnife.bind(this, view);

        reviewEditText.setText(review);
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            this.rating = rating;
        });

        builder.setView(view);

        builder.setPositiveButton(R.string.ok, (dialog, id) -> {
                    String reviewText = reviewEditText.getText().toString();

                    // With no stars chosen, a toast asks for a rating, yet the review is still
                    // reported with its third argument set to true and the dialog closes.
                    if (rating == 0) {
                        Toast.makeText(getContext(), R.string.please_choose_a_rating, Toast.LENGTH_LONG).show();
                    }

                    callReviewListener.onReview(reviewText, rating, rating == 0);
                    this.dismiss();
                }
        );
        builder.setNegativeButton(R.string.cancel, (dialog, id) -> this.dismiss());

        return builder.create();
    }
}
