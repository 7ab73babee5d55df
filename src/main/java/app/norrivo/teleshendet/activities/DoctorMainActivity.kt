/*
 * Builds the doctor's main screen and, when it is opened with call extras, forwards them to the
 * incoming-call screen. In onCreate, the layout is inflated first, then LoginViewModel registers
 * the push token. If the launch extras contain "id", the call data is copied into an intent for
 * IncomingCallActivity. Last, the action bar is hidden and the bottom navigation is wired to the
 * nav host's controller with four top-level destinations.
 */
package app.norrivo.teleshendet.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.databinding.ActivityDoctorMainBinding
import app.norrivo.teleshendet.viewmodel.LoginViewModel

class DoctorMainActivity : BaseActivity() {
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Set from the "id" extra only when that key exists; otherwise it stays 0.
     */
    private var callId = 0

    private lateinit var binding: ActivityDoctorMainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDoctorMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The ViewModel is scoped to this activity, and registerFCMToken runs on every onCreate,
        // including recreation after a configuration change.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        loginViewModel.registerFCMToken()

        val bundle = intent.extras
        // The containsKey check matters because Bundle.getInt returns 0 for a missing key, which
        // would look like a real call id. The three subscription strings and "body" may still be
        // null if absent, and they are passed on as they are.
        if (bundle != null && bundle.containsKey("id")) {
            callId = bundle.getInt("id")
            val subscriptionType = bundle.getString("subscriptionType")
            val subscriptionStart = bundle.getString("subscriptionStart")
            val subscriptionEnd = bundle.getString("subscriptionEnd")
            val body = bundle.getString("body")
            // This local val shadows the activity's own intent property inside this block.
            val intent = Intent(this, IncomingCallActivity::class.java).apply {
                putExtra("subscriptionType", subscriptionType)
                putExtra("subscriptionStart", subscriptionStart)
                putExtra("subscriptionEnd", subscriptionEnd)
                putExtra("body", body)
                putExtra("id", callId)
            }
            // The call screen is started on top, and this activity still finishes the navigation
            // setup below.
            startActivity(intent)
        }

        // Requires a theme that supplies an action bar; supportActionBar!! throws if it is null.
        supportActionBar!!.hide()

        val navigation = binding.bottomNavigationDoctor
        // The four ids are treated as top-level destinations, so they show no Up arrow. A null
        // openable layout means there is no drawer, and the fallback listener returning false
        // leaves Up unhandled once the graph has no parent left.
        navigation.setupWithNavController(
            findNavController(R.id.navigation_host_doctor_activity)
                .also { navController ->
                    AppBarConfiguration.Builder(
                        setOf(
                            R.id.navigation_doctor_home,
                            R.id.navigation_my_calls,
                            R.id.navigation_my_patients,
                            R.id.navigation_my_profile
                        )
                    )
                        .setOpenableLayout(null)
                        .setFallbackOnNavigateUpListener { false }
                        .build()
                        .also { appBarConfig ->
                            setupActionBarWithNavController(
                                navController,
                                appBarConfig
                            )
                        }
                })
    }


}
