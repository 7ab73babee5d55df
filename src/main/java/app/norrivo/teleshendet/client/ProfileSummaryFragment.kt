/*
 * Runs the signed-in user's profile screen. It inflates a view binding and sends each row to a web
 * page, the dialer, the language dialog, logout or a pushed fragment, while LiveData from
 * ProfileViewModel fills in the photo, config and unread count. The config observer stores the
 * server config in the config field, and the link and support handlers read that field later, so
 * those taps do nothing until a config has arrived. Setting a profile photo runs a permission
 * check, then the picker, then onActivityResult, which hands the chosen Uri to the view model for
 * upload. isDoctor is read in onCreate so it is set before onViewCreated decides which rows to
 * hide.
 */
package app.norrivo.teleshendet.client

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.ViewModelProvider
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.TeleDocApp
import app.norrivo.teleshendet.activities.BaseActivity
import app.norrivo.teleshendet.activities.WebViewActivity
import app.norrivo.teleshendet.databinding.ClientProfileFragmentBinding
import app.norrivo.teleshendet.fragment.BaseFragment
import app.norrivo.teleshendet.fragment.FaqFragment
import app.norrivo.teleshendet.tool.LocalStorage
import app.norrivo.teleshendet.tool.getImagePickerIntent
import app.norrivo.teleshendet.ui.ChangePasswordFragment
import app.norrivo.teleshendet.ui.DamagesFragment
import app.norrivo.teleshendet.ui.ElectronicCardFragment
import app.norrivo.teleshendet.ui.NotificationsFragment
import app.norrivo.teleshendet.viewmodel.TeleDocViewModel
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.example.ConfigQuery
import com.example.NotificationsQuery
import java.util.Locale

class ProfileSummaryFragment : BaseFragment() {

    private lateinit var binding: ClientProfileFragmentBinding
    private lateinit var profileViewModel: ProfileViewModel
    private var isDoctor: Boolean = false

    /**
     * Stays null until the configs LiveData delivers a successful result, and every URL and phone
     * handler returns early while it is null.
     */
    var config : ConfigQuery.Config? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDoctor = LocalStorage.getInstance().isDoctor
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ClientProfileFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Opens WebViewActivity and passes the address in the "url" extra.
     */
    private fun clickUrl(url : String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    @OnClick(R.id.clinics_l, R.id.clinics_text)
    fun onClinicsClick(){
        // The elvis return makes the tap do nothing when config or its clinic locations value is
        // null.
        clickUrl( config?.clinicLocations() ?: return);
    }

    @OnClick(R.id.privacy_l, R.id.privacy_text)
    fun onPrivacyClick(){
        clickUrl(config?.policy() ?: return)
    }

    @OnClick(R.id.terms_l, R.id.terms_text)
    fun onTermsClick(){
        clickUrl(config?.terms() ?: return)
    }

    @OnClick(R.id.support_l, R.id.support_text)
    fun onSupportClick(){
        // ACTION_DIAL only pre-fills the dialer with "tel:" plus the config contact number, so the
        // user still places the call and no call permission is needed.
        val number = config?.contactNumber() ?: return
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + number)
        startActivity(intent)
    }

    @SuppressLint("DefaultLocale")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its LiveData outlive configuration
        // changes but not the fragment itself.
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)

        // Observing with viewLifecycleOwner stops the callback when the view is destroyed and
        // avoids duplicate observers when the view is recreated. Glide loads through the
        // application context with a 60000 ms timeout and shows the male placeholder while loading
        // and on error.
        profileViewModel.imageUri.observe(viewLifecycleOwner, {
           Glide.with(TeleDocApp.get()).load(it).placeholder(R.drawable.placeholder_male)
            .error(R.drawable.placeholder_male).timeout(60000).into(binding.profileImage)
        })

        profileViewModel.configs.observe(viewLifecycleOwner, {
            // Only a successful result replaces config, so a failed fetch keeps any earlier value.
            if (it.isSuccessful) config = (it.data as ConfigQuery.Data).config()
        })

        // Asks for page 1 with 50 items, but only unreadCount is shown. For example, 3 unread
        // gives the notifications label followed by " (3)", formatted with the default locale.
        profileViewModel.getNotifications(1, 50).observe(viewLifecycleOwner, {
            if(it.isSuccessful){
                binding.notificationsText.text = String.format(Locale.getDefault(), "%s (%d)",
                    getString(R.string.notifications), (it.data as NotificationsQuery.Data).notifications().unreadCount())
            }
        })

        binding.languageL.setOnClickListener {
            (activity as BaseActivity).showLanguageDialog()
        }
        binding.clinicsL.setOnClickListener { onClinicsClick() }
        binding.privacyL.setOnClickListener { onPrivacyClick() }
        binding.termsL.setOnClickListener { onTermsClick() }
        binding.supportL.setOnClickListener { onSupportClick() }
        binding.logout.setOnClickListener { onLogoutClick() }

        binding.addProfileImage.setOnClickListener {
            this.startImagePickerIntent()
        }

        binding.personalDetailsL.setOnClickListener {
            transactFragment( PersonalFragment(), "ClientPersonalFragment")
        }

        binding.electronicCardL.setOnClickListener {
            transactFragment(ElectronicCardFragment(), "ElectronicCardFragment")
        }
        binding.subscriptionCardL.setOnClickListener {
            transactFragment(SubscriptionFragment(), "SubscriptionFragment")
        }
        binding.damagesCardL.setOnClickListener {
            transactFragment(DamagesFragment(), "DamagesFragment")
        }
        binding.changePassCardL.setOnClickListener {
            transactFragment(ChangePasswordFragment(), "ChangePasswordFragment")
        }
        binding.notificationsCardL.setOnClickListener {
            transactFragment(NotificationsFragment.newInstance(), "NotificationsFragment")
        }
        binding.faqL.setOnClickListener {
            transactFragment(FaqFragment(), "FaqFragment")
        }

        // Doctors don't see the profile rows at positions 2 to 7
        if (isDoctor) {
            // These indices follow the child order inside profileLinear, so reordering rows in
            // that layout changes which rows get hidden.
            binding.profileLinear.getChildAt(2).visibility = View.GONE
            binding.profileLinear.getChildAt(3).visibility = View.GONE
            binding.profileLinear.getChildAt(4).visibility = View.GONE
            binding.profileLinear.getChildAt(5).visibility = View.GONE
            binding.profileLinear.getChildAt(6).visibility = View.GONE
            binding.profileLinear.getChildAt(7).visibility = View.GONE
        }
        renderVersion()
    }

    /**
     * The picker opens only when both storage permissions are already granted. Otherwise both are
     * requested under code 1213, and onRequestPermissionsResult calls this method again once they
     * are granted.
     */
    private fun startImagePickerIntent() {
        val readExternalStorage = ContextCompat.checkSelfPermission(requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

        val writeExternalStorage = (ContextCompat.checkSelfPermission(requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)

        if (readExternalStorage && writeExternalStorage) {
            startActivityForResult(getImagePickerIntent(), 1212)
        } else {
            requestPermissions(arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1213)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1212 matches the request code used when launching the picker, so a cancelled pick or a
        // result without an intent does nothing.
        if (requestCode == 1212 && resultCode == RESULT_OK && data != null) {
            uploadImage(data.data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1213) {
            // Retries only when every requested permission was granted. A denial, or an empty
            // result from an interrupted request, leaves the picker closed.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                startImagePickerIntent()
            }
        }
    }

    @OnClick(R.id.logout_btn)
    fun onLogoutClick() {
        (this.requireActivity().application as TeleDocApp).logOut()
        requireActivity().finish()
    }

    @SuppressLint("DefaultLocale")
    private fun renderVersion() {
        try {
            val pInfo = TeleDocApp.get().packageManager.getPackageInfo(TeleDocApp.get().packageName, 0)
            val version = pInfo.versionName
            // The long version code is narrowed to Int for %d. For example, version "2.1" and code
            // 45 give the version label followed by "2.1_45". If NameNotFoundException is thrown,
            // only the stack trace is printed and the version text stays unchanged.
            val code = PackageInfoCompat.getLongVersionCode(pInfo).toInt()
            binding.appVersion.text = String.format(Locale.getDefault(), "%s %s_%d",
                getString(R.string.version), version, code)

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun uploadImage(imageUri: Uri?) {

            // Hands the upload to the view model with the PROFILE_PICTURE type. The Uri can be
            // null when the result intent carries no data.
            profileViewModel.upload(TeleDocViewModel.UploadType.PROFILE_PICTURE, imageUri)


    }

    companion object {
        const val TAG = "ClientProfileFragment"
    }
}
