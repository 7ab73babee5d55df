/*
 * Shows the first page of the user's notifications and opens whatever each one refers to.
 * onViewCreated wires the list to the adapter and starts the notifications request. It then asks
 * the view model to mark all notifications read, and each successful reply replaces the list
 * contents. A tap is routed by the GraphQL type name of the notification's related resources,
 * either to one of three navigation destinations or to a web view.
 */
package app.norrivo.teleshendet.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.activities.WebViewActivity
import app.norrivo.teleshendet.adapter.NotificationsAdapter
import app.norrivo.teleshendet.databinding.FragmentNotificationsBinding
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.viewmodel.TeleDocViewModel

import com.example.NotificationsQuery

class NotificationsFragment : BaseFragment(), NotificationsAdapter.NotificationClickListener {
    private lateinit var teleDocViewModel: TeleDocViewModel
    private lateinit var adapter: NotificationsAdapter
    private lateinit var binding: FragmentNotificationsBinding
    /**
     * Page and limit never change and there is no load-more path, so at most the 30 notifications
     * returned for page 1 are shown.
     */
    private val page = 1
    private val pageLimit = 30
    /**
     * The adapter holds this same list, which is why replies fill it in place instead of assigning
     * a new list.
     */
    private val notificationsList = ArrayList<NotificationsQuery.Node>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.headerTitle.setText(R.string.notifications)
        binding.header.headerBack.setOnClickListener { findNavController().navigateUp() }
        teleDocViewModel = ViewModelProvider(this).get(TeleDocViewModel::class.java)
        binding.notificationsRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter = NotificationsAdapter(requireContext(), notificationsList)
        adapter.setItemClickListener(this)
        binding.notificationsRecyclerView.adapter = adapter
        teleDocViewModel.getNotifications(page, pageLimit)
            .observe(viewLifecycleOwner) { response ->
                if (response.isSuccessful) {
                    // Clearing first makes a repeated emission replace the shown items instead of
                    // adding duplicates.
                    notificationsList.clear()
                    notificationsList.addAll(response.getData().notifications().nodes())
                    adapter.notifyDataSetChanged()
                }
            }
        // Sent right after the fetch starts, without waiting for its reply, so this code does not
        // order the two requests.
        teleDocViewModel.readAllNotifications()
    }

    override fun onNotificationClick(position: Int, notification: NotificationsQuery.Node) {
        // A notification with no related resources does nothing when tapped.
        if (notification.relatedResources() == null) {
            return
        }
        // Each branch casts to the type that matches the name and passes its id under a key
        // specific to that destination. A type name outside these four is ignored.
        when (notification.relatedResources()!!.__typename()) {
            "MedicalCardNotificationRelatedResources" -> {
                val medicalCardId = (notification.relatedResources() as NotificationsQuery.AsMedicalCardNotificationRelatedResources).medicalCardId()
                findNavController().navigate(
                    R.id.action_navigate_notifications_to_card,
                    bundleOf("medical-c-id" to medicalCardId)
                )
            }
            "EventNotificationRelatedResources" -> {
                Log.e("NotificationsFragment", "2")
                val eventId = (notification.relatedResources() as NotificationsQuery.AsEventNotificationRelatedResources).eventId()
                findNavController().navigate(
                    R.id.action_navigate_notifications_to_event,
                    bundleOf("event_id" to eventId)
                )
            }
            "CallNotificationRelatedResources" -> {
                val calleeId = (notification.relatedResources() as NotificationsQuery.AsCallNotificationRelatedResources).calleeId()
                findNavController().navigate(
                    R.id.action_navigate_notifications_to_call,
                    bundleOf("notification-callee-id" to calleeId)
                )
            }
            "SystemNotificationRelatedResources" -> {
                // System notifications leave the navigation graph and open WebViewActivity, with
                // the external URL passed as the "url" extra.
                val url = (notification.relatedResources() as NotificationsQuery.AsSystemNotificationRelatedResources).externalURL()
                startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url))
            }
        }
    }

    companion object {
        const val TAG = "NotificationsFragment"

        /**
         * Creates the fragment with no arguments set.
         */
        fun newInstance(): NotificationsFragment {
            return NotificationsFragment()
        }
    }
}
