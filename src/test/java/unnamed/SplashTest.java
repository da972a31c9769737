/*
 * The splash before API 31: its view and the pre-draw hold stay until the content appeared.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.facebook.react.bridge.ReactMarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void splashHeldUntilContentAppears() {
        // contentAppeared is static, so it is reset here to keep a value left by an earlier test
        // in the same JVM from carrying over.
        SplashBarrier.contentAppeared = false;
        // The barrier's listener is registered before any marker is logged, so the
        // CONTENT_APPEARED marker below reaches it.
        ReactMarker.addListener(SplashBarrier.listener);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CompatHelper splash = new CompatHelper(activity);
        splash.install();
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new SplashPreDrawListener(content, 2));
        splash.setKeepOnScreenCondition(new SplashCondition(27));
        ViewTreeObserver observer = content.getViewTreeObserver();
        // dispatchOnPreDraw is true while a listener cancels the draw.
        assertTrue(observer.dispatchOnPreDraw());
        assertNotNull(splash.splashView.getParent());
        ReactMarker.logMarker("CONTENT_SHOWN");
        // CONTENT_SHOWN alone does not release the hold; only CONTENT_APPEARED does.
        assertTrue(observer.dispatchOnPreDraw());
        ReactMarker.logMarker("CONTENT_APPEARED");
        assertFalse(observer.dispatchOnPreDraw());
        // Once the hold is released, draws go ahead and the helper's splashView field is cleared.
        assertNull(splash.splashView);
    }
}
