package cz.tellabex.zoubky.mirror

import android.content.Context
import unnamed.ExpoAppContext

/** The mirror view without the game mode, so it always uses the camera mirror. */
class ZoubkyMirrorView(context: Context, appContext: ExpoAppContext) :
    ZoubkyARView(context, appContext, false)
