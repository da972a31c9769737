/*
 * The mirror view in game mode: ARCore face tracking when the device has it, else the camera mirror.
 */
package cz.tellabex.zoubky.mirror

import android.content.Context
import unnamed.ExpoAppContext

class ZoubkyGameView(context: Context, appContext: ExpoAppContext) : ZoubkyARView(context, appContext, true)
