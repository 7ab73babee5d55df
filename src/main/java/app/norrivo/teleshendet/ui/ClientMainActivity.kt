/*
 * Runs the client's main screen, which is driven by a bottom navigation bar. On creation it
 * inflates the layout, asks LoginViewModel to register the FCM token and hides the action bar. On
 * a first launch whose intent carries an "id" extra, it opens the event screen from home and
 * passes that value as "event_id". It then connects the action bar and the BottomNavigationView to
 * the same NavController and treats five tab destinations as top level.
 */
package app.norrivo.teleshendet.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import app.norrivo.teleshendet.R
import app.norrivo.teleshendet.activities.BaseActivity
import app.norrivo.teleshendet.databinding.ActivityClientMainBinding
import app.norrivo.teleshendet.viewmodel.LoginViewModel

import com.google.android.material.bottomnavigation.BottomNavigationView

class ClientMainActivity : BaseActivity() {
	private lateinit var binding: ActivityClientMainBinding
	private lateinit var loginViewModel: LoginViewModel

	override fun onCreate (savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivityClientMainBinding.inflate(layoutInflater)

		setContentView(binding.root)
		loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
		loginViewModel.registerFCMToken()

		supportActionBar!!.hide()

		val intentExtras: Bundle? = this.intent.extras
		// Checking savedInstanceState == null limits the jump to the event screen to the first
		// creation, because after recreation the NavController restores its own back stack and
		// would otherwise get a second event entry.
		if (intentExtras != null && savedInstanceState == null) {
			if (intentExtras.containsKey("id")) {
				val eventId: Int = intentExtras.getInt("id")
				val navController = findNavController(R.id.navigation_host_client_activity)
				navController.navigate(
					R.id.action_navigate_client_home_to_event,
					bundleOf("event_id" to eventId))
			}
		}

		val navView: BottomNavigationView = binding.navView
		val navController = findNavController(R.id.navigation_host_client_activity)

		// The five tabs count as top-level destinations, so none of them shows an Up arrow; there
		// is no drawer, and the fallback returns false, so Up has nothing further to try.
		val appBarConfiguration = AppBarConfiguration
			.Builder(
				setOf(
					R.id.navigation_client_home,
					R.id.navigation_client_files,
					R.id.navigation_call_doctor,
					R.id.navigation_client_profile,
					R.id.navigation_settings
				)
			)
			.setOpenableLayout(null)
			.setFallbackOnNavigateUpListener { false }
			.build()

		setupActionBarWithNavController(navController, appBarConfiguration)
		// This call wires the bar to the NavController, but the listener set next replaces its
		// item-selected handler, so it has to stay after this line.
		navView.setupWithNavController(navController)
		// Navigate to the selected tab and drop anything stacked above it
		navView.setOnItemSelectedListener {item: MenuItem ->
			NavigationUI
				.onNavDestinationSelected(
					item,
					findNavController(R.id.navigation_host_client_activity))
			// The false argument pops down to the tab's own destination and keeps it; if that
			// destination is not on the stack, nothing is popped.
			findNavController(R.id.navigation_host_client_activity)
				.popBackStack(item.itemId, false)
			// Returning true marks the tab as selected whether or not the navigation above
			// succeeded.
			return@setOnItemSelectedListener true
		}
	}
}
