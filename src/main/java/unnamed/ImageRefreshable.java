/*
 * Contract for views that can reload the image they display when asked.
 */
package unnamed;

public interface ImageRefreshable {
    void refreshImage();
}
