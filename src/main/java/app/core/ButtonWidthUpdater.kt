/*
 * Sets the button's fading-edge container and text view to one fixed width when invoked as a
 * function. Each layoutParams is reassigned so the view asks for a new layout, and the fading-edge
 * refresh is posted so it runs after that layout.
 */
package app.core

import android.view.ViewGroup
import com.caltarex.component.button.ActionButton

class ButtonWidthUpdater(
    val button: ActionButton,
    val itemWidth: Int
) : () -> Unit {
    override fun invoke() {
        val binding = button.binding

        val fadingEdgeLayoutParams = binding.fadingEdgeLayout.layoutParams as ViewGroup.LayoutParams
        fadingEdgeLayoutParams.width = itemWidth
        binding.fadingEdgeLayout.layoutParams = fadingEdgeLayoutParams

        val buttonTextParams = binding.buttonText.layoutParams as ViewGroup.LayoutParams
        buttonTextParams.width = itemWidth
        if (button.textFadingEdgeEnabled) {
            button.postAction {
                button.updateTextFadingEdge(binding)
            }
        }
        binding.buttonText.layoutParams = buttonTextParams
    }
}
