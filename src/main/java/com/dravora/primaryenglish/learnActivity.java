/*
 * Shows a menu of eighteen topic tiles, each a LinearLayout found in defineViews with this
 * activity as its click listener. onClick maps the tapped tile's id to a topic string, puts it in
 * an Intent under the key "type" and opens contentActivity with it. onCreate also loads a banner
 * ad, gets the analytics instance and turns the toolbar into an action bar with an up arrow.
 * testDatabae separately reads the topic_content table into tittle.
 */
package com.dravora.primaryenglish;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.ArrayList;

public class learnActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    /**
     * Titles filled by testDatabae, one per topic_content row, in cursor order.
     */
    ArrayList<String> tittle;
    /**
     * Replaced by a fresh Intent on each tile tap.
     */
    Intent intent;
    LinearLayout ln_abc, ln_number, ln_colors, ln_animal, ln_flower, ln_fruits,
            ln_vegtables,ln_body,ln_cloths,ln_food,ln_vehicle,ln_school,
            ln_geometries,ln_house,ln_countries,ln_sports,ln_jobs,ln_prepositions;


    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("learn words");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Must run after setContentView, because it looks the tiles up in the inflated layout.
        defineViews();

    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Calls createDataBase on the helper, then collects column 1 of every topic_content row; the
     * list is recreated on each call, so repeated calls do not pile up entries.
     */
    void testDatabae() {
        tittle = new ArrayList<>();
        DataBaseHelper db = new DataBaseHelper(getApplicationContext());
        try {
            db.createDataBase();
            SQLiteDatabase database = db.getWritableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM topic_content ", null);
            // The do-while reads the current row before moving, so the table must have at least
            // one row.
            cursor.moveToFirst();
            do {
                tittle.add(cursor.getString(1));
            } while (cursor.moveToNext());
            cursor.close();
            database.close();
        } catch (IOException e) {
            // The exception is only printed, leaving tittle with the rows read before the failure,
            // possibly none.
            e.printStackTrace();
        }
    }

    /**
     * Binds each tile and routes all their clicks to the single onClick below, which tells them
     * apart by view id.
     */
    void defineViews() {
        ln_abc = findViewById(R.id.ln_abc);
        ln_number = findViewById(R.id.ln_number);
        ln_colors = findViewById(R.id.ln_colors);
        ln_animal = findViewById(R.id.ln_animal);
        ln_flower = findViewById(R.id.ln_flower);
        ln_fruits = findViewById(R.id.ln_fruits);
        ln_vegtables = findViewById(R.id.ln_vegtables);
        ln_body = findViewById(R.id.ln_body);
        ln_cloths = findViewById(R.id.ln_cloths);
        ln_food = findViewById(R.id.ln_food);
        ln_vehicle = findViewById(R.id.ln_vehicle);
        ln_school = findViewById(R.id.ln_school);
        ln_geometries = findViewById(R.id.ln_geometries);
        ln_house = findViewById(R.id.ln_house);
        ln_countries = findViewById(R.id.ln_countries);
        ln_sports = findViewById(R.id.ln_sports);
        ln_jobs = findViewById(R.id.ln_jobs);
        ln_prepositions = findViewById(R.id.ln_prepositions);

       ln_abc.setOnClickListener(this);
       ln_number.setOnClickListener(this);
       ln_colors.setOnClickListener(this);
       ln_animal.setOnClickListener(this);
       ln_flower.setOnClickListener(this);
       ln_fruits.setOnClickListener(this);
       ln_vegtables.setOnClickListener(this);
       ln_body.setOnClickListener(this);
       ln_cloths.setOnClickListener(this);
       ln_food.setOnClickListener(this);
       ln_vehicle.setOnClickListener(this);
       ln_school.setOnClickListener(this);
       ln_geometries.setOnClickListener(this);
       ln_house.setOnClickListener(this);
       ln_countries.setOnClickListener(this);
       ln_sports.setOnClickListener(this);
       ln_jobs.setOnClickListener(this);
       ln_prepositions.setOnClickListener(this);






    }

    @Override
    public void onClick(View view) {
        try {
            intent = new Intent(this, contentActivity.class);
            // Some topic strings differ from the tile names: ln_fruits sends "fruit", ln_colors
            // sends "color" and ln_cloths sends "clothes".
            switch (view.getId()) {
                case R.id.ln_abc:
                intent.putExtra("type", "abc");
                break;
                case R.id.ln_number:
                    intent.putExtra("type", "number");
                    break;
                case  R.id.ln_colors:
                    intent.putExtra("type", "color");
                    break;
                case  R.id.ln_animal:
                    intent.putExtra("type", "animal");
                    break;
                case R.id.ln_flower:
                    intent.putExtra("type", "flower");
                    break;
                case R.id.ln_fruits:
                    intent.putExtra("type", "fruit");
                    break;
                case R.id.ln_vegtables:
                intent.putExtra("type", "vegetable");
                break;
                case R.id.ln_body:
                    intent.putExtra("type", "body");
                    break;
                case R.id.ln_cloths:
                    intent.putExtra("type", "clothes");
                    break;
                case R.id.ln_food:
                    intent.putExtra("type", "food");
                    break;
                case R.id.ln_vehicle:
                    intent.putExtra("type", "vehicle");
                    break;
                case R.id.ln_school:
                    intent.putExtra("type", "school");
                    break;
                case R.id.ln_geometries:
                    intent.putExtra("type", "geometry");
                    break;
                case R.id.ln_house:
                    intent.putExtra("type", "house");
                    break;
                case R.id.ln_countries:
                    intent.putExtra("type", "country");
                    break;

                case R.id.ln_sports:
                    intent.putExtra("type", "sports");
                    break;
                case R.id.ln_jobs:
                    intent.putExtra("type", "jobs");
                    break;
                case R.id.ln_prepositions:
                    intent.putExtra("type", "prepositions");
                    break;
            }
            // This activity is not finished here, so back from contentActivity returns to this
            // menu.
            startActivity(intent);
        } catch (Exception e) {

        }






    }
}
