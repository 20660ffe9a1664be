/*
 * Builds exit animations as overrides of TransitionFactory: each returns a new Animation that
 * starts from the view's normal offset, scale, angle and opacity and moves away from it. As with
 * the entrance set, no duration is set here, so callers configure the fresh object they get.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public final class OutTransitions extends TransitionFactory {
    @Override
    public final Animation fadeIn() {
        return new AlphaAnimation(1.0F, 2.0F);
    }

    @Override
    public final Animation fadeOut() {
        return new AlphaAnimation(1.0F, 0.0F);
    }

    @Override
    public final Animation slideUp() {
        // Y ends at -1.0 of the view's own height, so a 200 px tall view finishes 200 px above
        // where it started.
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
    }

    @Override
    public final Animation slideDown() {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_SELF, 2.0F);
    }

    @Override
    public final Animation slideRight() {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 2.0F, Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
    }

    @Override
    public final Animation slideLeft() {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, -2.0F, Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
    }

    @Override
    public final Animation zoomIn() {
        // Grows to 1.5 times its size about the centre, so a 100 px wide view ends 150 px wide.
        return new ScaleAnimation(1.0F, 1.5F, 1.0F, 1.5F, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    }

    @Override
    public final Animation zoomOut() {
        return new ScaleAnimation(1.0F, 0.5F, 1.0F, 0.5F, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    }

    @Override
    public final Animation rotateRight() {
        // The two-argument constructor turns the view 90 degrees clockwise about its top-left
        // corner.
        return new RotateAnimation(0.0F, 90F);
    }

    @Override
    public final Animation rotateLeft() {
        return new RotateAnimation(0.0F, -90F);
    }
}
