/*
 * A coroutine continuation for ConfigStore.loadConfig. When resumed, it keeps the result, updates
 * stateBits and calls loadConfig again with itself, so the function carries on from its saved
 * state.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends ContinuationImpl {
   public Object result;
   public int stateBits;
   public final ConfigStore store;

   public ContinuationWrapper(ConfigStore store, Continuation completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit before re-entering loadConfig
      this.stateBits |= -2147483648;
      return this.store.loadConfig(this);
   }
}
