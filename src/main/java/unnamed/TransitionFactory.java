/*
 * Abstract factory of ten animations in opposite pairs: fade, slide up and down, slide right and
 * left, zoom and rotate. Subclasses build each Animation; whether a call returns a new instance
 * depends on the subclass.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * Makes the animations a view enters (InTransitions) or leaves (OutTransitions) with.
 */
public abstract class TransitionFactory {
    public abstract Animation fadeIn();

    public abstract Animation fadeOut();

    public abstract Animation slideUp();

    public abstract Animation slideDown();

    public abstract Animation slideRight();

    public abstract Animation slideLeft();

    public abstract Animation zoomIn();

    public abstract Animation zoomOut();

    public abstract Animation rotateRight();

    public abstract Animation rotateLeft();
}
