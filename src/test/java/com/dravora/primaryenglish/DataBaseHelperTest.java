/*
 * Checks the shipped database against the app's resources and checks that DataBaseHelper copies it
 * only once. open copies the asset if needed and opens it through the helper, the same steps
 * contentActivity takes.
 */
package com.dravora.primaryenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private SQLiteDatabase open() throws Exception {
        DataBaseHelper helper = new DataBaseHelper(context);
        helper.createDataBase();
        return helper.getWritableDatabase();
    }

    @Test
    public void everyWordOfEveryTopicHasItsPictureAndSound() throws Exception {
        SQLiteDatabase db = open();
        HashSet<String> topics = new HashSet<>();
        Cursor rows = db.rawQuery("select * from topic_content", null);
        while (rows.moveToNext()) {
            String row = rows.getString(1);
            // Each row's icon and sound names must resolve to a drawable and a raw resource, since
            // getIdentifier returns 0 for an unknown name; the title from column 1 labels any
            // failure.
            assertNotEquals(row, 0, context.getResources().getIdentifier(rows.getString(2), "drawable", context.getPackageName()));
            assertNotEquals(row, 0, context.getResources().getIdentifier(rows.getString(3), "raw", context.getPackageName()));
            topics.add(rows.getString(4));
        }
        rows.close();
        // The topics found must equal learnActivityTest.TYPES exactly, so every panel has rows and
        // every topic has a panel.
        assertEquals(new HashSet<>(Arrays.asList(learnActivityTest.TYPES)), topics);
    }

    @Test
    public void secondStartKeepsTheDatabaseInPlace() throws Exception {
        SQLiteDatabase db = open();
        long all = DatabaseUtils.queryNumEntries(db, "topic_content");
        db.delete("topic_content", "topic = ?", new String[]{"abc"});
        db.close();
        // Reopening must see the deletion, which shows createDataBase kept the existing file; the
        // count assumes topic abc has exactly three rows.
        assertEquals(all - 3, DatabaseUtils.queryNumEntries(open(), "topic_content"));
    }
}
