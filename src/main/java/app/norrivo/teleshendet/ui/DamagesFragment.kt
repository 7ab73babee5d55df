/*
 * Shows the user's damage records as a list. The view starts with a "loading" text, then observes
 * ProfileViewModel.damages through the view lifecycle. On success the text switches to "no items"
 * and stays visible only if the list is empty, and a new DamagesAdapter over the returned list is
 * set on the list view. On failure a toast shows the error message and the loading text and the
 * list stay as they were. The inner adapter fills each row's seven labelled fields as "label
 * value".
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
import app.norrivo.teleshendet.databinding.FragmentDamagesBinding
import app.norrivo.teleshendet.enums.DateType
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.model.ApiResponse
import app.norrivo.teleshendet.tool.formatDate

import com.example.DamageStatusQuery

class DamagesFragment : BaseFragment() {
	private lateinit var binding: FragmentDamagesBinding
	private lateinit var damagesAdapter: DamagesAdapter
	private lateinit var profileViewModel: ProfileViewModel

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// attachToRoot is false because the fragment manager attaches the returned root itself.
		binding = FragmentDamagesBinding.inflate(inflater, container, false)
		return binding.root
	}
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.header.headerBack.setOnClickListener { findNavController().navigateUp() }
		binding.header.headerTitle.setText(R.string.damages)
		binding.noItemsText.setText(R.string.loading)
		binding.noItemsText.visibility = View.VISIBLE

		// Scoped to this fragment, so the view model outlives a recreated view, and observing with
		// viewLifecycleOwner stops a recreated view from adding a second observer.
		profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
		profileViewModel.damages.observe(this.viewLifecycleOwner) { dataApiResponse: ApiResponse<DamageStatusQuery.Data> ->
			if (dataApiResponse.isSuccessful) {
				// The visibility is set before the text changes, so with a non-empty list the "no
				// items" text is hidden and never seen.
				binding.noItemsText.visibility =
					if ((dataApiResponse.data as DamageStatusQuery.Data).damagesStatus().isEmpty()) View.VISIBLE
					else View.GONE
				binding.noItemsText.setText(R.string.no_items)
				// Each successful emission builds a fresh adapter and replaces the previous one,
				// rather than updating the existing one.
				damagesAdapter = DamagesAdapter(requireContext(), (dataApiResponse.data as DamageStatusQuery.Data).damagesStatus())
				binding.generalListView.adapter = damagesAdapter
			} else {
				Toast.makeText(context, dataApiResponse.error.message, Toast.LENGTH_SHORT).show()
			}
		}
	}
	inner class DamagesAdapter(context: Context, private val values: List<DamageStatusQuery.DamagesStatus>)
		: ArrayAdapter<DamageStatusQuery.DamagesStatus>(context, -1, values) {
		@SuppressLint("SetTextI18n")
		override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
			val inflater: LayoutInflater = context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
			// convertView is not reused, so each call inflates a new row.
			val rowView: View = inflater.inflate(R.layout.item_damages_layout, parent, false)

			val damageGroupTv = rowView.findViewById<TextView>(R.id.damage_group)
			// Each field reads label then value; for example, a label "Group:" with value "B"
			// gives "Group: B", and a null value prints as "null".
			damageGroupTv.text = String.format("%s %s", getString(R.string.damage_group), values[position].group())

			val damageNameTv = rowView.findViewById<TextView>(R.id.damage_name)
			damageNameTv.text = String.format("%s %s", getString(R.string.damage_name), values[position].name())

			val damageNumberTv = rowView.findViewById<TextView>(R.id.damage_number)
			damageNumberTv.text = String.format("%s %s", getString(R.string.damage_number), values[position].number())

			val damageStatusTv = rowView.findViewById<TextView>(R.id.damage_status)
			damageStatusTv.text = String.format("%s %s", getString(R.string.damage_status), values[position].status())

			val damageDateTv = rowView.findViewById<TextView>(R.id.damage_date)
			// date() must return a non-null String, or this cast throws.
			damageDateTv.text = String.format(
				"%s %s",
				getString(R.string.damage_date),
				formatDate(DateType.DETAILED, values[position].date() as String))

			val damageCurrencyTv = rowView.findViewById<TextView>(R.id.damage_currency)
			damageCurrencyTv.text = String.format("%s %s", getString(R.string.damage_currency), values[position].currency())

			val damageAmountTv = rowView.findViewById<TextView>(R.id.damage_amount)
			damageAmountTv.text = String.format("%s %s", getString(R.string.damage_amount), values[position].amount())

			return rowView
		}
	}
	companion object {
		const val TAG = "DamagesFragment"
	}
}
