/*
 * Shows the signed-in user's profile: name and email from local storage, a picture loaded from the
 * view model's image Uri, the app version and rows that navigate elsewhere. Changing the picture
 * runs through two result launchers. A tap checks storage permissions and requests them if
 * missing. It then opens a picker whose returned Uri is handed to the view model's upload. A
 * config received through the view model is cached in a field and read by the assistance-call and
 * clinic-network rows, which show an error toast until it has arrived.
 */
package app.norrivo.teleshendet.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.TeleDocApp
import app.norrivo.teleshendet.activities.OnBoardingActivity
import app.norrivo.teleshendet.client.ProfileViewModel
import app.norrivo.teleshendet.databinding.ProfileFragmentBinding
import app.norrivo.teleshendet.tool.LocalStorage
import app.norrivo.teleshendet.tool.clickUrl
import app.norrivo.teleshendet.tool.getImagePickerIntent
import app.norrivo.teleshendet.viewmodel.TeleDocViewModel
import com.bumptech.glide.Glide
import com.example.ConfigQuery
import java.util.Locale

class ProfileFragment : Fragment() {

    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    private lateinit var binding: ProfileFragmentBinding
    private lateinit var profileViewModel: ProfileViewModel
    private var imagePickerLauncher: ActivityResultLauncher<Intent>
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>>
    /**
     * Null until the first successful config response. A later failed response leaves the last
     * successful value in place.
     */
    private var config: ConfigQuery.Config? = null

    /**
     * Both launchers are registered during construction because the Activity Result API requires
     * registration before the fragment is created. Launching them later from click handlers is
     * then allowed.
     */
    init {
        imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The outer data is the returned Intent and the inner data is its Uri, which may
                // still be null and is passed to the upload unchanged.
                result.data?.let { uploadImage(it.data) }
            }
        }
        requestMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions[Manifest.permission.READ_EXTERNAL_STORAGE] == true) {
                openImagePickerForResult()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, ): View {
        binding = ProfileFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)

        profileViewModel.imageUri.observe(viewLifecycleOwner) {
            // Loads through the application context, so the request follows the application's
            // lifecycle rather than this fragment's. The placeholder shows while loading and on
            // failure, with a 60000 ms timeout.
            Glide.with(TeleDocApp.get()).load(it).placeholder(R.drawable.placeholder_male).error(R.drawable.placeholder_male).timeout(60000).into(binding.profileImage)
        }
        binding.profileName.setText(LocalStorage.getInstance().clientFullName)
        binding.profileEmail.setText(LocalStorage.getInstance().email)

        profileViewModel.configs.observe(viewLifecycleOwner) {
            if (it.isSuccessful) {
                // Assumes a successful result always carries ConfigQuery.Data. Any other payload
                // type would throw a ClassCastException here.
                config = (it.data as ConfigQuery.Data).config()
            }
        }

        binding.header.headerTitle.setTypeface(binding.header.headerTitle.typeface, Typeface.BOLD)
        binding.header.headerTitle.text = getString(R.string.your_profile)

        binding.header.headerBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.profileImage.setOnClickListener { startImagePickerIntent() }

        binding.personalData.setOnClickListener { findNavController().navigate(R.id.navigation_profile_to_personal_data) }

        binding.myFilesLayout.setOnClickListener { findNavController().navigate(R.id.navigation_profile_to_my_files) }

        binding.settings.setOnClickListener { findNavController().navigate(R.id.navigation_profile_to_settings) }

        binding.callForAssistance.setOnClickListener {
            // Checked at tap time, so a tap before the config arrives only shows the toast.
            if (config != null) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                startActivity(Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${config?.contactNumber()}")
                })
            } else {
                Toast.makeText(requireContext(), R.string.error_occurred, Toast.LENGTH_LONG).show()
            }
        }
        binding.clinicNetwork.setOnClickListener {
            if (config != null) {
                clickUrl(requireActivity(), config?.clinicLocations()!!)
            } else {
                Toast.makeText(requireContext(), R.string.error_occurred, Toast.LENGTH_LONG).show()
            }
        }
        binding.healthCard.setOnClickListener { findNavController().navigate(R.id.navigation_profile_to_electronic_card) }
        binding.mySubscription.setOnClickListener { findNavController().navigate(R.id.navigation_profile_to_subscription) }
        binding.myDamages.setOnClickListener { findNavController().navigate(R.id.navigation_profile_to_damages) }

        binding.faq.setOnClickListener { findNavController().navigate(R.id.navigation_profile_to_faq) }

        // Doctors lose the patient-oriented rows and instead get the "more" row, which is
        // otherwise left as the layout defines it.
        if(LocalStorage.getInstance().isDoctor){
            binding.myFilesLayout.visibility = View.GONE
            binding.callForAssistance.visibility = View.GONE
            binding.myDamages.visibility = View.GONE
            binding.healthCard.visibility = View.GONE
            binding.mySubscription.visibility = View.GONE
            // The older profile (ProfileSummaryFragment) still offers language, privacy and terms
            view.findViewById<View>(R.id.more).apply { visibility = View.VISIBLE; setOnClickListener { findNavController().navigate(R.id.navigation_profile_to_more) } }
        }

        binding.profileLogout.setOnClickListener { logout() }
        binding.appVersion.text = renderVersion()
    }

    private fun startImagePickerIntent() {
        val readPermissionGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val writePermissionGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        // Both grants must already be held to skip the request. If either is missing, both
        // permissions are requested together.
        if (readPermissionGranted && writePermissionGranted) {
            openImagePickerForResult()
        } else {
            requestMultiplePermissions.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }

    private fun openImagePickerForResult() {
        imagePickerLauncher.launch(getImagePickerIntent())
    }

    private fun uploadImage(imageUri: Uri?) {
        profileViewModel.upload(TeleDocViewModel.UploadType.PROFILE_PICTURE, imageUri)
    }

    /**
     * Builds text such as "Version 2.3.1_45", where the label comes from the version string
     * resource, the version name is "2.3.1" and the version code is 45.
     */
    private fun renderVersion(): String {
        return try {
            val packageInfo = TeleDocApp.get().packageManager.getPackageInfo(TeleDocApp.get().packageName, 0)
            val version = packageInfo.versionName
            // The long version code is narrowed to Int, keeping only its low 32 bits.
            val buildNumber = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
            String.format(Locale.getDefault(), "%s %s_%d", getString(R.string.version), version, buildNumber)
        } catch (e: PackageManager.NameNotFoundException) {
            // If the app's own package cannot be found, the version label is left empty instead of
            // failing the screen.
            e.printStackTrace()
            ""
        }
    }

    private fun logout() {
        (requireActivity().application as TeleDocApp).logOut()
        // Finishing the hosting activity after starting onboarding keeps Back from returning to
        // the logged-out profile.
        startActivity(Intent(context, OnBoardingActivity::class.java))
        requireActivity().finish()
    }
}
