/*
 * Shows the signed-in account's subscription status and, depending on it, either the days left on
 * the active subscription or buttons to start a demo or link a health card or insurance.
 * onViewCreated gets the view model and observes the account query. Only when the status is ACTIVE
 * does it chain into the subscriptions query; any other status reveals the buttons instead.
 * Claiming a demo disables its button until a result arrives. All observers are bound to
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package app.norrivo.teleshendet.client

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.databinding.FragmentSubscriptionBinding
import app.norrivo.teleshendet.fragment.BaseFragment
import com.example.type.AccountSubscriptionStatus
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

class SubscriptionFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated.
     */
    private lateinit var binding: FragmentSubscriptionBinding
    private lateinit var profileViewModel: ProfileViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes but not leaving the fragment.
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        profileViewModel.getMe()!!.observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful) {
                val status = response.data!!.me().subscriptionStatus()
                // The label resource is followed by ": " and the enum's string form, e.g. the
                // label, then ": ACTIVE".
                binding.subscriptionStatus.text = String.format("%s: %s", getString(R.string.status), status)
                // Each layout is only ever made visible here, never hidden, so both start from
                // whatever visibility the layout file gives them.
                if (status == AccountSubscriptionStatus.ACTIVE) {
                    binding.subscriptionLayout.visibility = View.VISIBLE
                    // The second query runs only for active accounts, because only they have a
                    // remaining-days count to show.
                    getActiveSubscriptions()
                } else {
                    binding.subscriptionButtonsLayout.visibility = View.VISIBLE
                }
            } else {
                Toast.makeText(context, response.error!!.message, Toast.LENGTH_SHORT).show()
            }
        }

        binding.header.headerBack.setOnClickListener { findNavController().navigateUp() }
        binding.header.headerTitle.text = getString(R.string.my_subscription)
        binding.subsUseDemo.setOnClickListener { useDemo() }
        binding.subsUseCard.setOnClickListener { findNavController().navigate(R.id.action_navigate_subscription_to_health_card_link) }
        binding.subsUseInsurance.setOnClickListener { findNavController().navigate(R.id.action_navigate_subscription_to_client_insurance_link) }
    }

    private fun getActiveSubscriptions() {
        profileViewModel.mySubscriptions!!.observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful) {
                // The first subscription in the list supplies the count, so the list must be
                // non-empty when the status is ACTIVE.
                val remainingDays = response.data!!.mySubscriptions()[0].remainingDays()
                // Locale.getDefault() controls how the number is written; a value of 12 appears
                // after the label as ": 12".
                binding.subscriptionRemaining.text = String.format(Locale.getDefault(), "%s: %d", getString(R.string.remaining_days), remainingDays)
            } else {
                Toast.makeText(context, response.error!!.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun useDemo() {
        // Disabled first so repeated taps cannot send several claim requests while one is pending.
        binding.subsUseDemo.isEnabled = false
        profileViewModel.claimDemoSubscription()!!.observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful) {
                Toast.makeText(context, getString(R.string.demo_activated_please_login), Toast.LENGTH_LONG).show()
                // On success the user is sent back up the navigation stack, since the message asks
                // them to log in again.
                findNavController().navigateUp()
            } else {
                Snackbar.make(binding.root, response.error!!.message, Snackbar.LENGTH_LONG).show()
            }
            // Re-enabled after both success and failure, so a failed claim can be retried.
            binding.subsUseDemo.isEnabled = true
        }
    }

    companion object {
        const val TAG = "SubscriptionFragment"
    }
}
