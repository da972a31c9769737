/*
 * The splash screen before API 31: install() covers the activity's content with a view in the
 * window's background, which stays while the keep-on-screen condition holds and goes at the first
 * draw after it lets go. Built with an int it is a bare marker object (a disk cache's guard).
 */
package unnamed;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class CompatHelper {
    public final Activity activity;
    public final int kind;
    public View splashView;

    public CompatHelper(Activity activity) {
        this.activity = activity;
        this.kind = 0;
    }

    public CompatHelper(int kind) {
        this.activity = null;
        this.kind = kind;
    }

    public void install() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        TypedArray attributes = activity.obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        splashView = new View(activity);
        splashView.setBackground(attributes.getDrawable(0));
        attributes.recycle();
        decor.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setKeepOnScreenCondition(SplashCondition condition) {
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (condition.shouldKeepOnScreen()) {
                    return false;
                }
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                if (splashView != null) {
                    ((ViewGroup) splashView.getParent()).removeView(splashView);
                    splashView = null;
                }
                return true;
            }
        });
    }
}
