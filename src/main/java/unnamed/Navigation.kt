/*
 * Moves between screens with the Navigation component. The fragment extensions go through the
 * fragment's NavController, and the Directions objects wrap graph action IDs as NavDirections that
 * carry no arguments.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.sentineldev.dogtranslator.R

/**
 * navigate throws IllegalArgumentException when the action is unknown from the current
 * destination.
 */
fun Fragment.navigate(directions: NavDirections) = findNavController().navigate(directions)

/**
 * Returns false when nothing could be popped.
 */
fun Fragment.navigateBack() = findNavController().popBackStack()

object NavigationUtils {
    // The cast throws if no fragment has this ID or if that fragment is not a NavHostFragment.
    fun findNavHostFragment(activity: FragmentActivity, id: Int): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(id) as NavHostFragment
}

/** A graph action that carries no arguments. */
private data class ActionOnly(private val id: Int) : NavDirections {
    override fun getActionId() = id
    override fun getArguments() = Bundle()
}

object SplashFragmentDirections {
    fun actionSplashFragmentToWelcomeFragment(): NavDirections =
        ActionOnly(R.id.action_splashFragment_to_welcomeFragment)

    fun actionSplashFragmentToHomeFragment(): NavDirections =
        ActionOnly(R.id.action_splashFragment_to_homeFragment)
}

object WelcomeFragmentDirections {
    fun actionWelcomeFragmentToHomeFragment(): NavDirections =
        ActionOnly(R.id.action_welcomeFragment_to_homeFragment)
}
