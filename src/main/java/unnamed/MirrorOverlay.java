/*
 * Draws over the camera view: the smoothed face (mouth opened by its score, and its six points),
 * the germs of the four mouth quadrants (0 to 3 each, the focused quadrant ringed), in the theme's
 * colours, and a confetti celebration. In game mode the germs follow the mouth; otherwise they fill
 * the view's quadrants.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

public final class MirrorOverlay extends View {
    // Mouth, points, germs, focus ring, then confetti colours.
    private static final int[] LIGHT = {Color.rgb(214, 48, 90), Color.WHITE, Color.rgb(90, 190, 60), Color.rgb(255, 210, 0),
            Color.rgb(255, 105, 180), Color.rgb(80, 160, 255), Color.rgb(255, 210, 0)};
    /**
     * Same slot order as LIGHT. Slot 3 colours both the focus ring and the celebration ring, and
     * slots 4 to 6 are cycled through by the confetti.
     */
    private static final int[] DARK = {Color.rgb(150, 20, 60), Color.rgb(40, 40, 60), Color.rgb(40, 120, 30), Color.rgb(120, 60, 200),
            Color.rgb(200, 60, 140), Color.rgb(40, 90, 200), Color.rgb(200, 150, 0)};
    private static final float CELEBRATION_SECONDS = 2f;

    public FaceOverlay face;
    /**
     * Compared with SystemClock.uptimeMillis in onDraw, so it must be set on that clock; once it
     * is a second old, the face is no longer drawn.
     */
    public long lastFaceTime;
    public boolean celebrating;
    public long celebrateStart;
    private final boolean game;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = LIGHT;
    /**
     * drawGerms reads four entries, one per quadrant, so any array given to setGerms needs at
     * least four.
     */
    private int[] germs = {3, 3, 3, 3};
    private int focus = -1;
    private boolean running;
    private float celebrateX;
    private float celebrateY;
    private float celebrateWidth;
    private int celebratePieces;

    public MirrorOverlay(Context context, boolean game) {
        super(context);
        this.game = game;
    }

    public void startCelebration(float x, float y, float width, int pieces) {
        celebrateX = x;
        celebrateY = y;
        celebrateWidth = width;
        celebratePieces = pieces;
        // The uptime clock is used here too, so onDraw can measure the celebration's age in
        // seconds.
        celebrateStart = SystemClock.uptimeMillis();
        celebrating = true;
        postInvalidateOnAnimation();
    }

    // 0 to 3 for upperRight, upperLeft, lowerRight, lowerLeft; anything else marks none.
    public void setFocus(int index) {
        focus = index;
        invalidate();
    }

    public void setGerms(int[] counts) {
        // Copied so that later changes to the caller's array do not change what is drawn.
        germs = counts.clone();
        invalidate();
    }

    public void setTheme(String theme) {
        // No invalidate here, so the new colours appear on the next draw.
        colors = "dark".equals(theme) ? DARK : LIGHT;
    }

    public void setRunning(boolean running) {
        this.running = running;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, with lastFaceTime 5000, a draw at 5800 shows the face, while a draw at 6100
        // or any draw while stopped passes null.
        FaceOverlay shown = running && SystemClock.uptimeMillis() - lastFaceTime < 1000 ? face : null;
        if (shown != null) {
            drawFace(canvas, shown);
        }
        // Called even without a face; outside game mode the germs then still fill the view's
        // quadrants.
        drawGerms(canvas, shown);
        if (celebrating) {
            float seconds = (SystemClock.uptimeMillis() - celebrateStart) / 1000f;
            // Reposting stops here, so after two seconds the animation frames end and celebrating
            // is cleared.
            if (seconds < CELEBRATION_SECONDS) {
                drawCelebration(canvas, shown, seconds);
                postInvalidateOnAnimation();
            } else {
                celebrating = false;
            }
        }
    }

    public void drawFace(Canvas canvas, FaceOverlay face) {
        float width = face.mouthLeft.minus(face.mouthRight).length();
        // The mouth is at least 15% of its width tall; with width 100 and mouthOpen 0.5 the height
        // is max(15, 40) = 40.
        float height = Math.max(width * 0.15f, width * face.mouthOpen * 0.8f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors[0]);
        canvas.drawOval(face.mouthCenter.x - width / 2, face.mouthCenter.y - height / 2, face.mouthCenter.x + width / 2, face.mouthCenter.y + height / 2, paint);
        paint.setColor(colors[1]);
        for (Point2D point : new Point2D[]{face.forehead, face.chin, face.mouthCenter, face.mouthLeft, face.mouthRight, face.nose}) {
            canvas.drawCircle(point.x, point.y, 6f, paint);
        }
    }

    private void drawGerms(Canvas canvas, FaceOverlay face) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float w = getWidth();
        float h = getHeight();
        if (game) {
            if (face == null) {
                return;
            }
            cx = face.mouthCenter.x;
            cy = face.mouthCenter.y;
            // For a mouth 50 wide, w = 80, h = 64 and the germ radius is 64 / 14, about 4.6.
            w = Math.max(40f, face.mouthLeft.minus(face.mouthRight).length() * 1.6f);
            h = w * 0.8f;
        }
        float r = Math.min(w, h) / 14f;
        for (int i = 0; i < 4; i++) {
            // Quadrant centres: right half for even indices, upper half for the first two.
            float qx = cx + (i % 2 == 0 ? w : -w) / 4f;
            // Index 0 lands at (cx + w/4, cy - h/4), upper right; index 3 at (cx - w/4, cy + h/4),
            // lower left.
            float qy = cy + (i < 2 ? -h : h) / 4f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[2]);
            for (int g = 0; g < germs[i]; g++) {
                // Germs sit in a row centred on qx, 2.5 radii apart; three germs get offsets -1, 0
                // and 1.
                canvas.drawCircle(qx + (g - (germs[i] - 1) / 2f) * r * 2.5f, qy, r, paint);
            }
            if (i == focus) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(r / 2f);
                paint.setColor(colors[3]);
                canvas.drawCircle(qx, qy, r * 4.5f, paint);
            }
        }
    }

    // Confetti flies out from the start point and falls, fading over the last half second; a face
    // gets a ring that grows around the mouth.
    public void drawCelebration(Canvas canvas, FaceOverlay face, float seconds) {
        // The burst widens to half the celebration width over 0.6 s, while the fall grows with the
        // square of time: width 400 at 1 s gives a fall of 100.
        float spread = celebrateWidth / 2f * Math.min(1f, seconds / 0.6f);
        float fall = 0.25f * celebrateWidth * seconds * seconds;
        paint.setStyle(Paint.Style.FILL);
        // Fully opaque until 1.5 s, then fading; at 1.75 s the factor is 0.5, giving alpha 127.
        int alpha = (int) (255 * MathUtils.clamp((CELEBRATION_SECONDS - seconds) * 2f, 0f, 1f));
        for (int i = 0; i < celebratePieces; i++) {
            double angle = 2 * Math.PI * i / celebratePieces;
            // (i * 7) % 10 staggers the pieces between 0.5 and 0.95 of the spread; piece 1 gets
            // 0.85.
            float distance = spread * (0.5f + 0.5f * ((i * 7) % 10) / 10f);
            paint.setColor(colors[4 + i % 3]);
            // setColor also sets alpha, so the fade is applied after it.
            paint.setAlpha(alpha);
            float x = celebrateX + (float) Math.cos(angle) * distance;
            float y = celebrateY + (float) Math.sin(angle) * distance + fall;
            canvas.drawRect(x - 6f, y - 6f, x + 6f, y + 6f, paint);
        }
        if (face != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8f);
            paint.setColor(colors[3]);
            paint.setAlpha(alpha);
            float mouth = face.mouthLeft.minus(face.mouthRight).length();
            // The ring starts at 0.6 mouth widths and grows by one mouth width per second.
            canvas.drawCircle(face.mouthCenter.x, face.mouthCenter.y, mouth * (0.6f + seconds), paint);
        }
        // Leaves the shared paint opaque for the next drawing.
        paint.setAlpha(255);
    }
}
