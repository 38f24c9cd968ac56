/*
 * Runs a listening game: each round shows four pictures of different words and plays the sound of
 * one of them, and the player taps the matching picture. onCreate loads every row of
 * topic_content, then newRound picks the four words, stores the answer's position in rightAnswer
 * and plays its sound, which the image button replays. The four click handlers compare each
 * picture's tag with rightAnswer and pass to trueResult, which starts a new round after a second,
 * or to falseResult, which only resets the tapped picture. All sounds go through makeSound, which
 * keeps a single MediaPlayer.
 */
package com.dravora.primaryenglish;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class sound_imgActivity extends AppCompatActivity {
    ArrayList<word> words;
    ImageView imgSound,result1,result2,result3,result4;
    /**
     * The four words of the current round, in the same order as ImgResultArray.
     */
    ArrayList<word> Choices;
    ImageView[] ImgResultArray;
    /**
     * Index into Choices and ImgResultArray of the word whose sound is played.
     */
    private int rightAnswer;
    private MediaPlayer media;
    private Toolbar toolbar;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_img);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("sound game");
        toolbar.setTitleTextColor(Color.BLACK);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        result1=findViewById(R.id.result1);
        result2=findViewById(R.id.result2);
        result3=findViewById(R.id.result3);
        result4=findViewById(R.id.result4);
        imgSound=findViewById(R.id.imageSound);
        // Fixed order of the four pictures; position z shows Choices.get(z).
        ImgResultArray=new ImageView[]{result1,result2,result3,result4};
        words=new ArrayList<word>();
        datebaseOperations();
        // newRound needs both the word list and the picture array set up above.
        newRound();



        result1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                // Tags are set to each view's position in Choices by newRound, so the tag
                // compares directly with rightAnswer.
                int tapped = (int) view.getTag();

                if (tapped == rightAnswer) {
                    trueResult(view);

                } else {
                    falseResult(view);
                }
                }catch (Exception e){

                }
            }
        });
        result2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int tapped = (int) view.getTag();
                    if (tapped == rightAnswer) {
                        trueResult(view);
                    } else {
                        falseResult(view);
                    }
                }catch (Exception e){

                }
            }
        });
        result3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int tapped = (int) view.getTag();
                    if (tapped == rightAnswer) {
                        trueResult(view);
                    } else {
                        falseResult(view);
                    }
                }catch (Exception e){

                }
            }
        });
        result4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int tapped = (int) view.getTag();
                    if (tapped == rightAnswer) {
                        trueResult(view);
                    } else {
                        falseResult(view);
                    }
                }catch (Exception e){

                }
            }
        });
        imgSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Replays the answer's sound, looked up by name among the raw resources.
                    makeSound(getResourseId(sound_imgActivity.this, Choices.get(rightAnswer).getSound(), "raw", getPackageName()));
                }catch (Exception e){

                }
            }
        });



    }

    /**
     * Decodes a drawable, raising inSampleSize by one after each OutOfMemoryError so the next try
     * decodes a smaller bitmap; if sizes 1 to 32 all fail it returns null.
     */
    private static Bitmap decodeResource(Resources resources, int id) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (options.inSampleSize <= 32) {
            try {
                return BitmapFactory.decodeResource(resources, id, options);
            } catch (OutOfMemoryError outOfMemoryError) {
                ++options.inSampleSize;
            }
        }
        return null;
    }

    public static int getResourseId(Context pContext, String pVariableName, String pResourceType, String pPackageName) throws RuntimeException {
        try {
            return pContext.getResources().getIdentifier(pVariableName, pResourceType, pPackageName);
        } catch (Exception e) {
            throw new RuntimeException("Error getting Resource ID.", e);
        }
    }
    /**
     * Marks a right answer green and locks all four pictures for one second so no second tap is
     * scored, then builds a new round and unlocks them.
     */
    void trueResult(final View view){
        view.setBackgroundResource(R.drawable.green_button);
        makeSound(R.raw.correct_answer2);
        for (int i=0;i<4;i++){
            ImgResultArray[i].setEnabled(false);
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                newRound();
                view.setBackgroundResource(R.drawable.white_button);
                for (int i=0;i<4;i++){
                    ImgResultArray[i].setEnabled(true);
                }
            }
        },1000);
    }
    /**
     * Marks a wrong answer red for one second with all pictures locked, then restores it; the
     * round and rightAnswer stay the same, so the player can try again.
     */
    void falseResult(final View view){
        view.setBackgroundResource(R.drawable.red_button);
        makeSound(R.raw.wrong_answer2);
        for (int i=0;i<4;i++){
            ImgResultArray[i].setEnabled(false);
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setBackgroundResource(R.drawable.white_button);
                for (int i=0;i<4;i++){
                    ImgResultArray[i].setEnabled(true);
                }
            }
        },1000);
    }

    /**
     * Picks four words with distinct titles of at least three letters by drawing at random and
     * rejecting misfits, so words must contain at least four such titles for the loop to finish.
     */
    private void newRound() {
        Choices=new ArrayList<word>();
        Boolean added=false;
        for (int i=0;i<4;i++){
            added=false;
               do{
                   word w = words.get(new Random().nextInt(words.size()));
                   // a word already chosen is skipped and another one is drawn
                   Boolean duplicate=false;
                   for (word obj : Choices) {
                       if (obj.getTitle().equals(w.getTitle())) {
                           duplicate = true;
                           break;
                       }
                   }
                   if(!duplicate && w.getTitle().length()>=3)
                   {
                       Choices.add(w);
                       added=true;
                   }

               }while(!added);
        }
      for(int z=0;z<4;z++){
          ImgResultArray[z].setImageBitmap(decodeResource(getResources(), getResourseId(sound_imgActivity.this, Choices.get(z).getIcon(), "drawable", getPackageName())));

          // The tag records the position that click handlers compare with rightAnswer.
          ImgResultArray[z].setTag(z);
      }


       // Drawn after the pictures are set, uniformly among the four positions, and its sound plays
       // at once.
       rightAnswer=new Random().nextInt(4);

        makeSound(getResourseId(sound_imgActivity.this,Choices.get(rightAnswer).getSound(),"raw" , getPackageName()));

    }


    /**
     * Releases the previous player first, so sounds never overlap. A round that fires after the
     * screen is gone makes no new player.
     */
    private void makeSound(int sound) {
        try {
            if (media != null) {
                media.release();
                media = null;
            }
            if (isDestroyed()) return;
            media = MediaPlayer.create(sound_imgActivity.this, sound);
            media.start();
        }catch (Exception e){

        }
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
     * Turns columns 1 to 4 of every topic_content row into title, icon, sound and topic. The first
     * row is read before any check, so the table must not be empty.
     */
    private void datebaseOperations() {
        DataBaseHelper mhelper = new DataBaseHelper(getApplicationContext());
        try {
            mhelper.createDataBase();
            SQLiteDatabase db = mhelper.getWritableDatabase();
            Cursor allrows = db.rawQuery("select * from topic_content", null);
            allrows.moveToFirst();
            do {
                words.add(new word(allrows.getString(1), allrows.getString(2), allrows.getString(3), allrows.getString(4)));
            } while (allrows.moveToNext());
            allrows.close();
            db.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
