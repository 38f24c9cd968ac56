/*
 * Runs a spelling puzzle. A random word from the topic_content table is shown as a picture, and
 * its letters sit hidden in a row of answer buttons. Twelve shuffled letter buttons below hold
 * those letters plus random fillers. onCreate loads all words, then checkRandomWordValid picks
 * one, and buildPuzzle posts two layout runnables: the first measures the answer row and sizes its
 * buttons, and the second reuses that measurement for the letter grid and then calls placeLetters.
 * Taps must follow the word's letters in order, tracked by currentLetter, and finishing the word
 * rebuilds everything for a new one.
 */
package com.dravora.primaryenglish;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class puzzle extends AppCompatActivity {
    private Toolbar toolbar;
    RelativeLayout re_puzzleWordWord;
    LinearLayout ln_rightWord;
    ImageView imagPuzzle;
    /**
     * Every row read from topic_content, filled once in onCreate and only read afterwards.
     */
    ArrayList<word> words;
    /**
     * currentLetter is the position in the title of the next letter the player must tap, and also
     * the id of the answer button that shows that letter.
     */
    int random,currentLetter;
    /**
     * Measured size of the answer row, set by the runnable in generatebutton_rightword and reused
     * to size the letter grid.
     */
    int width_ln_rightWord,height_ln_rightWord;
    /**
     * Side of the current square button, overwritten by each layout runnable; id is the candidate
     * grid id being drawn in placeLetters.
     */
    int width_button,height_button,id;
    String title_forRandomWord;
    /**
     * Letter count of the current word; answer buttons take ids 0 to num_button-1 and grid buttons
     * the twelve ids after them, so the two sets never collide.
     */
    int num_button;
    /**
     * Starts true so the first id draw in placeLetters is not skipped.
     */
    Boolean idFound=true;
    /**
     * Word letters followed by filler letters, twelve in all, in the order they are handed to
     * buttons.
     */
    ArrayList<String> charsArray;
    /**
     * Grid ids that have already been given a letter in the current placeLetters pass.
     */
    ArrayList<Integer> selectedButton;
    word randomWord;
    private MediaPlayer media;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private boolean adclosed;
    /**
     * One sound per letter position, indexed by currentLetter, so a playable word can have at most
     * eight letters.
     */
    int[] rightAnswerSounds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        loadInterstialAds();
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("puzzle game");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        words=new ArrayList<word>();
        // The list must be filled before checkRandomWordValid, which draws from it.
        datebaseOperations();


         re_puzzleWordWord=findViewById(R.id.ln_puzzleWordWord);
         ln_rightWord=findViewById(R.id.ln_rightWord);
         imagPuzzle=findViewById(R.id.imagPuzzle);
        rightAnswerSounds=new int[]{ R.raw.a1,
                                    R.raw.a2,
                                    R.raw.a3,
                                    R.raw.a4,
                                    R.raw.a5,
                                    R.raw.a6,
                                    R.raw.a7,
                                     R.raw.a8 };


        // Called last because buildPuzzle and the tap handlers use the views and sounds set up
        // above.
        checkRandomWordValid();

    }

    /**
     * Loads one interstitial into mInterstitialAd. The field stays null until loading succeeds and
     * is cleared once the ad shows or loading fails, so each loaded ad is shown at most once.
     */
    private void loadInterstialAds() {
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        mInterstitialAd = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mInterstitialAd = null;
            }
        });

    }

    @Override
    public void onBackPressed() {

        // Shows the interstitial only when one is loaded; the screen is left either way.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(puzzle.this);
        }
        super.onBackPressed();
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow takes the same path as the back key, ad included.
        onBackPressed();
        return true;
    }

    /**
     * Draws words until a title has 2 to 8 letters. The upper limit matches the eight entries in
     * rightAnswerSounds and leaves at least 4 filler letters among the 12 grid buttons. The list
     * must not be empty, since nextInt rejects a bound of zero.
     */
    private void checkRandomWordValid() {
        do {
            random=new Random().nextInt(words.size());
            randomWord=words.get(random);
        }while (randomWord.getTitle().length()<2 || randomWord.getTitle().length()>8);
        buildPuzzle();
    }

    /**
     * Both button builders only post runnables, so the buttons appear after the current call
     * returns, while the picture is set right away.
     */
    private void buildPuzzle() {


        title_forRandomWord=randomWord.getTitle();
        num_button=title_forRandomWord.length();

        generatebutton_rightword();
        generatebutton_puzzleWordWord();

        // The word's icon column names a drawable, and getResourseId turns that name into its
        // resource id.
        imagPuzzle.setImageResource(getResourseId(puzzle.this,randomWord.getIcon(),"drawable" , getPackageName()));

    }

    /**
     * Looks a resource up by name and type; getIdentifier returns 0 when none exists, and any
     * exception is wrapped in a RuntimeException.
     */
    public static int getResourseId(Context pContext,
                                    String pVariableName,
                                    String pResourceType,
                                    String pPackageName)
            throws RuntimeException {
        try {
            return pContext.getResources().getIdentifier(pVariableName,
                    pResourceType, pPackageName);
        } catch (Exception e) {
            throw new RuntimeException(
                    "Error getting Resource ID.", e);
        }
    }

    /**
     * Copies every topic_content row into words, taking columns 1 to 4 as title, icon, sound and
     * topic and skipping column 0. The do-while reads the first row before checking, so the table
     * must hold at least one row. An IOException is printed and not rethrown.
     */
    private void datebaseOperations() {
        DataBaseHelper mhelper=new DataBaseHelper(getApplicationContext());
        try {
            mhelper.createDataBase();
            SQLiteDatabase db= mhelper.getWritableDatabase();
            Cursor allrows  = db.rawQuery("select * from topic_content", null);
            allrows.moveToFirst();
            do{
                words.add(new word(allrows.getString(1),allrows.getString(2),allrows.getString(3),allrows.getString(4)));
            }while (allrows.moveToNext());
            allrows.close();
            db.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted after the answer-row runnable, so width_ln_rightWord and height_ln_rightWord already
     * hold the measured row size when this runs.
     */
    private void generatebutton_puzzleWordWord() {
        re_puzzleWordWord.post(new Runnable() {
            @Override
            public void run() {
                // A grid cell is a sixth of the row width, capped at the row height, and square:
                // for a 600x80 row, 600/6=100 exceeds 80, so each cell is 80x80.
                width_button=(width_ln_rightWord/6);
                //getting height of puzzle Button
                if(width_button>height_ln_rightWord){
                    width_button= height_ln_rightWord;
                    height_button=width_button;
                }else
                    height_button=width_button;
                // 2 rows x 6 columns = 12 buttons, the count placeLetters fills.
                int rows=2,columns=6;
                for(int i=0;i< rows;i++) {

                    // Grid ids start at num_button: for a 3-letter word, row 0 gets ids 3 to 8 and
                    // row 1 gets 9 to 14.
                    for (int j = 0; j < columns; j++) {
                        //create new button
                        AppCompatButton btn=new AppCompatButton(puzzle.this);
                        //add its id
                        btn.setId(num_button+j + (i * columns));
                        //set its params
                        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams((9*width_button)/10,(9*height_button)/10);
                        // Each button is drawn at 90% of its cell, leaving a gap; 80-pixel cells
                        // give 72x72 buttons.
                        btn.setLayoutParams(params);
                        //give it a background

                        btn.setBackgroundResource(R.drawable.white_button);
                        btn.setAutoSizeTextTypeUniformWithConfiguration(1,30,1,TypedValue.COMPLEX_UNIT_SP);
                        //add to my layout

                            re_puzzleWordWord.addView(btn);


                        // setting margin of every button
                        int margin=(5*width_button)/100;
                        // Buttons are placed by hand inside the RelativeLayout: the left edge is
                        // the margin plus one cell per column, and the top edge is one cell plus
                        // one margin per row. With 80-pixel cells the margin is 4, so column 2 of
                        // row 1 sits at left 164, top 84.
                        RelativeLayout.LayoutParams params_now = (RelativeLayout.LayoutParams)btn.getLayoutParams();
                        params_now.setMargins(margin+(width_button*j),(margin*i)+(height_button*i),0,0);
                        btn.setLayoutParams(params_now);

                        // A tap counts only if its letter matches, ignoring case, the title letter
                        // at currentLetter, so letters must be found in order.
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                               try {
                                   Button choiceButton = (Button) view;
                                   char ch = title_forRandomWord.charAt(currentLetter);
                                   String char_string = String.valueOf(ch);
                                   String canswer = (String) choiceButton.getText();

                                   if (canswer.equalsIgnoreCase(char_string)) {
                                       // Plays the sound for this position and hides the used grid
                                       // button so it cannot be tapped again.
                                       playMediaPlayer(rightAnswerSounds[currentLetter]);
                                       view.setVisibility(View.INVISIBLE);
                                       // The answer button for this letter has id currentLetter;
                                       // black text on white reveals the letter that was
                                       // transparent.
                                       Button bu = findViewById(currentLetter);
                                       bu.setBackgroundResource(R.drawable.white_button);
                                       bu.setTextColor(Color.BLACK);
                                       currentLetter++;

                                       // Word complete. checkRandomWordValid only posts the new
                                       // builders, which run after this handler, so the
                                       // removeAllViews calls clear just the old buttons, and
                                       // currentLetter is back to 0 before the new buttons take
                                       // taps.
                                       if (currentLetter == title_forRandomWord.length()) {
                                           checkRandomWordValid();
                                           ln_rightWord.removeAllViews();
                                           re_puzzleWordWord.removeAllViews();
                                           currentLetter = 0;

                                           playMediaPlayer(R.raw.correct_answer2);
                                       }
                                   } else {
                                       playMediaPlayer(R.raw.wrong_answer2);
                                   }
                               }catch (Exception e){

                               }
                            }

                        });


                    }

                }
                placeLetters();
            }
        });
    }

    /**
     * Releases any previous player before creating the next, so only one sound plays at a time.
     */
    private void playMediaPlayer(int sound) {
        // release the media player if it currently exists
        if (media != null) {
            media.release();
            media = null;
        }
        media = MediaPlayer.create(puzzle.this,  sound);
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
     * Shuffles letters onto the grid: the word's letters plus random fillers make twelve strings,
     * and each goes onto a grid id drawn at random until an unused one turns up.
     */
    private void placeLetters() {
        charsArray=new ArrayList<String>();
        selectedButton=new ArrayList<Integer>();
        for (int i=0;i<title_forRandomWord.length();i++){
            char character= title_forRandomWord.charAt(i);
            charsArray.add(String.valueOf(character));
        }
        String abc="AbcDeFGHiJKLmNOPqrSTuVWXyZ";
        // Twelve grid buttons minus the word length; a 5-letter word gets 7 fillers from abc,
        // which may repeat or match letters of the word.
        int unsedLetters=12-(title_forRandomWord.length());
        for (int h=0;h<unsedLetters;h++){
            charsArray.add(String.valueOf(abc.charAt(new Random().nextInt(abc.length()))));
        }

        // j only indexes charsArray; the button that gets the letter is the random id. Redraws
        // reject ids already in selectedButton, so each of the twelve buttons gets exactly one
        // letter.
        for (int j=num_button;j<(num_button+12);j++){
            do {
                id= new Random().nextInt(12)+num_button;
                checkIdFound();
            }while (idFound);
            Button but_puzzle=findViewById(id);
            but_puzzle.setText(charsArray.get(j-num_button));
            idFound=true;
            selectedButton.add(id);
        }

    }

    /**
     * Sets idFound to true when id is already in selectedButton and to false otherwise;
     * placeLetters keeps drawing while it is true.
     */
    private void checkIdFound() {
    for (int k=0;k<selectedButton.size();k++){
        if(id==selectedButton.get(k)){
            idFound=true;
            return;
        }
    }
    idFound=false;

    }



    /**
     * Runs after layout so the row's measured size is known, and builds one button per letter with
     * ids 0 to num_button-1 matching title positions.
     */
    private void generatebutton_rightword() {

        ln_rightWord.post(new Runnable() {
            @Override
            public void run() {
                //getting width and height remaining space
                width_ln_rightWord=ln_rightWord.getMeasuredWidth();
                height_ln_rightWord=ln_rightWord.getMeasuredHeight();
                //getting width of rightWord Button
                width_button=(width_ln_rightWord/num_button);
                //getting height of rightWord Button
                if(width_button>height_ln_rightWord){
                    width_button= height_ln_rightWord;
                    height_button=width_button;
                }else
                height_button=width_button;

                for(int i=0;i<num_button;i++) {

                    //create new button
                    AppCompatButton btn=new AppCompatButton(puzzle.this);
                     //add its id
                    btn.setId(i);
                    //set its params
                     LinearLayout.LayoutParams params=new LinearLayout.LayoutParams((9*width_button)/10,(9*height_button)/10);
                    btn.setLayoutParams(params);
                    //give it a background

                        btn.setBackgroundResource(R.drawable.blue_button);


                    char ch = title_forRandomWord.charAt(i);
                    String char_string = String.valueOf(ch);
                    btn.setText(char_string);
                    // The letter is set but transparent, hidden until a correct tap in the grid
                    // turns it black.
                    btn.setTextColor(Color.TRANSPARENT);
                    //add to my layout
                    btn.setAutoSizeTextTypeUniformWithConfiguration(1,30,1,TypedValue.COMPLEX_UNIT_SP);
                    ln_rightWord.addView(btn);


                    // setting margin of every button
                    int margin=(5*width_button)/100;
                    LinearLayout.LayoutParams params_now = (LinearLayout.LayoutParams)btn.getLayoutParams();
                    // Equal margins on all sides; 80-pixel buttons get a margin of 4.
                    params_now.setMargins(margin,margin,margin,margin);
                    btn.setLayoutParams(params_now);
                    //set click event
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Button btn= (Button) view;

                            // Tapping an answer button shows its letter in a toast, even while the
                            // letter is still hidden.
                            Toast.makeText(puzzle.this, btn.getText(), Toast.LENGTH_SHORT).show();
                        }


                    });


                }

            }
        });
    }
}
