/*
 * Draws an instructions card: render clears the vertical layout, applies the state's background
 * and tint, then adds a title followed by one numbered FeatureListItemView per step string. A
 * footer view set from outside is kept in a field and appended again after every render, so it
 * stays below the steps. In the layout editor, a sample referral state is rendered at construction
 * time.
 */
package com.caltarex.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.caltarex.resources.R
import app.core.InstructionsBlockState
import app.core.LocaleUtils2
import app.core.StringResource
import app.core.TitleData
import app.core.dp
import app.core.getThemeColor
import app.core.getThemeColorStateList
import app.core.setup

class InstructionsBlockView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : LinearLayout(context, attributeSet) {

    companion object {
        private val FIRST_FEATURE_MARGIN_TOP = dp(24)
        private val DEFAULT_FEATURE_MARGIN_TOP = dp(16)
    }

    /**
     * The footer is kept here so render can add it back after removeAllViews clears the children.
     */
    private var footerView: View? = null

    init {
        setup(this)
        if (isInEditMode) {
            render(
                InstructionsBlockState(
                    titleRes = R.string.title_next_steps,
                    stepResIds = listOf(
                        R.string.referral_instruction_step_create_profile,
                        R.string.referral_instruction_step_verify_email,
                        R.string.referral_instruction_step_invite_friends,
                        R.string.referral_instruction_step_friend_installs,
                        R.string.referral_instruction_step_both_get_premium,
                    ),
                    backgroundRes = com.caltarex.component.R.drawable.stroke_rounded_rectangle_l,
                    backgroundTintAttr = com.caltarex.component.R.attr.fillColorQuinary,
                    iconRes = com.caltarex.component.R.drawable.shape_rounded_rectangle_xs,
                    iconTintRes = com.caltarex.component.R.attr.fillColorBrandQuinary,
                )
            )
        }

        orientation = VERTICAL

        setPadding(
            dp(16),
            dp(20),
            dp(16),
            dp(24),
        )
    }

    fun setState(state: InstructionsBlockState) {
        render(state)
    }

    /**
     * Detaches the previous footer from whatever parent holds it, then appends the new one at the
     * current end; a later setState moves it below the fresh steps.
     */
    fun setFooterView(view: View) {
        this.footerView?.let { footer ->
            if (footer.parent != null) {
                (footer.parent as ViewGroup).removeView(footer)
            }
        }
        this.footerView = view
        addView(view)
    }

    private fun render(state: InstructionsBlockState) {
        // Clearing first means a repeated setState replaces the content instead of stacking
        // duplicate titles and steps.
        removeAllViews()
        setBackgroundResource(state.backgroundRes)
        setBackgroundTintList(context.getThemeColorStateList(state.backgroundTintAttr))

        val titleTextView = AppCompatTextView(context).apply {
            // Text direction follows the current locale rather than the first strong character of
            // the text.
            textDirection = View.TEXT_DIRECTION_LOCALE
            setTextAppearance(com.caltarex.component.R.style.TextAppearance_Title2)
            setTextColor(context.getThemeColor(com.caltarex.component.R.attr.textColorPrimary))
            setText(state.titleRes)
        }

        addView(titleTextView)

        val locale = LocaleUtils2.getCurrentLocale()
        // Each number is formatted with the current locale so its digits match that locale, and
        // numbering starts at 1: the step at index 2 shows "3".
        state.stepResIds.forEachIndexed { index, stepRes ->
            addView(
                FeatureListItemView(context).apply {
                    setData(
                        TitleData(
                            iconRes = state.iconRes,
                            iconTintRes = state.iconTintRes,
                            titleRes = StringResource(stepRes),
                            titleTextColorRes = com.caltarex.component.R.attr.textColorPrimary,
                            indexText = String.format(locale, "%d", index + 1)
                        )
                    )
                },
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    // The first step sits 24dp below the title, and each later step sits 16dp
                    // below the one before it.
                    topMargin = if (index == 0) {
                        FIRST_FEATURE_MARGIN_TOP
                    } else {
                        DEFAULT_FEATURE_MARGIN_TOP
                    }
                },
            )
        }

        footerView?.let {
            addView(it)
        }
    }
}
