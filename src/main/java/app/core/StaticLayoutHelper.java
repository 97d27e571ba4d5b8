/*
 * Lets a StaticLayout builder take its text direction from the TextView's heuristic. It reports
 * horizontal scrolling straight from the view's own setting.
 */
package app.core;

import android.text.StaticLayout;
import android.widget.TextView;

public final class StaticLayoutHelper extends StringFormatterBase {

    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection(textView.getTextDirectionHeuristic());
    }

    @Override
    public boolean canScrollHorizontally(TextView textView) {
        return textView.isHorizontallyScrollable();
    }
}
