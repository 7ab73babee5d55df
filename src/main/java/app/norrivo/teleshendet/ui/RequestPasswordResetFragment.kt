/*
 * Checks the typed email locally, then asks the view model for a reset and watches the result on
 * the view's lifecycle. A success moves to the next screen with the trimmed email under the same
 * EMAIL key this screen reads, and a failure shows the server's message. The binding is set in
 * onCreateView and the view model in onViewCreated, so both exist only once the view does.
 */
package app.norrivo.teleshendet.ui

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.databinding.FragmentRequestPasswordResetBinding
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.fragment.PasswordResetFragment
import app.norrivo.teleshendet.tool.hideKeyboard
import app.norrivo.teleshendet.viewmodel.TeleDocViewModel

/**
 * Asks the server to send a password-reset code to the given email, then opens
 * PasswordResetFragment with that email. An "email" argument pre-fills the field.
 */
class RequestPasswordResetFragment : BaseFragment() {
    private lateinit var binding: FragmentRequestPasswordResetBinding
    private lateinit var teleDocViewModel: TeleDocViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentRequestPasswordResetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing the fragment, not the activity, scopes the view model to this screen alone.
        teleDocViewModel = ViewModelProvider(this).get(TeleDocViewModel::class.java)

        binding.header.headerBack.setOnClickListener {
            findNavController().navigateUp()
        }
        arguments?.getString(PasswordResetFragment.EMAIL)?.let {
            binding.resetPasswordEmail.setText(it)
        }
        binding.requestPasswordReset.setOnClickListener { onRequestPasswordResetClick() }
    }

    private fun onRequestPasswordResetClick() {
        // Trimming means an email pasted with surrounding spaces still passes the pattern check,
        // and the trimmed value is what is sent and passed on.
        val email = binding.resetPasswordEmail.text.toString().trim()
        // Empty is tested before the pattern so blank input gets the more specific message, e.g. "
        // " trims to "" and stops here.
        if (email.isEmpty()) {
            binding.resetPasswordEmail.error = getString(R.string.field_shouldnt_be_empty)
            return
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.resetPasswordEmail.error = getString(R.string.email_not_valid)
            return
        }

        hideKeyboard(requireActivity())
        // Disabled while the request runs so repeated taps cannot send again; the observer turns
        // it back on for success and failure alike.
        binding.requestPasswordReset.isEnabled = false

        teleDocViewModel.requestPasswordReset(email).observe(viewLifecycleOwner) { response ->
            binding.requestPasswordReset.isEnabled = true
            if (response.isSuccessful) {
                findNavController().navigate(
                    R.id.action_request_password_reset_to_password_reset,
                    bundleOf(PasswordResetFragment.EMAIL to email)
                )
            } else {
                // The button is already enabled again, so the user can correct the email and
                // retry.
                Toast.makeText(context, response.error.message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
