/*
 * Shows one doctor's public profile, looked up by the id passed in the fragment arguments.
 * onCreate stores that id. onViewCreated then asks DoctorProfileViewModel for the bio and observes
 * the result. On success it loads the profile image and fills the name, header title, speciality,
 * health center and bio. On failure it shows the error message in a long snackbar.
 */
package app.norrivo.teleshendet.doctor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.databinding.DoctorBioFragmentBinding
import app.norrivo.teleshendet.fragment.BaseFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.AccountQuery

class DoctorBioFragment : BaseFragment() {

    private var doctorId: Int = 0

    private lateinit var binding: DoctorBioFragmentBinding
    private lateinit var doctorProfileViewModel: DoctorProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no bundle was passed; a missing key leaves doctorId at 0.
        requireArguments().let {
            doctorId = it.getInt(ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DoctorBioFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doctorProfileViewModel = ViewModelProvider(this).get(DoctorProfileViewModel::class.java)
        binding.header.headerBack.setOnClickListener {
            findNavController().navigateUp()
        }
        doctorProfileViewModel.getDoctorBio(doctorId).observe(viewLifecycleOwner, { response ->
            if (response.isSuccessful) {
                // Assumes a successful response always carries an account whose profile is the
                // doctor variant; the `!!` on account and later on profile throw otherwise.
                val profile = response.data?.account()!!.profile() as AccountQuery.AsDoctorProfile?
                val options = RequestOptions().placeholder(R.drawable.placeholder_doctor)
                    .error(R.drawable.placeholder_doctor)
                Glide.with(this)
                    .load(response.data?.account()!!.profileImage())
                    .apply(options)
                    .into(binding.doctorImage)
                binding.doctorName.text = profile!!.name()
                binding.doctorLastName.text = profile.lastname()
                // First name and last name joined by one space, used as the screen title.
                val fullDoctorName = "${profile.name()} ${profile.lastname()}"
                binding.header.headerTitle.text = fullDoctorName
                // Speciality is nullable, so a missing one shows the "not available" text instead.
                binding.speciality.text =
                    if (profile.speciality() != null) profile.speciality()!!.name() else getString(
                        R.string.not_available
                    )
                binding.doctorCenter.text = profile.healthCenter().name()
                binding.doctorBio.text = profile.bio()
            } else {
                snackLongMessage(binding.doctorName, response.error.message)
            }
        })
    }

    companion object {
        const val ID = "id"
    }
}
