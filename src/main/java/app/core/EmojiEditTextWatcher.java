/*
 * Runs emoji processing on text newly typed into an EditText once the emoji data is ready. On each
 * change it reads the shared EmojiManager's load state: when ready it processes just the changed
 * range, and in states 0 and 3 it registers an EmojiInitCallback with the manager instead.
 * refreshEmojis reprocesses the whole text of an attached EditText and restores the selection
 * afterwards.
 */
package app.core;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiEditTextWatcher implements TextWatcher {
    public final EditText editText;
    public EmojiInitCallback textProcessor;
    /**
     * Final and set to false, so onTextChanged depends on EmojiManager.instance being non-null.
     */
    public final boolean skipNested;
    public boolean enabled;

    public EmojiEditTextWatcher(EditText editText) {
        this.editText = editText;
        this.skipNested = false;
        this.enabled = true;
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Does nothing while the view is shown in a layout editor.
        if (editText.isInEditMode()) { return; }
        // Acts only on changes that do not shrink the text (before <= count) and only on Spannable
        // text, the type process takes.
        if (enabled && (skipNested || EmojiManager.instance != null) &&

                before <= count && charSequence instanceof Spannable) {
            final int loadState = EmojiManager.getInstance().getLoadState();
            where:
            {
                switch (loadState) {
                    case 1:
                        Spannable spannable = (Spannable) charSequence;
                        // Processes only the changed range, from start to start + count.
                        EmojiManager.getInstance().process(spannable, start, start + count);
                        break where;
                    // A plain break leaves only the switch, so states 3 and 0 fall through to the
                    // registration below, while break where skips it.
                    case 3:
                        break;
                    case 0:
                        break;
                    default:
                        break where;
                }
                EmojiManager compat = EmojiManager.getInstance();
                // The callback is created once and reused for later registrations.
                if (textProcessor == null) {
                    textProcessor = new EmojiInitCallback(editText);
                }
                compat.registerInitCallback(textProcessor);
            }
        }
    }
    public static void refreshEmojis(final EditText editText, final int emojiCompatReadyStatus) {
        // Load state 1 means the emoji data is ready.
        if (emojiCompatReadyStatus == 1 &&
                editText != null && editText.isAttachedToWindow()) {
            final Editable text = editText.getEditableText();
            final int selectionStart = Selection.getSelectionStart(text);
            final int selectionEnd = Selection.getSelectionEnd(text);

            EmojiManager compat = EmojiManager.getInstance();
            // A null editable gives an end of 0.
            compat.process(text, 0, text == null ? 0 : text.length());
            // Restores both selection ends when both are known, otherwise whichever single end is
            // non-negative.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(text, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(text, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(text, selectionEnd);
            }
        }
    }
}
