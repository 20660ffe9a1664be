/*
 * Robolectric tests that drive the app's screens through clicks and lifecycle calls, then check
 * the intents started, toasts, dialogs, menu visibility and stored preferences. The click helper
 * performs a click and returns the next intent the activity started. assertStarts compares that
 * intent's target class. Before each test, promos are switched off in the shared default
 * preferences. Some tests depend on state left by a screen set up earlier in the same test, such
 * as the name typed into Content1.
 */
package com.syvonia.passwordhackfacebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PromoConfig;

/** The screens as the app joins them, through their real views. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    /**
     * Checked through a mask, so an intent may carry other flags too; only these two must be set.
     */
    static final int BACK_FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
    /**
     * The store page that the rate buttons are expected to open.
     */
    static final String STORE_PAGE = "market://details?id=com.syvonia.passwordhackfacebook";

    @Before
    public void promosOff() {
        // The promo list has its own tests (PromoListTest); here it would only fetch.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean(PromoConfig.KEY_ENABLED, false).commit();
    }

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees a
        // newer one; null means the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertStarts(Class<?> screen, Intent intent) {
        // A null intent makes getComponent throw, which fails the test.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void startMenu() {
        Activity_Select select = Robolectric.setupActivity(Activity_Select.class);
        View menu = select.findViewById(R.id.group);

        assertStarts(Content.class, click(select, R.id.start_main));
        // R.id.button shows the menu group, and R.id.touch hides it again.
        select.findViewById(R.id.button).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        select.findViewById(R.id.touch).performClick();
        assertEquals(View.INVISIBLE, menu.getVisibility());
        Intent rate = click(select, R.id.rateme);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());
        // After setup the ad container holds exactly one child.
        assertEquals(1, ((ViewGroup) select.findViewById(R.id.admobAD)).getChildCount());

        select.onBackPressed();
        // Back on the start menu starts the exit wall instead of only finishing.
        Intent exit = shadowOf(select).getNextStartedActivity();
        assertStarts(Activity_ExitWall.class, exit);
        assertEquals(BACK_FLAGS, exit.getFlags() & BACK_FLAGS);
    }

    @Test
    public void contentLeadsToNameEntry() {
        Content content = Robolectric.setupActivity(Content.class);
        assertStarts(Content1.class, click(content, R.id.next));
        assertStarts(Activity_Select.class, click(content, R.id.back));
    }

    @Test
    public void nameEntryNeedsAName() {
        Content1 entry = Robolectric.setupActivity(Content1.class);
        // With the name field empty, Next starts nothing and shows a toast instead.
        assertNull(click(entry, R.id.next));
        assertEquals("Please Enter Your name", ShadowToast.getTextOfLatestToast());

        ((EditText) entry.findViewById(R.id.name)).setText("Ann");
        assertStarts(Content2.class, click(entry, R.id.next));
    }

    @Test
    public void content2LeadsToContent3() {
        Content2 content2 = Robolectric.setupActivity(Content2.class);
        assertStarts(Content3.class, click(content2, R.id.next));
        assertStarts(Content1.class, click(content2, R.id.back));
    }

    @Test
    public void content3ShowsTheNameAndPlaysTheGif() {
        Content1 entry = Robolectric.setupActivity(Content1.class);
        ((EditText) entry.findViewById(R.id.name)).setText("Ann");

        // Content3 is started without any intent extras, yet it must show "Ann", the text typed
        // into the Content1 set up just before.
        Content3 content3 = Robolectric.setupActivity(Content3.class);
        assertEquals("Ann", ((TextView) content3.findViewById(R.id.shown_name)).getText().toString());
        AnimatedGifImageView gif = (AnimatedGifImageView) content3.findViewById(R.id.gif);
        assertTrue(gif.movieLoaded); // Robolectric's Movie decodes no frames, so the loaded flag is what shows
        assertStarts(Content2.class, click(content3, R.id.back));
    }

    @Test
    public void exitWallRateDialog() {
        ActivityController<Activity_ExitWall> controller = Robolectric.buildActivity(Activity_ExitWall.class).setup();
        Activity_ExitWall exitWall = controller.get();
        // The rate dialog is already showing once the exit wall is set up.
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        first.findViewById(R.id.NO_button).performClick();
        assertFalse(first.isShowing());
        // After NO, a pause and resume shows a new dialog, so the question is asked again.
        controller.pause().resume();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(first, again);
        assertTrue(again.isShowing());

        again.findViewById(R.id.YES_button).performClick();
        // YES stores RATEME as false and opens the store page; after that, a resume shows no new
        // dialog, since the latest dialog is still the same one.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(exitWall).getBoolean("RATEME", true));
        assertEquals(STORE_PAGE, shadowOf(exitWall).getNextStartedActivity().getDataString());
        controller.pause().resume();
        assertSame(again, ShadowDialog.getLatestDialog());

        Intent menu = click(exitWall, R.id.rate1);
        assertStarts(Activity_Select.class, menu);
        assertEquals(BACK_FLAGS, menu.getFlags() & BACK_FLAGS);
        exitWall.onBackPressed();
        // Back does not finish the exit wall; only yes1 does.
        assertFalse(exitWall.isFinishing());
        click(exitWall, R.id.yes1);
        assertTrue(exitWall.isFinishing());
    }

    @Test
    public void previewReturnsToTheExitWall() {
        Activity_ExitWall exitWall = Robolectric.setupActivity(Activity_ExitWall.class);
        Intent open = click(exitWall, R.id.preview1);
        assertStarts(Preview.class, open);

        // The preview is built from the exact intent the exit wall started, so it receives
        // whatever that intent carries.
        Preview preview = Robolectric.buildActivity(Preview.class, open).setup().get();
        preview.onBackPressed();
        Intent back = shadowOf(preview).getNextStartedActivity();
        assertStarts(Activity_ExitWall.class, back);
        assertEquals(BACK_FLAGS, back.getFlags() & BACK_FLAGS);
    }

    @Test
    public void menuTogglesOnEveryScreenAndHidesOnResume() {
        Robolectric.setupActivity(Content1.class); // Content3 shows its name field
        List<Class<? extends Activity>> screens = Arrays.asList(
                Activity_Select.class, Content.class, Content1.class, Content2.class, Content3.class);
        for (Class<? extends Activity> screen : screens) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Activity activity = controller.get();
            View menu = activity.findViewById(R.id.group);
            // Content toggles its menu with button12, and every other screen uses R.id.button.
            View toggle = activity.findViewById(screen == Content.class ? R.id.button12 : R.id.button);
            assertEquals(View.INVISIBLE, menu.getVisibility());
            // From hidden, three clicks alternate visible, hidden and visible; each step is
            // checked, with the screen's name as the failure message.
            for (int visibility : new int[] {View.VISIBLE, View.INVISIBLE, View.VISIBLE}) {
                toggle.performClick();
                assertEquals(screen.getSimpleName(), visibility, menu.getVisibility());
            }
            // A pause and resume hides the menu even though it was left visible.
            controller.pause().resume();
            assertEquals(View.INVISIBLE, menu.getVisibility());
            toggle.performClick();
            assertEquals(screen.getSimpleName(), View.VISIBLE, menu.getVisibility());
            // The touch view hides the menu on every screen in the list.
            activity.findViewById(R.id.touch).performClick();
            assertEquals(View.INVISIBLE, menu.getVisibility());
            toggle.performClick();
            assertEquals(screen.getSimpleName(), View.VISIBLE, menu.getVisibility());
        }
    }
}
