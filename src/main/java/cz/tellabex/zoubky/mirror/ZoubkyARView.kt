/*
 * Hosts one swappable camera backend beneath an overlay and turns the backend's callbacks into a
 * running session tally. setActive drives start and stop, and start may poll ARCore availability
 * on the main handler before it picks or reuses a backend. install swaps the chosen backend into
 * the container, and a backend whose start throws is replaced by the camera mirror. While running,
 * a MouthStatsReporter is posted one second out. Backends report through onFace, onHand, onMotion and
 * onBackendError, which update the tally and overlay, while takePhoto draws the overlay onto a
 * captured frame.
 */
package cz.tellabex.zoubky.mirror

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.ar.core.ArCoreApk
import java.util.Objects
import unnamed.CameraMirrorBackend
import unnamed.FaceMeshRenderer
import unnamed.FaceOverlay
import unnamed.HandReading
import cz.tellabex.zoubky.MainActivity
import unnamed.ImageSaver
import unnamed.Interpolator
import unnamed.MirrorBackend
import unnamed.MirrorOverlay
import unnamed.ExpoAppContext
import unnamed.ModulePromise
import unnamed.ModuleView
import unnamed.BrushingTally
import unnamed.StartDecision
import unnamed.MouthStatsReporter
import unnamed.ViewEventProperty

/**
 * The native mirror surface. It hosts one camera backend at a time — ARCore face tracking in
 * game mode when ARCore is installed and supported, otherwise the front-camera mirror — and
 * paints the overlay on top of it.
 */
abstract class ZoubkyARView(
    context: Context,
    appContext: ExpoAppContext,
    private val game: Boolean,
) : ModuleView(context, appContext) {
  /**
   * Both events are called like functions with a map payload, such as
   * onMirrorError(mapOf("message" to "camera")).
   */
  val onStats by ViewEventProperty<Map<String, Any>>(this)
  val onMirrorError by ViewEventProperty<Map<String, Any>>(this)
  override val shouldUseAndroidLayout: Boolean = true

  private val container = FrameLayout(context)
  private val overlay = MirrorOverlay(context, game)
  /**
   * A retry does anything only if the view is still active and no backend has been installed
   * meanwhile.
   */
  private val retryStart = Runnable { if (active && backend == null) start() }
  /**
   * rangeMin starts at 1.0, so only mouth-open readings below 1 lower it: readings of 0.8 then 0.6 leave
   * 0.6.
   */
  @JvmField val tally = BrushingTally().apply { rangeMin = 1.0f }
  @JvmField val main = Handler(Looper.getMainLooper())
  private val second = MouthStatsReporter(this)
  private var backend: MirrorBackend? = null
  @JvmField var active = false
  private var celebrating = false
  /**
   * Counts WAIT retries over the view's life; after 6 of them a still-checking ARCore no longer
   * delays the start.
   */
  private var availabilityWaits = 0
  /**
   * Set once any backend is chosen, so every later chooseBackend call goes straight to the camera
   * mirror.
   */
  private var triedArCore = false

  init {
    setBackgroundColor(Color.rgb(255, 196, 234))
    addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
    container.addView(overlay, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
  }

  fun setActive(value: Boolean) {
    // Repeated values are ignored, so start or stop runs only on a real change.
    if (value == active) return
    active = value
    if (value) start() else stop()
  }

  fun setCelebrate(value: Boolean) {
    // The celebration starts only on a false-to-true change, at the horizontal centre, 40% down,
    // and 60% of the width wide. For a 1000×2000 overlay that is (500, 800) with width 600.
    if (value && !celebrating) {
      overlay.startCelebration(
          overlay.width / 2.0f,
          overlay.height * 0.4f,
          overlay.width * 0.6f,
          60,
      )
    }
    celebrating = value
  }

  fun setFocus(value: String) {
    val order = listOf("upperRight", "upperLeft", "lowerRight", "lowerLeft")
    // An unknown name gives index -1, which is passed to the overlay unchanged.
    overlay.setFocus(order.indexOf(value))
  }

  fun setGerms(value: List<Int>) {
    // The result always has four entries: missing ones become 3 and the rest are clamped to 0..3,
    // so [5, -1] becomes [3, 0, 3, 3].
    overlay.setGerms(IntArray(4) { value.getOrNull(it)?.coerceIn(0, 3) ?: 3 })
  }

  fun setTheme(value: String) {
    overlay.setTheme(value)
    overlay.invalidate()
  }

  fun takePhoto(promise: ModulePromise) {
    val running = backend
    // A backend can stay installed while the view is inactive, so both checks are needed before
    // capturing.
    if (running == null || !active) {
      promise.reject("E_NOT_RUNNING", "The AR mirror is not running.", null)
      return
    }
    running.captureFrame { bitmap ->
      if (bitmap == null) {
        promise.reject("E_SNAPSHOT", "Could not take the photo.", null)
        return@captureFrame
      }
      try {
        // Draw the overlay onto the captured frame, scaled from view size to bitmap size.
        val out =
            if (bitmap.isMutable) bitmap
            else bitmap.copy(Bitmap.Config.ARGB_8888, true)
        // Canvas needs a mutable bitmap, which is why an immutable frame is first copied.
        val canvas = Canvas(out)
        // Guarding against zero avoids dividing by zero before layout; a 1080-wide frame over a
        // 540-wide overlay gives sx = 2.
        val sx = out.width.toFloat() / overlay.width.coerceAtLeast(1)
        val sy = out.height.toFloat() / overlay.height.coerceAtLeast(1)
        canvas.scale(sx, sy)
        overlay.face?.let { face ->
          overlay.drawFace(canvas, face)
          if (overlay.celebrating)
              // The celebration is drawn at its elapsed time in seconds since celebrateStart.
              overlay.drawCelebration(
                  canvas,
                  face,
                  (SystemClock.uptimeMillis() - overlay.celebrateStart) / 1000f,
              )
        }
        promise.resolve(ImageSaver.save(context, out))
      } catch (error: Throwable) {
        // Any failure while drawing or saving is reported as E_SAVE.
        promise.reject("E_SAVE", "Could not save the photo.", error)
      }
    }
  }

  fun release() {
    stop()
    backend?.release()
    // Clearing the backend makes the next start choose again, and by then triedArCore forces the
    // camera mirror.
    backend = null
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Only resumes an already installed backend; a first start comes through setActive.
    if (active && backend != null) start()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stopping keeps the backend, so re-attaching can resume it.
    stop()
  }

  /** Picks ARCore face tracking in game mode when ARCore is installed and supported, else the camera mirror. */
  private fun chooseBackend(): MirrorBackend? {
    if (game && !triedArCore) {
      val status =
          runCatching {
                // getPackageInfo throws when ARCore is not installed, and runCatching turns that
                // into a null status, which leads to the mirror.
                context.packageManager.getPackageInfo("com.google.ar.core", 0)
                ArCoreApk.getInstance().checkAvailability(context).name
              }
              .getOrNull()
      if (status == "SUPPORTED_INSTALLED") {
        triedArCore = true
        return FaceMeshRenderer(context!!, this).also { install(it) }
      }
    }
    triedArCore = true
    return CameraMirrorBackend(context!!, { appContext.currentActivity as? MainActivity }, this).also { install(it) }
  }

  /** Replaces the current backend with the camera mirror and starts it if the view is active. */
  private fun fallBackToMirror() {
    val mirror =
        CameraMirrorBackend(Objects.requireNonNull(context), { appContext.currentActivity as? MainActivity }, this)
    install(mirror)
    if (active) {
      try {
        mirror.start()
        overlay.setRunning(true)
        // Removing first keeps at most one ticker pending.
        main.removeCallbacks(second)
        main.postDelayed(second, 1000)
      } catch (error: Throwable) {
        // A mirror that fails to start is reported as a camera error, with no further fallback.
        onMirrorError(mapOf("message" to "camera"))
      }
    }
  }

  private fun install(next: MirrorBackend) {
    // The old backend is released and its view removed before the new one takes its place.
    backend?.let {
      it.release()
      container.removeView(it.view)
    }
    backend = next
    // Index 0 keeps the camera view beneath the overlay.
    container.addView(next.view, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    requestLayout()
  }

  private fun start() {
    // ARCore reports UNKNOWN_CHECKING while its availability check is still running, so wait a
    // few short beats before settling on the mirror.
    if (backend == null && game && !triedArCore) {
      // With 250 ms between checks, six waits delay the start by about 1.5 s. A MIRROR decision
      // only stops the waiting, because chooseBackend checks again and can still pick ARCore.
      val availability =
          runCatching {
                context.packageManager.getPackageInfo("com.google.ar.core", 0)
                ArCoreApk.getInstance().checkAvailability(context).name
              }
              .getOrNull()
      val decision =
          if (availability == "SUPPORTED_INSTALLED") StartDecision.ARCORE
          else if (availability == "UNKNOWN_CHECKING" && availabilityWaits < 6) StartDecision.WAIT
          else StartDecision.MIRROR
      if (decision == StartDecision.WAIT) {
        availabilityWaits++
        main.removeCallbacks(retryStart)
        main.postDelayed(retryStart, 250)
        return
      }
    }
    // An existing backend, such as one kept by stop, is reused instead of choosing again.
    val current = backend ?: chooseBackend() ?: return
    try {
      current.start()
    } catch (error: Throwable) {
      // A throw from any backend's start, the mirror's included, installs a fresh camera mirror.
      fallBackToMirror()
      return
    }
    overlay.setRunning(true)
    main.removeCallbacks(second)
    main.postDelayed(second, 1000)
  }

  private fun stop() {
    // Cancelling both pending callbacks stops retries and the ticker from firing after a stop.
    main.removeCallbacks(retryStart)
    main.removeCallbacks(second)
    overlay.setRunning(false)
    backend?.stop()
  }

  /** Reports a backend failure; an ARCore failure other than a missing permission falls back to the mirror. */
  open fun onBackendError(message: String) {
    // For example, "permission" from FaceMeshRenderer, or any message from the camera mirror,
    // becomes an onMirrorError event.
    if (backend is FaceMeshRenderer && message != "permission") {
      fallBackToMirror()
      return
    }
    onMirrorError(mapOf("message" to message))
  }

  /** Called by the backend with each face reading, or null when no face is seen. */
  open fun onFace(face: FaceOverlay?) {
    val present = face != null
    val mouthOpen = face?.mouthOpen ?: 0f
    // frames counts every call and faceFrames only calls that have a face, so the two counts
    // differ by the frames without one.
    tally.frames++
    if (present) {
      tally.faceFrames++
      tally.maxJawOpen = maxOf(tally.maxJawOpen, mouthOpen)
      tally.rangeMin = minOf(tally.rangeMin, mouthOpen)
      tally.rangeMax = maxOf(tally.rangeMax, mouthOpen)
    }
    // Smooth toward the new reading; the first face is taken as it is.
    val raw = face
    val previous = overlay.face
    val smoothed =
        when {
          raw == null -> null
          previous == null -> raw
          else ->
              FaceOverlay(
                  FaceOverlay.blend(previous.forehead, raw.forehead),
                  FaceOverlay.blend(previous.chin, raw.chin),
                  FaceOverlay.blend(previous.mouthCenter, raw.mouthCenter),
                  FaceOverlay.blend(previous.mouthLeft, raw.mouthLeft),
                  FaceOverlay.blend(previous.mouthRight, raw.mouthRight),
                  FaceOverlay.blend(previous.nose, raw.nose),
                  Interpolator.step(raw.mouthOpen, previous.mouthOpen, 0.55f, previous.mouthOpen),
              )
        }
    overlay.face = smoothed
    // lastFaceTime moves only on real readings, so the time since it keeps growing while no face
    // is seen.
    if (raw != null) overlay.lastFaceTime = SystemClock.uptimeMillis()
    // Schedules a redraw for the next animation frame, and may be called off the main thread.
    overlay.postInvalidateOnAnimation()
  }

  open fun onHand(reading: HandReading?) {
    if (reading == null) {
      // Clearing the last point means the next reading is not counted as a move.
      tally.lastHandPoint = null
      return
    }
    val center = reading.position
    if (reading.detected) {
      tally.handFrames += 1
      // The thresholds are uneven: roll uses ±0.25, while pitch uses +0.15 and -0.35, so a tiltY
      // of -0.2 changes nothing.
      if (reading.tiltX > 0.25f) tally.sideBalance += 1
      else if (reading.tiltX < -0.25f) tally.sideBalance -= 1
      if (reading.tiltY > 0.15f) tally.verticalBalance += 1
      else if (reading.tiltY < -0.35f) tally.verticalBalance -= 1
    }
    tally.lastHandPoint?.let {
      // Movement is measured relative to hand scale, and it is counted even when detected is
      // false. A 30-unit move at scale 200 gives 0.15, which counts.
      if (center.minus(it).length() / reading.scale > 0.12f) tally.moveCount += 1
    }
    tally.lastHandPoint = center
  }

  open fun onMotion(motion: Boolean) {
    // Only true reports are counted; false ones are ignored.
    if (motion) tally.strokeCount += 1
  }
}
