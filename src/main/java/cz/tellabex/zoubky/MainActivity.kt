/*
 * Installs a splash controller (SplashController31 on API 31 and up, else SplashController) and
 * its keep-on-screen and pre-draw hooks before the activity is created. On API 30 and lower it
 * sends the task to the background instead of doing the default back action.
 */
package cz.tellabex.zoubky

import android.os.Build
import android.os.Bundle
import android.view.View
import com.facebook.react.bridge.ReactMarker
import unnamed.CompatHelper
import unnamed.CompatHelper31
import unnamed.ReactActivityBase
import unnamed.SplashBarrier
import unnamed.SplashCondition
import unnamed.SplashPreDrawListener

class MainActivity : ReactActivityBase() {

  override fun onCreate(savedInstanceState: Bundle?) {
    val splash =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) CompatHelper31(this) else CompatHelper(this)
    splash.install()
    ReactMarker.addListener(SplashBarrier.listener)
    val content = findViewById<View>(android.R.id.content)
    content.viewTreeObserver.addOnPreDrawListener(SplashPreDrawListener(content, 2))
    splash.setKeepOnScreenCondition(SplashCondition(27))
    // The saved bundle is not passed on, so the activity always starts without restoring saved
    // state.
    super.onCreate(null)
  }

  override fun invokeDefaultBackPressed() {
    if (Build.VERSION.SDK_INT <= 30) {
      // moveTaskToBack returns false when the task could not be moved, and only then does the
      // default back action run.
      if (!moveTaskToBack(false)) {
        super.invokeDefaultBackPressed()
      }
      return
    }
    super.invokeDefaultBackPressed()
  }
}
