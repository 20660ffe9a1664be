package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A layout that centers its first child. Without a visible child it takes its size
 * from the {@link Placeholder}.
 */
public final class CenteredViewGroup extends ViewGroup {

    private PlaceholderSource placeholderSource;

    /**
     * Nullable {@link Placeholder}.
     */
    public Placeholder getPlaceholder() {
        return placeholderSource.getPlaceholder();
    }

    /**
     * Centers the first child inside the area of this layout.
     * @param changed indicates that the size of this layout has changed.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the first child is placed. With no child, or a GONE one, nothing is laid out and
        // any placeholder size only affects measuring.
        View child = getChildAt(0);
        if (child == null || child.getVisibility() == GONE) return;

        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        // Offsets are relative to this view, because child.layout takes parent coordinates. Width
        // 101 with a child of 60 gives 41 / 2 = 20. A wider child gets a negative offset and
        // overflows on both sides.
        int offsetHorizontal = (right - left - childWidth) / 2;
        int offsetVertical = (bottom - top - childHeight) / 2;
        child.layout(offsetHorizontal, offsetVertical, offsetHorizontal + childWidth,
                offsetVertical + childHeight);
    }

    /**
     * Performs measuring layouts of the child {@link View}s.
     * @param widthMeasureSpec constraints imposed by the {@link View}'s parent.
     * @param heightMeasureSpec constraints imposed by the {@link View}'s parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);

        int childWidth = 0;
        int childHeight = 0;

        if (child != null && child.getVisibility() != GONE) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
        } else {
            // A null placeholder leaves both sizes at 0, so only the suggested minimum applies.
            Placeholder placeholder = getPlaceholder();
            if (placeholder != null) {
                Context context = getContext();
                childWidth = placeholder.getWidth(context);
                childHeight = placeholder.getHeight(context);
            }
        }

        int minimumWidth = Math.max(childWidth, getSuggestedMinimumWidth());
        int minimumHeight = Math.max(childHeight, getSuggestedMinimumHeight());

        // resolveSize keeps the minimum under AT_MOST unless the limit is smaller, and uses the
        // given size under EXACTLY.
        setMeasuredDimension(
                View.resolveSize(minimumWidth, widthMeasureSpec),
                View.resolveSize(minimumHeight, heightMeasureSpec));
    }

    public CenteredViewGroup(Context context, PlaceholderSource placeholderSource) {
        super(context);
        this.placeholderSource = placeholderSource;
    }

}
