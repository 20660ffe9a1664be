/*
 * Name entry screen: next opens Content2 only when the name field holds text, and otherwise a
 * toast asks for the name. It shares the banner, the overflow menu toggle and the back handling of
 * the other content screens, with back leading to Content. toggleState is 1 while the menu is
 * hidden and 0 while it is shown, and every menu action and onResume reset it to 1.
 */
package com.syvonia.passwordhackfacebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.AdHelper;

public class Content1 extends Activity {
    AdHelper adHelper = new AdHelper();
    TextView backButton, nextButton;
    /**
     * Because it is static, it points to the field of the most recently created Content1 and can
     * be read through the class without an instance.
     */
    public static EditText nameField;
    LinearLayout adContainer, menuGroup, rateMeLayout, moreAppsLayout,adLayout;
    TextView toggleButton;
    RelativeLayout touchArea;
    int toggleState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content1);

        nextButton = findViewById(R.id.next);
        nameField = findViewById(R.id.name);
        toggleState = 1;

        backButton = findViewById(R.id.back);
        rateMeLayout = findViewById(R.id.rateme);
        moreAppsLayout = findViewById(R.id.moreapps);
        menuGroup = findViewById(R.id.group);
        toggleButton = findViewById(R.id.button);
        touchArea = findViewById(R.id.touch);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Content.class));
            }
        });

        // Same toggle as the other screens: from 1 it shows the menu and sets 0, and from 0 it
        // hides the menu and sets 1.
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
                adHelper.rateApp(Content1.this);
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
                adHelper.showMoreApps(Content1.this);
                menuGroup.setVisibility(View.INVISIBLE);
                toggleState=1;
            }
        });



        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length is checked without trimming, so a single space counts as a name and
                // proceeds. An empty field shows the toast and stays on this screen.
                if (nameField.getText().toString().length()>0)
                    startActivity(new Intent(getApplicationContext(), Content2.class));
                else
                    Toast.makeText(getApplicationContext(), "Please Enter Your name",Toast.LENGTH_LONG).show();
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
        // Resets the menu to closed each time the screen returns to the foreground.
        menuGroup.setVisibility(View.INVISIBLE);
        toggleState=1;
    }



    @Override
    public void onBackPressed() {
        // super finishes this screen, and then CLEAR_TOP with SINGLE_TOP reuses an existing
        // Content instance instead of stacking a new one.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Content.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
