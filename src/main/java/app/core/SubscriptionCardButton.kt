package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton

/**
 * The action button of the profile subscription card.
 */
class SubscriptionCardButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButton(context, attrs) {
    fun setPrimaryButtonClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
