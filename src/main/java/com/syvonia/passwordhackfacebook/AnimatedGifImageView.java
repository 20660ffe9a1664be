/*
 * ImageView that plays an animated GIF from a raw resource through android.graphics.Movie, scaled
 * and centered in the view. setGifResource decodes the movie and sets movieLoaded, and the
 * overridden setImage methods clear that flag so ordinary images are drawn instead. Measuring
 * derives scaleX, scaleY and the scaled size from the measure specs and the ScaleType, and layout
 * turns the scaled size into centering offsets. Each draw picks the frame from elapsed time and
 * then calls invalidate, so drawing repeats.
 */
package com.syvonia.passwordhackfacebook;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AnimatedGifImageView extends ImageView {
    /**
     * Set to true by setGifResource and back to false by any other setImage call, and onDraw
     * paints the movie only while it is true.
     */
    boolean movieLoaded = false;

    private InputStream movieStream = null;
    private Movie movie = null;
    Paint paint;
    /**
     * Uptime of the first drawn frame. A value of 0 means not started yet, and the next onDraw
     * sets it.
     */
    private long movieStart = 0;


    /**
     * The different type of scaling the gif can be displayed in.
     *
     */
    public static enum ScaleType {
        /**
         * Scale it to maintain the aspect ration such that the gif is entirely
         * shown in the view.
         */
        FIT_CENTER,
        /**
         * Stretch the gif to fit the view
         */
        STREACH_TO_FIT,
        /**
         * Show the gif in it's original size
         */
        AS_IS

    }

    private ScaleType scaleType = ScaleType.FIT_CENTER;

    private float scaleY = 1f;

    private float scaleX = 1f;
    private int scaledHeight;
    private int scaledWidth;

    public AnimatedGifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AnimatedGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedGifImageView(Context context) {
        super(context);
    }

    /**
     * Clears any bitmap, decodes the raw resource into movie, and closes the stream. If
     * decodeStream throws, the resource is opened again and decoded from a byte array instead.
     */
    public void setGifResource(int resourceId, ScaleType scaleType) {
        this.setImageBitmap(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        this.scaleType = scaleType;
        movieLoaded = true;
        movieStream = getContext().getResources().openRawResource(resourceId);
        try {
            movie = Movie.decodeStream(movieStream);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Fallback: the resource is opened again, read whole into memory and decoded from
            // bytes instead.
            closeStream(movieStream);
            movieStream = getContext().getResources().openRawResource(resourceId);
            byte[] temp = readStream(movieStream);
            movie = Movie.decodeByteArray(temp, 0, temp.length);
        }
        closeStream(movieStream);
        paint = new Paint();


    }

    @Override
    public void setImageResource(int resId) {
        movieLoaded = false;
        super.setImageResource(resId);
    }

    @Override
    public void setImageURI(Uri uri) {
        movieLoaded = false;
        super.setImageURI(uri);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        movieLoaded = false;
        super.setImageDrawable(drawable);
    }

    /**
     * Reads 1024 bytes at a time until read returns -1. An IOException ends the loop quietly, and
     * the bytes read up to that point are returned.
     */
    private static byte[] readStream(InputStream is) {

        final ByteArrayOutputStream outstream = new ByteArrayOutputStream(1024);
        final byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = is.read(buffer)) >= 0) {
                outstream.write(buffer, 0, len);
            }
        } catch (IOException e) {
        }
        return outstream.toByteArray();
    }

    /**
     * Any failure to close is ignored.
     */
    private static void closeStream(InputStream is) {
        try {
            is.close();
        } catch (IOException e) {
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int imageWidth = movie.width();
            int imageHeight = movie.height();

            float calculatedScaleX = 1;
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            // UNSPECIFIED gives no size limit, so that axis keeps scale 1. Example: a 200x100 GIF
            // allowed 400 wide and 300 high gives calculatedScaleX 2.0 and calculatedScaleY 3.0.
            if (widthMode != MeasureSpec.UNSPECIFIED) {
                int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
                calculatedScaleX = (float) maximumWidth / (float) imageWidth;
            }

            float calculatedScaleY = 1;
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            if (heightMode != MeasureSpec.UNSPECIFIED) {
                int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
                calculatedScaleY = (float) maximumHeight / (float) imageHeight;
            }

            switch (scaleType) {
                case FIT_CENTER:
                    // Continuing the example, FIT_CENTER takes 2.0 for both axes and measures
                    // 400x200. STREACH_TO_FIT gives 400x300, and AS_IS gives 200x100.
                    scaleX = scaleY = Math.min(calculatedScaleY, calculatedScaleX);
                    break;
                case STREACH_TO_FIT:
                    scaleX = calculatedScaleX;
                    scaleY = calculatedScaleY;
                    break;
                case AS_IS:
                    scaleX = scaleY = 1;
                    break;
            }

            scaledWidth = (int) (imageWidth * scaleX);
            scaledHeight = (int) (imageHeight * scaleY);

            this.setMeasuredDimension(scaledWidth, scaledHeight);
        } else {
            // When no movie has been decoded, the view falls back to its suggested minimum size.
            this.setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    private float offsetX;
    private float offsetY;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centers the scaled movie: a 400x300 view holding a 400x200 movie gives offsetX 0 and
        // offsetY 50.
        offsetX = (getWidth() - scaledWidth) / 2.0f;
        offsetY = (getHeight() - scaledHeight) / 2.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movieLoaded) {
            long now = SystemClock.uptimeMillis();
            if (movieStart == 0) {
                movieStart = now;
            }
            if (movie != null) {
                paint.setAntiAlias(true);
                int relTime;
                int dur = movie.duration();
                // A zero duration is treated as 1000 ms, so the modulo below never divides by
                // zero.
                if (dur == 0) {
                    dur = 1000;
                }
                // Loops the animation: with an 800 ms duration and 2100 ms elapsed, the frame at
                // 500 ms is shown.
                relTime = (int) ((now - movieStart) % dur);
                movie.setTime(relTime);
                canvas.save(Canvas.MATRIX_SAVE_FLAG);
                canvas.scale(scaleX, scaleY);
                // The canvas is already scaled, so the offsets are divided by the scale to land on
                // view pixels: offsetY 50 at scaleY 2.0 becomes 25.
                movie.draw(canvas, offsetX / scaleX, offsetY / scaleY);
                canvas.restore();
                // Requests another draw right away, which keeps the animation advancing.
                invalidate();
            }
        }
    }
}
