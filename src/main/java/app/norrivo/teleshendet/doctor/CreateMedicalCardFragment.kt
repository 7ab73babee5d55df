/*
 * Lets a doctor fill in and submit a medical card for one patient. onCreate reads the patient id
 * from the fragment arguments and the doctor's full name from LocalStorage. onViewCreated shows
 * that name, fills the concern spinner from MedicalCardViewModel's category list, and records the
 * chosen category id in concernId whenever the spinner reports a selection. The add button runs
 * onAddCardClick, which checks the form and sends the card through the view model; on success it
 * shows a confirmation and goes back, otherwise it shows the server's error message.
 */
package app.norrivo.teleshendet.doctor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.adapter.ConcernsAdapter
import app.norrivo.teleshendet.databinding.MedicalCardCreateFragmentBinding
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.tool.LocalStorage
import app.norrivo.teleshendet.viewmodel.MedicalCardViewModel

import com.google.android.material.snackbar.Snackbar

class CreateMedicalCardFragment : BaseFragment() {

    /**
     * Stays -1 until the spinner reports a selection, and is sent as is in that case.
     */
    private var patientId: Int = -1
    private var concernId: Int = -1
    private var doctorName: String? = null

    private lateinit var medicalCardViewModel: MedicalCardViewModel
    private lateinit var concernAdapter: ConcernsAdapter
    private lateinit var binding: MedicalCardCreateFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `!!` throws if the fragment was opened without arguments; a missing key gives 0 from
        // getInt, not -1.
        arguments!!.let {
            patientId = it.getInt(PATIENT_ID)
        }
        doctorName = LocalStorage.getInstance().doctorFullName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MedicalCardCreateFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.visitDoctor.setText(doctorName)
        medicalCardViewModel = ViewModelProvider(this).get(MedicalCardViewModel::class.java)
        // Each emission of the category list builds a new adapter. The spinner's listener only
        // fires once an adapter is set, so concernAdapter is initialized before onItemSelected
        // reads it.
        medicalCardViewModel.getMedicalConcernCategories().observe(viewLifecycleOwner, { list ->
            concernAdapter = ConcernsAdapter(context, list)
            binding.concernSpinner.adapter = concernAdapter
        })
        binding.concernSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }

            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // Turns the spinner position into the category's own id, so the card stores the
                // category id rather than its position in the list.
                concernId = concernAdapter.getConcernId(position)
            }
        }

        binding.header.headerBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.addMedicalCard.setOnClickListener {
            onAddCardClick()
        }
    }

    private fun onAddCardClick() {
        // Every field is checked before returning, so all empty required fields show their errors
        // at once instead of only the first.
        var invalid = false
        val visitSymptoms = binding.visitSymptoms.text.toString()
        if (visitSymptoms.isEmpty()) {
            binding.visitSymptoms.error = getString(R.string.field_shouldnt_be_empty)
            invalid = true
        }
        val visitRecommendations = binding.visitRecommendations.text.toString()
        if (visitRecommendations.isEmpty()) {
            binding.visitRecommendations.error = getString(R.string.field_shouldnt_be_empty)
            invalid = true
        }
        val visitDiagnosis = binding.visitDiagnosis.text.toString()
        if (visitDiagnosis.isEmpty()) {
            binding.visitDiagnosis.error = getString(R.string.field_shouldnt_be_empty)
            invalid = true
        }
        val visitRecipe = binding.visitRecipe.text.toString()
        if (visitRecipe.isEmpty()) {
            binding.visitRecipe.error = getString(R.string.field_shouldnt_be_empty)
            invalid = true
        }
        // The private note is optional and may be sent empty.
        val privateNote = binding.visitPrivateNote.text.toString()
        if (invalid) {
            return
        }
        // Each click starts a new request and observes it with the view's lifecycle, so the result
        // is dropped if the view is destroyed first.
        medicalCardViewModel.createMedicalCard(
            patientId, visitSymptoms, privateNote, visitDiagnosis,
            visitRecommendations, visitRecipe, concernId
        ).observe(viewLifecycleOwner, { response ->
            if (response.isSuccessful) {
                Snackbar.make(binding.root, R.string.medical_card_added, Snackbar.LENGTH_LONG)
                    .show()
                findNavController().navigateUp()
            } else {
                Snackbar.make(binding.root, response.error.message, Snackbar.LENGTH_SHORT).show()
            }
        })
    }

    companion object {
        /**
         * The argument key the caller must use when putting the patient id into the bundle.
         */
        const val PATIENT_ID = "id"
        const val TAG = "CreateMedicalCardFragment"
    }


}
