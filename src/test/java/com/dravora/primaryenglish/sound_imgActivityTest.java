/*
 * Plays rounds of sound_imgActivity, where a word's sound plays and four pictures offer answers.
 * startGame takes the newest player created during setup as the played sound. It then finds which
 * of the four Choices has that raw sound and stores the index in right. The tests check picture
 * backgrounds, the wrong-answer sound, whether Choices is replaced after a second of main looper
 * time, and that the speaker replays the word.
 */
package com.dravora.primaryenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class sound_imgActivityTest {
    private Sounds sounds;
    private sound_imgActivity activity;
    private ImageView[] pictures;
    /**
     * right starts at -1, not 0, so a round whose sound matches no choice makes pictures[right]
     * throw instead of quietly testing picture 0.
     */
    private int played, right = -1;

    @Before
    public void startGame() {
        sounds = new Sounds();
        activity = Robolectric.buildActivity(sound_imgActivity.class).setup().get();
        pictures = new ImageView[]{activity.findViewById(R.id.result1), activity.findViewById(R.id.result2),
                activity.findViewById(R.id.result3), activity.findViewById(R.id.result4)};
        played = sounds.last();
        for (int i = 0; i < 4; i++) {
            if (activity.getResources().getIdentifier(activity.Choices.get(i).getSound(), "raw",
                    activity.getPackageName()) == played)
                right = i;
        }
    }

    @Test
    public void pictureWhoseSoundPlayedTurnsTheRoundOver() {
        ArrayList<word> round = activity.Choices;
        pictures[right].performClick();
        assertEquals(R.drawable.green_button, shadowOf(pictures[right].getBackground()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNotSame(round, activity.Choices);
    }

    @Test
    public void wrongPictureTurnsRedForASecondAndSpeakerReplays() {
        ArrayList<word> round = activity.Choices;
        // (right + 1) % 4 always picks another picture, e.g. right 3 gives picture 0.
        ImageView wrong = pictures[(right + 1) % 4];
        wrong.performClick();
        assertEquals(R.drawable.red_button, shadowOf(wrong.getBackground()).getCreatedFromResId());
        assertEquals(R.raw.wrong_answer2, sounds.last());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertSame(round, activity.Choices);
        assertEquals(R.drawable.white_button, shadowOf(wrong.getBackground()).getCreatedFromResId());

        activity.findViewById(R.id.imageSound).performClick();
        // The speaker must replay the same raw sound that started the round.
        assertEquals(played, sounds.last());
    }
}
