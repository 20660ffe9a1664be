/*
 * Builds entrance animations: each method overrides one in TransitionFactory and returns a new
 * Animation that ends with the view at its normal offset, scale, angle and opacity. No duration or
 * interpolator is set here, so the caller configures each object, and since every call makes a
 * fresh one, configuring one never affects another.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public final class InTransitions extends TransitionFactory {
    @Override
    public final Animation fadeIn() {
        return new AlphaAnimation(0.0F, 1.0F);
    }

    @Override
    public final Animation fadeOut() {
        return new AlphaAnimation(2.0F, 1.0F);
    }

    @Override
    public final Animation slideUp() {
        // Y starts at 1.0 of the view's own height, so a 200 px tall view begins 200 px below its
        // place and rises to it.
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
    }

    @Override
    public final Animation slideDown() {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                -2.0F, Animation.RELATIVE_TO_SELF, 0.0F);
    }

    @Override
    public final Animation slideRight() {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, -2.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
    }

    @Override
    public final Animation slideLeft() {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
    }

    @Override
    public final Animation zoomIn() {
        // Scales up from half size about the view's centre (pivot 0.5, 0.5 of itself): a 100 px
        // wide view starts 50 px wide.
        return new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    }

    @Override
    public final Animation zoomOut() {
        return new ScaleAnimation(1.5F, 1.0F, 1.5F, 1.0F, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    }

    @Override
    public final Animation rotateRight() {
        // Pivots about the view's top-right corner (x 1.0, y 0.0 of itself).
        return new RotateAnimation(-90F, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.0F);
    }

    @Override
    public final Animation rotateLeft() {
        // The two-argument constructor pivots about the view's top-left corner.
        return new RotateAnimation(90F, 0.0F);
    }
}
