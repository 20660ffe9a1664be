/*
 * Fullscreen ad image container that can shift its drawing to give a parallax effect. The
 * constructor builds one ImageView, fills it through refreshImage from the AdImageProvider and
 * sends its clicks to the handler through OverlayClickListener. In parallax mode the child is
 * sized to the screen's pixel dimensions. updateOffset, which can be called from any thread, turns
 * coordinates into offsets that onDraw applies by translating the canvas. Otherwise the image
 * fills the parent and the offsets are never applied.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ParallaxImageView extends RelativeLayout implements ImageRefreshable {
    /**
     * Package-visible so OverlayClickListener can remove its click listener.
     */
    ImageView imageView;
    private int screenHeight;
    private int screenWidth;
    private boolean parallax = false;
    private int maxOffset = 0;
    /**
     * Upper bound for maxOffset: larger constructor values are cut down to 28.
     */
    private int maxLimit = 28;
    /**
     * -999 marks that no reference point is stored yet; the first updateOffset call stores one.
     */
    private int touchStartX = -999;
    private int touchStartY = -999;
    private int offsetY = 0;
    private int offsetX = 0;
    private AdImageProvider imageProvider;

    public ParallaxImageView(Activity activity, AdImageProvider imageProvider,
            FullscreenHandler handler, boolean parallax, int maxOffset) {
        super(activity);
        this.imageProvider = imageProvider;
        this.parallax = parallax;
        // For example, 40 becomes 28 while 10 is kept.
        this.maxOffset = maxOffset > this.maxLimit ? this.maxLimit : maxOffset;
        RelativeLayout.LayoutParams layoutParams;
        if (parallax) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            this.screenWidth = displaymetrics.widthPixels;
            this.screenHeight = displaymetrics.heightPixels;
            this.offsetX = 0;
            this.offsetY = 0;
            // ViewGroups skip onDraw by default; clearing this flag lets onDraw apply the
            // translation.
            setWillNotDraw(false);
            layoutParams = new RelativeLayout.LayoutParams(this.screenWidth, this.screenHeight);
            setGravity(Gravity.TOP);
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = 0;
            addView(createImageView(handler), layoutParams);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(createImageView(handler), layoutParams);
        }

    }

    private View createImageView(FullscreenHandler handler) {
        this.imageView = new ImageView(getContext());
        // imageView is assigned before refreshImage runs, because refreshImage does nothing while
        // it is null.
        refreshImage();
        this.imageView.setOnClickListener(new OverlayClickListener(this, handler));
        return this.imageView;
    }

    // Moves the content against the motion since the first call, clamped to maxOffset
    public final void updateOffset(int x, int y) {
        if (this.parallax) {
            // The reference point is stored once and never reset here, so later offsets are
            // measured from the first reported values.
            if (this.touchStartX == -999) {
                this.touchStartX = x;
            }
            if (this.touchStartY == -999) {
                this.touchStartY = y;
            }
            int newX = x - this.touchStartX;
            int maxOffset, restOffset;
            // With maxOffset 20, a horizontal move of +5 gives -5, +50 gives -20 and -50 gives
            // +20.
            if (newX >= 0) {
                restOffset = Math.abs(newX);
                maxOffset = 0 - this.maxOffset;
                this.offsetX = Math.max(maxOffset, 0 - restOffset);
            } else {
                restOffset = Math.abs(newX);
                maxOffset = 0 + this.maxOffset;
                this.offsetX = Math.min(maxOffset, restOffset);
            }
            // newX is reused to hold the vertical change.
            newX = y - this.touchStartY;
            if (newX >= 0) {
                restOffset = Math.abs(newX);
                maxOffset = 0 - this.maxOffset;
                this.offsetY = Math.max(maxOffset, 0 - restOffset);
            } else {
                restOffset = Math.abs(newX);
                maxOffset = 0 + this.maxOffset;
                this.offsetY = Math.min(maxOffset, restOffset);
            }
            // invalidate must run on the UI thread; from other threads, postInvalidate queues the
            // redraw instead.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                invalidate();
            } else {
                postInvalidate();
            }
        }
    }

    @Override
    public final void refreshImage() {
        if (imageView != null) {
            int orientation = getResources().getConfiguration().orientation;
            imageView.setImageBitmap(imageProvider.getImageForOrientation(orientation));
            // FIT_XY stretches the bitmap to the view when a landscape image exists or the
            // provider's orientation is 1; otherwise CENTER_CROP keeps the aspect ratio and crops.
            if (imageProvider.hasLandscapeImage() || imageProvider.getOrientation() == 1) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        if (parallax) {
            // Translating before super.onDraw shifts what is drawn next on this canvas by the
            // current offsets.
            canvas.translate(offsetX, offsetY);
        }
        super.onDraw(canvas);
    }
}
