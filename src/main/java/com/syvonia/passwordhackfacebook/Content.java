/*
 * First content screen, with a banner ad and the same overflow menu pattern as the main menu. A
 * next button shows an ad and opens Content1, and an on-screen back button starts Activity_Select.
 * toggleState is 1 while the menu is hidden and 0 while it is shown, and every path that hides the
 * menu sets it back to 1.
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

public class Content extends Activity {

    TextView backButton;
    AdHelper adHelper = new AdHelper();
    TextView nextButton;
    LinearLayout menuGroup, rateMeLayout, moreAppsLayout,adLayout, adContainer;
    TextView toggleButton;
    RelativeLayout touchArea;
    int toggleState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.content);
        nextButton = findViewById(R.id.next);

        toggleState = 1;
        backButton = findViewById(R.id.back);
        rateMeLayout = findViewById(R.id.rateme);
        moreAppsLayout = findViewById(R.id.moreapps);
        menuGroup = findViewById(R.id.group);
        toggleButton = findViewById(R.id.button12);
        touchArea = findViewById(R.id.touch);



        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new Activity_Select without flags, so it stacks on top. The system back
                // handling below differs: it finishes this screen and reuses an existing instance.
                startActivity(new Intent(getApplicationContext(), Activity_Select.class));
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

        rateMeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.rateApp(Content.this);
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
                adHelper.showMoreApps(Content.this);

                menuGroup.setVisibility(View.INVISIBLE);
                toggleState=1;
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad call runs before startActivity, so it happens before Content1 is started.
                adHelper.showNextAd(Content.this);
                startActivity(new Intent(getApplicationContext(), Content1.class));
            }
        });
        adLayout = findViewById(R.id.admobAD);
        adContainer = adHelper.createBannerView(this);
        // Add the ad view to the layout
        adLayout.addView(adContainer);
        // initContentAds is called here, while Activity_Select, Content1 and Content2 call
        // initScreenAds.
        adHelper.initContentAds(this);



    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen always shows the menu closed and resets the flag to match.
        menuGroup.setVisibility(View.INVISIBLE);
        toggleState=1;
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen. CLEAR_TOP with SINGLE_TOP then brings back an existing
        // Activity_Select and finishes anything above it, rather than creating another.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Activity_Select.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

}
