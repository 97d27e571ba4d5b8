/*
 * Loads EmojiCompat's emoji data if it is configured, else does nothing.
 */
package app.core;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiInitTask implements Runnable {

    @Override
    public void run() {
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().load();
        }
    }
}
