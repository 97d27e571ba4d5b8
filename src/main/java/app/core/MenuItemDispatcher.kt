package app.core

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.caltarex.profile.auth.twofactor.R

/**
 * Toolbar menu clicks of a screen, by kind. Kind 1: the 2FA key screen's close item leaves the
 * enable flow.
 */
class MenuItemDispatcher(private val target: Any, private val kind: Int) : MenuItemHandler {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            else -> (target as Fragment).findNavController().popBackStack(R.id.nav_graph_enable_2fa, true)
        }
        return true
    }
}
