/*
 * Shows one call's details: request, start and end times, duration, review text and rating, and
 * the participants in a horizontal list. onCreate reads the call id from the fragment arguments
 * before any view work. onViewCreated then fetches the details through CallViewModel and fills the
 * views on success, or shows a message on failure. Tapping a participant opens the doctor bio
 * screen with that participant's id. Users marked as doctors in local storage also see a button
 * that asks the view model to send a retry-call notification for this call.
 */
package app.norrivo.teleshendet.doctor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.adapter.ParticipantsAdapter
import app.norrivo.teleshendet.client.CallViewModel
import app.norrivo.teleshendet.databinding.CallDetailsFragmentBinding
import app.norrivo.teleshendet.enums.DateType
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.listener.ItemClickListener
import app.norrivo.teleshendet.tool.LocalStorage
import app.norrivo.teleshendet.tool.formatDate
import com.google.android.material.snackbar.Snackbar

class CallDetailsFragment : BaseFragment(), ItemClickListener {
    private lateinit var binding: CallDetailsFragmentBinding

    /**
     * Stays 0 until onCreate. getInt also yields 0 if the arguments lack the ID key.
     */
    private var callId = 0
    private lateinit var callViewModel: CallViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so callId is set before onViewCreated and notifyFreeLine use it.
        // requireArguments throws if the fragment was created without arguments.
        callId = requireArguments().getInt(ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CallDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.headerTitle.text = getString(R.string.call_details)
        binding.header.headerBack.setOnClickListener { findNavController().navigateUp() }

        // Horizontal and not reversed, so participants scroll sideways in list order.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,  false)
        binding.callParticipants.layoutManager = layoutManager

        callViewModel = ViewModelProvider(this)[CallViewModel::class.java]
        callViewModel.getCallDetails(callId).observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful) {
                val call = response.data!!.call()
                // The request time is formatted without a null check, unlike the start and end
                // times, which fall back to the not_available text.
                binding.requestTime.text = formatDate(DateType.HH_mm__dd_MM_yyyy, call.requestTime().toString())
                binding.startTime.text =
                    if (call.startTime() != null)
                        formatDate(DateType.HH_mm__dd_MM_yyyy, call.startTime().toString())
                    else
                        getString(R.string.not_available)
                binding.endTime.text =
                    if (call.endTime() != null)
                        formatDate(DateType.HH_mm__dd_MM_yyyy, call.endTime().toString())
                    else
                        getString(R.string.not_available)
                // The duration is inserted with %s, so 15 becomes "15 min". The unit suffix is
                // fixed text, not a resource.
                binding.callDuration.text = String.format("%s min", call.duration())
                binding.review.text =
                    if (call.review() != null)
                        call.review()!!.description()
                    else
                        getString(R.string.no_reviews)
                // A rating of 0 is treated like a missing review and hides the bar. A rating of 4
                // shows 4.0 stars. The bar is only ever hidden here, never shown again.
                if (call.review() != null && call.review()!!.rating() != 0) {
                    binding.reviewRatingBar.rating = call.review()!!.rating().toFloat()
                } else {
                    binding.reviewRatingBar.visibility = View.GONE
                }
                // Passing this as the listener routes participant taps back to onItemClick.
                val adapter = ParticipantsAdapter(context, call.participants(), this)
                binding.callParticipants.adapter = adapter
            } else {
                // The failure message is anchored on the requestTime view through the base class
                // helper.
                snackLongMessage(binding.requestTime, response.error!!.message)
            }
        }

        // The click listener is attached for everyone, but the button is made visible here only
        // when local storage marks the user as a doctor.
        if (LocalStorage.getInstance()!!.isDoctor) {
            binding.notifyFreeLine.visibility = View.VISIBLE
        }
        binding.notifyFreeLine.setOnClickListener { notifyFreeLine() }
    }

    /**
     * id is the participant id supplied by the adapter; position is not used.
     */
    override fun onItemClick(id: Int, position: Int) {
        findNavController().navigate(R.id.action_call_details_to_doctor_bio,
            bundleOf(ID to id))
    }

    private fun notifyFreeLine() {
        // Nothing blocks repeated taps, so each tap sends a new request and adds its own observer.
        callViewModel.sendRetryCallNotification(callId).observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful) {
                Snackbar.make(binding.root, R.string.success, Snackbar.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), response.error!!.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * The argument key for the call id. It is also used to pass the participant id to the
         * doctor bio screen.
         */
        const val ID = "id"
    }
}
