/*
 * Maps an index to one value taken from a bottom sheet: index 0 builds a DismissCallback, 1 casts
 * the root view's parent, and any other index casts the content frame's parent.
 */
package app.core

import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.widget.FrameLayout
import com.caltarex.component.bottomsheet.BaseBottomSheet

internal class BottomSheetViewProvider(
    val sheet: BaseBottomSheet,
    val index: Int,
) : ZeroArgFunction {
    override operator fun invoke() =
        when (index) {
            0 -> DismissCallback(
                sheet.isExpandOnShow,
                sheet::dismissAllowingStateLoss,
            )

            1 ->
                sheet.requireView().parent as FrameLayout
            else ->
                sheet.contentFrame.parent as CoordinatorLayout
        }
}
