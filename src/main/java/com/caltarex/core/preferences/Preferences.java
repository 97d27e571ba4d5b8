/*
 * Static access point for settings kept in two SharedPreferences stores, chosen by an int mode.
 * Mode 1 selects the default store held in PreferencesHolder, and mode 2 selects an encrypted
 * store that is created on first use and cached there. Each PreferenceType subclass reads and
 * writes one value kind through those stores, and PreferenceDelegate routes property access to a
 * type under an explicit key or the property name. Every write path applies its edit and then
 * calls notifyKeyChanged, which launches one KeyChangedNotification per registered listener on
 * this object's scope. The listener set is shared state guarded by lock.
 */
package com.caltarex.core.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;

import kotlin.NoWhenBranchMatchedException;

import unnamed.CoroutineContext;
import unnamed.UnboxedEnumChecks;
import unnamed.Intrinsics;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineViewUtils;
import unnamed.KProperty;
import unnamed.EncryptedPreferences;
import unnamed.EncryptedPreferencesFactory;
import unnamed.CoroutineScope;
import unnamed.CoroutineScopesKt;
import unnamed.ContextScope;
import unnamed.PreferencesHolder;

public final class Preferences implements CoroutineScope {
   /**
    * Shared instance created in the static block; notifyKeyChanged launches its coroutines with it
    * as the scope.
    */
   public static final Preferences INSTANCE;
   /**
    * Insertion-ordered set, so launches follow registration order and a listener added twice is
    * held and notified once; changed only while holding lock.
    */
   public static final LinkedHashSet<SharedPreferences.OnSharedPreferenceChangeListener> listeners;
   /**
    * These hash-code constants are fixed in the static block and read only through their getters.
    */
   private static final int longHashCode;
   public static final Object lock;
   private static final int stringHashCode;
   private static final int integerHashCode;
   private static final int booleanHashCode;
   private static final int floatHashCode;
   /**
    * Background-dispatcher scope; getCoroutineContext exposes its context, so every launch on
    * INSTANCE uses it.
    */
   public final ContextScope scope = CoroutineScopesKt.createScope(CoroutineDispatchers.background);

   static {
      Preferences instance = new Preferences();
      INSTANCE = instance;
      lock = new Object();
      listeners = new LinkedHashSet<>();
      floatHashCode = -527879800;
      longHashCode = 398795216;
      integerHashCode = -2056817302;
      stringHashCode = 1195259493;
      booleanHashCode = 344809556;
   }

   /**
    * Returns defaultValue when the key is absent. If the stored value is not a boolean, it is read
    * again as an int, and non-zero means true, so a stored 5 gives true and a stored 0 gives
    * false. A key holding neither type makes the int read throw too, and that exception reaches
    * the caller.
    */
   public static final boolean getBoolean(int encryptionMode, String key, boolean defaultValue) {
      UnboxedEnumChecks.checkNotNull(encryptionMode, "encryptionMode");
      Intrinsics.checkNotNullParameter(key, "key");
      SharedPreferences preferences = getPreferences(encryptionMode);
      boolean value;
      try {
         value = preferences.getBoolean(key, defaultValue);
      } catch (ClassCastException e) {
         // Fall back to reading the value as an int
         value = preferences.getInt(key, 0) != 0;
      }
      return value;
   }

   public static final int getBooleanHashCode() {
      return booleanHashCode;
   }

   public static final int getFloatHashCode() {
      return floatHashCode;
   }

   public static final int getIntegerHashCode() {
      return integerHashCode;
   }

   public static final int getLongHashCode() {
      return longHashCode;
   }

   /**
    * Mode 1 gives the default store and mode 2 the encrypted one. For example, mode 2 gives
    * modeIndex 1 and takes the encrypted branch. Any other non-zero mode throws
    * NoWhenBranchMatchedException, and for 0 the throw null raises a NullPointerException.
    */
   public static SharedPreferences getPreferences(int encryptionMode) {
      // Modes are 1-based; 0 stands for a missing mode
      if (encryptionMode == 0) {
         throw null;
      }
      int modeIndex = encryptionMode - 1;
      SharedPreferences preferences;
      if (modeIndex != 0) {
         if (modeIndex != 1) {
            throw new NoWhenBranchMatchedException();
         }
         // Checking and creating under one lock means concurrent first callers build the encrypted
         // store once, and later calls return the cached one.
         synchronized (PreferencesHolder.lock) {
            preferences = PreferencesHolder.encryptedPreferences;
            if (preferences == null) {
               EncryptedPreferencesFactory factory = PreferencesHolder.encryptedPreferencesFactory;
               Context context = CoroutineViewUtils.context;
               // The context must be set before the first mode-2 access. Otherwise an
               // uninitialized-property exception is raised and nothing is cached, so a later call
               // tries creation again.
               if (context == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("context");
                  throw null;
               }
               // getClass only forces a NullPointerException if the factory field is null; create
               // is static and does not receive the instance.
               factory.getClass();
               EncryptedPreferences encryptedPreferences = EncryptedPreferencesFactory.create(context);
               preferences = encryptedPreferences;
               PreferencesHolder.encryptedPreferences = encryptedPreferences;
            }
         }
      } else {
         // The default store is returned as held, with no locking or lazy creation.
         preferences = PreferencesHolder.defaultPreferences;
      }
      return preferences;
   }

   public static final int getStringHashCode() {
      return stringHashCode;
   }

   /**
    * The unlocked size check is a quick exit when no listener is registered. The loop then holds
    * lock so register and unregister cannot change the set mid-iteration. Each listener gets its
    * own coroutine, so a throwing listener does not stop the loop from reaching the others.
    */
   public static final void notifyKeyChanged(SharedPreferences preferences, String key) {
      LinkedHashSet<SharedPreferences.OnSharedPreferenceChangeListener> currentListeners = listeners;
      if (currentListeners.size() != 0) {
         synchronized (lock) {
            for (SharedPreferences.OnSharedPreferenceChangeListener listener : currentListeners) {
               // The null continuation is only a template; invoke and create copy listener,
               // preferences and key into a new instance bound to the real continuation.
               CoroutineBuilders.launch(INSTANCE, null, 0, new KeyChangedNotification(listener, preferences, key, null), 3);
            }
         }
      }
   }

   /**
    * apply updates the in-memory store at once and writes to disk in the background, so a listener
    * reading the key sees the new value unless it changed again. A null editor only skips the
    * write, and notifyKeyChanged still runs.
    */
   public static final void putBoolean(int encryptionMode, String key, boolean value) {
      UnboxedEnumChecks.checkNotNull(encryptionMode, "encryptionMode");
      Intrinsics.checkNotNullParameter(key, "key");
      SharedPreferences preferences = getPreferences(encryptionMode);
      SharedPreferences.Editor editor = preferences.edit();
      if (editor != null) {
         editor = editor.putBoolean(key, value);
         if (editor != null) {
            editor.apply();
         }
      }

      notifyKeyChanged(preferences, key);
   }

   /**
    * Adding a listener already present leaves the set unchanged.
    */
   public static final void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      synchronized (lock) {
         listeners.add(listener);
      }
   }

   /**
    * Removing an absent listener is a no-op, and notifications already launched for a removed
    * listener still run.
    */
   public static final void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      synchronized (lock) {
         listeners.remove(listener);
      }
   }

   /**
    * Returning the background scope's context makes it the context for every launch on INSTANCE.
    */
   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.scope.coroutineContext;
   }

   /**
    * Subclasses only null-check the preferences argument and then go through the static methods,
    * so the store depends on mode alone.
    */
   public abstract static class PreferenceType<T> {
      public final int mode;

      public PreferenceType(int mode) {
         // The mode is not range-checked here; a value other than 1 or 2 is rejected only by
         // getPreferences on the first read or write.
         UnboxedEnumChecks.checkNotNull(mode, "mode");
         this.mode = mode;
      }

      public abstract T getValue(Preferences preferences, String key, T defaultValue);

      public abstract void setValue(Preferences preferences, String key, T value);
   }

   public static final class BooleanPreference extends PreferenceType<Boolean> {
      public BooleanPreference(int mode) {
         super(mode);
      }

      @Override
      public Boolean getValue(Preferences preferences, String key, Boolean defaultValue) {
         Intrinsics.checkNotNullParameter(preferences, "preferences");
         Intrinsics.checkNotNullParameter(key, "key");
         preferences = Preferences.INSTANCE;
         boolean fallback;
         if (defaultValue != null) {
            fallback = defaultValue;
         } else {
            fallback = false;
         }

         preferences.getClass();
         return Preferences.getBoolean(this.mode, key, fallback);
      }

      @Override
      public void setValue(Preferences preferences, String key, Boolean value) {
         Intrinsics.checkNotNullParameter(preferences, "preferences");
         Intrinsics.checkNotNullParameter(key, "key");
         Preferences instance = Preferences.INSTANCE;
         // Unboxing makes a null value throw NullPointerException before anything is written; the
         // float, int and long setters do the same.
         boolean booleanValue = value;
         int mode = this.mode;
         instance.getClass();
         Preferences.putBoolean(mode, key, booleanValue);
      }
   }

   public static final class FloatPreference extends PreferenceType<Float> {
      public FloatPreference(int mode) {
         super(mode);
      }

      @Override
      public Float getValue(Preferences preferences, String key, Float defaultValue) {
         Intrinsics.checkNotNullParameter(preferences, "preferences");
         Intrinsics.checkNotNullParameter(key, "key");
         preferences = Preferences.INSTANCE;
         float fallback;
         if (defaultValue != null) {
            fallback = defaultValue;
         } else {
            fallback = 0.0F;
         }

         preferences.getClass();
         int mode = this.mode;
         UnboxedEnumChecks.checkNotNull(mode, "encryptionMode");
         return Preferences.getPreferences(mode).getFloat(key, fallback);
      }

      @Override
      public void setValue(Preferences preferences, String key, Float value) {
         Intrinsics.checkNotNullParameter(preferences, "preferences");
         Intrinsics.checkNotNullParameter(key, "key");
         float floatValue = value;
         Preferences.INSTANCE.getClass();
         int mode = this.mode;
         UnboxedEnumChecks.checkNotNull(mode, "encryptionMode");
         SharedPreferences sharedPreferences = Preferences.getPreferences(mode);
         SharedPreferences.Editor editor = sharedPreferences.edit();
         if (editor != null) {
            editor = editor.putFloat(key, floatValue);
            if (editor != null) {
               editor.apply();
            }
         }

         // As in putBoolean, notification follows even when a null editor skipped the write.
         notifyKeyChanged(sharedPreferences, key);
      }
   }

   public static final class IntPreference extends PreferenceType<Integer> {
      public IntPreference(int mode) {
         super(mode);
      }

      @Override
      public Integer getValue(Preferences preferences, String key, Integer defaultValue) {
         Intrinsics.checkNotNullParameter(preferences, "preferences");
         Intrinsics.checkNotNullParameter(key, "key");
         preferences = Preferences.INSTANCE;
         int fallback;
         if (defaultValue != null) {
            fallback = defaultValue;
         } else {
            fallback = 0;
         }

         preferences.getClass();
         int mode = this.mode;
         UnboxedEnumChecks.checkNotNull(mode, "encryptionMode");
         return Preferences.getPreferences(mode).getInt(key, fallback);
      }

      @Override
      public void setValue(Preferences preferences, String key, Integer value) {
         Intrinsics.checkNotNullParameter(preferences, "preferences");
         Intrinsics.checkNotNullParameter(key, "key");
         int intValue = value;
         Preferences.INSTANCE.getClass();
         int mode = this.mode;
         UnboxedEnumChecks.checkNotNull(mode, "encryptionMode");
         SharedPreferences sharedPreferences = Preferences.getPreferences(mode);
         SharedPreferences.Editor editor = sharedPreferences.edit();
         if (editor != null) {
            editor = editor.putInt(key, intValue);
            if (editor != null) {
               editor.apply();
            }
         }

         notifyKeyChanged(sharedPreferences, key);
      }
   }

   public static final class LongPreference extends PreferenceType<Long> {
      public LongPreference(int mode) {
         super(mode);
      }

      @Override
      public Long getValue(Preferences preferences, String key, Long defaultValue) {
         Intrinsics.checkNotNullParameter(preferences, "preferences");
         Intrinsics.checkNotNullParameter(key, "key");
         preferences = Preferences.INSTANCE;
         long fallback;
         if (defaultValue != null) {
            fallback = defaultValue;
         } else {
            fallback = 0L;
         }

         preferences.getClass();
         int mode = this.mode;
         UnboxedEnumChecks.checkNotNull(mode, "encryptionMode");
         return Preferences.getPreferences(mode).getLong(key, fallback);
      }

      @Override
      public void setValue(Preferences preferences, String key, Long value) {
         Intrinsics.checkNotNullParameter(preferences, "preferences");
         Intrinsics.checkNotNullParameter(key, "key");
         long longValue = value;
         Preferences.INSTANCE.getClass();
         int mode = this.mode;
         UnboxedEnumChecks.checkNotNull(mode, "encryptionMode");
         SharedPreferences sharedPreferences = Preferences.getPreferences(mode);
         SharedPreferences.Editor editor = sharedPreferences.edit();
         if (editor != null) {
            editor = editor.putLong(key, longValue);
            if (editor != null) {
               editor.apply();
            }
         }

         notifyKeyChanged(sharedPreferences, key);
      }
   }

   /**
    * Backs a delegated property. Reads and writes go to type under key, or under the property name
    * when key is null, so a property named volume with a null key is stored as "volume".
    */
   public static final class PreferenceDelegate<T> {
      public final Preferences preferences;
      public final T defaultValue;
      public final String key;
      public final Preferences.PreferenceType<T> type;

      public PreferenceDelegate(Preferences preferences, Preferences.PreferenceType<T> type, String key, T defaultValue) {
         this.preferences = preferences;
         this.type = type;
         this.key = key;
         this.defaultValue = defaultValue;
      }

      public final T getValue(Object thisRef, KProperty<?> property) {
         Intrinsics.checkNotNullParameter(thisRef, "thisRef");
         Intrinsics.checkNotNullParameter(property, "property");
         String explicitKey = this.key;
         String name = explicitKey;
         if (explicitKey == null) {
            name = property.getName();
         }

         // defaultValue may be null; each type then substitutes its own fallback, such as false, 0
         // or "".
         return this.type.getValue(this.preferences, name, this.defaultValue);
      }

      public final void setValue(Object thisRef, KProperty<?> property, T value) {
         Intrinsics.checkNotNullParameter(thisRef, "thisRef");
         Intrinsics.checkNotNullParameter(property, "property");
         // Null values are rejected here, so assigning null to a delegated property cannot clear a
         // key.
         Intrinsics.checkNotNullParameter(value, "value");
         String explicitKey = this.key;
         String name = explicitKey;
         if (explicitKey == null) {
            name = property.getName();
         }

         this.type.setValue(this.preferences, name, value);
      }
   }

   public static final class PreferencesException extends RuntimeException {
      public PreferencesException(String message) {
         super(message);
      }
   }

   public static final class StringPreference extends PreferenceType<String> {
      public StringPreference(int mode) {
         super(mode);
      }

      @Override
      public String getValue(Preferences preferences, String key, String defaultValue) {
         Intrinsics.checkNotNullParameter(preferences, "preferences");
         Intrinsics.checkNotNullParameter(key, "key");
         Preferences instance = Preferences.INSTANCE;
         String fallback = defaultValue;
         if (fallback == null) {
            fallback = "";
         }

         instance.getClass();
         int mode = this.mode;
         UnboxedEnumChecks.checkNotNull(mode, "encryptionMode");
         String value = Preferences.getPreferences(mode).getString(key, fallback);
         if (value == null) {
            value = "";
         }

         return value;
      }

      @Override
      public void setValue(Preferences preferences, String key, String value) {
         Intrinsics.checkNotNullParameter(preferences, "preferences");
         Intrinsics.checkNotNullParameter(key, "key");
         // A null value throws before the store is touched.
         Intrinsics.checkNotNullParameter(value, "value");
         Preferences.INSTANCE.getClass();
         int mode = this.mode;
         UnboxedEnumChecks.checkNotNull(mode, "encryptionMode");
         SharedPreferences sharedPreferences = Preferences.getPreferences(mode);
         SharedPreferences.Editor editor = sharedPreferences.edit();
         if (editor != null) {
            editor = editor.putString(key, value);
            if (editor != null) {
               editor.apply();
            }
         }

         notifyKeyChanged(sharedPreferences, key);
      }
   }
}
