/*
 * First step of sign-in: takes an email, checks its shape locally, and asks LoginViewModel whether
 * an account exists for it. The answer comes back through the LiveData returned by
 * subscribeEmailExists. That observer then routes either to the password screen or to sign-up,
 * passing the email under ARG_EMAIL. The observer is registered in onViewCreated before any click
 * handler, so it is already in place when emailExists is first called. Separate handlers open the
 * intro activity and the doctor sign-up flow.
 */
package app.norrivo.teleshendet.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.databinding.LoginFragmentNewBinding
import app.norrivo.teleshendet.doctor.DoctorFirstSignUpFragment
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.listener.LoginListener
import app.norrivo.teleshendet.ui.intro.IntroActivity
import app.norrivo.teleshendet.viewmodel.LoginViewModel

class LoginFragment: BaseFragment() {
    private lateinit var binding: LoginFragmentNewBinding
    private var loginListener: LoginListener? = null
    private lateinit var loginViewModel: LoginViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginFragmentNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        loginViewModel.subscribeEmailExists().observe(viewLifecycleOwner) {
            if (it) {
                // The email is read from the field when the answer arrives, not when it was
                // checked, so any edit made while waiting is what gets passed on.
                findNavController().navigate(
                    R.id.action_login_to_password,
                    bundleOf(ARG_EMAIL to binding.email.text.toString())
                )
            } else {
                findNavController().navigate(
                    R.id.action_login_to_sign_up,
                    bundleOf(ARG_EMAIL to binding.email.text.toString())
                )
            }
        }
        binding.onBoardingHeader.headerBack.setOnClickListener {
            startActivity(Intent(context, IntroActivity::class.java))
        }
        // The keyboard's Done action reuses the button's validation path. Returning false leaves
        // the action unconsumed, so the default editor handling still runs.
        binding.email.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.continueEmail.performClick()
            }
            false
        }
        binding.continueEmail.setOnClickListener {
            val email = binding.email.text.toString()
            if (email.isEmpty()) {
                binding.email.error = getString(R.string.field_shouldnt_be_empty)
                return@setOnClickListener
            }
            // Only checks that both characters appear somewhere: "user@host" fails for lacking a
            // dot, while "a.b@c" passes and is sent to emailExists.
            if (!email.contains("@") || !email.contains(".")) {
                binding.email.error = getString(R.string.email_not_valid)
                return@setOnClickListener
            }
            loginViewModel.emailExists(email)
        }
        // The doctor's application, offered by the older login screen (LoginFragmentBinding.joinAsDoctor)
        view.findViewById<View>(R.id.join_as_doctor).setOnClickListener {
            // Uses BaseFragment's transactOnBoardingFragment rather than the nav controller that
            // handles the two email routes.
            transactOnBoardingFragment(DoctorFirstSignUpFragment.newInstance(), DoctorFirstSignUpFragment.TAG)
        }
    }

    companion object {
        const val TAG: String = "LoginFragment"
        /**
         * Bundle key for the typed email in both navigation actions.
         */
        const val ARG_EMAIL: String = "email"
    }
}
