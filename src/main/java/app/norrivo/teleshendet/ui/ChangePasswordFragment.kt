/*
 * Lets the user change their password from three text fields. The reset button runs
 * onPasswordResetClick, which marks every empty field and checks the new password against its
 * confirmation. Only when both checks pass does it hide the keyboard and ask the view model to
 * change the password. The returned LiveData is observed for the view's lifetime: success stores
 * the response data as the JWT, syncs the view model's headers, shows a toast and navigates up,
 * while failure shows the error message in a snackbar.
 */
package app.norrivo.teleshendet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.databinding.FragmentChangePasswordBinding
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.tool.LocalStorage
import app.norrivo.teleshendet.tool.hideKeyboard
import app.norrivo.teleshendet.viewmodel.TeleDocViewModel
import com.google.android.material.snackbar.Snackbar

class ChangePasswordFragment : BaseFragment() {
    private lateinit var binding: FragmentChangePasswordBinding
    private lateinit var teleDocViewModel: TeleDocViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        teleDocViewModel = ViewModelProvider(this).get(TeleDocViewModel::class.java)

        binding.header.headerBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.header.headerTitle.text = getString(R.string.change_password)
        binding.requestPasswordReset.setOnClickListener { onPasswordResetClick() }
    }

    private fun onPasswordResetClick() {
        val oldPassword = binding.oldPassword.text.toString()
        // A flag is set instead of returning early so that every empty field gets its own error at
        // once.
        var hasEmptyField = false
       if (oldPassword.isEmpty()) {
            binding.oldPassword.error = getString(R.string.field_shouldnt_be_empty)
           hasEmptyField = true
        }

        val newPassword = binding.newPassword.text.toString()
        if (newPassword.isEmpty()) {
            binding.newPassword.error = getString(R.string.field_shouldnt_be_empty)
            hasEmptyField = true
        }

        val confirmedNewPassword = binding.confirmNewPassword.text.toString()
        if (confirmedNewPassword.isEmpty()) {
            binding.confirmNewPassword.error = getString(R.string.field_shouldnt_be_empty)
            hasEmptyField = true
        }

        // This check runs before the empty check, so its message replaces an empty-field error.
        // For example, a new password of "abc" with an empty confirmation ends with the retype
        // error on the confirmation field. Two empty passwords are equal and fall through to the
        // empty check.
        if (newPassword != confirmedNewPassword) {
            binding.confirmNewPassword.error = getString(R.string.please_retype_the_same_password)
            return
        }

        if (hasEmptyField) {
            return
        }

        hideKeyboard(requireActivity())

        teleDocViewModel.changePassword(oldPassword, newPassword).observe(viewLifecycleOwner) { loginResponse ->
            if (loginResponse.isSuccessful) {
                LocalStorage.getInstance().setJWT(loginResponse.data)
                teleDocViewModel.syncHeaders()
                Toast.makeText(context, R.string.password_changed, Toast.LENGTH_LONG).show()
                findNavController().navigateUp()
            } else {
                // The snackbar is anchored to the old password field and shows the error message
                // from the response.
                Snackbar.make(binding.oldPassword, loginResponse.error.message, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        const val TAG = "ChangePasswordFragment"
    }
}
