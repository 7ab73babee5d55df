/*
 * Shows one visit's diagnosis, symptoms, recipe and recommendations, taken from the argument
 * Bundle that newInstance builds from a GetMedicalCard. Two actions go through
 * MedicalCardViewModel. One generates a PDF and offers to open it at the view model's pathName.
 * The other, for doctors only, fetches recipe text and hands it to an email chooser. Without
 * arguments the fields stay empty and medicalCardId stays 0, so both actions are sent for card 0.
 */
package app.norrivo.teleshendet.ui.medical_card

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.databinding.FragmentMedicalCardDetailsBinding
import app.norrivo.teleshendet.tool.LocalStorage
import app.norrivo.teleshendet.viewmodel.MedicalCardViewModel
import com.example.GetMyMedicalCardQuery
import com.google.android.material.snackbar.Snackbar

class MedicalCardDetails : Fragment() {

    private lateinit var binding: FragmentMedicalCardDetailsBinding
    private lateinit var medicalCardViewModel: MedicalCardViewModel
    /**
     * Read from LocalStorage on each view creation. It gates only the email action.
     */
    private var isDoctor: Boolean = false
    private var medicalCardId: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMedicalCardDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        medicalCardViewModel = ViewModelProvider(this).get(MedicalCardViewModel::class.java)
        isDoctor = LocalStorage.getInstance().isDoctor

        // Null when the fragment was created without newInstance. In that case the card id and the
        // text fields are left untouched.
        val args = arguments
        if (args != null) {
            medicalCardId = args.getInt(MEDICAL_CARD_ID)
            binding.visitDiagnosis.setText(args.getString(VISIT_DIAGNOSIS))
            binding.visitSymptoms.setText(args.getString(VISIT_SYMPTOMS))
            binding.visitRecipe.setText(args.getString(VISIT_RECIPE))
            binding.visitRecommendations.setText(args.getString(VISIT_RECOMMENDATIONS))
        }

        binding.sendEmailRecipe.setOnClickListener { onEmailRecipeClick() }
        binding.downloadPdfRecipe.setOnClickListener { onPrintVisit() }
    }

    private fun onPrintVisit() {
        medicalCardViewModel.generateMedicalCardPDF(medicalCardId).observe(
            viewLifecycleOwner
        ) {
            // The LiveData carries only a success flag. The file path is read separately from the
            // view model.
            if(it){
                Snackbar.make(binding.root, R. string.downloaded_successfully, Snackbar.LENGTH_LONG)
                    .setAction(R.string.view) {
                        val intent = Intent()
                        // pathName is read when the View action is tapped, not when the Snackbar
                        // is shown. No MIME type is set, so the target app is resolved from the
                        // URI alone.
                        intent.data = Uri.parse(medicalCardViewModel.pathName)
                        intent.action = Intent.ACTION_VIEW
                        startActivity(intent)
                    }.show()
            }else{
                Snackbar.make(binding.root, R.string.download_failed, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The message/rfc822 type narrows the chooser to apps that handle email messages.
     */
    private fun emailRecipe(recipe : String?){
        val shareIntent = ShareCompat.IntentBuilder(requireActivity())
            .setType("message/rfc822")
            .setSubject(getString(R.string.teleshendet_recipe))
            .setText(recipe)
            .setChooserTitle("Send mail...")

        // start the chooser to create a chooser when sharing content
        shareIntent.startChooser()
    }

    private fun onEmailRecipeClick(){
        // For non-doctors the button does nothing and shows no message.
        if(!isDoctor){
            return
        }

        medicalCardViewModel.getEmailRecipeText(medicalCardId).observe(
            viewLifecycleOwner
        ){
            // On failure nothing is shown. On success, data is cast to a nullable String, so a
            // non-null value of any other type would throw.
            when(it.isSuccessful){
                true -> emailRecipe(it.data as String?)
                false -> {}
            }
        }
    }

    /**
     * These keys are shared between newInstance, which writes them, and onViewCreated, which reads
     * them back.
     */
    companion object {
        const val VISIT_DIAGNOSIS = "diagnosis"
        const val VISIT_SYMPTOMS = "symptoms"
        const val VISIT_RECOMMENDATIONS = "recommendations"
        const val VISIT_RECIPE = "recipe"
        const val MEDICAL_CARD_ID = "id"
        /**
         * Storing the card fields in the arguments Bundle lets them be restored when the framework
         * recreates the fragment through its no-argument constructor.
         */
        fun newInstance(
            medicalCard: GetMyMedicalCardQuery.GetMedicalCard
        ): MedicalCardDetails {
            return MedicalCardDetails().apply {
                arguments = Bundle().apply {
                    putInt(MEDICAL_CARD_ID, medicalCard.id())
                    putString(VISIT_DIAGNOSIS, medicalCard.diagnosis())
                    putString(VISIT_SYMPTOMS, medicalCard.symptoms())
                    putString(VISIT_RECIPE, medicalCard.recipe())
                    putString(VISIT_RECOMMENDATIONS, medicalCard.recommendation())
                }
            }
        }
    }
}
