/*
 * Wraps an optional TransformationMethod, then runs the result through EmojiCompat once
 * EmojiCompat has finished loading. Focus changes are passed only to the wrapped method.
 */
package app.core;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;
import androidx.emoji2.text.EmojiCompat;

public final class EmojiAwareTransformationMethod implements TransformationMethod {
   public final TransformationMethod delegate;

   public EmojiAwareTransformationMethod(TransformationMethod delegate) {
      this.delegate = delegate;
   }

   @Override
   public final CharSequence getTransformation(CharSequence source, View view) {
      // In layout preview (edit mode), the source is returned untouched, skipping both the
      // delegate and EmojiCompat.
      if (view.isInEditMode()) {
         return source;
      } else {
         TransformationMethod delegate = this.delegate;
         if (delegate != null) {
            source = delegate.getTransformation(source, view);
         }

         // 1 is EmojiCompat's succeeded load state. While loading, after a failure, or for null
         // text, the text is returned as the delegate left it.
         if (source != null && EmojiCompat.get().getLoadState() == 1) {
            EmojiCompat emojiSupport = EmojiCompat.get();
            int length = source.length();
            source = emojiSupport.process(source, 0, length);
         }

         return source;
      }
   }

   @Override
   public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
      TransformationMethod delegate = this.delegate;
      if (delegate != null) {
         delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
      }

   }
}
