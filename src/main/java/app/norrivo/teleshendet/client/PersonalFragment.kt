/*
 * Shows and edits the signed-in user's profile. Every user gets the personal fields; doctors also
 * get bio, licence number and a country, city and health-center chain. The role is read once from
 * LocalStorage in onCreate. It then decides the layout, which profile subtype the loaded data is
 * cast to, whether the spinners preselect saved values, and which update call the save button
 * makes. Data flows from ProfileViewModel LiveData into the bound views. Choosing a country loads
 * its cities, choosing a city loads its health centers, and each choice copies its id into both
 * this fragment and the view model. Birthday and gender come back through the DateSelectedListener
 * and RadioGroup callbacks this fragment implements.
 */
package app.norrivo.teleshendet.client

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RadioGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.adapter.CityAdapter
import app.norrivo.teleshendet.adapter.CountryAdapter
import app.norrivo.teleshendet.adapter.HealthCentersAdapter
import app.norrivo.teleshendet.databinding.ContentProfileDetailsBinding
import app.norrivo.teleshendet.listener.DateSelectedListener
import app.norrivo.teleshendet.tool.BirthdayDatePicker
import app.norrivo.teleshendet.tool.LocalStorage
import app.norrivo.teleshendet.tool.formatBirthdayDateString

import com.example.CitiesQuery
import com.example.MeQuery.AsClientProfile
import com.example.MeQuery.AsDoctorProfile
import com.example.MeQuery.HealthCenter
import com.example.type.Gender
import com.google.android.material.snackbar.Snackbar

import java.util.Calendar
import java.util.Calendar.getInstance
import java.util.Date

class PersonalFragment : Fragment(), DateSelectedListener,
    RadioGroup.OnCheckedChangeListener {

    private lateinit var binding: ContentProfileDetailsBinding
    lateinit var profileViewModel: ProfileViewModel
    /**
     * year, month and day set where the birthday picker opens. month is kept 1-based, matching
     * onDateSelected, which subtracts one before handing it to Calendar.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    private var birthdayDate: Date? = null
    /**
     * The doctor's stored health center from the loaded profile. Its city, country and own id are
     * matched against each spinner list to preselect the saved choice. It stays null for clients
     * and until the profile arrives.
     */
    private var healthCenterData: HealthCenter? = null
    /**
     * Sent with every update. It starts as MALE and changes only through the loaded profile or
     * onCheckedChanged.
     */
    private var gender: Gender = Gender.MALE
    private var isDoctor = false
    var country: String = ""
    lateinit var countryAdapter: CountryAdapter
    lateinit var cityAdapter: CityAdapter
    lateinit var healthCentersAdapter: HealthCentersAdapter
    /**
     * -1 marks no selection yet. The spinner listeners overwrite these ids, and only
     * healthCenterId is checked against -1 before saving.
     */
    var countryId: Int = -1
    var cityId: Int = -1
    var healthCenterId: Int = -1
    var city: String = ""
    var healthCenter: String = ""
    /**
     * The cities LiveData currently observed, kept so getCities can detach it when another country
     * is picked. It is null before the first country selection.
     */
    private var citiesData: LiveData<List<CitiesQuery.City>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val calendar: Calendar = getInstance()
        // The picker opens by default on today's day and month, twenty years back. Calendar.MONTH
        // is 0-based, so one is added to keep month 1-based.
        year = calendar.get(Calendar.YEAR) - 20
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DAY_OF_MONTH)
        isDoctor = LocalStorage.getInstance().isDoctor
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            ContentProfileDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileViewModel =
            ViewModelProvider(this).get(ProfileViewModel::class.java)
        binding.header.headerBack.setOnClickListener { findNavController().navigateUp() }
        binding.header.headerTitle.text = getString(R.string.my_profile)

        // The doctor-only section holds bio, licence number and the three spinners. For clients it
        // is hidden, though getCountries still runs and fills it.
        binding.contentDoctorProfile.root.visibility = if (isDoctor) View.VISIBLE else View.GONE

        // Email is shown but not editable, and onSaveClick never reads it.
        binding.email.isEnabled = false
        // Fills the form once getMe below produces a result. The role decides which profile
        // subtype the data is cast to, and a null profile leaves the fields blank.
        profileViewModel.getMeData().observe(viewLifecycleOwner) {
            if (it.isSuccessful) {
                val me = it.data.me()
                if (isDoctor) {
                    val profile = me.profile() as AsDoctorProfile?
                    if (profile != null) {
                        binding.firstName.setText(profile.name())
                        binding.lastName.setText(profile.lastname())
                        binding.birthday.setText(profile.birthday().toString())
                        // The text field shows the raw string, while birthdayDate holds the parsed
                        // value.
                        birthdayDate = formatBirthdayDateString(profile.birthday().toString())
                        binding.email.setText(me.email())
                        binding.phone.setText(me.phoneNumber())
                        gender = profile.sex()
                        binding.contentDoctorProfile.bio.setText(profile.bio())
                        binding.contentDoctorProfile.licenceNumber.setText(profile.licenceNumber())

                        // Kept for the spinner callbacks, which use it to preselect the doctor's
                        // current country, city and center when their lists arrive.
                        healthCenterData = profile.healthCenter()

                        // gender is already set above, so the field and the radio state agree even
                        // if the group listener fires from this change. That listener also
                        // restyles the buttons.
                        if (profile.sex() == Gender.MALE) binding.maleRadio.isChecked = true
                        else binding.femaleRadio.isChecked = true
                    }
                } else {
                    val profile = me.profile() as AsClientProfile?
                    if (profile != null) {
                        binding.firstName.setText(profile.name())
                        binding.lastName.setText(profile.lastname())
                        binding.birthday.setText(profile.birthday().toString())
                        birthdayDate = formatBirthdayDateString(profile.birthday().toString())
                        binding.email.setText(me.email())
                        binding.phone.setText(me.phoneNumber())
                        gender = profile.sex()

                        if (profile.sex() == Gender.MALE) binding.maleRadio.isChecked = true
                        else binding.femaleRadio.isChecked = true
                    }
                }
            } else {
                // A failed request only shows the error message, and the fields keep whatever they
                // held.
                Toast.makeText(context, it.error.message, Toast.LENGTH_SHORT).show()
            }
        }

        profileViewModel.getMe()

        binding.birthday.setOnClickListener { onBirthdayClick() }
        binding.saveProfileInfo.setOnClickListener { onSaveClick() }
        binding.genderRadioGroup.setOnCheckedChangeListener(this)

        // Starts the country, city and health-center chain. The later steps run only from spinner
        // selection callbacks.
        getCountries()
    }

    /**
     * Each emission rebuilds the country adapter and its listener. Selecting a country, including
     * the initial selection the spinner reports after getting an adapter, records the name and id
     * and loads that country's cities.
     */
    private fun getCountries() {
        profileViewModel.getCountries().observe(viewLifecycleOwner) { countries ->
            countryAdapter = CountryAdapter(context, countries)
            binding.contentDoctorProfile.countrySpinner.adapter = countryAdapter

            // Preselection only happens if the profile arrived before the countries. The loop has
            // no break, so if an id repeated, the last match would stay selected.
            if (isDoctor && healthCenterData != null) {
                for (i in countries.indices) {
                    if (countries[i].id() == healthCenterData!!.city().country().id()) {
                        binding.contentDoctorProfile.countrySpinner.setSelection(i)
                    }
                }
            }

            binding.contentDoctorProfile.countrySpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        country = countryAdapter.getCountryName(position)
                        countryId = countryAdapter.getCountryId(position)
                        profileViewModel.countryId = countryId
                        getCities(countryId)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
        }
    }

    /**
     * Follows the getCountries pattern one level down. The cities of countryId fill the city
     * spinner, the doctor's saved city is preselected, and each city choice loads that city's
     * health centers.
     */
    fun getCities(countryId: Int) {
        // Only the latest country's list may fill the city spinner.
        citiesData?.removeObservers(viewLifecycleOwner)
        citiesData = profileViewModel.getCities(countryId)
        // The !! holds because citiesData was assigned on the line above.
        citiesData!!.observe(viewLifecycleOwner) { cities ->
            cityAdapter = CityAdapter(context, cities)
            binding.contentDoctorProfile.citySpinner.adapter = cityAdapter

            if (isDoctor && healthCenterData != null) {
                for (i in cities.indices) {
                    if (cities[i].id() == healthCenterData!!.city().id()) {
                        binding.contentDoctorProfile.citySpinner.setSelection(i)
                    }
                }
            }

            binding.contentDoctorProfile.citySpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        city = cityAdapter.getName(position)
                        cityId = cityAdapter.getId(position)
                        profileViewModel.cityId = cityId
                        getHealthCenters(cityId)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
        }
    }

    /**
     * Each new list resets healthCenterId to -1, so a center picked under an earlier city is not
     * saved with a new one. The spinner's selection callback then sets the id again from the
     * current list.
     */
    fun getHealthCenters(cityId: Int) {
        profileViewModel.getHealthCenters(cityId).observe(viewLifecycleOwner) { healthCenters ->
            healthCentersAdapter = HealthCentersAdapter(context, healthCenters)
            binding.contentDoctorProfile.healthCenterSpinner.adapter = healthCentersAdapter
            healthCenterId = -1

            if (isDoctor && healthCenterData != null) {
                for (i in healthCenters.indices) {
                    // Matches the center's own id rather than its city, since the city spinner has
                    // already narrowed the list.
                    if (healthCenters[i].id() == healthCenterData!!.id()) {
                        binding.contentDoctorProfile.healthCenterSpinner.setSelection(i)
                    }
                }
            }

            binding.contentDoctorProfile.healthCenterSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        healthCenter = healthCentersAdapter.getHealthCenterName(position)
                        healthCenterId = healthCentersAdapter.getHealthCenterId(position)
                        profileViewModel.healthCenterId = healthCenterId
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
        }
    }


    private fun onBirthdayClick() {
        // Opens the picker at the last chosen date, or at the default from onCreate. This fragment
        // is passed in and implements DateSelectedListener, so the choice returns through
        // onDateSelected.
        BirthdayDatePicker(this, year, month, day)
            .show(requireActivity().supportFragmentManager, "BirthdayDatePicker")
    }

    private fun onSaveClick() {
        val firstName = binding.firstName.text.toString()
        val lastName = binding.lastName.text.toString()
        val phone = binding.phone.text.toString()
        val birthday = binding.birthday.text.toString()
        // All four checks run before any return, so every empty field shows its error at once.
        var formDeclined = false

        if (firstName.isEmpty()) {
            binding.firstName.error = getString(R.string.field_shouldnt_be_empty)
            formDeclined = true
        }

        if (lastName.isEmpty()) {
            binding.lastName.error = getString(R.string.field_shouldnt_be_empty)
            formDeclined = true
        }

        if (phone.isEmpty()) {
            binding.phone.error = getString(R.string.field_shouldnt_be_empty)
            formDeclined = true
        }

        if (birthday.isEmpty()) {
            binding.birthday.error = getString(R.string.field_shouldnt_be_empty)
            formDeclined = true
        }

        if (!isDoctor) {
            // Clients send only the personal fields. The Snackbar reports success or failure from
            // the Boolean result.
            if (formDeclined) return

            profileViewModel.updateClient(firstName, lastName, phone, birthday, gender)
                .observe(viewLifecycleOwner) {
                    Snackbar.make(
                        binding.firstName,
                        if (it) R.string.updated_successfully else R.string.error_occurred,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
        } else {
            // Doctors must also fill in bio and licence number and choose a health center.
            val bio = binding.contentDoctorProfile.bio.text.toString()
            val licenceNumber = binding.contentDoctorProfile.licenceNumber.text.toString()

            if (bio.isEmpty()) {
                binding.contentDoctorProfile.bio.error = getString(R.string.field_shouldnt_be_empty)
                formDeclined = true
            }

            if (licenceNumber.isEmpty()) {
                binding.contentDoctorProfile.licenceNumber.error =
                    getString(R.string.field_shouldnt_be_empty)
                formDeclined = true
            }

            // A missing health center returns at once with a toast, before the formDeclined check.
            // Any field errors set above still show alongside it.
            if (healthCenterId == -1) {
                Toast.makeText(context, R.string.please_choose_a_health_center, Toast.LENGTH_LONG)
                    .show()
                return
            }

            if (formDeclined) return

            // The argument order differs from updateClient: bio comes third, and phone comes after
            // the licence number, followed by the three spinner ids.
            profileViewModel.updateDoctor(
                firstName,
                lastName,
                bio,
                birthday,
                gender,
                licenceNumber,
                phone,
                cityId,
                countryId,
                healthCenterId
            )
                .observe(viewLifecycleOwner) {
                    Snackbar.make(
                        binding.firstName,
                        if (it) R.string.updated_successfully else R.string.error_occurred,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
        }
    }

    override fun onDateSelected(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day
        // Pads single digits so the text reads year-month-day with two-digit parts. For example,
        // month 3 and day 7 become "03" and "07".
        val dayStr = if (day < 10) "0$day" else "$day"
        val monthStr = if (month < 10) "0$month" else "$month"
        val date = "$year-$monthStr-$dayStr"
        val c: Calendar = getInstance()
        // Calendar months are 0-based, so the 1-based month from the picker is reduced by one.
        // Fields such as the time of day keep the current values from getInstance.
        c.set(year, month - 1, day)
        birthdayDate = c.time
        binding.birthday.setText(date)
    }

    /**
     * Only a button that is now checked updates gender. The styling below then follows gender: the
     * selected button gets the highlighted background and white text, and the other gets black
     * text and no background.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.male_radio) {
            if (binding.maleRadio.isChecked) gender = Gender.MALE
        }
        if (checkedId == R.id.female_radio) {
            if (binding.femaleRadio.isChecked) gender = Gender.FEMALE
        }

        if (gender == Gender.MALE) {
            binding.maleRadio.setBackgroundResource(R.drawable.radio_selected_background)
            binding.maleRadio.setTextColor(Color.WHITE)
            binding.femaleRadio.background = null
            binding.femaleRadio.setTextColor(Color.BLACK)
        } else {
            binding.femaleRadio.setBackgroundResource(R.drawable.radio_selected_background)
            binding.femaleRadio.setTextColor(Color.WHITE)
            binding.maleRadio.background = null
            binding.maleRadio.setTextColor(Color.BLACK)
        }
    }

    companion object {
        const val TAG = "ClientPersonalFragment"
    }
}
