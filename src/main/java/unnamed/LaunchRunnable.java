/*
 * Builds a ViewRenderer from the AdScreen's content and activity, stores it on the AdScreen, and
 * then renders it.
 */
package unnamed;

final class LaunchRunnable implements Runnable {
	private AdScreen owner;
	
	LaunchRunnable(AdScreen adScreen) {
		this.owner = adScreen;
	}
	@Override
	public final void run() {
		this.owner.renderer = new ViewRenderer(this.owner.adContent, this.owner.activity);
		this.owner.renderer.render();
	}
}
