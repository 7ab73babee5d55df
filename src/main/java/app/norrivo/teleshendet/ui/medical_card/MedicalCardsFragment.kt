/*
 * Shows a list of medical cards, either for a patient passed in through the arguments or for the
 * current user's own cards. onCreate reads the arguments into fields. onViewCreated then wires the
 * header, chooses the ViewModel query by patientId and installs an adapter on each successful
 * result. Item clicks open a single card. In patient mode there is also a create-card button and a
 * block dialog that sends a temporary block request with a duration and a reason.
 */
package app.norrivo.teleshendet.ui.medical_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.adapter.MedicalCardsAdapter
import app.norrivo.teleshendet.databinding.FragmentMedicalCardsBinding
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.listener.ItemClickListener
import app.norrivo.teleshendet.viewmodel.MedicalCardsViewModel

import com.google.android.material.button.MaterialButton

class MedicalCardsFragment : BaseFragment(), ItemClickListener {

    /**
     * Stays -1 when no patient id argument is given; the block icon, the choice of query and the
     * create button's visibility all branch on this value.
     */
    var patientId: Int = -1
    var patientNumber: String? = null
    var titleContent: String? = null
    private lateinit var binding: FragmentMedicalCardsBinding
    private lateinit var medicalCardsViewModel: MedicalCardsViewModel
    private lateinit var medicalCardsAdapter: MedicalCardsAdapter

    companion object {
        const val TAG = "MedicalCardsFragment"
        const val PATIENT_ID = "patient-id"
        const val PATIENT_NAME = "patient-name"
        const val PATIENT_NUMBER = "patient-numbe"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Only the presence of PATIENT_ID switches to patient mode; the name and number may still
        // be absent, leaving the title and phone field null.
        if (args != null && args.containsKey(PATIENT_ID)) {
            patientId = args.getInt(PATIENT_ID)
            titleContent = args.getString(PATIENT_NAME)
            patientNumber = args.getString(PATIENT_NUMBER)
        } else {
            // Own-cards mode: the title comes from a string resource and patientNumber stays null.
            titleContent = getString(R.string.my_medical_card)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMedicalCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.headerBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // The help icon is replaced by a block icon only in patient mode; the click listener below
        // is attached in both modes.
        if (patientId != -1) {
            binding.header.headerHelp.setImageResource(R.drawable.ic_baseline_block_24)
            binding.header.headerHelp.visibility = View.VISIBLE
        }

        binding.header.headerHelp.setOnClickListener {
            showBlockDialog()
        }
        binding.patientPhoneNumber.setText(patientNumber)
        medicalCardsViewModel = ViewModelProvider(this).get(MedicalCardsViewModel::class.java)

        if (patientId != -1) {
            // Each successful emission builds a new adapter over the full list; unsuccessful
            // results leave the previous list and empty-text visibility unchanged.
            medicalCardsViewModel.getMedicalCards(patientId).observe(viewLifecycleOwner) {
                if (it.isSuccessful) {
                    binding.noItemsText.visibility =
                        if (it.data.medicalCards.isEmpty()) View.VISIBLE else View.GONE
                    medicalCardsAdapter =
                        MedicalCardsAdapter(requireContext(), it.data.medicalCards, this, true)
                    binding.medicalCardsRecycler.adapter = medicalCardsAdapter
                }
            }
        } else {
            // myMedicalCards() is called twice per emission, once for the empty check and once for
            // the adapter.
            medicalCardsViewModel.getMyMedicalCards().observe(viewLifecycleOwner) {
                if (it.isSuccessful) {
                    binding.noItemsText.visibility =
                        if (it.data.myMedicalCards().isEmpty()) View.VISIBLE else View.GONE
                    medicalCardsAdapter =
                        MedicalCardsAdapter(requireContext(), it.data.myMedicalCards(), this)
                    binding.medicalCardsRecycler.adapter = medicalCardsAdapter
                }
            }

        }

        binding.header.headerTitle.text = titleContent
        binding.recyclerFab.visibility = if (patientId == -1) View.GONE else View.VISIBLE

        binding.medicalCardsRecycler.layoutManager = LinearLayoutManager(context)

        // The create-card screen receives the patient id under the key "id".
        binding.recyclerFab.setOnClickListener {
            findNavController().navigate(
                R.id.action_navigate_cards_to_create_card,
                bundleOf("id" to patientId)
            )
        }
    }

    /**
     * Only the card id is forwarded, under "medical-c-id"; the item argument is ignored.
     */
    override fun onItemClick(id: Int, item: Int) {
        findNavController().navigate(
            R.id.action_navigate_cards_to_card,
            bundleOf("medical-c-id" to id)
        )
    }

    private fun showBlockDialog() {
        // Inflated with no parent because the dialog supplies its own container for the view.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_block, null)
        val dialog = AlertDialog.Builder(requireContext()).setView(view).show()
        val spinner = view.findViewById<AppCompatSpinner>(R.id.duration_spinner)
        // The duration is derived from the spinner position plus one, so position 0 gives 1 and
        // position 11 gives 12. This mapping holds only while the list runs contiguously from 1.
        val data = arrayListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)
        val adapter = ArrayAdapter(requireContext(), R.layout.item_signup_spinner, data)
        spinner.adapter = adapter

        view.findViewById<MaterialButton>(R.id.save).setOnClickListener {
            val duration = view.findViewById<AppCompatSpinner>(R.id.duration_spinner).selectedItemPosition + 1
            val reasonString =
                view.findViewById<AppCompatEditText>(R.id.reason_input).text.toString().trim()

            // The dialog closes as soon as the request starts and does not wait for its result.
            saveDialogData(patientId, duration, reasonString)
            dialog.dismiss()
        }
        view.findViewById<MaterialButton>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun saveDialogData(patientId: Int, duration: Int, reasonString: String) {
        // The observer body is empty, so the result is discarded; the observation is bound to the
        // view lifecycle.
        medicalCardsViewModel.temporaryBlock(patientId, duration, reasonString).observe(viewLifecycleOwner){}
    }
}
