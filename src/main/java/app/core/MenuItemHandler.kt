package app.core

import android.view.MenuItem

/** Handles a click on a toolbar menu item; true when the click is consumed. */
fun interface MenuItemHandler {
    fun onMenuItemClick(item: MenuItem): Boolean
}
