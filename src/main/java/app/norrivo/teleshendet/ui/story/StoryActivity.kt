/*
 * Keeps two cursors, storyIndex and itemIndex, and lets StoriesProgressView move them: its onNext,
 * onPrev and onComplete callbacks shift the cursors and call showItem, which chooses picture or
 * video by the item's content type. Stories arrive from ProfileViewModel's LiveData, and each
 * delivery rebuilds the filtered list and restarts the current story from its first item.
 * showingVideo and videoReady gate the player listener and onResume, so the progress bar runs only
 * while a picture is up or a video has reached the ready state. One player is created on first
 * need, reused for every video and released in onDestroy.
 */
package app.norrivo.teleshendet.ui.story

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.TeleDocApp
import app.norrivo.teleshendet.activities.BaseActivity
import app.norrivo.teleshendet.client.ProfileViewModel
import app.norrivo.teleshendet.databinding.FragmentStoryDisplayBinding
import com.bumptech.glide.Glide
import com.example.StoriesQuery
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

/**
 * Plays the stories shown on the client home, starting with the one at the "position" extra (an
 * index into the stories that have items, as the home list shows them). Each item is a picture
 * (shown for five seconds) or a video (played through the shared ExoPlayer cache). Tapping the
 * right side skips, the left side goes back; after the last item of the last story it closes.
 */
class StoryActivity : BaseActivity(), StoriesProgressView.StoriesListener {

    private lateinit var binding: FragmentStoryDisplayBinding
    private val stories = ArrayList<StoriesQuery.Story>()
    private var storyIndex = 0
    private var itemIndex = 0
    private var player: SimpleExoPlayer? = null
    /**
     * False while a picture shows, so events from the stopped player are ignored then.
     */
    private var showingVideo = false
    private var videoReady = false

    /**
     * Built on first use, so the cache-backed factory only exists once a video plays; after a
     * cache error, reads bypass the cache and go to the network source instead.
     */
    private val mediaSourceFactory by lazy {
        ProgressiveMediaSource.Factory(
            CacheDataSource.Factory()
                .setCache(TeleDocApp.getSimpleCache())
                .setUpstreamDataSourceFactory(DefaultDataSourceFactory(this))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentStoryDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // A missing extra starts at the first story.
        storyIndex = intent.getIntExtra(POSITION, 0)

        binding.swipeUp.visibility = View.GONE
        binding.storyDisplayTime.visibility = View.GONE
        binding.storyDisplayVideo.visibility = View.GONE
        binding.storyDisplayVideoProgress.visibility = View.GONE
        binding.storiesProgressView.setStoriesListener(this)
        // Skip makes the progress view finish the segment and call onNext or onComplete, so the
        // cursors are moved only by those callbacks.
        binding.next.setOnClickListener { binding.storiesProgressView.skip() }
        binding.previous.setOnClickListener { onPreviousClick() }

        ViewModelProvider(this)[ProfileViewModel::class.java].stories.observe(this) { response ->
            if (!response.isSuccessful) {
                Toast.makeText(this, response.error.message, Toast.LENGTH_SHORT).show()
                finish()
                return@observe
            }
            stories.clear()
            // Same filter as the home list, so "position" points at the same story.
            for (story in response.data!!.stories())
                if (story.items().isNotEmpty())
                    stories.add(story)
            // An index past the filtered list closes the screen, e.g. position 3 when only three
            // stories have items.
            if (storyIndex !in stories.indices) {
                finish()
                return@observe
            }
            showStory(storyIndex)
        }
    }

    private fun showStory(index: Int) {
        storyIndex = index
        itemIndex = 0
        val story = stories[index]
        binding.storyDisplayNick.text = story.title()
        Glide.with(this)
            .load(story.icon()?.url())
            .placeholder(R.drawable.ic_avatar)
            .into(binding.storyDisplayProfilePicture)
        // Rebuilding the segments and resetting the duration before starting keeps a previous
        // video's length from carrying over into this story.
        binding.storiesProgressView.setStoriesCount(story.items().size)
        binding.storiesProgressView.setStoryDuration(StoriesProgressView.DEFAULT_DURATION_MS)
        binding.storiesProgressView.startStories(0)
        // For a video, showVideo pauses the segment that startStories just began, until the player
        // is ready.
        showItem()
    }

    private fun showItem() {
        val media = stories[storyIndex].items()[itemIndex].media()
        // No media gives an empty url and a null content type, which takes the picture path;
        // "video/mp4" would play, "image/jpeg" would not.
        val url = media?.url() ?: ""
        if (media?.contentType()?.startsWith("video") == true) showVideo(url)
        else showImage(url)
    }

    private fun showImage(url: String) {
        showingVideo = false
        // Stopping keeps a previous video from playing on under the picture; with no player made
        // yet, this does nothing.
        player?.stop()
        binding.storyDisplayVideo.visibility = View.GONE
        binding.storyDisplayVideoProgress.visibility = View.GONE
        binding.storyDisplayImage.visibility = View.VISIBLE
        Glide.with(this).load(url).into(binding.storyDisplayImage)
    }

    /**
     * The segment waits until the video is ready, then fills over the video's own length.
     */
    private fun showVideo(url: String) {
        showingVideo = true
        // Reset so that the first ready state of this video, not a later one, sets the segment's
        // length.
        videoReady = false
        // The segment must not fill while the video loads, or it could end before playback starts.
        binding.storiesProgressView.pause()
        binding.storyDisplayImage.visibility = View.GONE
        binding.storyDisplayVideo.visibility = View.VISIBLE
        binding.storyDisplayVideoProgress.visibility = View.VISIBLE
        val videoPlayer = videoPlayer()
        videoPlayer.setMediaSource(mediaSourceFactory.createMediaSource(MediaItem.fromUri(url)))
        videoPlayer.prepare()
        videoPlayer.playWhenReady = true
    }

    private fun videoPlayer(): SimpleExoPlayer {
        // Returns the one existing player, so the listener below is added only once.
        player?.let { return it }
        val newPlayer = SimpleExoPlayer.Builder(this).build()
        newPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (!showingVideo) return
                when (state) {
                    Player.STATE_BUFFERING -> {
                        binding.storyDisplayVideoProgress.visibility = View.VISIBLE
                        binding.storiesProgressView.pause()
                    }
                    Player.STATE_READY -> {
                        binding.storyDisplayVideoProgress.visibility = View.GONE
                        // First ready state: a 12000 ms video restarts the segment empty over 12
                        // s; a length that is unknown (negative) or zero resumes the five-second
                        // default.
                        if (!videoReady) {
                            videoReady = true
                            val duration = newPlayer.duration
                            if (duration > 0) binding.storiesProgressView.restartCurrent(duration)
                            else binding.storiesProgressView.resume()
                        } else {
                            // A later ready state, after rebuffering, just continues the fill
                            // where it paused.
                            binding.storiesProgressView.resume()
                        }
                    }
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                // A failing video moves on as if it had finished, rather than stalling the bar.
                if (showingVideo) binding.storiesProgressView.skip()
            }
        })
        // No playback controls; taps go to the next and previous areas instead.
        binding.storyDisplayVideo.useController = false
        binding.storyDisplayVideo.player = newPlayer
        player = newPlayer
        return newPlayer
    }

    private fun onPreviousClick() {
        when {
            // Within a story, reverse restarts the earlier segment and calls onPrev, which steps
            // itemIndex back.
            itemIndex > 0 -> binding.storiesProgressView.reverse()
            // At a story's first item, going back opens the previous story from its start.
            storyIndex > 0 -> showStory(storyIndex - 1)
            else -> {
                // At the very first item, the item restarts in place.
                binding.storiesProgressView.startStories(0)
                showItem()
            }
        }
    }

    override fun onNext() {
        // The progress view has already moved to the next segment; this keeps itemIndex in step
        // with it.
        itemIndex++
        showItem()
    }

    override fun onPrev() {
        itemIndex--
        showItem()
    }

    override fun onComplete() {
        // The last story's completion closes the screen.
        if (storyIndex + 1 < stories.size) showStory(storyIndex + 1)
        else finish()
    }

    override fun onPause() {
        super.onPause()
        binding.storiesProgressView.pause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        // A video still loading is left paused, because its ready state resumes the bar.
        if (!showingVideo || videoReady) binding.storiesProgressView.resume()
        if (showingVideo) player?.play()
    }

    override fun onDestroy() {
        // Destroying the progress view first stops its animator and drops this listener, so no
        // callback reaches the activity after the player is released.
        binding.storiesProgressView.destroy()
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        const val POSITION = "position"
    }
}
