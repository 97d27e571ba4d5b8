/*
 * Callback interface that receives a MenuBuilder once its menu is prepared.
 */
package app.core;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback2 {
    void onMenuPrepared(MenuBuilder menuBuilder);
}
