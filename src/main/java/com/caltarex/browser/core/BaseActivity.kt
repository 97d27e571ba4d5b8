/*
 * Base activity that applies the app's locale, layout direction and dark-mode choice to each
 * activity's configuration. It also publishes locale and theme state to ConfigurationMonitor's
 * flows. The override is installed while the base context is attached, and night mode is reapplied
 * on every configuration change. Coroutines launched from the activity run in the scope from
 * scopeForActivity.
 */
package com.caltarex.browser.core

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import unnamed.ConfigurationMonitor
import unnamed.DarkModePreferences
import unnamed.ErrorLogger
import unnamed.LocaleHelper
import unnamed.MultiWindowStatus
import unnamed.scopeForActivity

abstract class BaseActivity : AppCompatActivity(), CoroutineScope {

  companion object {

    /**
     * Assigns uiMode outright, so any other uiMode bits are replaced too; ordinals past the first
     * two leave the configuration unchanged.
     */
    @JvmStatic
    fun applyNightMode(activity: BaseActivity, configuration: Configuration) {
      // The first dark mode value forces night mode, the second forces day mode, others keep the system setting.
      when (DarkModePreferences.instance.darkMode.ordinal) {
        0 -> {
          configuration.uiMode = Configuration.UI_MODE_NIGHT_YES
        }

        1 -> {
          configuration.uiMode = Configuration.UI_MODE_NIGHT_NO
        }
      }
    }
  }

  final override public fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
    val locale: Locale = LocaleHelper.currentLocale()

    // A fresh Configuration is built carrying only locale, layout direction, a one-entry locale
    // list and night mode.
    var configuration = Configuration()
    configuration.setLayoutDirection(locale)
    configuration.setLocale(locale)
    val localeList = LocaleList(locale)
    // This makes the list the process-wide default as well, not just this activity's.
    LocaleList.setDefault(localeList)
    configuration.setLocales(localeList)
    applyNightMode(this, configuration)

    Log.i("Aloha:[Locale]", "applyOverrideConfiguration: use locale [$locale].")

    super.applyOverrideConfiguration(configuration)
  }

  final override public fun attachBaseContext(context: Context) {
    super.attachBaseContext(context)
    // Called during attach so the override is in place before resources are first read.
    applyOverrideConfiguration(ErrorLogger.configurationOf(context))
  }

  final override val coroutineContext: CoroutineContext
    get() = this.scopeForActivity().coroutineContext

  final override fun onConfigurationChanged(newConfig: Configuration) {
    // Written before super so the framework handles the forced mode, not the system one.
    applyNightMode(this, newConfig)

    super.onConfigurationChanged(newConfig)

    MultiWindowStatus.instance.update(inMultiWindowMode = isInMultiWindowMode)

    ConfigurationMonitor.localeStateFlow.value = ConfigurationMonitor.localeState()
    ConfigurationMonitor.themeStateFlow.value = ConfigurationMonitor.themeState()
  }

  override public fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Seeds the flows at creation, before any configuration change arrives.
    ConfigurationMonitor.localeStateFlow.value = ConfigurationMonitor.localeState()
    ConfigurationMonitor.themeStateFlow.value = ConfigurationMonitor.themeState()
  }

}
