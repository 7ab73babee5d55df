/*
 * Lets a signed-in user turn on biometric sign-in and open the change-password screen. Tapping the
 * activate control opens a dialog for email and password. Both values go to a login request
 * through LoginViewModel, and a successful response starts a strong-biometric prompt. Only when
 * that prompt succeeds does the callback write the credentials to SecretStorage, using the email
 * and password fields that checkLogin saved beforehand. The biometric manager and prompt must be
 * set up in onViewCreated before the dialog's activate button can be tapped.
 */
package app.norrivo.teleshendet.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.databinding.FragmentSettingsBinding
import app.norrivo.teleshendet.tool.LocalStorage
import app.norrivo.teleshendet.tool.SecretStorage
import app.norrivo.teleshendet.viewmodel.LoginViewModel
import com.google.android.material.textfield.TextInputEditText

class SettingsFragment : Fragment() {

    private lateinit var binding: FragmentSettingsBinding

    private lateinit var biometricManager: BiometricManager

    private lateinit var loginViewModel: LoginViewModel

    /**
     * Holds the raw canAuthenticate result for strong biometrics; it is set once per view creation
     * in checkBiometricFeatureState.
     */
    private var biometricsStatus = 0

    private lateinit var biometricPrompt: BiometricPrompt

    /**
     * Kept between checkLogin and the biometric success callback, which runs asynchronously and
     * has no other way to reach the typed credentials.
     */
    private var email = ""

    private var password = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the model lives as long as the fragment and is not shared
        // with other screens.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        binding.apply {
            header.apply {
                headerBack.setOnClickListener { findNavController().navigateUp() }
                headerTitle.text = getString(R.string.settings)
            }
            activateBiometrics.setOnClickListener { showDialog() }
            changePassword.setOnClickListener {
                findNavController()
                        .navigate(R.id.navigation_settings_to_change_password)
            }
        }

        // Set up here because the prompt is built with this fragment and has to exist before the
        // fragment starts, not lazily on first tap.
        setupBiometricAuthentication()
        checkBiometricFeatureState()
    }

    private fun showDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.biometrics_credentials_layout)
        val username = dialog.findViewById<TextInputEditText>(R.id.email)
        val localUsername = LocalStorage.getInstance().email
        // A stored email is shown read-only so that only the password has to be entered, and focus
        // moves straight to the password field.
        username.setText(localUsername)

        val password = dialog.findViewById<TextInputEditText>(R.id.password)
        if (localUsername.isNotEmpty()) {
            username.isEnabled = false
            password.requestFocus()
        }

        val activate = dialog.findViewById<AppCompatButton>(R.id.activate)
        val cancel = dialog.findViewById<TextView>(app.norrivo.telemjek.R.id.cancel)

        // Empty fields get an error marker, but checkLogin is still called and the dialog closes
        // either way; checkLogin then skips the login when either value is empty.
        activate.setOnClickListener {
            val emailText = username.text.toString()
            if (emailText.isEmpty()) {
                username.error = getString(R.string.field_shouldnt_be_empty)
            }
            val passwordText = password.text.toString()
            if (passwordText.isEmpty()) {
                password.error = getString(R.string.field_shouldnt_be_empty)
            }
            checkLogin(emailText, passwordText)
            dialog.dismiss()
        }

        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Stores the credentials on the fragment and then starts the login. The observer is tied to
     * viewLifecycleOwner, so it stops once the view is destroyed.
     */
    private fun checkLogin(email: String, password: String) {
        if (email.isNotEmpty() && password.isNotEmpty()) {
            this.email = email
            this.password = password

            loginViewModel.login(email, password).observe(viewLifecycleOwner) { response ->
                if (response != null && response.isSuccessful) {
                    // Authenticate user
                    if (isBiometricFeatureAvailable()) {
                        // The availability check is repeated at this point because biometric
                        // enrolment may have changed since the view was created.
                        biometricPrompt.authenticate(buildBiometricPrompt())
                    }
                }
            }
        }
    }

    private fun setupBiometricAuthentication() {
        biometricManager = BiometricManager.from(requireContext())
        val executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt = BiometricPrompt(this, executor, biometricCallback)
    }

    private fun checkBiometricFeatureState() {
        val allowedAuthenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG
        biometricsStatus = biometricManager.canAuthenticate(allowedAuthenticators)
    }

    private fun buildBiometricPrompt(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
                .apply {
                    // A negative button text is required when device credentials are not among the
                    // allowed authenticators; otherwise build() throws.
                    setTitle("Verify your identity")
                    setDescription("Confirm your identity so we can verify it's you")
                    setNegativeButtonText("Cancel")
                    // With passive biometrics such as face, this skips the extra confirmation tap
                    // after a match.
                    setConfirmationRequired(false)
                }
                .build()
    }

    /**
     * Created as a property initializer, so it already exists when setupBiometricAuthentication
     * passes it to BiometricPrompt.
     */
    private val biometricCallback =
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(
                        result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // Saves the email and password captured by checkLogin, so they are persisted
                    // only after a successful login and a successful biometric check.
                    SecretStorage().also {
                        it.saveEm(email)
                        it.savePa(password)
                    }

                    Toast.makeText(
                                    requireContext(),
                                    getString(R.string.added_successfully),
                                    Toast.LENGTH_SHORT
                            )
                            .show()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // Dismissing the dialog and cancelling produce no message; any other error
                    // code shows its text in a short toast.
                    if (errorCode != AuthenticationError.AUTHENTICATION_DIALOG_DISMISSED.errorCode
                    ) {
                        if (errorCode != AuthenticationError.CANCELLED.errorCode)
                                setErrorNotice(errString.toString())
                    }
                }
            }

    private fun isBiometricFeatureAvailable(): Boolean {
        val allowedAuthenticators = BiometricManager.Authenticators.BIOMETRIC_STRONG
        return biometricManager.canAuthenticate(allowedAuthenticators) ==
                BiometricManager.BIOMETRIC_SUCCESS
    }

    private fun setErrorNotice(errString: String) {
        Toast.makeText(requireContext(), errString, Toast.LENGTH_SHORT).show()
    }
}
