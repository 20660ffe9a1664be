/*
 * Builds the exit screen with a banner ad, one of two button panels, and a rate prompt that comes
 * back on every resume until the user agrees to rate. When PromoConfig is enabled, the panel with
 * id exit and a promo list are shown; otherwise the exit1 panel is shown. Both panels offer three
 * actions: finish, open Preview, or return to Activity_Select. The RATEME flag in the default
 * SharedPreferences is the shared state. The dialog's YES button writes it false, and onResume and
 * onPause read it, so prefs must be set in onCreate before either of them runs.
 */
package com.syvonia.passwordhackfacebook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import unnamed.AdHelper;
import unnamed.PromoConfig;
import unnamed.ExitPromoHelper;

public class Activity_ExitWall extends Activity {

    private StartAppAd startAppAd = new StartAppAd(this);

    ExitPromoHelper promoHelper = new ExitPromoHelper();
    AdHelper adHelper = new AdHelper();
    LinearLayout adContainer, exitPanel, exitPanelAlt, promoLayout, adLayout;
    boolean rateDialogEnabled = true;
    /**
     * A fresh Dialog is assigned on each showRateDialog call, and onPause dismisses the most
     * recent one.
     */
    Dialog exitDialog;
    SharedPreferences prefs;

    @Override
    public void onBackPressed() {
        // Back is disabled on the exit screen
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exitpage);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        adLayout = findViewById(R.id.admobAD);
        adContainer = adHelper.createBannerView(this);
        // Add the ad view to the layout
        adLayout.addView(adContainer);
        adHelper.initExitAds(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        exitPanel = findViewById(R.id.exit);
        exitPanelAlt = findViewById(R.id.exit1);

        // The non-promo panel is shown by default, and the promo branch below swaps the two
        // visibilities.
        exitPanelAlt.setVisibility(View.VISIBLE);
        exitPanel.setVisibility(View.INVISIBLE);


        if (PromoConfig.from(this).isEnabled()) {
            exitPanel.setVisibility(View.VISIBLE);
            exitPanelAlt.setVisibility(View.INVISIBLE);

            promoHelper.loadPromos(this);
            // adLayout now points at the promo container, while the banner already added to the
            // first adLayout stays attached.
            adLayout = findViewById(R.id.recyclerView_layout);
            promoLayout = promoHelper.createPromoLayout(this);
            adLayout.addView(promoLayout);



            // These three listeners are attached only in the promo branch, which matches the panel
            // that this branch makes visible.
            findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            findViewById(R.id.preview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getApplicationContext(), Preview.class));
                }
            });

            findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent main_menu = new Intent(getApplicationContext(), Activity_Select.class);
                    // With CLEAR_TOP and SINGLE_TOP, an existing Activity_Select in the task is
                    // brought forward and the activities above it are finished, instead of a new
                    // copy being stacked.
                    main_menu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    main_menu.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(main_menu);
                }
            });

        }


        // The exit1 panel's listeners are attached in both cases, even when the promo branch has
        // hidden that panel.
        findViewById(R.id.yes1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.preview1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the promo panel's preview button, this one shows an ad before opening
                // Preview.
                adHelper.showPreviewAd(Activity_ExitWall.this);
                startActivity(new Intent(getApplicationContext(), Preview.class));
            }
        });

        findViewById(R.id.rate1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main_menu = new Intent(getApplicationContext(), Activity_Select.class);
                main_menu.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                main_menu.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(main_menu);
            }
        });





    }


    /**
     * Builds and shows a rate prompt that cannot be cancelled, so only its NO or YES button closes
     * it. NO leaves RATEME true, so the prompt appears again on the next resume.
     */
    public void showRateDialog() {

        exitDialog = new Dialog(this);
        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        exitDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.dialogbox);
        exitDialog.findViewById(R.id.NO_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.findViewById(R.id.YES_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("RATEME", false);
                // commit writes synchronously, so the false flag is stored before rating starts
                // and the next onResume skips the dialog.
                editor.commit();
                adHelper.rateApp(Activity_ExitWall.this);
                exitDialog.dismiss();
            }
        });
        exitDialog.setCancelable(false);
        exitDialog.show();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // This is the same condition onResume used to show the dialog, so the dismiss targets the
        // dialog created there. After YES the flag is false and the already-dismissed dialog is
        // left alone.
        rateDialogEnabled = prefs.getBoolean("RATEME", true);
        if (rateDialogEnabled) {
            exitDialog.dismiss();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Show the rate dialog until the user has chosen to rate
        rateDialogEnabled = prefs.getBoolean("RATEME", true);
        if (rateDialogEnabled) {
            showRateDialog();
        }
    }
}
