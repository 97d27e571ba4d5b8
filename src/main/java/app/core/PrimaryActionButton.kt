package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton

/**
 * A button whose click is set as the primary action (subscription card, login placeholder).
 */
class PrimaryActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButton(context, attrs) {
    fun setPrimaryButtonClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
