/*
 * Hosts the navigation host fragment and decides per destination what the back button does. On the
 * splash or welcome destination a back press is swallowed. On the home destination it opens an
 * exit dialog with a medium-rectangle banner ad, and the activity finishes only when the user
 * confirms. On any other destination the default back handling runs. When the activity is
 * destroyed, both injected services are released.
 */
package com.talnetra.dog.presentation.main

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.AdSize
import com.talnetra.profit.ads.AdsManager
import com.sentineldev.dogtranslator.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import unnamed.ActivityMainBinding
import unnamed.BaseActivity
import unnamed.CoreService
import unnamed.DialogExitBinding
import unnamed.MainViewModel
import unnamed.NavigationUtils
import unnamed.AppService
import unnamed.onClick

class MainActivity : BaseActivity<ActivityMainBinding>() {

    val viewModel: MainViewModel by viewModel()

    val dataService: CoreService by inject()
    val preferenceStore: AppService by inject()
    /**
     * The fragment is resolved on first use and then reused, so the lookup must not happen before
     * the layout holding nav_host_fragment is set.
     */
    val navHostFragment: NavHostFragment by lazy {
        NavigationUtils.findNavHostFragment(this, R.id.nav_host_fragment)
    }

    override fun onBackPressed() {
        // If no destination is current, the id is null, matches none of the checks and falls
        // through to the default back handling.
        val currentDestinationId = navHostFragment.navController.currentDestination?.id

        // Back is ignored while the splash or welcome screen is shown
        if (currentDestinationId == R.id.splashFragment || currentDestinationId == R.id.welcomeFragment)
            return

        if (currentDestinationId == R.id.homeFragment){
            val dialogExitBinding = DialogExitBinding.inflate(LayoutInflater.from(this))

            // Because the dialog is not cancelable, back presses and outside taps leave it open,
            // so only the two buttons close it.
            val dialog = AlertDialog.Builder(this)
                .setView(dialogExitBinding.root)
                .setCancelable(false)
                .create()

            // The ad is placed in the dialog's own layout before the dialog is shown.
            AdsManager.getInstance().showBannerAd(dialogExitBinding.adsLargeBanner, AdSize.MEDIUM_RECTANGLE, this)

            dialogExitBinding.btnYes.onClick {
                // The dialog is dismissed before finish() so that it does not stay attached to a
                // finishing activity's window.
                dialog.dismiss()
                finish()
            }

            dialogExitBinding.btnNo.onClick {
                dialog.dismiss()
            }

            dialog.show()
        } else super.onBackPressed()
    }

    override fun createBinding(inflater: LayoutInflater): ActivityMainBinding = ActivityMainBinding.inflate(inflater)

    override fun setupViews(bundle: Bundle?) {
        setupNavigation()
    }

    private fun setupNavigation() {}


    override fun onDestroy() {
        super.onDestroy()
        dataService.release()
        preferenceStore.release()
    }
}
