/*
 * Home screen that routes to the four sections. onCreate titles the toolbar with the app name and
 * registers this activity as the click listener of all four buttons. onClick maps the clicked
 * view's id to the activity it starts, and a view with any other id starts nothing.
 */
package com.dravora.primaryenglish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Home screen: one button for each of the four sections.
 */
public class mainActivity extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        // One listener serves all four buttons, which onClick tells apart only by id.
        findViewById(R.id.bt_learn).setOnClickListener(this);
        findViewById(R.id.bt_imageGame).setOnClickListener(this);
        findViewById(R.id.bt_soundGame).setOnClickListener(this);
        findViewById(R.id.bt_puzzle).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case starts its section without finishing this screen, so Back returns here.
        switch (view.getId()) {
            case R.id.bt_learn:
                startActivity(new Intent(this, learnActivity.class));
                break;
            case R.id.bt_imageGame:
                startActivity(new Intent(this, image_wordGame.class));
                break;
            case R.id.bt_soundGame:
                startActivity(new Intent(this, sound_imgActivity.class));
                break;
            case R.id.bt_puzzle:
                startActivity(new Intent(this, puzzle.class));
                break;
        }
    }
}
