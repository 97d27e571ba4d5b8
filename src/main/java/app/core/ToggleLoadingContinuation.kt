/*
 * Sets owner.loading true, awaits openDestination, then sets it false, so loading shows while the
 * destination opens.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

suspend fun toggleLoading(owner: LoadingNavigator, fragment: Fragment, navController: NavController, destination: String) {
    owner.loading.setValue(true)
    owner.openDestination(fragment, navController, destination)
    owner.loading.setValue(false)
}
