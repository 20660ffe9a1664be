/*
 * Builds and runs a full-screen video ad: a VideoView, a black overlay above it, and a container
 * on top holding the label, mute, end card, close, replay and logo views. The constructor lays out
 * these views and calls setupVideo, which loads the video file and attaches the prepare,
 * completion and touch listeners. startPlayback works out the countdown length and the quartile
 * times. updateProgress then reposts progressRunnable on each pass, sending tracking events,
 * revealing controls and stopping at the duration limit through onVideoComplete. replay resets
 * playback state and reruns setupVideo, and release stops the timer and drops the view references.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.revmob.FullscreenActivity;

public final class VideoAdView extends RelativeLayout implements ImageRefreshable {
    /**
     * Static, so every instance shares it; each constructor call overwrites it with 40dp in
     * pixels.
     */
    private static int buttonSize;
    /**
     * Set by updateProgress as currentPosition divided by duration, then compared with
     * closeFraction; for example 7500 of 30000 ms gives 0.25.
     */
    public double playedFraction = 0;
    public boolean stopped = false;
    public boolean finished = false;
    ImageView muteButton;
    RelativeLayout container;
    ImageView closeButton;
    ImageView blackOverlay;
    public VideoView videoView;
    public TextView labelView;

    public Handler timerHandler;
    Runnable timerRunnable;
    Handler progressHandler = new Handler();
    Runnable progressRunnable;
    private ImageView endCardView;
    private ImageView replayButton;
    private ImageView brandLogo;
    public boolean isPlaying = false;

    public Boolean nonSkippable = false;
    public Boolean hasEndCard = false;
    public Boolean isReplay = false;

    private boolean portraitViewSent;
    private boolean landscapeViewSent;
    public AdImageProvider adConfig;
    /**
     * Total video length in ms, read from the VideoView in startPlayback; it stays 0 until then.
     */
    int duration;
    boolean firstQuartileSent;
    boolean midpointSent;
    boolean thirdQuartileSent;
    /**
     * The quartile times are in ms of playback and are computed in startPlayback from the
     * effective length, which is capped by the duration limit.
     */
    float firstQuartileTime;
    float midpointTime;
    float thirdQuartileTime;
    protected FullscreenActivity activity;
    /**
     * Fraction of the video that must play before the close button appears; a config value of zero
     * or less becomes 0.
     */
    double closeFraction;
    /**
     * Loaded from preferences with a default of 1; exactly 1 selects the unmute icon.
     */
    float volume;
    public MediaPlayer mediaPlayer;
    private static int buttonMargin;
    int currentPosition;
    /**
     * Becomes true once playback passes 100 ms, or at once when startPlayback resumes from a saved
     * position, so the start-of-play block in updateProgress runs at most once per playthrough.
     */
    boolean videoStarted;
    private int orientation;


    /**
     * Starts a new EndCardEventThread for every call, so each tracking event gets its own thread.
     */
    final void trackEvent(String event) {
        new EndCardEventThread(this, event).start();
    }

    // Polls the playback position: sends tracking events, shows the controls
    // and ends playback once the duration limit is reached.
    static void updateProgress(VideoAdView view) {
        if (view.videoView != null) {
            view.currentPosition = view.videoView.getCurrentPosition();
            // The first poll past 100 ms counts as the real start: it removes the black cover and,
            // unless this is a replay, records the impression and sends creativeView.
            if (view.videoView.getCurrentPosition() > 100 && !view.videoStarted) {
                view.videoStarted = true;
                view.blackOverlay.setVisibility(GONE);
                view.videoView.setBackgroundColor(Color.TRANSPARENT);
                if (view.nonSkippable) {
                    AdLoadState.pending = false;
                    view.activity.listener.onNonSkippableVideoStarted();
                }
                if (!view.isReplay) {
                    ImpressionRegistry.getInstance().add(view.adConfig);
                    view.trackImpression("impressions");
                    view.trackEvent("creativeView");
                }
            }
            view.playedFraction = (double) view.currentPosition / view.duration;
            // On a first play, a skippable ad shows close once the fraction is reached, and a
            // non-skippable one never shows it here; onVideoComplete shows it later. On a replay
            // it shows at once.
            if ((view.playedFraction >= view.closeFraction || view.isReplay)
                    && (!view.nonSkippable || view.isReplay)) {
                view.activity.closeLocked = false;
                view.closeButton.setVisibility(VISIBLE);
                view.closeButton.requestFocus();
                view.container.requestLayout();
            }
            // Label delay is compared in ms of playback.
            if (view.currentPosition >= view.adConfig.getLabelDelay()) {
                view.labelView.setVisibility(VISIBLE);
                view.labelView.requestFocus();
                view.container.requestLayout();
            }
            // The flag is set even during a replay, so each quartile is handled once per view; the
            // event itself is suppressed when isReplay is true.
            if (view.currentPosition >= view.firstQuartileTime && !view.firstQuartileSent) {
                view.firstQuartileSent = true;
                if (!view.isReplay)
                    view.trackEvent("firstQuartile");
            }
            if (view.currentPosition >= view.midpointTime && !view.midpointSent) {
                view.midpointSent = true;
                if (!view.isReplay)
                    view.trackEvent("midpoint");
            }
            if (view.currentPosition >= view.thirdQuartileTime && !view.thirdQuartileSent) {
                view.thirdQuartileSent = true;
                if (!view.isReplay)
                    view.trackEvent("thirdQuartile");
            }
            // A zero-delay repost keeps polling on every pass of the message loop until
            // stopProgress or removeCallbacks takes it off.
            view.progressHandler.postDelayed(view.progressRunnable, 0);
            // The duration limit governs the end only when it fits inside the video. Example:
            // limit 15000, duration 30000. At 14950 with both end card images present, the black
            // overlay is raised; at 15000 polling stops and onVideoComplete runs.
            if (view.adConfig.getDurationLimit() <= view.duration && !view.finished) {
                if (view.currentPosition < view.adConfig.getDurationLimit()
                        && view.adConfig.getDurationLimit() - view.currentPosition <= 100
                        && view.adConfig.getImageForOrientation(Configuration.ORIENTATION_LANDSCAPE) != null
                        && view.adConfig.getImageForOrientation(Configuration.ORIENTATION_PORTRAIT) != null) {
                    view.blackOverlay.setVisibility(VISIBLE);
                    view.blackOverlay.bringToFront();
                }
                if (view.currentPosition >= view.adConfig.getDurationLimit()) {
                    view.progressHandler.removeCallbacks(view.progressRunnable);
                    view.blackOverlay.bringToFront();
                    view.videoView.stopPlayback();
                    view.stopProgress();
                    view.onVideoComplete();
                }
            } else if (view.currentPosition >= view.duration || view.stopped || view.finished) {
                view.stopProgress();
            }
        }
    }

    final void trackImpression(String event) {
        new ProgressEventThread(this, event).start();
    }

    /**
     * Shared by the constructor and replay. It loads the video file, covers the view in black
     * until updateProgress sees playback start, and creates a fresh progressRunnable.
     */
    private void setupVideo() {
        videoView.setVideoPath(adConfig.getVideoFile().getAbsolutePath());
        videoView.setBackgroundColor(Color.BLACK);
        videoStarted = false;
        videoView.setVisibility(View.VISIBLE);
        progressRunnable = new PlaybackRunnable(this);
        // A separate FullscreenHandler built from the activity, not the one passed to the
        // constructor.
        FullscreenHandler fullscreenHandler = new FullscreenHandler(activity);

        // Non-skippable ads get no touch listener, so tapping the video does nothing.
        if (!nonSkippable) {
            videoView.setOnTouchListener(new TouchClickListener(this,
                    fullscreenHandler));
        }
        videoView.setOnPreparedListener(new MediaPreparedListener(this));
        videoView.setOnCompletionListener(new MediaCompletionListener(this));
    }


    public VideoAdView(Activity activity, AdImageProvider adConfig,
            FullscreenHandler fullscreenHandler, FullscreenActivity fullscreenActivity) {
        super(activity);
        this.adConfig = adConfig;
        // The activity field must be set before everything below, which reads its flags and
        // preferences.
        this.activity = fullscreenActivity;
        // closeLocked stays true from construction until updateProgress first shows the close
        // button.
        this.activity.closeLocked = true;
        RelativeLayout.LayoutParams closeButtonParams,
                replayVideoParams, videoViewParams;

        if(adConfig.getEndCard() != null)
            hasEndCard = true;
        
        // For example, a configured 0.5 shows close halfway through, while -1 becomes 0, which
        // shows close on the first poll.
        if(adConfig.getCloseFraction() > 0)
            closeFraction = adConfig.getCloseFraction();
        else
            closeFraction = 0;

        // Orientation is locked only when activity.keepOrientation is false. Otherwise orientation
        // stays 0, and refreshImage treats that as landscape.
        if (!this.activity.keepOrientation) {
                // An orientation value of 1 means portrait; any other value locks landscape.
                if(adConfig.getOrientation() == 1) {
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    orientation = Configuration.ORIENTATION_PORTRAIT;
                }
                else {
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    orientation = Configuration.ORIENTATION_LANDSCAPE;
                }
        }
         
        // Has to be copied before setupVideo runs below, because setupVideo decides from it
        // whether to attach the touch listener.
        this.nonSkippable = this.activity.nonSkippable;
        
        setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        buttonSize = DisplayUtils.dpToPx(getContext(), 40);
        buttonMargin = DisplayUtils.dpToPx(getContext(), 20);
        SharedPreferences sharedPrefs = this.activity
                .getPreferences(Activity.MODE_PRIVATE);
        // Volume persists in the activity's private preferences under this key.
        volume = sharedPrefs.getFloat("RevMobVideoVolume", 1);

        // nest a layer to ensure VideoView in center
        container = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerParams);
        container.setVisibility(VISIBLE);

 
        // Close sits at the top right; replay and mute share the top-left spot with identical
        // margins, and only one of them is visible at a time.
        closeButtonParams = new RelativeLayout.LayoutParams(buttonSize,
                buttonSize);
        closeButtonParams.rightMargin = buttonMargin;
        closeButtonParams.topMargin = buttonMargin;
        closeButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeButtonParams.addRule(RelativeLayout.ALIGN_TOP);

        
        replayVideoParams = new RelativeLayout.LayoutParams(buttonSize,
                buttonSize);
        replayVideoParams.leftMargin = buttonMargin;
        replayVideoParams.topMargin = buttonMargin;
        replayVideoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        replayVideoParams.addRule(RelativeLayout.ALIGN_TOP);

        
        RelativeLayout.LayoutParams labelParams;
        // The label is a 30dp square at the bottom right, outlined by the rounded white stroke
        // built below.
        int labelWidth = DisplayUtils.dpToPx(getContext(), 30);
        int labelHeight = DisplayUtils.dpToPx(getContext(), 30);
        labelParams = new RelativeLayout.LayoutParams(labelWidth, labelHeight);
        labelParams.rightMargin = buttonMargin;
        labelParams.bottomMargin = buttonMargin;
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

      
        videoViewParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoViewParams.addRule(CENTER_IN_PARENT);

     
        videoView = new VideoView(getContext());
        videoView.setLayoutParams(videoViewParams);

        // Passing null removes the system playback controls.
        videoView.setMediaController(null);
        setupVideo();
        this.addView(videoView);

        RelativeLayout.LayoutParams blackScreenParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Added after the VideoView, so it draws above the video; the container is added last so
        // the controls draw above this overlay.
        blackOverlay = new ImageView(getContext());
        blackScreenParams.addRule(CENTER_IN_PARENT);
        blackOverlay.setLayoutParams(blackScreenParams);
        blackOverlay.setVisibility(GONE);
        blackOverlay.setBackgroundColor(Color.BLACK);
        // add and leave hidden until after video view
        this.addView(blackOverlay);

        
        labelView = new TextView(getContext());
        float radiusX = DisplayUtils.dpToPx(getContext(), 6);
        float radiusY = DisplayUtils.dpToPx(getContext(), 9);
        // Each corner takes an x and a y radius, so the four corners need eight values: 6dp by 9dp
        // for each.
        float[] radii = new float[] { radiusX, radiusY, radiusX,
                radiusY, radiusX, radiusY, radiusX, radiusY };
        RoundRectShape rr = new RoundRectShape(radii, null, null);
        ShapeDrawable sd = new ShapeDrawable(rr);
        Paint paint = sd.getPaint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 3));
        labelView.setBackgroundDrawable(sd);
        labelView.setTextSize(15);
        labelView.setTextColor(Color.WHITE);
        labelView.setGravity(Gravity.CENTER);
        labelView.setVisibility(INVISIBLE);
        container.addView(labelView, labelParams);

        muteButton = new ImageView(getContext());
        RelativeLayout.LayoutParams muteButtonParams;
        muteButtonParams = new RelativeLayout.LayoutParams(buttonSize,
                buttonSize);
        muteButtonParams.addRule(ALIGN_PARENT_TOP);
        muteButtonParams.topMargin = buttonMargin;
        muteButtonParams.addRule(ALIGN_PARENT_LEFT);
        muteButtonParams.leftMargin = buttonMargin;
        muteButton.setLayoutParams(muteButtonParams);
        // Exact comparison: any stored volume other than 1, including partial values, shows the
        // mute icon.
        if (volume == 1) {
            muteButton.setImageBitmap(this.adConfig.getUnmuteBitmap());
        } else {
            muteButton.setImageBitmap(this.adConfig.getMuteBitmap());
        }
        // Starts hidden; replay is the only method here that shows it.
        muteButton.setVisibility(GONE);
        muteButton.setOnClickListener(new MuteToggleListener(this));
        container.addView(muteButton);

        // add endcard on top, then next close button
        endCardView = new ImageView(getContext());
        endCardView.setVisibility(INVISIBLE);
        refreshImage();
        endCardView.setOnClickListener(new OnceClickListener(this,
                fullscreenHandler));
        RelativeLayout.LayoutParams endCardParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        container.addView(endCardView, endCardParams);

        closeButton = new ImageView(getContext());
        closeButton.setVisibility(INVISIBLE);
        closeButton.setImageDrawable(CloseButton.getCloseIcon());
        // Close is handled by the activity through SafeCloseListener; until updateProgress first
        // shows the button, closeLocked stays true.
        closeButton.setOnClickListener(new SafeCloseListener(this.activity));
        container.addView(closeButton, closeButtonParams);

        // add play button above
        replayButton = new ImageView(getContext());
        replayButton.setImageBitmap(this.adConfig.getReplayImage());
        replayButton.setVisibility(INVISIBLE);
        replayButton.setOnClickListener(new ControlsClickListener(this));
        container.addView(replayButton, replayVideoParams);

        // The logo size and margins are raw pixels, not dp, unlike the other controls.
        brandLogo = new ImageView(getContext());
        brandLogo.setVisibility(VISIBLE);
        brandLogo.setImageBitmap(this.adConfig.getBrandLogo());
        RelativeLayout.LayoutParams brandLogoParams = new RelativeLayout.LayoutParams(
                100, 50);
        brandLogoParams.addRule(ALIGN_PARENT_LEFT);
        brandLogoParams.addRule(ALIGN_PARENT_TOP);
        brandLogoParams.leftMargin = 0;
        brandLogoParams.topMargin = 0;
        brandLogo.setLayoutParams(brandLogoParams);
        container.addView(brandLogo);

        // need to do this so that it's over blackscreen
        this.addView(container);
        
        // All five one-shot flags start false for a new view.
        portraitViewSent = false;
        landscapeViewSent = false;
        firstQuartileSent = false;
        midpointSent = false;
        thirdQuartileSent = false;

    }


    /**
     * Called by updateProgress when the duration limit is reached. It reports completion, stops
     * the countdown, releases the player and swaps the playback controls for the end card, close
     * and replay buttons.
     */
    final void onVideoComplete() {
        if (!isReplay)
            trackEvent("complete");
        // Skippable and non-skippable ads report completion through different calls on the listener.
        if (activity.listener != null) {
            if (!nonSkippable) {
                activity.listener.onVideoCompleted();
            } else {
                activity.listener.onNonSkippableVideoCompleted();
            }
        }
        // The timer handler and runnable are nulled here, so a later stopTimer call does nothing.
        stopTimer();
        endCardView.setVisibility(VISIBLE);

        closeButton.setVisibility(VISIBLE);
        videoView.stopPlayback(); // release codec
        labelView.setVisibility(INVISIBLE);
        muteButton.setVisibility(INVISIBLE);
        replayButton.setVisibility(VISIBLE);
        brandLogo.setVisibility(INVISIBLE);
        container.bringToFront();
        // endCardView was just made visible, so this branch always runs here. Only the two
        // portrait request values count as portrait; every other requested orientation sends the
        // landscape event.
        if (endCardView.getVisibility() == VISIBLE) {
            int requestedOrientation = activity.getRequestedOrientation();
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                sendPortraitView();
            }
            else
                sendLandscapeView();
        }

    }

    /**
     * The flag makes this event fire at most once per view; replay does not reset it, and isReplay
     * suppresses it anyway.
     */
    private void sendPortraitView(){
        if(!portraitViewSent) {
            portraitViewSent = true;
            if (!isReplay)
                trackEvent("fullscreenPortraitView");
        }
    }

    private void sendLandscapeView(){
        if(!landscapeViewSent) {
            landscapeViewSent = true;
            if (!isReplay)
                trackEvent("fullscreenLandscapeView");
        }
    }

    /**
     * Returns the countdown length in ms. Example: limit 15000, duration 30000, no resume. The
     * effective length and the countdown are both 15000, and the quartiles fall at 3750, 7500 and
     * 11250.
     */
    public final int startPlayback() {
    	int countDownDurationMillis;
        duration = videoView.getDuration();

        int videoDuration;

        // A zero from activity.getResumePosition() means a fresh start. Any other value is a resume
        // point to seek to. Either way, the quartile times below come from the effective length.
        if (activity.getResumePosition() == 0) {
            if (adConfig.getDurationLimit() <= duration) {
                videoDuration = adConfig.getDurationLimit();
            } else {
                videoDuration = duration;
            }
            countDownDurationMillis = videoDuration;
        } else {
            if (adConfig.getDurationLimit() <= duration)
                countDownDurationMillis = adConfig.getDurationLimit()
                        - activity.getResumePosition();
            else
                countDownDurationMillis = duration - activity.getResumePosition();
            videoDuration = countDownDurationMillis + activity.getResumePosition();

            videoView.seekTo(activity.getResumePosition());
            videoStarted = true;
            activity.onResumePositionUsed();
        }

        firstQuartileTime = videoDuration / 4.0f;
        midpointTime = videoDuration / 2.0f;
        thirdQuartileTime = (videoDuration * 3.0f) / 4.0f;

        // A new handler and CountdownRunnable are created on each call, but nothing is posted
        // here; the returned countdown tells the caller how long to run.
        timerHandler = new Handler();
        timerRunnable = new CountdownRunnable(this, countDownDurationMillis);
        return countDownDurationMillis;
    }

    public final void showEndCard() {
        // Stops polling and covers the video in black, then after 100 ms hands off to
        // PlaybackRefreshRunnable.
        activity.onVideoEnded();
        progressHandler.removeCallbacks(progressRunnable);
        videoView.setBackgroundColor(Color.BLACK);
        blackOverlay.setVisibility(VISIBLE);
        blackOverlay.bringToFront();
        new Handler().postDelayed(new PlaybackRefreshRunnable(this), 100);
    }

    /**
     * Removing callbacks when nothing is posted has no effect, so this can be called repeatedly.
     */
    public final void stopProgress() {
        if (progressHandler != null && progressRunnable != null)
            progressHandler.removeCallbacks(progressRunnable);
    }

    /**
     * Nulling both fields turns a repeat call into a no-op until startPlayback creates a new
     * timer.
     */
    public final void stopTimer() {
        if (timerHandler != null && timerRunnable != null) {
            timerHandler.removeCallbacks(timerRunnable);
            timerHandler = null;
            timerRunnable = null;
        }
    }

    @Override
    @SuppressWarnings("deprecation")
	public final void refreshImage() {
        if (endCardView != null) {
            endCardView
            .setImageBitmap(this.adConfig
                    .getImageForOrientation(orientation));
            if (orientation == Configuration.ORIENTATION_PORTRAIT)
                sendPortraitView();
            else
                sendLandscapeView();
            
            // FIT_XY stretches the end card to fill the view; FIT_CENTER keeps its aspect ratio
            // and may leave bars.
            if (this.adConfig.shouldFitXY())
                endCardView.setScaleType(ScaleType.FIT_XY);
            else
                endCardView.setScaleType(ScaleType.FIT_CENTER);
        }

    }

    /**
     * Sets isReplay, which stays true and silences every tracking event from here on;
     * updateProgress then shows close right away. The quartile flags are not reset.
     */
    public final void replay() {
        RevMobLog.verbose("replayVideo");
        isReplay = true;
        isPlaying = false;
        replayButton.setVisibility(INVISIBLE);
        endCardView.setVisibility(INVISIBLE);
        brandLogo.setVisibility(VISIBLE);
        muteButton.setVisibility(VISIBLE);
        labelView.setVisibility(VISIBLE);
        // Clearing this lets updateProgress run its start block again to remove the black cover,
        // with impressions skipped because isReplay is set.
        videoStarted = false;
        setupVideo();
    }

    /**
     * progressRunnable is not removed here, but updateProgress checks videoView for null, so a
     * pass that is still pending returns without reposting itself.
     */
    public final void release() {
        stopTimer();
        this.labelView = null;
        this.closeButton = null;
        this.muteButton = null;
        this.videoView = null;
        this.endCardView = null;
        this.replayButton = null;
        this.brandLogo = null;
        this.mediaPlayer = null;
        this.blackOverlay = null;
        this.container = null;
    }

}
