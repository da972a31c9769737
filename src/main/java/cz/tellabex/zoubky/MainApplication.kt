/*
 * Runs the app-wide start-up: it picks a feature-flag mode, loads the native libraries, and
 * applies the native flag overrides that match the mode. It then runs native setup and turns on
 * the edge-to-edge flag before notifying application lifecycle listeners. Those listeners are
 * built once from PackageProvider's packages and cached in LifecycleListenerCache. onCreate and
 * onConfigurationChanged share that cache, so whichever runs first fills it.
 */
package cz.tellabex.zoubky

import android.app.Application
import android.content.res.Configuration
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.react.views.view.setEdgeToEdgeFeatureFlagOn
import com.facebook.soloader.SoLoader
import java.io.IOException
import java.util.Locale
import unnamed.FeatureFlagConfig
import unnamed.FeatureFlagMode
import unnamed.LazyHolder
import unnamed.LifecycleListenerCache
import unnamed.NativeSetup
import unnamed.PackageProvider
import unnamed.PreviewFlagOverrides
import unnamed.StableFlagOverrides
import unnamed.SwitchedSupplier
import unnamed.Unreachable

class MainApplication : Application() {

  /**
   * Exposed as a plain field so Java code can read it without a getter.
   */
  @JvmField val hostHolder = LazyHolder(SwitchedSupplier(25, this))

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // A null cache means no listener list exists yet, so one is built here and stored for later
    // calls.
    var listeners = LifecycleListenerCache.listeners
    if (listeners == null) {
      listeners = PackageProvider.getPackages().flatMap { it.createApplicationLifecycleListeners(this) }
      LifecycleListenerCache.listeners = listeners
    }
    for (listener in listeners) {
      listener.onConfigurationChanged()
    }
  }

  override fun onCreate() {
    super.onCreate()
    // Parsing the uppercased literal gives the STABLE constant, and a failed parse also lands on
    // STABLE.
    val mode =
        try {
          FeatureFlagMode.valueOf("stable".uppercase(Locale.ROOT))
        } catch (e: IllegalArgumentException) {
          FeatureFlagMode.STABLE
        }
    FeatureFlagConfig.mode = mode

    // Native libraries must load before the flag overrides and NativeSetup below; if loading
    // fails, the error is reported and the rest of start-up is skipped.
    try {
      SoLoader.init(this, OpenSourceMergedSoMapping)
    } catch (e: IOException) {
      Unreachable.report(e)
      return
    }

    // Each mode's position in the enum selects one override; any other position skips native setup
    // and listeners.
    when (FeatureFlagConfig.mode.ordinal) {
      0 -> ReactNativeFeatureFlagsCxxInterop.override(StableFlagOverrides(0))
      1 -> ReactNativeFeatureFlagsCxxInterop.override(PreviewFlagOverrides(0))
      2 -> ReactNativeFeatureFlagsCxxInterop.override(PreviewFlagOverrides(1))
      else -> {
        Unreachable.invoke()
        return
      }
    }

    NativeSetup.load()
    setEdgeToEdgeFeatureFlagOn()
    var listeners = LifecycleListenerCache.listeners
    if (listeners == null) {
      listeners = PackageProvider.getPackages().flatMap { it.createApplicationLifecycleListeners(this) }
      LifecycleListenerCache.listeners = listeners
    }
    for (listener in listeners) {
      listener.onApplicationCreate(this)
    }
  }

  companion object {
    const val DEFAULT_MODE = 0
  }
}
