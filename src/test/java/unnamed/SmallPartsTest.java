package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    @Test
    public void flagsReadThroughTheReaderOnEveryGet() {
        final Map<String, Object> values = new HashMap<>();
        Flag.setReader(new Flag.FlagReader() {
            public Integer getInteger(String id, Integer defaultValue) { return read(id, defaultValue); }
            public Long getLong(String id, Long defaultValue) { return read(id, defaultValue); }
            public String getString(String id, String defaultValue) { return read(id, defaultValue); }

            @SuppressWarnings("unchecked")
            private <T> T read(String id, T defaultValue) {
                return values.containsKey(id) ? (T) values.get(id) : defaultValue;
            }
        });
        Flag<Integer> count = Flag.forInteger("count", 3);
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
        final Placeholder[] placeholder = { new Placeholder(50, 30, "50x30") };
        CenteredViewGroup group = new CenteredViewGroup(activity, new PlaceholderSource() {
            public Placeholder getPlaceholder() { return placeholder[0]; }
        });
        View child = new View(activity);
        group.addView(child, new ViewGroup.LayoutParams(60, 40));
        group.measure(MeasureSpec.makeMeasureSpec(101, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST));
        assertEquals(101, group.getMeasuredWidth());
        assertEquals(40, group.getMeasuredHeight());
        group.layout(0, 0, 101, 81);
        assertEquals(20, child.getLeft());
        assertEquals(20, child.getTop());
        assertEquals(60, child.getWidth());

        // A gone child counts as none: the size is the placeholder's, in dp (2 px each here).
        child.setVisibility(View.GONE);
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        group.measure(unbounded, unbounded);
        assertEquals(100, group.getMeasuredWidth());
        assertEquals(60, group.getMeasuredHeight());
        placeholder[0] = null;
        group.measure(unbounded, unbounded);
        assertEquals(0, group.getMeasuredWidth());
        assertEquals(0, group.getMeasuredHeight());
    }
}
