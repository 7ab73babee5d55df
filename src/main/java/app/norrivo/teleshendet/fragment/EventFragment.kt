/*
 * Shows one event, loaded through EventsViewModel by the id found in the fragment arguments. It
 * fills in the cover, the specialist's image and name, the dates and the free places, and lets the
 * user join or leave. It offers a call button while the event is running. Control runs from
 * onCreate (read the id) to onViewCreated (observe the event) to displayEventData (fill views,
 * wire buttons). It continues to onJoinClick, whose LiveData results change participationStatus
 * and redraw the button through updateJoinButton. participationStatus is the state these methods
 * share.
 */
package app.norrivo.teleshendet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.TeleDocApp
import app.norrivo.teleshendet.client.EventsViewModel
import app.norrivo.teleshendet.databinding.EventFragmentBinding
import app.norrivo.teleshendet.tool.formatEventDateString
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.GetEventQuery
import com.example.type.EVENT_PARTICIPATION_STATUS
import com.google.android.material.snackbar.Snackbar
import java.util.Date
import java.util.Locale

class EventFragment : BaseFragment() {
    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then passed to getEvent.
     */
    private var eventId: Int = 0
    private var doctorId: Int = 0
    /**
     * Null until the first event arrives. While null, onJoinClick does nothing, and
     * updateJoinButton shows the plain join look with the button enabled.
     */
    private var participationStatus: EVENT_PARTICIPATION_STATUS? = null
    private lateinit var binding: EventFragmentBinding
    private lateinit var eventViewModel: EventsViewModel
    private lateinit var requestOptions: RequestOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { eventId = requireArguments().getInt(EVENT_ID) }
        // These cover placeholders are used by the cover Glide load in displayEventData.
        requestOptions = RequestOptions()
            .placeholder(R.drawable.event_cover)
            .error(R.drawable.event_cover)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EventFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) ties the view model to this fragment rather than to its
        // activity.
        eventViewModel = ViewModelProvider(this).get(EventsViewModel::class.java)
        binding.header.headerBack.setOnClickListener {
            findNavController()
                .navigateUp()
        }

        // Null emissions are skipped. Each non-null emission runs displayEventData again, which
        // resets participationStatus from the server and rebinds both click listeners.
        eventViewModel.getEvent(eventId).observe(viewLifecycleOwner, { event ->
            event?.let {
                displayEventData(it)
            }
        })
    }

    private fun displayEventData(event: GetEventQuery.GetEvent) {
        // This status from the loaded event replaces any value set locally by an earlier join or
        // leave.
        participationStatus = event.participationStatus()
        val cover = event.cover()
        val path: String = cover!!.url()
        Glide.with(TeleDocApp.get())
            .load(path)
            .apply(requestOptions)
            .into(binding.eventCover)
        // The doctor image below gets its own doctor placeholder, leaving the cover options as
        // they are.
        val doctorOptions = RequestOptions()
            .placeholder(R.drawable.placeholder_doctor)
            .error(R.drawable.placeholder_doctor)

        val profileImage = event.specialist().profileImage()
        Glide.with(TeleDocApp.get())
            .load(profileImage)
            .apply(doctorOptions)
            .into(binding.doctorImage)

        binding.eventTitle.text = event.title()
        binding.eventDescription.text = event.description()
        doctorId = event.specialist().id()
        val name = (event.specialist().profile() as GetEventQuery.AsDoctorProfile?)!!.name()
        val lastname =
            (event.specialist().profile() as GetEventQuery.AsDoctorProfile?)!!.lastname()
        binding.doctorName.text = String.format("%s %s", name, lastname)
        // The call button is shown only when the current time is strictly after the start and
        // before the end. This method never hides it again, so it keeps that state across later
        // emissions.
        if (formatEventDateString(event.startDate().toString())
                .before(Date(System.currentTimeMillis()))
            && formatEventDateString(event.endDate().toString())
                .after(Date(System.currentTimeMillis()))
        ) {
            binding.callEvent.visibility = View.VISIBLE
        }
        // An event whose end time has passed gets a disabled join button. Otherwise
        // updateJoinButton derives the button's look and enabled state from participationStatus.
        if (formatEventDateString(event.endDate().toString())
                .before(Date(System.currentTimeMillis()))
        ) {
            binding.joinEvent.isEnabled = false
        } else {
            updateJoinButton()
        }
        // For example, maxNumber 20 and currentCount 17 give 3, shown as the remaining label
        // followed by 3. Because 3 < 5, the text turns red.
        val freeSpace = event.participants().maxNumber() - event.participants().currentCount()
        binding.eventFreeSpaces.text = String.format(
            Locale.getDefault(),
            "%s %d",
            getString(R.string.remaining),
            freeSpace
        )
        if (freeSpace < 5) {
            binding.eventFreeSpaces
                .setTextColor(resources.getColor(R.color.norrivo_red, null))
        }
        binding.joinEvent.setOnClickListener { onJoinClick() }
        binding.callEvent.setOnClickListener { onCallEventClick() }
    }

    /**
     * JOINED leads to leaveEvent, and CAN_JOIN leads to joinEvent. Any other status, including
     * LIMIT_REACHED, NOT_ALLOWED or null, starts no request.
     */
    private fun onJoinClick() {
        val carryOut: Boolean
        var join = false
        if (participationStatus == EVENT_PARTICIPATION_STATUS.JOINED) {
            carryOut = true;
        } else if (participationStatus === EVENT_PARTICIPATION_STATUS.CAN_JOIN) {
            join = true
            carryOut = false
        } else {
            carryOut = false
        }
        if (!carryOut && join) {
            // On success the status flips to JOINED locally, so a second tap leaves without
            // reloading the event. On failure the status is kept and only the error snackbar
            // appears.
            eventViewModel.joinEvent(eventId).observe(viewLifecycleOwner, { success ->
                Snackbar.make(
                    binding.root,
                    if (success) R.string.joined_successfully else R.string.error_occurred,
                    Snackbar.LENGTH_LONG
                ).show()
                if (success) participationStatus = EVENT_PARTICIPATION_STATUS.JOINED
                updateJoinButton()
            })
        } else if (carryOut) {
            eventViewModel.leaveEvent(eventId).observe(viewLifecycleOwner, { success ->
                Snackbar.make(
                    binding.root,
                    if (success) R.string.left_successfully else R.string.error_occurred,
                    Snackbar.LENGTH_LONG
                ).show()
                if (success) participationStatus = EVENT_PARTICIPATION_STATUS.CAN_JOIN
                updateJoinButton()
            })
        }
    }

    private fun onCallEventClick() {
        // Passes the same event id, under the EVENT_ID key, to the call destination.
        findNavController()
            .navigate(
                R.id.action_navigate_event_to_call,
                bundleOf(EVENT_ID to eventId)
            )
    }

    /**
     * Text, end icon, background and enabled state all come from participationStatus. JOINED gives
     * the joined text, the done icon and the invite background. Every other status gives the join
     * text, the add-person icon and the join background.
     */
    private fun updateJoinButton() {
        binding.joinEvent.setText(if (participationStatus === EVENT_PARTICIPATION_STATUS.JOINED)
            R.string.joined
        else
            R.string.join)
        // The four arguments are start, top, end and bottom, so the icon is drawn at the end side
        // only.
        binding.joinEvent.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null,
            if (participationStatus === EVENT_PARTICIPATION_STATUS.JOINED)
                ContextCompat.getDrawable(
                    TeleDocApp.get(),
                    R.drawable.ic_baseline_done_24
                )
            else
                ContextCompat.getDrawable(
                    TeleDocApp.get(),
                    R.drawable.ic_baseline_person_add_alt_1_24
                ), null
        )
        binding.joinEvent.setBackgroundDrawable(
            if (participationStatus === EVENT_PARTICIPATION_STATUS.JOINED)
                ContextCompat.getDrawable(TeleDocApp.get(), R.drawable.invite_button_background)
            else
                ContextCompat.getDrawable(TeleDocApp.get(), R.drawable.join_button_background)
        )
        // The button stays enabled for JOINED, so the user can tap it to leave. It is disabled
        // only for LIMIT_REACHED and NOT_ALLOWED.
        binding.joinEvent.isEnabled =
            participationStatus !== EVENT_PARTICIPATION_STATUS.LIMIT_REACHED &&
                    participationStatus !== EVENT_PARTICIPATION_STATUS.NOT_ALLOWED
    }

    companion object {
        /**
         * The same key is read from the incoming arguments in onCreate and written into the bundle
         * sent to the call screen.
         */
        const val EVENT_ID = "event_id"
    }
}
