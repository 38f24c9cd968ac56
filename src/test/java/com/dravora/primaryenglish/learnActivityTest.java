/*
 * Checks learnActivity's navigation: each of its eighteen topic panels must start contentActivity
 * with the matching type, and the toolbar's up button must close the screen.
 */
package com.dravora.primaryenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class learnActivityTest {
    /**
     * Topic names in panel order; DataBaseHelperTest also compares them with the database's
     * topics, so the two must change together.
     */
    static final String[] TYPES = {"abc", "number", "color", "animal", "flower", "fruit", "vegetable",
            "body", "clothes", "food", "vehicle", "school", "geometry", "house", "country", "sports", "jobs",
            "prepositions"};

    @Test
    public void eachPanelOpensItsTopic() {
        learnActivity activity = Robolectric.buildActivity(learnActivity.class).setup().get();
        // Panel ids in the same order as TYPES, so index i of one pairs with index i of the other.
        int[] panels = {R.id.ln_abc, R.id.ln_number, R.id.ln_colors, R.id.ln_animal, R.id.ln_flower,
                R.id.ln_fruits, R.id.ln_vegtables, R.id.ln_body, R.id.ln_cloths, R.id.ln_food,
                R.id.ln_vehicle, R.id.ln_school, R.id.ln_geometries, R.id.ln_house, R.id.ln_countries,
                R.id.ln_sports, R.id.ln_jobs, R.id.ln_prepositions};
        for (int i = 0; i < panels.length; i++) {
            activity.findViewById(panels[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(contentActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(TYPES[i], started.getStringExtra("type"));
        }
    }

    @Test
    public void upInTheToolbarGoesBack() {
        learnActivity activity = Robolectric.buildActivity(learnActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The up button has no id here, so it is found by type among the toolbar's children.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton)
                child.performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
