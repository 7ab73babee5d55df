/*
 * Collects a verification code and a new password, checks them locally, and sends them with the
 * email from the fragment arguments through TeleDocViewModel.resetPassword. The email is read once
 * in onCreate, and the view model and click handlers are set up in onViewCreated, so the click
 * path needs both to have run. The result is observed against the view lifecycle. On success it
 * shows a toast and navigates up; on failure it toasts the error message.
 */
package app.norrivo.teleshendet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.databinding.FragmentPasswordResetBinding
import app.norrivo.teleshendet.tool.hideKeyboard
import app.norrivo.teleshendet.viewmodel.TeleDocViewModel

class PasswordResetFragment: BaseFragment() {

  /**
   * Stays null when the arguments lack the EMAIL key, and is passed to resetPassword unchanged.
   */
  private var email: String? = null
  private lateinit var docViewModel: TeleDocViewModel
  private lateinit var binding: FragmentPasswordResetBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      if(it.containsKey(EMAIL))
        email = requireArguments().getString(EMAIL)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentPasswordResetBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    docViewModel = ViewModelProvider(this)[TeleDocViewModel::class.java]
    binding.header.headerBack.setOnClickListener{ findNavController().navigateUp() }
    binding.requestPasswordReset.setOnClickListener { onPasswordResetClick() }
  }

  private fun onPasswordResetClick() {
    // Every check runs before returning, so all blank fields are flagged at once instead of only
    // the first.
    var shouldReturn = false
    if(binding.verificationCode.text.toString().isEmpty()) {
      binding.verificationCode.error = getString(R.string.field_shouldnt_be_empty)
      shouldReturn = true
    }
    if(binding.newPassword.text.toString().isEmpty()) {
      binding.newPassword.error = getString(R.string.field_shouldnt_be_empty)
      shouldReturn = true
    }
    if(binding.confirmNewPassword.text.toString().isEmpty()) {
      binding.confirmNewPassword.error = getString(R.string.field_shouldnt_be_empty)
      shouldReturn = true
    }
    if(shouldReturn) return
    // Runs only once all three fields are filled. For example, "abc" against "abd" puts an error
    // on the confirmation field alone.
    if(binding.newPassword.text.toString() != binding.confirmNewPassword.text.toString()) {
      binding.confirmNewPassword.error = getString(R.string.please_retype_the_same_password)
      return
    }

    hideKeyboard(requireActivity())

    // By this point confirmNewPassword equals newPassword, so sending it sends the new password.
    // Each click adds another observer bound to viewLifecycleOwner.
    docViewModel.resetPassword(
      email,
      binding.verificationCode.text.toString(),
      binding.confirmNewPassword.text.toString()
    ).observe(viewLifecycleOwner){
      if(it.isSuccessful) {
        Toast.makeText(context, R.string.password_changed, Toast.LENGTH_LONG).show()
        findNavController().navigateUp()
      } else
        Toast.makeText(context, it.error.message, Toast.LENGTH_LONG).show()
    }
  }

  companion object {
    /**
     * Argument key checked and read in onCreate, so callers must store the email under it.
     */
    const val EMAIL = "email"
  }

}
