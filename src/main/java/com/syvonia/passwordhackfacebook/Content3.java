/*
 * Sets up the screen from R.layout.content3, fills the name label and the GIF, and wires a pop-up
 * menu whose visibility is tracked by toggleState. Every menu action, a tap on the touch area and
 * onResume hide the menu and set toggleState back to 1, so the next tap on the toggle button opens
 * it again. The banner is added to the admobAD slot, and the interstitial is prepared last in
 * onCreate.
 */
package com.syvonia.passwordhackfacebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AdHelper;

/**
 * Last content screen after Content2. It shows the name typed on Content1, plays a GIF, and
 * shares the same pop-up menu pattern.
 */
public class Content3 extends Activity {
    LinearLayout adContainer;
    AdHelper adHelper = new AdHelper();
    TextView backButton, nameText;
    AnimatedGifImageView gifView;
    LinearLayout menuGroup, rateMeLayout, moreAppsLayout, adLayout;
    TextView toggleButton;
    RelativeLayout touchArea;
    /**
     * 1 while menuGroup is hidden, 0 while it is shown; each handler that changes the visibility
     * also updates this value to match.
     */
    int toggleState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content3);

        // Starts at 1, so the first tap on the toggle button shows the menu.
        toggleState = 1;

        backButton = findViewById(R.id.back);
        rateMeLayout = findViewById(R.id.rateme);
        moreAppsLayout = findViewById(R.id.moreapps);
        menuGroup = findViewById(R.id.group);
        toggleButton = findViewById(R.id.button);
        touchArea = findViewById(R.id.touch);
        nameText = findViewById(R.id.shown_name);
        gifView = findViewById(R.id.gif);

        // Content1.nameField is static, so the name is still there after Content1 is gone.
        nameText.setText(Content1.nameField.getText().toString());
        gifView.setGifResource(R.raw.content3_gif, AnimatedGifImageView.ScaleType.FIT_CENTER);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts Content2 without flags and without finishing, so Content3 stays on the
                // stack below it, unlike the route taken by onBackPressed.
                startActivity(new Intent(getApplicationContext(), Content2.class));
            }
        });

        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state: at 1 the menu is shown and the state becomes 0, and the next
                // tap hides it and sets it back to 1.
                if(toggleState==1) {
                    menuGroup.setVisibility(View.VISIBLE);
                    toggleState = 0;
                } else {
                    menuGroup.setVisibility(View.INVISIBLE);
                    toggleState=1;
                }
            }
        });

        rateMeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the store page is opened, the menu is hidden so that it is closed when the
                // user comes back.
                adHelper.rateApp(Content3.this);
                menuGroup.setVisibility(View.INVISIBLE);
                toggleState=1;
            }
        });

        touchArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuGroup.setVisibility(View.INVISIBLE);
                toggleState=1;
            }
        });

        moreAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.showMoreApps(Content3.this);
                menuGroup.setVisibility(View.INVISIBLE);
                toggleState=1;
            }
        });

        // The banner layout is built for this screen and put into the admobAD slot. initScreenAds
        // then loads a new interstitial into this adHelper.
        adLayout = findViewById(R.id.admobAD);
        adContainer = adHelper.createBannerView(this);
        adLayout.addView(adContainer);
        adHelper.initScreenAds(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate and on every return to the screen, so the menu always
        // starts closed.
        menuGroup.setVisibility(View.INVISIBLE);
        toggleState=1;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. CLEAR_TOP with SINGLE_TOP then reuses a
        // Content2 already in the task and clears the activities above it, rather than stacking a
        // new Content2.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Content2.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
