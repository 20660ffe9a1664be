// Stand-in for the RevMob ad SDK's fullscreen activity; not the real library. It holds the state
// the project's ad views, handlers and listeners read and write, and opens a store address it is
// started with.
package com.revmob;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.FullscreenHandler;
import unnamed.VideoAdView;
import unnamed.WebAdView;

public class FullscreenActivity extends Activity {

    /**
     * The SDK's ad listener, told what becomes of the ad.
     */
    public interface Listener {
        /** Closed through the safe close button. */
        void onVideoClosed();
        /** A skippable video played to its end. */
        void onVideoCompleted();
        /** A non-skippable video started. */
        void onNonSkippableVideoStarted();
        /** Closed through the close button. */
        void onAdClosed();
        /** A non-skippable video played to its end. */
        void onNonSkippableVideoCompleted();
    }

    /** The layout the ad is shown in; hidden until showAd. */
    public ViewGroup adLayout;
    /** The ad's view. */
    public View adView;
    /** The ad listener; may be null. */
    public Listener listener;
    /** Keeps the current orientation instead of the ad's. */
    public boolean keepOrientation;
    /** The video may not be skipped. */
    public Boolean nonSkippable = false;
    /** The close button is still held back. */
    public boolean closeLocked;
    public WebAdView endCardView;
    public VideoAdView videoView;
    private int resumePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String marketUrl = getIntent().getStringExtra("marketURL");
        if (marketUrl != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
            finish();
            return;
        }
        adLayout = new RelativeLayout(this);
        adLayout.setVisibility(View.INVISIBLE);
        setContentView(adLayout);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null && videoView.videoView != null) {
            resumePosition = videoView.videoView.getCurrentPosition();
        }
    }

    /** The video position to resume at; 0 for a fresh start. */
    public int getResumePosition() {
        return resumePosition;
    }

    /** The video has ended, so there is nothing to resume. */
    public void onVideoEnded() {
        resumePosition = 0;
    }

    /** A page that ends the ad has loaded. */
    public void onEndPageLoaded() {
        finish();
    }

    /** The resume position has been used. */
    public void onResumePositionUsed() {
        resumePosition = 0;
    }

    /** Milliseconds the ad is shown late by, from the "delay" extra. */
    public int getDelay() {
        return getIntent().getIntExtra("delay", 0);
    }

    public void showAd() {
        adLayout.setVisibility(View.VISIBLE);
    }

    public void closeAd() {
        adLayout.removeAllViews();
        finish();
    }

    public static void handleClick(FullscreenActivity activity) {
        new FullscreenHandler(activity).handleClick();
    }
}
