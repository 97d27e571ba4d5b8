/*
 * A settings row built on ConstraintLayout that inflates a layout holding a title, description,
 * icon, indicator and switch, sets them up from XML attributes, and sends both taps and switch
 * toggles to one listener set from outside. The checked state lives in `checked`: setChecked and
 * the switch observer write it, then syncSwitchWithChecked moves the switch widget to match. The
 * switch's own change listener either accepts a user toggle into `checked` or puts the widget
 * back. The description and checked state can also follow NodeContext providers, observed under a
 * LifecycleHost.
 */
package com.caltarex.settings.core.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.caltarex.settings.core.R
import com.caltarex.settings.core.SettingIndicatorProvider
import app.core.ChildViewLookup
import app.core.LifecycleHost
import app.core.NodeContext
import app.core.ProviderValidator
import app.core.SettingItemBinding
import app.core.alignTextByDirection
import app.core.applyInsets
import app.core.dpToPx
import app.core.resolveThemeColor
import com.caltarex.component.R as ComponentR

class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SettingItemBinding
    /**
     * Installed once through super.setOnClickListener in init, so the override below only swaps
     * clickListener; taps always reach the current listener, and a null listener makes a tap do
     * nothing.
     */
    private val clickHandler = OnClickListener {
        clickListener?.onClick(this)
    }
    /**
     * Anything other than exactly true, including null or a non-Boolean value, turns the switch
     * off.
     */
    private val switchObserver: (Any?) -> Unit = { value ->
        setChecked(value == true)
    }
    /**
     * A value that is not a String becomes null, which hides the description.
     */
    private val descriptionObserver: (Any?) -> Unit = { value ->
        setDescription(value as? String)
    }

    /**
     * While true, the next switch change made by syncSwitchWithChecked jumps straight to its final
     * drawable state; the first sync clears it whether or not the switch changed.
     */
    private var animateSwitchChange = true
    @JvmField internal var clickListener: OnClickListener? = null
    @JvmField internal var showSwitch = false
    private var switchAutomatic = true
    private var indicatorVisibilityProviderName: String? = null
    private var switchValueProvider: NodeContext? = null
    /**
     * Holds the checked state; the switch widget is made to follow it, not the other way round.
     */
    @JvmField internal var checked: Boolean = false
    private var descriptionValueProvider: NodeContext? = null
    /**
     * The enabled title colour; the settingTitleColor attribute may replace it, and
     * setEnabled(true) restores it.
     */
    private var titleColor = context.resolveThemeColor(ComponentR.attr.textColorPrimary)
    private var icon: Drawable? = null
    private var iconTint: ColorStateList? = null

    init {
        // Passing this as root attaches the layout's children directly to this view, which is
        // where requireChildView searches.
        LayoutInflater.from(context).inflate(R.layout.view_setting_item, this)

        // Every view of the layout must be present, the first missing one fails inflation
        requireChildView<View>(R.id.highlightLayout)
        val settingDescription = requireChildView<TextView>(R.id.settingDescription)
        val settingIcon = requireChildView<AppCompatImageView>(R.id.settingIcon)
        val settingIndicator = requireChildView<ImageView>(R.id.settingIndicator)
        val settingSwitch = requireChildView<SettingsSwitch>(R.id.settingSwitch)
        val settingTitle = requireChildView<AppCompatTextView>(R.id.settingTitle)
        requireChildView<Space>(R.id.space)

        // Only these five views are kept; the highlight layout and space are checked for presence
        // but not stored.
        binding = SettingItemBinding(
            settingDescription,
            settingIcon,
            settingIndicator,
            settingSwitch,
            settingTitle
        )

        applyInsets()

        // A background that already came from attributes or a style is kept; the ripple applies
        // only when none was set.
        if (background == null) {
            setBackgroundResource(ComponentR.drawable.ripple_brand_secondary_rectangle_layer_floor_1)
        }

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Must run after binding is built, because attribute handling writes into the bound views
        // and calls setDescription.
        applyAttributes(attrs)

        // The class comes from the settingIndicatorVisibilityProvider attribute and needs a
        // no-argument constructor; a missing class, failed cast or validator error is printed and
        // construction carries on.
        if (!indicatorVisibilityProviderName.isNullOrEmpty()) {
            runCatching {
                val provider = Class.forName(indicatorVisibilityProviderName!!)
                    .getDeclaredConstructor()
                    .newInstance() as SettingIndicatorProvider
                ProviderValidator.validateProvider(provider)
            }.onFailure(Throwable::printStackTrace)
        }

        super.setOnClickListener(clickHandler)

        binding.settingTitle.alignTextByDirection()
        binding.settingDescription.alignTextByDirection()
        // The indicator starts hidden whatever the attributes say.
        binding.settingIndicator.visibility = View.GONE
    }

    /**
     * The result is cast to T, so a view of the wrong type throws ClassCastException; a missing
     * view throws with the full resource name in the message.
     */
    private inline fun <reified T : View> requireChildView(id: Int): T =
        ChildViewLookup.findChildViewById(id, this) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * With null attrs only the switch block runs, and the default showSwitch of false hides the
     * switch.
     */
    private fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.SettingItemView).apply {
                showSwitch = getBoolean(R.styleable.SettingItemView_settingShowSwitch, false)
                switchAutomatic = getBoolean(R.styleable.SettingItemView_settingSwitchAutomatic, true)
                indicatorVisibilityProviderName =
                    getString(R.styleable.SettingItemView_settingIndicatorVisibilityProvider)

                val title = getString(R.styleable.SettingItemView_settingTitle)
                // A missing or empty title leaves the layout's own text in place.
                if (!title.isNullOrEmpty()) {
                    binding.settingTitle.text = title
                }
                titleColor =
                    getColor(R.styleable.SettingItemView_settingTitleColor, titleColor)

                binding.settingTitle.setTextColor(titleColor)

                setDescription(getString(R.styleable.SettingItemView_settingDescription))

                getDrawable(R.styleable.SettingItemView_settingIcon)?.let { icon = it }
                getColorStateList(R.styleable.SettingItemView_settingIconTint)?.let { iconTint = it }

                // The icon is hidden when no drawable is set; the tint is applied only when both
                // the icon and the tint exist.
                icon.let {
                    binding.settingIcon.visibility = if (it != null) View.VISIBLE else View.GONE

                    if (it != null) {
                        binding.settingIcon.setImageDrawable(it)

                        iconTint?.let { tintList ->
                            binding.settingIcon.imageTintList = tintList
                        }
                    }
                }

                // Releases the TypedArray; it must not be read after this.
                recycle()
            }
        }
        binding.settingSwitch.apply {
            visibility = if (showSwitch) View.VISIBLE else View.GONE

            if (showSwitch) {
                // Acts only when the widget differs from checked, so syncSwitchWithChecked setting
                // an equal value never fires a click. In automatic mode the toggle is kept;
                // otherwise the switch snaps back and the listener decides, for example by calling
                // setChecked.
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked != checked) {
                        if (switchAutomatic) checked = isChecked else syncSwitchWithChecked()
                        clickListener?.onClick(this@SettingItemView)
                    }
                }
            }
        }
    }

    /**
     * Stores the listener rather than replacing clickHandler.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only the switch, icon and title follow the enabled state here; a disabled title uses
        // textColorQuaternary.
        binding.settingSwitch.isEnabled = enabled
        binding.settingIcon.isEnabled = enabled
        binding.settingTitle.setTextColor(
            if (enabled) titleColor else
                context.resolveThemeColor(ComponentR.attr.textColorQuaternary)
        )
    }

    /**
     * Example: checked is true and the switch is off, so the switch is turned on and, on the first
     * sync, its drawables jump; if the two already match, only the flag is cleared.
     */
    fun syncSwitchWithChecked() {
        if (binding.settingSwitch.isChecked == checked) {
            animateSwitchChange = false
            return
        }

        binding.settingSwitch.isChecked = checked
        if (animateSwitchChange) {
            animateSwitchChange = false
            binding.settingSwitch.jumpDrawablesToCurrentState()
        }
    }

    fun setSwitchAutomatic(value: Boolean) {
        switchAutomatic = value
    }

    /**
     * Also called by switchObserver when the switch provider emits.
     */
    fun setChecked(value: Boolean) {
        checked = value
        syncSwitchWithChecked()
    }

    /**
     * Blank text such as spaces hides the row just as null does.
     */
    fun setDescription(description: String?) {
        val isVisible = !description.isNullOrBlank()
        binding.settingDescription.apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        if (isVisible) {
            binding.settingDescription.text = description
        }
    }

    /**
     * Detaches from the previous provider before observing the new one; passing null only
     * detaches.
     */
    fun setDescriptionValueProvider(provider: NodeContext?, lifecycleOwner: LifecycleHost) {
        descriptionValueProvider?.removeObserver(descriptionObserver)
        descriptionValueProvider = provider
        provider?.observe(lifecycleOwner, descriptionObserver)
    }

    fun setDrawableEnd(drawableRes: Drawable?) {
        binding.settingTitle.apply {
            // Sets an 8dp gap before the end drawable; passing null clears the drawable but leaves
            // the padding.
            compoundDrawablePadding = 8.dpToPx()
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRes, null)
        }
    }

    /**
     * Same swap as the description provider: the old one loses the observer, and the new one is
     * observed under lifecycleOwner.
     */
    fun setSwitchValueProvider(provider: NodeContext?, lifecycleOwner: LifecycleHost) {
        switchValueProvider?.removeObserver(switchObserver)
        switchValueProvider = provider
        provider?.observe(lifecycleOwner, switchObserver)
    }

    fun setTitle(title: String) {
        binding.settingTitle.text = title
    }

    /**
     * Hiding the switch leaves any existing change listener in place; showing it installs one that
     * behaves like the listener in applyAttributes.
     */
    fun setSwitchVisibility(visible: Boolean) {
        showSwitch = visible
        binding.settingSwitch.visibility = if (visible) View.VISIBLE else View.GONE

        if (showSwitch) {
            binding.settingSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked != checked) {
                    if (switchAutomatic) checked = isChecked else syncSwitchWithChecked()
                    // No apply scope here, so this is the row itself.
                    clickListener?.onClick(this)
                }
            }
        }
    }

    companion object {
        private const val HIGHLIGHT_ANIMATION_DURATION_MS = 400L
        private const val HIGHLIGHT_PERIOD_MS = 3000L
    }
}
