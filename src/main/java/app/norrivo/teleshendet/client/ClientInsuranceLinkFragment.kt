/*
 * Lets a user attach an insurance policy to their account by picking an insurance type from a
 * spinner and entering a policy serial. Insurance types come from LoginViewModel and fill the
 * spinner. Each selection stores that type's id in insuranceId, which the add button later sends
 * along with the serial. ProfileViewModel is created only when LocalStorage reports a login; it
 * shows the first subscription's remaining days and enables linking. A successful link turns on
 * auto-login and asks BaseActivity to show its re-login dialog.
 */
package app.norrivo.teleshendet.client

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.activities.BaseActivity
import app.norrivo.teleshendet.adapter.InsuranceAdapter
import app.norrivo.teleshendet.databinding.FragmentInsuranceLinkBinding
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.tool.LocalStorage
import app.norrivo.teleshendet.tool.hideKeyboard
import app.norrivo.teleshendet.viewmodel.LoginViewModel
import com.google.android.material.snackbar.Snackbar

class ClientInsuranceLinkFragment : BaseFragment(), AdapterView.OnItemSelectedListener {
    private lateinit var binding: FragmentInsuranceLinkBinding
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var adapter: InsuranceAdapter
    /**
     * Id of the insurance type selected in the spinner; it stays 0 until onItemSelected runs.
     */
    private var insuranceId: Int = 0
    private var isLoggedIn =  false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance, so a login made while this fragment exists is not seen
        // until the fragment is recreated.
        isLoggedIn = LocalStorage.getInstance().isLoggedIn()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInsuranceLinkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        binding.insuranceTypeSpinner.setOnItemSelectedListener(this)
        loginViewModel.insuranceTypes.observe(viewLifecycleOwner) {
            if (it != null) {
                // A new adapter is built on every non-null emission and replaces the spinner's
                // whole list.
                adapter = InsuranceAdapter(context, it)
                binding.insuranceTypeSpinner.adapter = adapter
            }
        }

        if(isLoggedIn){
            profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
            profileViewModel.mySubscriptions.observe(viewLifecycleOwner) { result ->
                if (result.isSuccessful) {
                    // Only the first subscription's remaining days are shown; for example, 12 days
                    // left displays as the days_left text followed by " : 12".
                    if (result.data?.mySubscriptions()?.size == 0)
                        binding.currentInsurance.setText(R.string.no_insurance_available)
                    else
                        binding.currentInsurance.setText(
                            getString(R.string.days_left) + " : " + result.data?.mySubscriptions()!![0].remainingDays().toString()
                        )
                }
            }
        }

        binding.header.headerBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.addInsuranceButton.setOnClickListener {
            onAddInsuranceClick()
        }
    }

    private fun onAddInsuranceClick(){
        var policeSerial = binding.policeSerial.text.toString()
        if(policeSerial.isEmpty()){
            binding.policeSerial.error = getString(R.string.field_shouldnt_be_empty)
            return
        }

        // Without a login, onViewCreated never created ProfileViewModel, so a click does nothing
        // after the empty-field check.
        if(!::profileViewModel.isInitialized) return
        hideKeyboard(activity!!)
        // The button stays disabled until the link result arrives, so repeated taps cannot start a
        // second request; it is re-enabled on both success and failure.
        binding.addInsuranceButton.isEnabled = false
        profileViewModel.linkInsuranceToAccount(insuranceId, policeSerial).observe(viewLifecycleOwner){
            if(it.isSuccessful){
                Toast.makeText(context, R.string.insurance_added_please_re_login, Toast.LENGTH_LONG).show()
                profileViewModel.setShouldAutoLogin()
                (activity as BaseActivity).showReLoginDialog()
            }
            else Snackbar.make(binding.root, it.error.message, Snackbar.LENGTH_LONG).show()

            binding.addInsuranceButton.isEnabled = true

        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Converts the spinner position into the insurance id that the adapter holds for that row.
        insuranceId = adapter.getInsuranceId(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    companion object {
        const val TAG = "ClientInsuranceLink"
    }
}
