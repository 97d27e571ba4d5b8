package app.core

import androidx.navigation.NavController
import com.caltarex.vpn.ToNavGraphModalNavAction

/** Opens the welcome screen's pages (terms, privacy policy) in the modal web page graph. */
class WelcomeNavigator {
    fun navigate(navController: NavController, route: String, args: String?) {
        navController.navigate(ToNavGraphModalNavAction(route, args))
    }
}
