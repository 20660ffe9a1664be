/*
 * Third step of the content sequence: next always opens Content3, and back, whether on screen or
 * by the system key, returns to Content1. It repeats the banner and overflow menu of the other
 * screens. toggleState 1 means the menu is hidden and 0 means it is shown, and every handler that
 * changes either one keeps the two in step.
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

public class Content2 extends Activity {
    LinearLayout adContainer;
    AdHelper adHelper = new AdHelper();
    TextView  backButton,nextButton,imageIcon,changeText;
    LinearLayout menuGroup, rateMeLayout, moreAppsLayout,adLayout;
    TextView toggleButton;
    RelativeLayout touchArea;
    /**
     * Set to 1 in onCreate, which matches the hidden menu that onResume enforces.
     */
    int toggleState;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content2);

        nextButton = findViewById(R.id.next);

        toggleState = 1;

        backButton = findViewById(R.id.back);
        rateMeLayout = findViewById(R.id.rateme);
        moreAppsLayout = findViewById(R.id.moreapps);
        menuGroup = findViewById(R.id.group);
        toggleButton = findViewById(R.id.button);
        touchArea = findViewById(R.id.touch);
        imageIcon = findViewById(R.id.imageicon);
        changeText = findViewById(R.id.textchange);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a fresh Content1 on top of this screen. The system back path below
                // instead finishes this screen and reuses an existing Content1.
                startActivity(new Intent(getApplicationContext(), Content1.class));
            }
        });

        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(toggleState==1) {
                    menuGroup.setVisibility(View.VISIBLE);
                    toggleState = 0;
                }
                else {
                    menuGroup.setVisibility(View.INVISIBLE);
                    toggleState=1;
                }
            }
        });

        // Rating, like more apps below, also closes the menu, so the flag is back at 1 afterwards.
        rateMeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.rateApp(Content2.this);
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
                adHelper.showMoreApps(Content2.this);
                menuGroup.setVisibility(View.INVISIBLE);
                toggleState=1;
            }
        });


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Unlike Content1, there is no input check before moving on.
                    startActivity(new Intent(getApplicationContext(), Content3.class));

            }
        });
        adLayout = findViewById(R.id.admobAD);
        adContainer = adHelper.createBannerView(this);
        // Add the ad view to the layout
        adLayout.addView(adContainer);
        adHelper.initScreenAds(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen always shows the menu closed.
        menuGroup.setVisibility(View.INVISIBLE);
        toggleState=1;
    }



    @Override
    public void onBackPressed() {
        // super finishes this screen before Content1 is brought forward, and CLEAR_TOP with
        // SINGLE_TOP reuses the existing instance rather than creating another.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Content1.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

}
