/*
 * Lets the user type a health card code and activate it through ProfileViewModel. The binding is
 * inflated in onCreateView, and onViewCreated then obtains the view model and wires the back and
 * activate buttons. If activation succeeds, a toast is shown, auto-login is flagged and the host
 * activity shows a re-login dialog. If it fails, the error message appears in a snackbar.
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
import app.norrivo.teleshendet.activities.BaseActivity
import app.norrivo.teleshendet.databinding.FragmentHealthCardLinkBinding
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.tool.hideKeyboard

import com.google.android.material.snackbar.Snackbar

class ClientHealthCardLinkFragment: BaseFragment(){

    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var binding: FragmentHealthCardLinkBinding

    companion object{
        const val TAG = "ClientHealthCardLink"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentHealthCardLinkBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        binding.header.headerBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.activateHealthCardButton.setOnClickListener {
            onActivateTierClick()
        }
    }

    private fun onActivateTierClick() {
        val code = binding.healthCardCode.text.toString()
        // An empty code sets a field error and returns before the button is disabled or the view
        // model is called.
        if(code.isEmpty()){
            binding.healthCardCode.error = getString(R.string.field_shouldnt_be_empty)
            return
        }
        // The button is disabled to block repeat submissions while the request runs. The observer
        // re-enables it after either outcome.
        binding.activateHealthCardButton.isEnabled = false
        requireActivity().hideKeyboard()
        // The observer is bound to viewLifecycleOwner, so it stops once the view is destroyed.
        // Each valid click starts a new activateTier call with its own observer.
        profileViewModel.activateTier(code).observe(viewLifecycleOwner){
            if(it.isSuccessful){
                Toast.makeText(context,R.string.insurance_added_please_re_login, Toast.LENGTH_LONG).show()
                // Auto-login is flagged before the host activity, which must be a BaseActivity for
                // the cast, shows the re-login dialog.
                profileViewModel.setShouldAutoLogin()
                (activity as BaseActivity).showReLoginDialog()
            }
            else
                Snackbar.make(binding.root,it.error.message,Snackbar.LENGTH_LONG).show()
            binding.activateHealthCardButton.isEnabled = true
        }
    }

}
