/*
 * Shows the doctor's home screen, whose two buttons navigate to the profile and calls
 * destinations. Once the view exists, it asks for camera and microphone permissions, plus
 * Bluetooth connect on Android 12 and later. The permission answer goes to onPermissionResult.
 * Only when every permission is granted on those versions does it open the system prompt to turn
 * Bluetooth on, whose outcome arrives in onBluetoothEnableResult. Both launchers are fields
 * because the callbacks registered with them must reach launch from later methods.
 */
package app.norrivo.teleshendet.doctor

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.databinding.DoctorHomeFragmentBinding
import app.norrivo.teleshendet.fragment.BaseFragment

class DoctorHomeFragment : BaseFragment() {
    private lateinit var binding: DoctorHomeFragmentBinding
    /**
     * Carries the whole permission array in a single request; the per-permission grant map comes
     * back to onPermissionResult.
     */
    private lateinit var permissionRequestLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var adapterEnableLauncher: ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DoctorHomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.updateProfile.setOnClickListener {
            findNavController().navigate(R.id.action_navigate_doctor_home_to_profile)
        }

        binding.watchCalls.setOnClickListener {
            findNavController().navigate(R.id.action_navigate_doctor_home_to_calls)
        }

        // Both launchers are registered before the launch at the end of this method, since a
        // launcher must be registered before it can be launched.
        adapterEnableLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onBluetoothEnableResult(result) }

        permissionRequestLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> onPermissionResult(result) }

        // checking bluetooth connect permission and bluetooth
        var permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        // BLUETOOTH_CONNECT exists as a runtime permission only from API 31 (S), so there the
        // array grows from two to three entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions += Manifest.permission.BLUETOOTH_CONNECT
        }
        permissionRequestLauncher.launch(permissions)
    }

    /**
     * A permission missing from the map reads as null, and null == true is false, so it counts as
     * denied. Below API 31 the Bluetooth prompt is not shown even when camera and audio are
     * granted, because the innermost step sits inside the version check.
     */
    private fun onPermissionResult(result: Map<String, Boolean>) {
        if (result[Manifest.permission.CAMERA] == true) {
            if (result[Manifest.permission.RECORD_AUDIO] == true) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (result[Manifest.permission.BLUETOOTH_CONNECT] == true) {
                        val enableIntent =
                            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        // ACTION_REQUEST_ENABLE shows the system dialog asking the user to switch
                        // Bluetooth on; the outcome is delivered to onBluetoothEnableResult.
                        adapterEnableLauncher.launch(enableIntent)
                    }
                }
            }
        }
    }

    private fun onBluetoothEnableResult(result: ActivityResult) {
        result.resultCode
    }

    companion object {
        const val TAG = "DoctorHomeFragment"
        /**
         * Returns a fresh instance with no arguments set.
         */
        fun newInstance(): DoctorHomeFragment {
            return DoctorHomeFragment()
        }
    }
}
