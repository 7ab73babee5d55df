/*
 * Shows one medical card: its id comes from the fragment arguments, the card is fetched through
 * MedicalCardViewModel, and each emission fills the header and rebuilds a three-tab pager. The
 * header shows the creation date, the doctor's name, specialty and image. refresh() repeats the
 * fetch, and the observer registered in fetchMedicalCard redraws everything, keeping the open tab.
 * Child pages such as MedicalCardDocuments call refresh() after a successful delete.
 */
package app.norrivo.teleshendet.ui.medical_card

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.databinding.FragmentMedicalCardBinding
import app.norrivo.teleshendet.enums.DateType
import app.norrivo.teleshendet.tool.formatDate
import app.norrivo.teleshendet.viewmodel.MedicalCardViewModel
import com.bumptech.glide.Glide
import com.example.GetMyMedicalCardQuery
import com.google.android.material.tabs.TabLayoutMediator

class MedicalCardFragment : Fragment() {

    private lateinit var binding: FragmentMedicalCardBinding
    private lateinit var medicalCardViewModel: MedicalCardViewModel

    private lateinit var adapter: MedicalFragmentPagerAdapter
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * -1 means no card, and onViewCreated then skips the fetch. Bundle.getInt gives 0 for a
     * missing key, so -1 survives only when there are no arguments at all.
     */
    private var medicalCardId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            medicalCardId = it.getInt(MEDICAL_CARD_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMedicalCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        medicalCardViewModel = ViewModelProvider(this).get(MedicalCardViewModel::class.java)

        binding.header.headerBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // With no card id, the header and pager stay empty.
        if (medicalCardId != -1)
            fetchMedicalCard()
    }

    private fun fetchMedicalCard() {
        // The observer is tied to the view lifecycle. Every emission redraws the header and
        // replaces the pager adapter, which is how refresh() updates the screen.
        medicalCardViewModel.getMedicalCard(medicalCardId).observe(viewLifecycleOwner) { medicalCard ->
            Log.d("Card", "Medical card loaded")
            // The title is the file label followed by createdAt formatted as dd_MMMM_yyyy.
            binding.header.headerTitle.text = "${getString(R.string.file)} ${
                formatDate(
                    DateType.dd_MMMM_yyyy,
                    medicalCard.createdAt().toString()
                )
            }"
            // Visit doctor
            binding.visitDoctor.text =
                "${(medicalCard.doctor().profile() as GetMyMedicalCardQuery.AsDoctorProfile).name()} " +
                        (medicalCard.doctor().profile() as GetMyMedicalCardQuery.AsDoctorProfile).lastname()
            (medicalCard.doctor().profile() as GetMyMedicalCardQuery.AsDoctorProfile).speciality()
                ?.let { binding.visitDoctorSpecialty.text = it.name() }

            // Doctor Image
            Glide.with(this).load((medicalCard.doctor().profileImage())).into(binding.doctorImage)

            // Runs last so the pages are built from the same card the header shows.
            initAdapter(medicalCard)
        }
    }

    /** Fetches the card again; the observer of fetchMedicalCard rebuilds the pages on the same tab. */
    fun refresh() {
        // The returned LiveData is ignored, so the update depends on the new card reaching the
        // observer that fetchMedicalCard already added.
        medicalCardViewModel.getMedicalCard(medicalCardId)
    }

    private fun initAdapter(medicalCard: GetMyMedicalCardQuery.GetMedicalCard) {
        // The current page is read before the adapter is replaced, because a new ViewPager2
        // adapter starts at page 0. For example, a delete on Attached documents (index 2) brings
        // the user back to index 2.
        val page = binding.visitViewPager.currentItem
        adapter = MedicalFragmentPagerAdapter(this, medicalCard)
        binding.visitViewPager.adapter = adapter
        binding.visitViewPager.setCurrentItem(page, false)

        // Titles are looked up by tab position, so the pager must not have more than these three
        // pages, in this order.
        val tabTitles = arrayListOf(
            getString(R.string.details),
            getString(R.string.comments),
            getString(R.string.attached_documents)
        )
        // The old mediator is detached before a new one is made, so only one mediator links the
        // tab layout to the pager after each rebuild.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.visitTabLayout, binding.visitViewPager) { tab, position ->
            tab.text = tabTitles[position]
        }
        tabLayoutMediator?.attach()

        adapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * This is the arguments key that onCreate reads the card id from.
         */
        const val MEDICAL_CARD_ID = "medical-c-id"
    }
}
