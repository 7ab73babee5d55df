package app.norrivo.teleshendet.ui.story

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import app.norrivo.teleshendet.databinding.PausableProgressBinding

/**
 * A row of segments, one per story item. The current segment fills over its duration; when it is
 * full the listener hears onNext, or onComplete after the last one.
 */
class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private val segments = ArrayList<PausableProgressBinding>()
    private var listener: StoriesListener? = null
    private var animator: ValueAnimator? = null
    private var storyDuration = DEFAULT_DURATION_MS
    private var current = -1

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesListener(listener: StoriesListener?) {
        this.listener = listener
    }

    fun setStoriesCount(count: Int) {
        stopAnimator()
        removeAllViews()
        segments.clear()
        current = -1
        val inflater = LayoutInflater.from(context)
        val gap = (2 * resources.displayMetrics.density).toInt()
        for (i in 0 until count) {
            val segment = PausableProgressBinding.inflate(inflater, this, false)
            // The segment layout gives the bar's height; the width is shared equally.
            val barHeight = segment.root.layoutParams?.height ?: LayoutParams.WRAP_CONTENT
            val params = LayoutParams(0, barHeight, 1f)
            params.marginStart = if (i == 0) 0 else gap
            addView(segment.root, params)
            segments.add(segment)
            showEmpty(segment)
        }
    }

    /** Duration of each segment started from now on. */
    fun setStoryDuration(durationMs: Long) {
        storyDuration = durationMs
    }

    /** Segments before [from] show as full, the rest as empty; [from] starts filling. */
    fun startStories(from: Int = 0) {
        if (from !in segments.indices) return
        for (i in segments.indices) {
            if (i < from) showFull(segments[i]) else showEmpty(segments[i])
        }
        start(from, storyDuration)
    }

    /** Fills the current segment again from empty, over [durationMs]. */
    fun restartCurrent(durationMs: Long) {
        if (current !in segments.indices) return
        showEmpty(segments[current])
        start(current, durationMs)
    }

    /** Ends the current segment at once and moves on, as if it had filled. */
    fun skip() {
        if (current !in segments.indices) return
        stopAnimator()
        onSegmentFilled()
    }

    /** Empties the current segment and restarts the one before it; onPrev follows. */
    fun reverse() {
        if (current <= 0) return
        stopAnimator()
        showEmpty(segments[current])
        current -= 1
        showEmpty(segments[current])
        start(current, storyDuration)
        listener?.onPrev()
    }

    fun pause() {
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    fun destroy() {
        stopAnimator()
        listener = null
    }

    private fun start(index: Int, durationMs: Long) {
        stopAnimator()
        current = index
        val front = segments[index].frontProgress
        front.visibility = View.VISIBLE
        front.pivotX = 0f
        front.scaleX = 0f
        val fill = ValueAnimator.ofFloat(0f, 1f)
        fill.duration = durationMs
        fill.interpolator = LinearInterpolator()
        fill.addUpdateListener { front.scaleX = it.animatedValue as Float }
        fill.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (animator === animation) {
                    animator = null
                    onSegmentFilled()
                }
            }
        })
        animator = fill
        fill.start()
    }

    private fun onSegmentFilled() {
        showFull(segments[current])
        if (current + 1 < segments.size) {
            start(current + 1, storyDuration)
            listener?.onNext()
        } else {
            listener?.onComplete()
        }
    }

    private fun stopAnimator() {
        val running = animator
        animator = null
        running?.cancel()
    }

    private fun showEmpty(segment: PausableProgressBinding) {
        segment.backProgress.visibility = View.VISIBLE
        segment.frontProgress.visibility = View.INVISIBLE
        segment.maxProgress.visibility = View.INVISIBLE
    }

    private fun showFull(segment: PausableProgressBinding) {
        segment.frontProgress.visibility = View.INVISIBLE
        segment.maxProgress.visibility = View.VISIBLE
    }

    companion object {
        const val DEFAULT_DURATION_MS = 5000L
    }
}
