/*
 * A bottom sheet fixed to the context-menu layout with no theme override. After the base setup
 * runs, it sets a standard "choose action" title.
 */
package com.caltarex.component.bottomsheet

import android.os.Bundle
import android.view.View
import com.caltarex.component.R
import unnamed.ViewContextMenuBottomSheetBinding
import unnamed.viewBinding

abstract class ActionsBottomSheet : BaseActionsBottomSheet(R.layout.view_context_menu_bottom_sheet, null) {
    private val binding by viewBinding(ViewContextMenuBottomSheetBinding::bind)

    /**
     * Being final stops subclasses from skipping the title step.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.setText(com.caltarex.resources.R.string.title_choose_action)
    }
}
