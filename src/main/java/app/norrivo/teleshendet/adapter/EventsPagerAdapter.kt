/*
 * Supplies a two-page ViewPager with EventsPage fragments. Each page learns its index from a
 * "position" argument, and the tab titles come from two string resources.
 */
package app.norrivo.teleshendet.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.TeleDocApp
import app.norrivo.teleshendet.client.EventsPage

class EventsPagerAdapter(fm: FragmentManager?) :
    FragmentStatePagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(pos: Int): Fragment {
        // A new fragment is built on each call, and the state adapter saves and restores pages
        // that leave and re-enter.
        return EventsPage().apply {
            arguments = bundleOf("position" to pos)
        }
    }

    /**
     * Titles exist only for positions 0 and 1; any other position gets an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> TeleDocApp.get().getString(R.string.future_events)
            1 -> TeleDocApp.get().getString(R.string.my_events)
            else -> {
                ""
            }
        }
    }

    override fun getCount(): Int {
        return NUM_ITEMS
    }

    companion object {
        private const val NUM_ITEMS = 2
    }
}
