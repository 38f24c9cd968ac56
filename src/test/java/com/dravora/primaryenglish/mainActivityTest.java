/*
 * Checks that the launcher entry opens the home screen and that each home button starts its
 * section.
 */
package com.dravora.primaryenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class mainActivityTest {

    /** Starts the manifest's launcher activity as the home screen would. */
    @Test
    @SuppressWarnings("unchecked")
    public void startsFromTheLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager supplies the launcher intent, so the test follows the manifest
        // instead of naming mainActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by the name in the intent's component, so whatever activity the
        // manifest launches is the one tested.
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The title is read from the framework action bar, which holds the toolbar handed to
        // setSupportActionBar.
        assertEquals(context.getString(R.string.app_name), activity.getActionBar().getTitle());
        assertTrue(activity.findViewById(R.id.bt_learn).isShown());
    }

    @Test
    public void opensEachSection() {
        mainActivity activity = Robolectric.buildActivity(mainActivity.class).setup().get();
        int[] buttons = {R.id.bt_learn, R.id.bt_imageGame, R.id.bt_soundGame, R.id.bt_puzzle};
        // Sections in the same order as buttons, and each click's intent is removed by
        // getNextStartedActivity before the next click.
        Class<?>[] sections = {learnActivity.class, image_wordGame.class, sound_imgActivity.class, puzzle.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(sections[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
