/*
 * Shows one tab of an events list, picking which events to load from a tab index passed in its
 * arguments, and lets the user join or leave an event or open its detail screen. onCreate reads
 * the index. onViewCreated then builds the view model and observes the matching event list. Each
 * emission replaces the RecyclerView adapter and registers this fragment as its join and click
 * listener. Join and leave results arrive as LiveData, which drive a snackbar and the label of the
 * tapped button.
 */
package app.norrivo.teleshendet.client

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.adapter.EventsAdapter
import app.norrivo.teleshendet.databinding.FragmentEventsPageBinding
import app.norrivo.teleshendet.enums.AppAccountRole
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.listener.ItemClickListener
import app.norrivo.teleshendet.listener.JoinEventListener
import app.norrivo.teleshendet.tool.LocalStorage
import com.example.type.EVENT_EPOCH
import com.example.type.EVENT_PARTICIPATION_ROLE
import com.google.android.material.snackbar.Snackbar

class EventsPage : BaseFragment(), JoinEventListener, ItemClickListener {
    private lateinit var binding: FragmentEventsPageBinding
    private lateinit var mViewModel: EventsViewModel
    private var position: Int = 0
    private var eventParticipationRole: EVENT_PARTICIPATION_ROLE? = null

    fun getPosition(): Int {
        return position
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments bundle. getInt returns 0 when
        // the key is absent, so a missing index selects the all-events tab.
        position = requireArguments().getInt(POSITION)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventsPageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this).get(EventsViewModel::class.java)

        eventParticipationRole =
            if (LocalStorage.getInstance().accountRole == AppAccountRole.DOCTOR) {
                EVENT_PARTICIPATION_ROLE.HOST
            } else {
                EVENT_PARTICIPATION_ROLE.ATTENDEE
            }

        // Index 0 loads events with no epoch filter. Index 1 and every other index request PAST,
        // so position 2, for example, reaches the else branch and makes the same call as 1.
        when (position) {
            0 -> {
                //All Events
                getEvents(null, null)
            }
            1 -> {
                getEvents(EVENT_EPOCH.PAST, null)
            }
            else -> {
                //Past Events
                getEvents(EVENT_EPOCH.PAST, null)
            }
        }

        val layoutManager = LinearLayoutManager(context)
        // Together with stackFromEnd, this puts the last list item at the top and anchors the view
        // at that end, so events show in the reverse of the order the view model returns them.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        binding.eventsRecyclerView.layoutManager = layoutManager
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Each
     * emission builds a fresh adapter instead of updating the old one, and an empty list shows the
     * no-items text.
     */
    private fun getEvents(epoch: EVENT_EPOCH?, role: EVENT_PARTICIPATION_ROLE?) {
        mViewModel.getEvents(epoch, role)
            .observe(viewLifecycleOwner) { events ->
                binding.noItemsText.visibility =
                    if (events.isNotEmpty()) View.GONE else View.VISIBLE
                val adapter = EventsAdapter(
                    context,
                    events
                )
                adapter.setJoinEventListener(this)
                adapter.setItemClickListener(this)
                binding.eventsRecyclerView.adapter = adapter
            }
    }

    /**
     * Not joined but joinable triggers a join, and joined triggers a leave whatever canJoin is.
     * Not joined and not joinable does nothing.
     */
    override fun onAction(id: Int, isJoined: Boolean, canJoin: Boolean, button: Button?) {
        if (!isJoined && canJoin) {
            mViewModel.joinEvent(id)
                .observe(viewLifecycleOwner) { joinedSuccessfully ->
                    Snackbar.make(
                        binding.root,
                        if (joinedSuccessfully) R.string.joined_successfully else R.string.error_occurred,
                        Snackbar.LENGTH_LONG
                    ).show()
                    // The button must be non-null here or the !! throws. On failure the label
                    // stays at join.
                    button!!.setText(if (joinedSuccessfully) R.string.joined else R.string.join)
                }
        } else if (isJoined) {
            mViewModel.leaveEvent(id)
                .observe(viewLifecycleOwner) { leftSuccessfully ->
                    Snackbar.make(
                        binding.root,
                        if (leftSuccessfully) R.string.left_successfully else R.string.error_occurred,
                        Snackbar.LENGTH_LONG
                    ).show()
                    // A successful leave restores the join label, while a failure keeps joined.
                    button!!.setText(if (leftSuccessfully) R.string.join else R.string.joined)
                }
        }
    }

    /**
     * The position argument is ignored, and only the event id is passed, under the key event_id.
     */
    override fun onItemClick(id: Int, position: Int) {
        findNavController().navigate(
            R.id.action_navigate_events_to_event,
            bundleOf("event_id" to id)
        )
    }

    companion object {
        /**
         * Key under which onCreate reads the tab index, so whoever creates this fragment must put
         * the index under it.
         */
        const val POSITION = "position"
    }
}
