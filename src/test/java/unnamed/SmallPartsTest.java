/*
 * Tests small parts of the ads and config code one by one. Flags read their value through a
 * settable reader on each `get`. A view group centres its one child or else takes the
 * placeholder's size. Fullscreen-activity listeners close the activity. In and out transition
 * animations are sampled as corner positions plus alpha. Base64 images are decoded, and the close
 * icon is cached until it is cleared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.revmob.FullscreenActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    @Test
    public void flagsReadThroughTheReaderOnEveryGet() {
        final Map<String, Object> values = new HashMap<>();
        // The reader is set globally; each typed getter returns the stored value when the id is
        // present, else the flag's default.
        Flag.setReader(new Flag.FlagReader() {
            public Integer getInteger(String id, Integer defaultValue) { return read(id, defaultValue); }
            public Long getLong(String id, Long defaultValue) { return read(id, defaultValue); }
            public String getString(String id, String defaultValue) { return read(id, defaultValue); }

            @SuppressWarnings("unchecked")
            private <T> T read(String id, T defaultValue) {
                return values.containsKey(id) ? (T) values.get(id) : defaultValue;
            }
        });
        // This flag is created before any value exists for it; the value put later is still read
        // on the next `get`, so nothing is cached.
        Flag<Integer> count = Flag.forInteger("count", 3);
        // Stored as a `Long` so the unchecked cast in `read` matches `getLong`.
        values.put("size", 9L);
        values.put("name", "set");
        assertEquals(Integer.valueOf(3), count.get());
        assertEquals(Long.valueOf(9L), Flag.forLong("size", 1L).get());
        assertEquals("set", Flag.forString("name", "default").get());
        values.put("count", 5);
        assertEquals(Integer.valueOf(5), count.get());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void centeredViewGroupCentresItsChildAndOtherwiseTakesThePlaceholderSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Kept in an array so the source sees the placeholder swapped out later; 50x30 is in dp.
        final Placeholder[] placeholder = { PlaceholderFactory.create(50, 30, "50x30") };
        CenteredViewGroup group = new CenteredViewGroup(activity, new PlaceholderSource() {
            public Placeholder getPlaceholder() { return placeholder[0]; }
        });
        View child = new View(activity);
        group.addView(child, new ViewGroup.LayoutParams(60, 40));
        // Width is forced to 101; height may be up to 500, so it follows the 40 px child.
        group.measure(MeasureSpec.makeMeasureSpec(101, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST));
        assertEquals(101, group.getMeasuredWidth());
        assertEquals(40, group.getMeasuredHeight());
        // Children are centred with integer halves: left (101-60)/2 = 20, top (81-40)/2 = 20.
        group.layout(0, 0, 101, 81);
        assertEquals(20, child.getLeft());
        assertEquals(20, child.getTop());
        assertEquals(60, child.getWidth());

        // A gone child counts as none: the size is the placeholder's, in dp (2 px each here).
        child.setVisibility(View.GONE);
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        group.measure(unbounded, unbounded);
        // At xhdpi the density is 2, so 50x30 dp becomes 100x60 px.
        assertEquals(100, group.getMeasuredWidth());
        assertEquals(60, group.getMeasuredHeight());
        // With no placeholder and no visible child, the group measures 0x0.
        placeholder[0] = null;
        group.measure(unbounded, unbounded);
        assertEquals(0, group.getMeasuredWidth());
        assertEquals(0, group.getMeasuredHeight());
    }

    private static FullscreenActivity start(Intent intent) {
        return Robolectric.buildActivity(FullscreenActivity.class, intent).setup().get();
    }

    @Test
    public void fullscreenListenersCloseTheActivity() throws Exception {
        FullscreenActivity activity = start(new Intent());
        // Records each ad listener call the activity makes, so the close can be checked as a
        // single "adClosed".
        StringBuilder calls = AdTestSupport.recordCalls(activity);
        new CloseButtonListener(activity).onClick(null);
        assertEquals("adClosed;", calls.toString());
        assertTrue(activity.isFinishing());

        // The safe close button also closes when there is no ad listener.
        activity = start(new Intent());
        new SafeCloseListener(activity).onClick(null);
        assertTrue(activity.isFinishing());

        activity = start(new Intent());
        activity.adView = new View(activity);
        activity.adLayout.addView(activity.adView);
        activity.adLayout.addView(new View(activity));
        // Removing every child of the ad layout, not just the ad view, leaves 0 children; the
        // activity also finishes.
        new AnimationEndListener(activity).onAnimationEnd(null);
        assertEquals(0, activity.adLayout.getChildCount());
        assertTrue(activity.isFinishing());

        activity = start(new Intent());
        ActivityUtil.finishWithTransition(activity);
        assertTrue(activity.isFinishing());

        // A click opens the ad's store address in a new fullscreen activity, then closes.
        activity = start(new Intent().putExtra("adId", "market://details?id=com.example.game"));
        new ActivityClickListener(activity).onClick(null);
        final FullscreenActivity clicked = activity;
        AdTestSupport.await(new Callable<Boolean>() {
            public Boolean call() { return clicked.isFinishing(); }
        });
        Intent market = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("market://details?id=com.example.game", market.getStringExtra("marketURL"));
    }

    @Test
    public void inTransitionsEndAtRestAndOutTransitionsStartThere() {
        // Each entry is alpha, then top-left and bottom-right corners. For example, zoomIn at time
        // 0 scales the 100x50 view by half about its centre (50,25): (25,12.5) rounds to 25,13 and
        // (75,37.5) to 75,38.
        assertEquals(Arrays.asList("0.0 0,0 100,50", "2.0 0,0 100,50", "1.0 0,50 100,100", "1.0 0,-100 100,-50",
                "1.0 -200,0 -100,50", "1.0 200,0 300,50", "1.0 25,13 75,38", "1.0 -25,-12 125,63",
                "1.0 100,100 150,0", "1.0 0,0 -50,100"), states(new InTransitions(), 0, 100));
        // Out transitions are sampled at their end (100 ms) and must rest at 0. zoomOut's 1.5
        // scale gives y = 25-37.5 = -12.5, which `Math.round` takes to -12.
        assertEquals(Arrays.asList("2.0 0,0 100,50", "0.0 0,0 100,50", "1.0 0,-50 100,0", "1.0 0,100 100,150",
                "1.0 200,0 300,50", "1.0 -200,0 -100,50", "1.0 -25,-12 125,63", "1.0 25,13 75,38",
                "1.0 0,0 -50,100", "1.0 0,0 50,-100"), states(new OutTransitions(), 100, 0));
    }

    /**
     * Where each animation puts the corners of a 100x50 view, and its alpha, at the given time of
     * 100 ms; at restTime each must leave the view as laid out.
     */
    private static List<String> states(TransitionFactory f, long time, long restTime) {
        List<String> states = new ArrayList<>();
        for (Animation a : new Animation[] {f.fadeIn(), f.fadeOut(), f.slideUp(), f.slideDown(), f.slideRight(),
                f.slideLeft(), f.zoomIn(), f.zoomOut(), f.rotateRight(), f.rotateLeft()}) {
            // The view and parent are both 100x50, so relative offsets and pivots resolve against
            // these sizes.
            a.initialize(100, 50, 100, 50);
            a.setDuration(100);
            a.setStartTime(0);
            // At the rest time every animation must give alpha 1 and the untouched corners 0,0 and
            // 100,50.
            assertEquals("1.0 0,0 100,50", state(a, restTime));
            states.add(state(a, time));
        }
        return states;
    }

    private static String state(Animation a, long time) {
        Transformation t = new Transformation();
        a.getTransformation(time, t);
        // Maps the view's top-left (0,0) and bottom-right (100,50) through the animation matrix.
        float[] p = {0, 0, 100, 50};
        t.getMatrix().mapPoints(p);
        return t.getAlpha() + " " + Math.round(p[0]) + "," + Math.round(p[1]) + " " + Math.round(p[2]) + "," + Math.round(p[3]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void decodersReadBase64ImagesAndTheCloseIconIsDecodedOnce() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Native graphics mode makes the 3x2 PNG really encode and decode.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Bitmap decoded = BitmapDecoder.decodeBase64(Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        assertEquals(3, decoded.getWidth());
        assertEquals(2, decoded.getHeight());
        // Valid Base64 that is not an image decodes to null. "A" is not valid Base64, and
        // `Base64.decode` throws `IllegalArgumentException` for it.
        assertNull(BitmapDecoder.decodeBase64(Base64.encodeToString("no image".getBytes(), Base64.DEFAULT)));
        try {
            BitmapDecoder.decodeBase64("A");
            fail();
        } catch (IllegalArgumentException expected) {
        }

        // Setting null clears the cached icon; the next `get` decodes a 45 px wide icon and keeps
        // returning it until it is cleared again.
        CloseButton.setCloseIcon(null);
        Drawable icon = CloseButton.getCloseIcon();
        assertEquals(45, icon.getIntrinsicWidth());
        assertSame(icon, CloseButton.getCloseIcon());
        CloseButton.setCloseIcon(null);
        assertNotSame(icon, CloseButton.getCloseIcon());
    }
}
