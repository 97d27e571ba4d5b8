/*
 * Coroutine body that delivers one preference-change callback to one listener for
 * Preferences.notifyKeyChanged. invoke uses create to build a fresh copy bound to the given
 * continuation, then runs that copy with Unit as its input result. invokeSuspend has no suspension
 * point. It rethrows a failed input result, calls the listener once with the stored preferences
 * and key, and finishes with Unit.
 */
package com.caltarex.core.preferences;

import android.content.SharedPreferences;

import unnamed.Continuation;
import unnamed.CoroutineScope;
import unnamed.DebugMetadata;
import unnamed.Function2;
import unnamed.ResultUtils;
import unnamed.SuspendLambda;
import unnamed.Unit;

@DebugMetadata(
   c = "com.caltarex.core.preferences.Preferences$notifyKeyChanged$1$1$1",
   f = "Preferences.kt",
   l = {},
   m = "invokeSuspend"
)
public final class KeyChangedNotification extends SuspendLambda implements Function2 {
   public final String key;
   public final SharedPreferences.OnSharedPreferenceChangeListener listener;
   public final SharedPreferences preferences;

   public KeyChangedNotification(SharedPreferences.OnSharedPreferenceChangeListener listener, SharedPreferences preferences, String key, Continuation<? super KeyChangedNotification> continuation) {
      // The 2 matches the two arguments invoke takes, a scope and a continuation.
      super(2, (Continuation) continuation);
      this.listener = listener;
      this.preferences = preferences;
      this.key = key;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((KeyChangedNotification) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new KeyChangedNotification(this.listener, this.preferences, this.key, (Continuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtils.throwOnFailure(result);
      this.listener.onSharedPreferenceChanged(this.preferences, this.key);
      return Unit.INSTANCE;
   }
}
