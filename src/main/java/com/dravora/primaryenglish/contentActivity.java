/*
 * Shows one topic's words as a tappable list. onCreate reads the topic name from the "type" extra
 * and uses it as the toolbar title. When the name is present, datebaseOperations fills words from
 * the shipped database, and onCreate then builds one TextView per word into ln_words. Each row
 * looks up its icon as a drawable and its sound as a raw resource by name at run time. A tap hands
 * that sound to makeSound, which keeps at most one MediaPlayer in media, and onDestroy releases
 * whatever player is left.
 */
package com.dravora.primaryenglish;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the words of the topic named by the "type" extra, each with its picture and title; a tap
 * on a word plays its sound.
 */
public class contentActivity extends AppCompatActivity {
    Toolbar toolbar;
    ArrayList<word> words;
    LinearLayout ln_words;
    /**
     * Holds the one player in use, null before the first tap and after each release.
     */
    private MediaPlayer media;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        String type = getIntent().getStringExtra("type");
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(type);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        words = new ArrayList<>();
        // With no extra the list stays empty and the database is never opened, but the rest of the
        // layout is still built.
        if (type != null)
            datebaseOperations(type);
        ln_words = findViewById(R.id.ln_words);
        for (final word w : words) {
            TextView row = new TextView(this);
            row.setText(w.getTitle());
            row.setTextSize(24);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // getIdentifier turns the icon column's name into a drawable id, or 0 for an unknown
            // name, and 0 here means the row gets no left drawable.
            row.setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getIdentifier(w.getIcon(), "drawable", getPackageName()), 0, 0, 0);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sound id is resolved at tap time for the word this listener captured, so
                    // each row plays its own sound.
                    makeSound(getResources().getIdentifier(w.getSound(), "raw", getPackageName()));
                }
            });
            ln_words.addView(row);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Releases the previous player first, so sounds never overlap.
     */
    private void makeSound(int id) {
        if (media != null) {
            media.release();
            media = null;
        }
        media = MediaPlayer.create(this, id);
        media.start();
    }

    /**
     * Releases the last player when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (media != null) {
            media.release();
            media = null;
        }
    }

    /**
     * Reads the rows of topic_content whose topic is type; columns 1 to 4 become title, icon,
     * sound and topic.
     */
    private void datebaseOperations(String type) {
        DataBaseHelper mhelper = new DataBaseHelper(getApplicationContext());
        try {
            // createDataBase must run before the helper opens the file; otherwise the empty
            // onCreate would leave a database with no topic_content table.
            mhelper.createDataBase();
            SQLiteDatabase db = mhelper.getWritableDatabase();
            // The topic is passed as a bound argument, and the loop below reads columns 1 to 4,
            // skipping column 0.
            Cursor rows = db.rawQuery("select * from topic_content where topic = ?", new String[]{type});
            while (rows.moveToNext())
                words.add(new word(rows.getString(1), rows.getString(2), rows.getString(3), rows.getString(4)));
            rows.close();
            db.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
