/*
 * Plays puzzle, a spelling game with twelve grid buttons and one slot in ln_rightWord for each
 * letter of title_forRandomWord. Slots start with transparent text. A right letter turns the
 * current slot black, plays a sound for its position and advances currentLetter. The last letter
 * plays the correct sound and, once the main looper runs, brings a new word.
 */
package com.dravora.primaryenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class puzzleTest {
    private Sounds sounds;
    private puzzle activity;
    private LinearLayout slots;
    private RelativeLayout grid;

    @Before
    public void startGame() {
        sounds = new Sounds();
        activity = Robolectric.buildActivity(puzzle.class).setup().get();
        // Runs whatever the activity posted to the main looper during start-up, so the views are
        // settled before the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        slots = activity.findViewById(R.id.ln_rightWord);
        grid = activity.findViewById(R.id.ln_puzzleWordWord);
    }

    /** A shown grid button whose letter does (or does not) match, ignoring case. */
    private Button letterButton(char letter, boolean matching) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            Button button = (Button) grid.getChildAt(i);
            boolean same = button.getText().toString().equalsIgnoreCase(String.valueOf(letter));
            // Hidden buttons are skipped, and same == matching picks a matching letter when
            // matching is true and a different one otherwise.
            if (button.getVisibility() == View.VISIBLE && same == matching)
                return button;
        }
        throw new AssertionError("no such letter button: " + letter);
    }

    @Test
    public void lettersInOrderRevealTheSlotsAndBringANewWord() {
        String title = activity.title_forRandomWord;
        View firstSlot = slots.getChildAt(0);
        assertEquals(title.length(), slots.getChildCount());
        assertEquals(12, grid.getChildCount());
        for (int i = 0; i < title.length() - 1; i++) {
            letterButton(title.charAt(i), true).performClick();
            assertEquals(Color.BLACK, ((Button) slots.getChildAt(i)).getCurrentTextColor());
            assertEquals(Color.TRANSPARENT, ((Button) slots.getChildAt(i + 1)).getCurrentTextColor());
            // Letter sounds are consecutive raw ids from R.raw.a1, so position i plays R.raw.a1 +
            // i, e.g. the third letter plays R.raw.a1 + 2.
            assertEquals(R.raw.a1 + i, sounds.last());
        }
        letterButton(title.charAt(title.length() - 1), true).performClick();
        assertEquals(R.raw.correct_answer2, sounds.last());
        shadowOf(Looper.getMainLooper()).idle();
        // A different first slot view shows the slots were rebuilt for the new word rather than
        // reset.
        assertNotSame(firstSlot, slots.getChildAt(0));
        assertEquals(activity.title_forRandomWord.length(), slots.getChildCount());
        assertEquals(12, grid.getChildCount());
        assertEquals(0, activity.currentLetter);
    }

    @Test
    public void wrongLetterDoesNotAdvance() {
        String title = activity.title_forRandomWord;
        letterButton(title.charAt(0), false).performClick();
        assertEquals(R.raw.wrong_answer2, sounds.last());
        assertEquals(0, activity.currentLetter);
        assertEquals(Color.TRANSPARENT, ((Button) slots.getChildAt(0)).getCurrentTextColor());

        // Tapping a slot shows its letter in a toast, even while that letter is still hidden.
        slots.getChildAt(0).performClick();
        assertEquals(String.valueOf(title.charAt(0)), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upLeavesWithoutAnAdWhenNoneLoaded() {
        // With no interstitial loaded, going up must finish the activity directly.
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }
}
