/*
 * Collects a new account's name, surname, phone, birthday and gender, with the email taken from
 * the fragment arguments, and submits them through ClientSignUpViewModel. onCreate reads the email
 * and seeds a default birthday, and onViewCreated binds the layout and wires the clicks. The
 * birthday picker reports back through onDateSelected, which stores the date and writes it into
 * the birthday field as year-month-day text. signUp checks the fields, then observes the view
 * model's result: on success it navigates up, otherwise it shows the error message in a snackbar.
 */
package app.norrivo.teleshendet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.client.ClientSignUpViewModel
import app.norrivo.teleshendet.databinding.FragmentSignUpBinding
import app.norrivo.teleshendet.listener.DateSelectedListener
import app.norrivo.teleshendet.tool.BirthdayDatePicker
import com.example.type.Gender
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar

class SignUpFragment : Fragment(), DateSelectedListener {

  private var email: String? = null
  private lateinit var clientSignUpViewModel: ClientSignUpViewModel

  private var year = 0
  private var month = 0
  private var day = 0
  /**
   * Stays at the unknown value until a gender icon is tapped, and signUp sends whatever value it
   * holds.
   */
  private var gender = Gender.`$UNKNOWN`
  private lateinit var binding: FragmentSignUpBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      email = it.getString(ARG_EMAIL)
    }

    // Set the default birthday to 20 years ago
    val calendar = Calendar.getInstance()
    year = calendar.get(Calendar.YEAR) - 20
    // Calendar.MONTH counts from zero, so adding one stores months as 1 to 12; March reads 2 and
    // is stored as 3, the same form onDateSelected pads and prints.
    month = calendar.get(Calendar.MONTH) + 1
    day = calendar.get(Calendar.DAY_OF_MONTH)
  }


  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_sign_up, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // binding is only assigned here, so signUp and onDateSelected rely on the view having been
    // created first.
    binding = FragmentSignUpBinding.bind(view)
    clientSignUpViewModel = ViewModelProvider(this).get(ClientSignUpViewModel::class.java)

    binding.run {
      signUpEmail.setText(email)

      header.headerTitle.text = getString(R.string.sign_up)
      header.headerBack.setOnClickListener { requireActivity().onBackPressed() }

      signUpNavText.setOnClickListener { requireActivity().onBackPressed() }

      birthday.setOnClickListener { setBirthdayClickEvent() }

      // Each tap sets both icons, so exactly one of the two shows as on.
      maleRadio.setOnClickListener {
        maleRadio.setImageDrawable(
          ContextCompat.getDrawable(
            requireContext(), R.drawable.gender_male_on
          )
        )
        femaleRadio.setImageDrawable(
          ContextCompat.getDrawable(
            requireContext(), R.drawable.gender_female_off
          )
        )
        gender = Gender.MALE
      }

      femaleRadio.setOnClickListener {
        maleRadio.setImageDrawable(
          ContextCompat.getDrawable(
            requireContext(), R.drawable.gender_male_off
          )
        )
        femaleRadio.setImageDrawable(
          ContextCompat.getDrawable(
            requireContext(), R.drawable.gender_female_on
          )
        )
        gender = Gender.FEMALE
      }

      signUp.setOnClickListener { signUp() }
    }
  }

  private fun setBirthdayClickEvent() {
    // Hands the picker the stored date, either the last one picked or the default, and this
    // fragment as the DateSelectedListener that receives the chosen date.
    val calendarDialog = BirthdayDatePicker(this, year, month, day)
    calendarDialog.show(requireActivity().supportFragmentManager, "BirthdayDatePicker")
  }

  private fun signUp() {
    var hasError = false
    // Name
    val name = binding.name.text.toString().trim()
    if (name.isEmpty()) {
      binding.name.error = getString(R.string.field_shouldnt_be_empty)
      hasError = true
    }

    // Surname
    val surname = binding.surname.text.toString().trim()
    if (surname.isEmpty()) {
      binding.surname.error = getString(R.string.field_shouldnt_be_empty)
      hasError = true
    }

    // Phone
    val phone = binding.phone.text.toString().trim()
    if (phone.isEmpty()) {
      binding.phone.error = getString(R.string.field_shouldnt_be_empty)
      hasError = true
    }

    // Birthday
    val birthday = binding.birthday.text.toString().trim()
    // An empty birthday returns at once, without waiting for the hasError check below; any error
    // marks already set on name, surname or phone stay shown.
    if (birthday.isEmpty()) {
      binding.birthday.error = getString(R.string.field_shouldnt_be_empty)
      return
    }

    // Only reached when every field is non-empty, so the request never goes out with a blank
    // required field.
    if (hasError) return

    clientSignUpViewModel
      .signUp(name, surname, email, phone, birthday, gender)
      .observe(viewLifecycleOwner) { response ->
        if (response != null) {
          if (response.isSuccessful) {
            Toast.makeText(
              context,
              R.string.account_created_please_login, Toast.LENGTH_LONG
            ).show()
            findNavController().navigateUp()
          } else Snackbar.make(binding.root, response.error.message, Snackbar.LENGTH_LONG)
            .show()
        }
      }
  }

  override fun onDateSelected(year: Int, month: Int, day: Int) {
    this.year = year
    this.month = month
    this.day = day

    val sb = StringBuilder()
    // Pads day and month to two digits and reuses one builder, cleared with setLength(0); year
    // 2004, month 3, day 5 gives "2004-03-05".
    if (day < 10) sb.append('0')
    val dayS = sb.append(day).toString()
    sb.setLength(0)
    if (month < 10) sb.append('0')
    val monthS = sb.append(month).toString()
    sb.setLength(0)

    sb.append(year).append('-').append(monthS).append('-').append(dayS)
    binding.birthday.setText(sb.toString())
  }

  companion object {
    const val ARG_EMAIL = "email"
  }
}
