/*
 * Runs a picture quiz. It loads every row of the topic_content table into word objects. Each round
 * picks four words with distinct titles, labels the four answer buttons with them and shows the
 * drawable named by one word's icon. A matching tap turns the button green, plays a sound and
 * starts a new round after one second; a miss turns it red and lets the player try again. All four
 * buttons stay disabled during that second, and one MediaPlayer field is replaced on each sound
 * and released on destroy.
 */
package com.dravora.primaryenglish;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class image_wordGame extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * All rows read from topic_content, filled once in onCreate and afterwards only read by
     * newRound.
     */
    ArrayList<word>words;
    /**
     * The four words of the current round in button order, rebuilt by every newRound call.
     */
    ArrayList<word> Choices;
    /**
     * Index 0 to 3 into Choices of the pictured word, which is also the index of the correct
     * button.
     */
    private int rightAnswer;
    ImageView imageView;
            Button [] btResultArray;

        Button result1;
    Button result2;
    Button result3;
    Button result4;
    private MediaPlayer media;


    private AdView mAdView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_word_game);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("image game");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

                result1 =findViewById(R.id.result1);
                result2 =findViewById(R.id.result2);
                result3 =findViewById(R.id.result3);
                result4 =findViewById(R.id.result4);
                imageView =findViewById(R.id.imgeView);
                // The array order ties each button to the Choices entry of the same index.
                btResultArray= new Button[]{result1, result2, result3, result4};
                words= new ArrayList<>() ;
                // newRound draws from words, so the table must be loaded first.
                datebaseOperations();
                newRound();
                
                result1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       // Compares the tapped label with the pictured word's title; newRound never
                       // puts two equal titles in Choices, so no other button carries that label.
                       if (((Button) view).getText().equals(Choices.get(rightAnswer).getTitle()))
                           trueResult(view);
                       else
                           falseResult(view);
                    }
                });
                result2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (((Button) view).getText().equals(Choices.get(rightAnswer).getTitle()))
                            trueResult(view);
                        else
                            falseResult(view);
                    }
                });
                result3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (((Button) view).getText().equals(Choices.get(rightAnswer).getTitle()))
                            trueResult(view);
                        else
                            falseResult(view);
                    }
                });
                result4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (((Button) view).getText().equals(Choices.get(rightAnswer).getTitle()))
                            trueResult(view);
                        else
                            falseResult(view);
                    }
                });
    }
     /**
      * Buttons are disabled at once so no further tap can count during the one-second pause; then
      * the next round is drawn, the tapped button turns white again and all four are enabled.
      */
     void trueResult( final View view) {
         view.setBackgroundResource(R.drawable.green_button);
         makeSound(R.raw.correct_answer2);
         for (int e=0 ; e<4;++e)
             btResultArray[e].setEnabled(false);

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // newRound runs before re-enabling, so the buttons come back already showing the
                // new labels.
                newRound();
                view.setBackgroundResource(R.drawable.white_button);
                for (int e=0 ; e<4;++e)
                    btResultArray[e].setEnabled(true);
            }
        }, 1000);
    }
     /**
      * Keeps the current round, so after one second the player chooses again among the same four
      * words.
      */
     void falseResult( final View view) {
           view.setBackgroundResource(R.drawable.red_button);
           makeSound(R.raw.wrong_answer2);
         for (int e=0 ; e<4;++e)
             btResultArray[e].setEnabled(false);

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setBackgroundResource(R.drawable.white_button);
                for (int e=0 ; e<4;++e)
                    btResultArray[e].setEnabled(true);            }
        }, 1000);
    }
    /**
     * Releases the previous sound's player before creating the next, so at most one MediaPlayer is
     * held and a quick tap cuts off the earlier sound.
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

    // Picks four distinct words (titles of at least 3 letters) and shows one of their images
    private  void newRound()
    {
        Choices = new ArrayList<>();
        boolean contain;
                // e only advances when a word is added, so words must hold at least four distinct
                // titles of three or more letters for this loop to finish.
                for (int e=0;e<4;)
                {   do
                {
                    // The do-while repeats only for a duplicate title; a short title leaves
                    // contain false, so the outer loop draws again without advancing e.
                    contain=false;
                    word g =words.get(new Random().nextInt(words.size()));
                    for (word k : Choices)
                        if(k.getTitle().equals(g.getTitle()))
                            contain=true;

                      if(g.getTitle().length()>=3 && !contain) {
                          Choices.add(g);
                          ++e;
                      }

                } while(contain);
                }
                // Button e shows Choices.get(e), so rightAnswer picks both the pictured word and
                // the one button whose text matches it.
                for (int e=0;e<4;++e)
                    btResultArray[e].setText(Choices.get(e).getTitle());
        // For example, nextInt(4) returning 2 pictures Choices.get(2) and makes result3 the
        // correct button.
        rightAnswer =new Random().nextInt(4);
        imageView.setImageResource(getResourseId(this,Choices.get(rightAnswer).getIcon(),"drawable", getPackageName()));
                }
    /**
     * getIdentifier returns 0 when no resource of that name and type exists; any exception thrown
     * during the lookup is rethrown wrapped in a RuntimeException.
     */
    public static int getResourseId(Context pContext, String pVariableName, String pResourceType, String pPackageName)
            throws RuntimeException {
        try {
            return pContext.getResources().getIdentifier(pVariableName, pResourceType, pPackageName);

        } catch (Exception e) {
            throw new RuntimeException("Error getting Resource ID.", e);
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Calls createDataBase on the helper, then reads every topic_content row, passing columns 1 to
     * 4 in order to the word constructor and skipping column 0.
     */
    private  void datebaseOperations()
    {
         DataBaseHelper db = new DataBaseHelper(getApplicationContext());

        try {
            db.createDataBase();
            SQLiteDatabase database=db.getWritableDatabase();
            Cursor cursor =database.rawQuery("SELECT * FROM topic_content", null);
            cursor.moveToFirst();
            // The do-while reads the first row before testing, so it relies on the table having at
            // least one row.
            do {
                words.add(new word(cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4)));

            }while (cursor.moveToNext());

            cursor.close();
            database.close();
        } catch (IOException e) {
            // Only the stack trace is printed, and words keeps just the rows added before the
            // failure, possibly none.
            e.printStackTrace();
        }
    }
}
