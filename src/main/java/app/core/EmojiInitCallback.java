/*
 * One-shot lifecycle observer. On the first resume it schedules an EmojiInitTask on the main
 * thread 500 ms later and then unregisters itself, so later resumes do nothing.
 */
package app.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitCallback implements DefaultLifecycleObserver {

    public final EmojiCompatInitializer emojiCompatInitializer;
    public final LifecycleBase listener;

    public EmojiInitCallback(final EmojiCompatInitializer emojiCompatInitializer, final LifecycleBase listener) {
        this.emojiCompatInitializer = emojiCompatInitializer;
        this.listener = listener;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // Throws NullPointerException at once if the initializer is null.
        emojiCompatInitializer.getClass();

        Handler handler;
        // From API 28 an asynchronous main-thread handler is used; older releases fall back to a
        // plain Handler on the main looper.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = HandlerFactory.createAsyncHandler(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }

        handler.postDelayed(new EmojiInitTask(), 500L);
        listener.removeObserver(this);
    }
}
