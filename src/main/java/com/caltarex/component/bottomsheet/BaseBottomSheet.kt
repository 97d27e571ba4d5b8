/*
 * Base fragment for themed bottom sheets: it builds the BottomSheetDialog, inflates the subclass
 * layout under the sheet's theme, and attaches insets, show and dismiss listeners once the view
 * exists. An observer sits on the host activity's lifecycle from onAttach until onDetach, and on
 * each configuration change the subclass's peek height is applied again. Coroutines launched
 * through coroutineContext follow the view lifecycle scope, and each show leaves a navigation
 * breadcrumb once the crash reporter has started. Most lifecycle overrides are final, so
 * subclasses customise through createBottomSheetDialog, applyPeekHeight and onViewCreated.
 */
package com.caltarex.component.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.core.BottomSheetDismissListener
import app.core.BottomSheetFragment
import app.core.BottomSheetInsetsListener
import app.core.BottomSheetLifecycleCallbacks
import app.core.BottomSheetLifecycleObserver
import app.core.BottomSheetShowListener
import app.core.BottomSheetViewProvider
import app.core.BreadcrumbClient
import app.core.BreadcrumbMetadata
import app.core.BugsnagReporter
import app.core.CoroutineContextOwner
import app.core.InsetsCompat
import app.core.ThemedContext
import app.core.ViewCompatHelper
import app.core.WindowAppearanceHelper
import app.core.isLandscape
import app.core.isNightMode
import com.caltarex.component.R
import com.caltarex.component.theme.UITheme
import com.bugsnag.android.BreadcrumbType
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.coroutines.CoroutineContext

abstract class BaseBottomSheet(
    @LayoutRes private val layoutResId: Int,
    @StyleRes private val themeResId: Int? = null
) : BottomSheetFragment(), CoroutineContextOwner {

    protected open val isExpandOnShow = true
    /**
     * Lazy without locking because it is only touched from lifecycle callbacks on the main thread;
     * the same instance has to be used in onAttach and onDetach for the removal to work.
     */
    private val lifecycleObserver by lazy(LazyThreadSafetyMode.NONE) { BottomSheetLifecycleObserver(this) }
    /**
     * Resolved on first access and cached for this fragment instance, null included.
     */
    val contentFrame: FrameLayout? by lazy { BottomSheetViewProvider.getContentViewGroup(this) }
    private val lifecycleCallbacks = BottomSheetLifecycleCallbacks(this)

    private val coroutineContextRaw by lazy {
        BottomSheetViewProvider.getCoordinatorLayout(this)
    }

    /**
     * viewLifecycleOwner throws when there is no view, so this may only be read between
     * onCreateView and onDestroyView.
     */
    final override val coroutineContext: CoroutineContext
        get() = viewLifecycleOwner.lifecycleScope.coroutineContext

    /**
     * Open hook that onCreateDialog delegates to; the cast fails if the parent class returns
     * anything other than a BottomSheetDialog.
     */
    open fun createBottomSheetDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.behavior.M = null
        val behavior = bottomSheetDialog.behavior
        val isLandscape = requireContext().isLandscape
        behavior?.U = isLandscape
        behavior?.I(if (isLandscape) 0.99f else 0.5f)

        bottomSheetDialog.window?.let { window ->
            val isNightMode = (themeResId
                ?: R.style.Theme_Aloha) == UITheme.DARK.themeResId || requireContext().isNightMode

            // rootWindowInsets is null while the decor view is detached, in which case CONSUMED
            // insets drive the bar appearance.
            val rootInsets = requireActivity().window.decorView.rootWindowInsets

            val insets: InsetsCompat =
                rootInsets?.let { InsetsCompat.fromWindowInsets(requireActivity().window.decorView, it) }
                    ?: InsetsCompat.CONSUMED

            WindowAppearanceHelper.applyAppearance(
                window = window,
                isNightMode = isNightMode,
                appearance = WindowAppearanceHelper.getBarAppearance(insets)
            )
        }

        return bottomSheetDialog
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Returns early while no BottomSheetDialog exists yet; any exception from the peek-height code
     * is printed and swallowed so a rotation does not crash the app.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
            applyPeekHeight(bottomSheetDialog)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected abstract fun applyPeekHeight(dialog: BottomSheetDialog)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createBottomSheetDialog(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cloning the inflater with a ThemedContext makes the layout's theme attributes resolve
        // against the sheet theme rather than the host activity's.
        val themedInflater = inflater.cloneInContext(ThemedContext(inflater.context, themeResId ?: R.style.Theme_Aloha))
        return themedInflater.inflate(layoutResId, container, false)
    }

    final override fun onDetach() {
        super.onDetach()

        requireActivity().lifecycle.removeObserver(lifecycleObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This hard cast means the fragment must be shown as a dialog; when it is embedded, dialog
        // is null and this line throws.
        val bottomSheetDialog = dialog as BottomSheetDialog

        ViewCompatHelper.setInsetsListener(view, BottomSheetInsetsListener(this, view))

        // A Dialog keeps a single show listener and a single dismiss listener, so these replace
        // any that were set earlier.
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener(this, bottomSheetDialog))

        bottomSheetDialog.setOnDismissListener(BottomSheetDismissListener(this))
    }

    /**
     * The breadcrumb is left after super.show and guarded by both the started check and the catch,
     * so reporting can never stop the sheet from showing; a subclass named ShareSheet produces
     * "Show ShareSheet".
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        val message = "Show " + javaClass.simpleName
        try {
            if (BugsnagReporter.isStarted) {
                BreadcrumbClient.get().leaveBreadcrumb(
                    BreadcrumbType.NAVIGATION,
                    message,
                    BreadcrumbMetadata
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
