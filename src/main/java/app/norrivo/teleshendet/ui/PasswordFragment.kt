/*
 * Runs the password step of sign-in for the email passed in the fragment arguments. The user can
 * type the password, or pass a strong biometric check that unlocks a saved email and password
 * pair. Both routes end in loginCall, which observes the ViewModel's login LiveData and sends the
 * next fresh response to onLoginTry. onLoginTry then reads the stored account role and opens the
 * client or doctor main screen, or logs out. The biometric manager and prompt are built in
 * onViewCreated, before any click can reach them. Message codes posted by the ViewModel become
 * snackbars anchored to the password field.
 */
package app.norrivo.teleshendet.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.TeleDocApp
import app.norrivo.teleshendet.activities.DoctorMainActivity
import app.norrivo.teleshendet.databinding.PasswordFragmentBinding
import app.norrivo.teleshendet.enums.AppAccountRole
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.tool.LocalStorage
import app.norrivo.teleshendet.tool.SecretStorage
import app.norrivo.teleshendet.tool.hideKeyboard
import app.norrivo.teleshendet.viewmodel.LoginViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PasswordFragment : BaseFragment() {

    private lateinit var loginViewModel: LoginViewModel
    private lateinit var application: TeleDocApp

    private lateinit var binding: PasswordFragmentBinding

    private lateinit var biometricManager: BiometricManager
    private lateinit var biometricPrompt: BiometricPrompt

    /**
     * Read once from the "email" argument in onCreate; both login paths use it with a non-null
     * assertion, and the greeting shows it as is.
     */
    private var email: String? = null
    /**
     * Set by checkBiometricFeatureState during onViewCreated and not refreshed later, so it only
     * chooses which error message a fingerprint click shows.
     */
    private var biometricsStatus: Int = 0


    //triggered by biometric prompt
    private val biometricCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            // Dismissing or cancelling the prompt stays silent; any other error is shown to the
            // user in a toast.
            if (errorCode != AuthenticationError.AUTHENTICATION_DIALOG_DISMISSED.errorCode &&
                errorCode != AuthenticationError.CANCELLED.errorCode
            ) {
                setErrorNotice(errString.toString())
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            val ss = SecretStorage()
            // log in with the saved password if it belongs to this account
            val pw = ss.readPa()
            val savedEmail = ss.readEm()
            // The saved pair is used only when the stored email equals this screen's email
            // exactly, case included, so another account's password is never sent.
            if (email.equals(savedEmail)) {
                loginCall(email!!, pw)
            } else {
                Toast.makeText(requireContext(), R.string.this_account_is_not_linked, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        email = arguments?.getString("email")
        // Kept for logOut and syncFcmToken in onLoginTry.
        application = requireActivity().application as TeleDocApp
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PasswordFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so each loginCall reuses the same ViewModel instance.
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]

        binding.apply {
            header.headerBack.setOnClickListener { findNavController().navigateUp() }
            header.headerTitle.setText(getString(R.string.identification))
            notYou.setOnClickListener {
                findNavController().navigateUp()
            }
        }

        // Known server codes map to localized strings; any other message is shown verbatim.
        loginViewModel.subscribeToastMessage().observe(viewLifecycleOwner) { s ->
            when (s) {
                "ACCOUNT_NOT_ACTIVE" -> Snackbar.make(binding.password, R.string.please_confirm_your_email, Snackbar.LENGTH_LONG).show()
                "INCORRECT_PASSWORD" -> Snackbar.make(binding.password, R.string.wrong_password, Snackbar.LENGTH_LONG).show()
                "USER_NOT_FOUND" -> Snackbar.make(binding.password, R.string.user_does_not_exist, Snackbar.LENGTH_LONG).show()
                else -> Snackbar.make(binding.password, s!!, Snackbar.LENGTH_LONG).show()
            }
        }

        // Pressing Done on the keyboard acts like tapping login; returning false leaves the action
        // unconsumed.
        binding.password.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) binding.login.performClick()
            false
        }

        setupBiometricAuthentication()
        checkBiometricFeatureState()

        // Hides the fingerprint row unless a strong biometric can be used right now.
        if (!isBiometricFeatureAvailable()) {
            binding.fingerprintLayout.visibility = View.GONE
        }

        binding.fingerprintImage.setOnClickListener {
            // Without a saved password there is nothing for the prompt to unlock, so no prompt is
            // shown.
            if (!SecretStorage().hasPaSaved()) {
                Toast.makeText(
                    it.context,
                    R.string.biometric_login_is_not_setup,
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // Only these three cached statuses produce a message; any other status adds none.
            when (biometricsStatus) {
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    setErrorNotice("Biometric features are currently unavailable.")
                }
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    setErrorNotice("You have not registered any biometric credentials")
                }
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    setErrorNotice("Sorry. It seems your device has no biometric hardware")
                }
            }

            // Checks the device again instead of trusting the cached status, so the prompt opens
            // only while strong biometrics report success.
            if (isBiometricFeatureAvailable()) {
                biometricPrompt.authenticate(buildBiometricPrompt())
            }
        }

        binding.helloTitle.setText(getString(R.string.hello) + " " + email + "!")
        binding.forgotPasswordText.setOnClickListener {
            findNavController().navigate(R.id.action_login_to_request_password_reset)
        }
        binding.login.setOnClickListener { onLoginButtonClick() }
    }

    private fun onLoginButtonClick() {
        hideKeyboard(requireActivity())
        val password = binding.password.text.toString()
        // An empty field gets an inline error and no request is sent.
        if (password.isEmpty()) {
            binding.password.error = getString(R.string.field_shouldnt_be_empty)
            return
        }
        hideKeyboard(requireActivity())
        loginCall(email!!, password)
    }

    private fun loginCall(email: String, password: String) {
        // Null responses are ignored. Only isSuccessful decides what happens next. Every login call
        // posts to the same LiveData: one observer at a time, and an earlier try's answer is skipped.
        val login = loginViewModel.login(email, password)
        // Dropping earlier observers leaves exactly one handler, so repeated taps don't run
        // onLoginTry several times per response.
        login.removeObservers(viewLifecycleOwner)
        // A LiveData replays its current value to a new observer. If failed response R1 is still
        // held, observe replays R1, which is identical to earlier and skipped; only the new R2
        // reaches onLoginTry.
        val earlier = login.value
        login.observe(viewLifecycleOwner) { response ->
            response?.takeIf { it !== earlier }?.let {
                onLoginTry(it.isSuccessful)
            }
        }
    }

    private fun onLoginTry(isSuccessful: Boolean) {
        if (isSuccessful) {

            var accountRole: AppAccountRole?
            try {
                // A NullPointerException while reading the role is recorded in Crashlytics and
                // ends the session instead of crashing.
                accountRole = LocalStorage.getInstance().accountRole
            } catch (e: NullPointerException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                application.logOut()
                return
            }

            if (accountRole == null) {
                application.logOut()
                return
            }

            // Either known role starts its main activity and finishes the host activity, so Back
            // does not return to the login screens.
            when (accountRole) {
                AppAccountRole.CLIENT -> {
                    startActivity(Intent(context, ClientMainActivity::class.java))
                    requireActivity().finish()
                }
                AppAccountRole.DOCTOR -> {
                    startActivity(Intent(context, DoctorMainActivity::class.java))
                    requireActivity().finish()
                }
                else -> {
                    Toast.makeText(context, "Role issue", Toast.LENGTH_SHORT).show()
                }
            }

            // Runs after the role branch whenever the role is non-null, including the
            // unrecognised-role case.
            application.syncFcmToken()
        } else {
            // Only a generic notice here; specific failure reasons come through the toast message
            // observer.
            Toast.makeText(context, R.string.a_problem_occurred, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupBiometricAuthentication() {
        biometricManager = BiometricManager.from(requireContext())
        // The main executor delivers callbacks on the UI thread, where they show toasts and start
        // the login.
        biometricPrompt = BiometricPrompt(
            this,
            ContextCompat.getMainExecutor(requireContext()),
            biometricCallback
        )
    }

    private fun checkBiometricFeatureState() {
        biometricsStatus = biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG
        )
    }


    /**
     * With only biometric authenticators allowed, the builder requires a negative button text;
     * confirmation is off, so a passive biometric succeeds without an extra tap.
     */
    private fun buildBiometricPrompt(): BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Verify your identity")
            .setDescription("Confirm your identity so we can verify it's you")
            .setNegativeButtonText("Cancel")
            .setConfirmationRequired(false)
            .build()

    /**
     * True only when a strong-class biometric is both present and enrolled; weak biometrics and
     * device credentials do not count.
     */
    private fun isBiometricFeatureAvailable() = biometricManager.canAuthenticate(
        BiometricManager.Authenticators.BIOMETRIC_STRONG
    ) == BiometricManager.BIOMETRIC_SUCCESS


    private fun setErrorNotice(errorMessage: String) {
        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val TAG = "PasswordFragment"
    }
}
