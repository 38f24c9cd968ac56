/*
 * Drives contentActivity under Robolectric, once for a known topic and once with no extra.
 */
package com.dravora.primaryenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class contentActivityTest {

    @Test
    public void listsTheTopicsWordsAndPlaysTheTappedOne() {
        Sounds sounds = new Sounds();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), contentActivity.class)
                .putExtra("type", "animal");
        // setup runs the full start-up, so the database is copied and read before the list is
        // inspected.
        contentActivity activity = Robolectric.buildActivity(contentActivity.class, intent).setup().get();
        LinearLayout list = activity.findViewById(R.id.ln_words);
        String[] animals = {"cat", "dog", "lion"};
        // The expected rows assume the animal topic holds exactly cat, dog and lion, in that
        // order.
        assertEquals(animals.length, list.getChildCount());
        for (int i = 0; i < animals.length; i++) {
            TextView row = (TextView) list.getChildAt(i);
            assertEquals(animals[i], row.getText().toString());
            assertNotNull(row.getCompoundDrawables()[0]);
        }
        list.getChildAt(1).performClick();
        // Tapping the second row must create a player on R.raw.dog, which Sounds records.
        assertEquals(R.raw.dog, sounds.last());
        assertEquals("animal", activity.getActionBar().getTitle());
    }

    @Test
    public void noTypeShowsNoWords() {
        // Built without an intent, so type is null and datebaseOperations never runs.
        contentActivity activity = Robolectric.buildActivity(contentActivity.class).setup().get();
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.ln_words)).getChildCount());
    }
}
