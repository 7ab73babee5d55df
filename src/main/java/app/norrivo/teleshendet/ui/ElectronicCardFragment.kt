/*
 * Shows the signed-in client's health insurance card and a list of damage records, both read from
 * ProfileViewModel LiveData. onViewCreated shows a progress spinner and then observes healthCard.
 * A successful emission that carries a card fills the card view and picks a background by card
 * type. A failed emission shows a toast and navigates up. The damages LiveData is observed only
 * from inside the healthCard observer, so the damage list always waits for the first card result,
 * and the inner DamagesAdapter turns each damage record into a row of labelled fields.
 */
package app.norrivo.teleshendet.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.client.ProfileViewModel
import app.norrivo.teleshendet.databinding.FragmentElectronicCardBinding
import app.norrivo.teleshendet.enums.DateType
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.tool.formatDate
import com.example.DamageStatusQuery
import com.example.type.HealthInsuranceCardType

class ElectronicCardFragment : BaseFragment() {

    /**
     * Replaced with a new adapter on every successful damages emission and then set on the list
     * view.
     */
    private var damagesAdapter: DamagesAdapter? = null
    private lateinit var binding: FragmentElectronicCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentElectronicCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing the fragment as owner scopes the view model to this fragment, and both LiveData
        // sources are read from that one instance.
        val profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        binding.header.headerTitle.text = getString(R.string.my_health_card)
        binding.header.headerBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // Shown before any result arrives, and hidden again by the healthCard observer on both the
        // success and failure paths.
        binding.healthCardProgress.visibility = View.VISIBLE
        profileViewModel.healthCard.observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful) {
                // A null card leaves the card view hidden; the spinner is still hidden and
                // damages are still loaded below.
                val healthCard = response.data.myHealthInsuranceCard()
                if (healthCard != null) {
                    binding.electronicCard.visibility = View.VISIBLE
                    binding.healthCardProgress.visibility = View.GONE
                    binding.cardValidLabel.text = healthCard.label()
                    binding.cardHolderName.text = healthCard.client()
                    binding.cardNumber.text = healthCard.cardNumber()
                    // Shows the enum's raw value as plain text; the same type value also selects
                    // the background drawable below.
                    binding.cardType.text = healthCard.type().rawValue()
                    // The validity value is shown through toString() with no date formatting,
                    // unlike damage dates, which go through formatDate.
                    binding.cardValidDate.text = healthCard.validity().toString()
                    binding.healthCardNote.text = healthCard.note()
                    // GOLD, SILVER and STANDARD each map to their own drawable; any other type
                    // value falls to the default card_teleshendet image.
                    when(healthCard.type()) {
                        HealthInsuranceCardType.GOLD -> {
                            binding.cardBackground.setImageResource(R.drawable.card_gold)
                        }
                        HealthInsuranceCardType.SILVER -> {
                            binding.cardBackground.setImageResource(R.drawable.card_silver)
                        }
                        HealthInsuranceCardType.STANDARD -> {
                            binding.cardBackground.setImageResource(R.drawable.card_standard)
                        }
                        else -> {
                            binding.cardBackground.setImageResource(R.drawable.card_teleshendet)
                        }
                    }
                }
            } else {
                Toast.makeText(context, response.error.message, Toast.LENGTH_SHORT).show()
                findNavController().navigateUp()
            }
            // INVISIBLE keeps the spinner's layout space, unlike the GONE set on the card path, so
            // the final state depends on which assignment ran last.
            binding.healthCardProgress.visibility = View.INVISIBLE
            // Damages are observed only after the health card emits a result, whether it succeeded
            // or failed. They are also observed when the card is null.
            profileViewModel.damages.observe(viewLifecycleOwner) { responseDamages ->
                if (responseDamages.isSuccessful) {
                    // requireContext throws if the fragment has no context, but the observer is
                    // tied to viewLifecycleOwner, so it fires only while the view exists.
                    val context = requireContext()
                    damagesAdapter = DamagesAdapter(
                        context,
                        responseDamages.data.damagesStatus()
                    )
                    binding.generalListView.adapter = damagesAdapter
                    // This only ever hides the title: nothing in this fragment sets it visible
                    // again if a later emission contains items.
                    if (responseDamages.data.damagesStatus().isEmpty()) {
                        binding.damagesTitle.visibility = View.GONE
                    }
                } else {
                    // A failure keeps whatever adapter the list already has and stays on the
                    // screen, unlike a failed card load, which navigates up.
                    Toast.makeText(
                        context,
                        responseDamages.error.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Declared inner so that getString in getView resolves to the fragment's string resources. The
     * -1 layout id is never used for rows because getView inflates item_damages_layout itself.
     */
    inner class DamagesAdapter(
        context: Context,
        private val values: List<DamageStatusQuery.DamagesStatus>,
    ) :
        ArrayAdapter<DamageStatusQuery.DamagesStatus>(context, -1, values) {
        /**
         * Ignores convertView and inflates a fresh row for every position. Each field is its label
         * string, a space, then the value, so a null group reads as the label followed by the text
         * null.
         */
        @SuppressLint("SetTextI18n")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val item =
                inflater.inflate(R.layout.item_damages_layout, parent, false)
            val group: TextView = item.findViewById(R.id.damage_group)
            group.text = "${getString(R.string.damage_group)} ${values[position].group()}"
            val name: TextView = item.findViewById(R.id.damage_name)
            name.text = "${getString(R.string.damage_name)} ${values[position].name()}"
            val number: TextView = item.findViewById(R.id.damage_number)
            number.text = "${getString(R.string.damage_number)} ${values[position].number()}"
            val status: TextView = item.findViewById(R.id.damage_status)
            status.text = "${getString(R.string.damage_status)} ${values[position].status()}"
            val date: TextView = item.findViewById(R.id.damage_date)
            // The damage date is forced with !!, so every damage must carry a date or drawing its
            // row throws a NullPointerException; the date is rendered with DateType.DETAILED.
            date.text = "${getString(R.string.damage_date)} ${formatDate(DateType.DETAILED, values[position].date()!!)}"
            val currency: TextView = item.findViewById(R.id.damage_currency)
            currency.text = "${getString(R.string.damage_currency)} ${values[position].currency()}"
            val amount: TextView = item.findViewById(R.id.damage_amount)
            amount.text = "${getString(R.string.damage_amount)} ${values[position].amount()}"
            return item
        }
    }

    companion object {
        const val TAG: String = "ElectronicCardFragment"
    }
}
