/*
 * Plays rounds of image_wordGame, where one picture is shown and four buttons offer titles.
 * startGame finds which of the four Choices the picture shows by comparing the picture's drawable
 * resource id with each choice's icon, and it stores that index in right for both tests. The tests
 * then check button backgrounds and the last sound played. After idling the main looper for one
 * second, they check whether Choices was replaced by a new round.
 */
package com.dravora.primaryenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class image_wordGameTest {
    private Sounds sounds;
    private image_wordGame activity;
    private Button[] buttons;
    /**
     * Index into buttons and Choices of the title that matches the picture; it stays 0 if no
     * choice matches.
     */
    private int right;

    @Before
    public void startGame() {
        sounds = new Sounds();
        activity = Robolectric.buildActivity(image_wordGame.class).setup().get();
        buttons = new Button[]{activity.findViewById(R.id.result1), activity.findViewById(R.id.result2),
                activity.findViewById(R.id.result3), activity.findViewById(R.id.result4)};
        ImageView picture = activity.findViewById(R.id.imgeView);
        int pictured = shadowOf(picture.getDrawable()).getCreatedFromResId();
        HashSet<String> titles = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            word choice = activity.Choices.get(i);
            // Buttons show the choices in list order, so Choices index i belongs to button i.
            assertEquals(choice.getTitle(), buttons[i].getText().toString());
            titles.add(choice.getTitle());
            if (activity.getResources().getIdentifier(choice.getIcon(), "drawable", activity.getPackageName()) == pictured)
                right = i;
        }
        // Four distinct titles rule out a round with a repeated word.
        assertEquals(4, titles.size());
    }

    private int background(Button button) {
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void rightTitleTurnsTheRoundOverAfterOneSecond() {
        ArrayList<word> round = activity.Choices;
        buttons[right].performClick();
        assertEquals(R.drawable.green_button, background(buttons[right]));
        assertEquals(R.raw.correct_answer2, sounds.last());
        // After a right answer the other buttons are disabled; (right + 1) % 4 always picks a
        // different button, e.g. right 3 gives 0.
        assertFalse(buttons[(right + 1) % 4].isEnabled());
        // Advancing the main looper by a second runs the change that the click scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNotSame(round, activity.Choices);
        assertEquals(R.drawable.white_button, background(buttons[right]));
        assertTrue(buttons[right].isEnabled());
    }

    @Test
    public void wrongTitleTurnsRedAndKeepsTheRound() {
        ArrayList<word> round = activity.Choices;
        Button wrong = buttons[(right + 1) % 4];
        wrong.performClick();
        assertEquals(R.drawable.red_button, background(wrong));
        assertEquals(R.raw.wrong_answer2, sounds.last());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertSame(round, activity.Choices);
        assertEquals(R.drawable.white_button, background(wrong));
        assertTrue(wrong.isEnabled());
    }
}
