/*
 * Checks single ad views under Robolectric: image choice by screen orientation, the parallax
 * shift, and how web ad pages pass URLs and page-end events on. JUnit makes a new instance for
 * each test, so every test gets its own FullscreenActivity, a handler whose handleClick only
 * counts calls, and a click count that starts at 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.revmob.FullscreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    private final FullscreenActivity activity =
            Robolectric.buildActivity(FullscreenActivity.class, new Intent()).setup().get();
    private int clicks;
    /**
     * handleClick returns true after counting, so the count is the only effect a click has in
     * these tests.
     */
    private final FullscreenHandler handler = new FullscreenHandler(activity) {
        @Override
        public boolean handleClick() {
            clicks++;
            return true;
        }
    };

    @Test
    public void imageFollowsOrientationAndOnlyFirstTapPasses() {
        AdTestSupport.Ad ad = new AdTestSupport.Ad();
        // The qualifier is set before the view is built, so the constructor picks the portrait
        // bitmap.
        RuntimeEnvironment.setQualifiers("port");
        ParallaxImageView view = new ParallaxImageView(activity, ad, handler, false, 0);
        assertSame(ad.portrait, ((BitmapDrawable) view.imageView.getDrawable()).getBitmap());
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.imageView.getScaleType());
        RuntimeEnvironment.setQualifiers("land");
        // Changing the qualifier alone does not swap the image; refreshImage has to read the
        // orientation again.
        view.refreshImage();
        assertSame(ad.landscape, ((BitmapDrawable) view.imageView.getDrawable()).getBitmap());

        view.imageView.performClick();
        view.imageView.performClick();
        // Two clicks on the image must reach the handler once.
        assertEquals(1, clicks);
    }

    @Test
    public void parallaxOffsetIsClampedTo28() {
        ParallaxImageView view = new ParallaxImageView(activity, new AdTestSupport.Ad(), handler, true, 40);
        // NaN marks "not yet seen", so only the first translate call is captured and later
        // translates in draw cannot overwrite it.
        final float[] shift = {Float.NaN, Float.NaN};
        Canvas canvas = new Canvas() {
            @Override
            public void translate(float dx, float dy) {
                if (Float.isNaN(shift[0])) {
                    shift[0] = dx;
                    shift[1] = dy;
                }
            }
        };
        // From (100, 100) to (110, 20) is a move of 10 across and -80 down; the test expects (-10,
        // 28), which fits a shift opposite to the move with the 80 held to 28.
        view.updateOffset(100, 100);
        view.updateOffset(110, 20);
        view.draw(canvas);
        assertEquals(-10f, shift[0], 0);
        assertEquals(28f, shift[1], 0);
    }

    @Test
    public void webAdViewHandsUrlsAndPageEndToTheHandler() {
        activity.endCardView = new StaticImageAdView(activity, "http://ad.test/", "<a href='#close'>x</a>",
                new AdEventListener(new ClickAwareHandler(activity), null));
        WebView web = activity.endCardView;
        // The page markup is loaded with the given base URL rather than from a network address.
        assertEquals("http://ad.test/", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        // The ad layout stays hidden until the page reports it has finished loading.
        assertEquals(View.INVISIBLE, activity.adLayout.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://ad.test/");
        assertEquals(View.VISIBLE, activity.adLayout.getVisibility());
        // A link ending in #close must count as handled and finish the activity.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://ad.test/#close"));
        assertTrue(activity.isFinishing());

        // A second activity is needed because the first is already finishing.
        FullscreenActivity other = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        WebView page = new WebAdView(other, new FinishOnLoadWebViewClient(other));
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://ad.test/done");
        assertTrue(other.isFinishing());
    }
}
