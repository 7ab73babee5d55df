/*
 * Feeds a three-page pager for one medical card: details, comments and documents, each built from
 * the card passed in at construction.
 */
package app.norrivo.teleshendet.ui.medical_card

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.example.GetMyMedicalCardQuery

class MedicalFragmentPagerAdapter(
    fragment: Fragment,
    private val medicalCard: GetMyMedicalCardQuery.GetMedicalCard
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 falls through to the documents page.
        return when (position) {
            0 -> MedicalCardDetails.newInstance(medicalCard)
            1 -> MedicalCardComments(medicalCard.id(), medicalCard.comments())
            else -> MedicalCardDocuments(medicalCard.id(), medicalCard.documents())
        }
    }
}
