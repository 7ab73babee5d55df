package app.norrivo.teleshendet.listener;

/**
 * The review of a finished call. shouldReShow is true when no stars were given.
 */
public interface CallReviewListener {
    void onReview(String review, float stars, boolean shouldReShow);
}
