/*
 * Runnable that finishes a text change on a TextView: it sets visibility, writes the text only if
 * it is still the latest pending value for the view, then fades the view to full opacity.
 */
package app.core;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class TextAnimationRunnable implements Runnable {

    public final TextView textView;

    public final boolean hideWhenEmpty;

    public final CharSequence text;

    public final int emptyVisibility;

    public final long durationMillis;

    public TextAnimationRunnable(
        final TextView textView,
        final boolean hideWhenEmpty,
        final String text,
        final int emptyVisibility,
        final long durationMillis
    ) {
        this.textView = textView;
        this.hideWhenEmpty = hideWhenEmpty;
        this.text = text;
        this.emptyVisibility = emptyVisibility;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void run() {

        final TextView textView = this.textView;
        // Both checks throw if the view or the text is null.
        Intrinsics.checkNotNullParameter(textView, "$this_setTextWithAnimation");
        final CharSequence text = this.text;
        Intrinsics.checkNotNullParameter(text, "$text");

        // Empty text applies emptyVisibility only when hideWhenEmpty is set; any other case forces
        // the view visible.
        textView.setVisibility(
            this.hideWhenEmpty && text.length() == 0
                ? this.emptyVisibility
                : View.VISIBLE
        );

        // Only apply the text if it is still the latest one requested for this view
        if (Intrinsics.areEqual(TextAnimations.pendingTexts.get(textView.hashCode()), text)) {
            textView.setText(text);
        }

        // Runs even when the text was skipped, over half the duration; e.g. 300 ms gives a 150 ms
        // fade.
        textView.animate().alpha(1f).setDuration(this.durationMillis / 2L).start();
    }
}
