/*
 * Base of a native view that the host shows for a module: it keeps the app context, hands the
 * view's events to the host's listener, and with shouldUseAndroidLayout lays its children out
 * itself whenever they change, since the host lays out only the views it made.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.LinearLayout

abstract class ModuleView(context: Context, val appContext: ExpoAppContext) : LinearLayout(context) {
  open val shouldUseAndroidLayout: Boolean = false
  /** Gets each event by name with its payload, as the host passes it on to the JavaScript side. */
  var eventListener: ((String, Any?) -> Unit)? = null

  fun dispatchEvent(name: String, payload: Any?) {
    eventListener?.invoke(name, payload)
  }

  override fun requestLayout() {
    super.requestLayout()
    // Called from LinearLayout's constructor too, before this class is set up.
    if (shouldUseAndroidLayout && width > 0) {
      post {
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
        )
        layout(left, top, right, bottom)
      }
    }
  }
}
