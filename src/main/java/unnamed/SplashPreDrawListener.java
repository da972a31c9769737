/*
 * Holds the view's drawing while the splash is up; once the content appeared (SplashBarrier) it
 * lets the view draw and removes itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class SplashPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final int kind;

    public SplashPreDrawListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onPreDraw() {
        if (!SplashBarrier.contentAppeared) {
            return false;
        }
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
