package app.norrivo.teleshendet.tool;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A RelativeLayout that can show circles spreading out from its centre, behind its children,
 * while a call is being placed.
 */
public class RippleBackground extends RelativeLayout {

    private static final int RIPPLE_COUNT = 4;
    private static final int DURATION_MS = 3000;
    private static final float MAX_SCALE = 6f;
    private static final int RIPPLE_COLOR = 0x6600897B;

    private final List<View> rippleViews = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AnimatorSet animatorSet;
    private boolean animationRunning = false;

    public RippleBackground(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RippleBackground(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RippleBackground(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(RIPPLE_COLOR);

        int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT, TRUE);

        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            RippleView rippleView = new RippleView(context);
            rippleView.setVisibility(INVISIBLE);
            // Index 0 puts the circles behind the children added from XML.
            addView(rippleView, 0, params);
            rippleViews.add(rippleView);

            long delay = (long) i * DURATION_MS / RIPPLE_COUNT;
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "scaleX", 1f, MAX_SCALE), delay));
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "scaleY", 1f, MAX_SCALE), delay));
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "alpha", 1f, 0f), delay));
        }
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animators);
    }

    private static ObjectAnimator repeating(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION_MS);
        return animator;
    }

    public void startRippleAnimation() {
        if (animationRunning) {
            return;
        }
        for (View rippleView : rippleViews) {
            rippleView.setVisibility(VISIBLE);
        }
        animatorSet.start();
        animationRunning = true;
    }

    public void stopRippleAnimation() {
        if (!animationRunning) {
            return;
        }
        animatorSet.end();
        for (View rippleView : rippleViews) {
            rippleView.setVisibility(INVISIBLE);
        }
        animationRunning = false;
    }

    private class RippleView extends View {
        RippleView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
