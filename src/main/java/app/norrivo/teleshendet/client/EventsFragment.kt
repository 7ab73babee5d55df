/*
 * Shows events in a two-page ViewPager, with page 0 for upcoming events and page 1 for past ones,
 * and keeps a two-button radio group in step with it. A swipe calls onPageSelected, which checks
 * the matching radio button. That fires onCheckedChanged, which sets eventEpoch, restyles the
 * buttons and moves the pager to the same page. Tapping a button goes straight to
 * onCheckedChanged. The participation role is derived from the stored account role when the view
 * is created.
 */
package app.norrivo.teleshendet.client

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.adapter.EventsPagerAdapter
import app.norrivo.teleshendet.databinding.EventsFragmentBinding
import app.norrivo.teleshendet.enums.AppAccountRole
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.tool.LocalStorage
import com.example.type.EVENT_EPOCH
import com.example.type.EVENT_PARTICIPATION_ROLE

class EventsFragment : BaseFragment(), ViewPager.OnPageChangeListener,
    RadioGroup.OnCheckedChangeListener {
    private var mViewModel: EventsViewModel? = null
    private lateinit var binding: EventsFragmentBinding
    /**
     * Starts as UPCOMING in onCreateView and then follows whichever radio button is checked.
     */
    private var eventEpoch: EVENT_EPOCH? = null
    private var eventParticipationRole: EVENT_PARTICIPATION_ROLE? = null
    private lateinit var eventsAdapter: EventsPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EventsFragmentBinding.inflate(inflater, container, false)
        eventEpoch = EVENT_EPOCH.UPCOMING
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this).get(EventsViewModel::class.java)
        binding.header.headerTitle.text = getText(R.string.events)
        binding.header.headerBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // Only DOCTOR accounts become HOST; any other value of accountRole becomes ATTENDEE.
        eventParticipationRole = when (LocalStorage.getInstance().accountRole) {
            AppAccountRole.DOCTOR -> EVENT_PARTICIPATION_ROLE.HOST
            else -> EVENT_PARTICIPATION_ROLE.ATTENDEE
        }

        // childFragmentManager ties the page fragments to this fragment instead of to the
        // activity.
        eventsAdapter = EventsPagerAdapter(childFragmentManager)
        binding.eventsViewPager.adapter = eventsAdapter
        binding.eventsViewPager.addOnPageChangeListener(this)
        binding.eventsRadioGroup.setOnCheckedChangeListener(this)
    }

    /**
     * Scroll progress is ignored; only the settled page passed to onPageSelected drives the
     * buttons.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Restyles the two buttons and checks the matching radio button, which also updates
     * eventEpoch.
     */
    override fun onPageSelected(position: Int) {
        // Page 0 pairs with futureEvents, which is the same index that onCheckedChanged uses for
        // UPCOMING.
        if (position == 0) {
            binding.futureEvents.isChecked = true
            binding.futureEvents.setBackgroundResource(R.drawable.round_corner_button_background)
            binding.futureEvents.setTextColor(Color.WHITE)

            binding.pastEvents.background = null
            binding.pastEvents.setTextColor(Color.BLACK)
        } else {
            binding.pastEvents.isChecked = true
            binding.pastEvents.setBackgroundResource(R.drawable.round_corner_button_background)
            binding.pastEvents.setTextColor(Color.WHITE)

            binding.futureEvents.background = null
            binding.futureEvents.setTextColor(Color.BLACK)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        // The epoch comes from the buttons' checked state, not from checkedId; if neither button
        // is checked, eventEpoch keeps its previous value and the styling below follows that
        // value.
        if (binding.futureEvents.isChecked) {
            eventEpoch = EVENT_EPOCH.UPCOMING
        } else if (binding.pastEvents.isChecked) {
            eventEpoch = EVENT_EPOCH.PAST
        }

        if (eventEpoch == EVENT_EPOCH.UPCOMING) {
            binding.futureEvents.setBackgroundResource(R.drawable.round_corner_button_background)
            binding.futureEvents.setTextColor(Color.WHITE)

            binding.pastEvents.background = null
            binding.pastEvents.setTextColor(Color.BLACK)
            // When this call starts from a swipe, it selects the page that is already showing.
            binding.eventsViewPager.currentItem = 0
        } else {
            binding.pastEvents.setBackgroundResource(R.drawable.round_corner_button_background)
            binding.pastEvents.setTextColor(Color.WHITE)

            binding.futureEvents.background = null
            binding.futureEvents.setTextColor(Color.BLACK)
            binding.eventsViewPager.currentItem = 1
        }
    }

}
