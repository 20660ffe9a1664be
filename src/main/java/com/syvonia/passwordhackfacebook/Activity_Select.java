/*
 * Main menu screen with a banner ad, a promo list shown only when PromoConfig is enabled, and a
 * start button that opens Content. It also has an overflow menu with rate and more-apps actions.
 * toggleState tracks that menu, with 1 for hidden and 0 for shown. Every menu action, a tap on the
 * touch area, and onResume reset it to hidden, which keeps the flag and the visibility in step.
 */
package com.syvonia.passwordhackfacebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import unnamed.AdHelper;
import unnamed.PromoConfig;
import unnamed.SelectPromoHelper;

public class Activity_Select extends Activity {



    private StartAppAd startAppAd = new StartAppAd(this);
        SelectPromoHelper promoHelper = new SelectPromoHelper();
        AdHelper adHelper = new AdHelper();

    LinearLayout adContainer,adLayout, menuGroup, rateMeLayout, moreAppsLayout, recyclerLayout, promoView;
    TextView toggleButton;
    RelativeLayout touchArea;
    /**
     * 1 means the menu group is hidden and 0 means it is shown, so it must change together with
     * menuGroup's visibility.
     */
    int toggleState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        setContentView(R.layout.activity_select_layout);

        toggleState = 1;
        rateMeLayout = findViewById(R.id.rateme);
        moreAppsLayout = findViewById(R.id.moreapps);
        menuGroup = findViewById(R.id.group);
        toggleButton = findViewById(R.id.button);
        touchArea = findViewById(R.id.touch);
        adLayout = findViewById(R.id.admobAD);
        adContainer = adHelper.createBannerView(this);
        // Add the ad view to the layout
        adLayout.addView(adContainer);
        // The banner is attached before the promo check, so it appears whether or not promos are
        // enabled.
        adHelper.initScreenAds(this);
        recyclerLayout = findViewById(R.id.recyclerView_layout);
        if (PromoConfig.from(this).isEnabled()) {
            promoHelper.loadPromos(this);
            promoView = promoHelper.createPromoLayout(this);
            recyclerLayout.addView(promoView);
        }

        findViewById(R.id.start_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Content.class));
            }
        });

        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between shown and hidden. A first tap from the reset state 1 shows the
                // menu and sets 0, and a second tap hides it and sets 1.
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
                adHelper.rateApp(Activity_Select.this);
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
                adHelper.showMoreApps(Activity_Select.this);

                menuGroup.setVisibility(View.INVISIBLE);
                toggleState=1;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the pause to the StartApp ad object, paired with the resume call in onResume.
        startAppAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
        // Returning to this screen always shows the menu closed, whatever state it was left in.
        menuGroup.setVisibility(View.INVISIBLE);
        toggleState=1;
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first, and then the exit screen is started. With CLEAR_TOP
        // and SINGLE_TOP, an existing exit screen instance in the task is reused.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Activity_ExitWall.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

    }
}
