/*
 * Action callback that logs, then finishes the fullscreen activity it reaches through the
 * ReportLauncher's handler, which closes the ad screen.
 */
package unnamed;

final class CloseFullscreenListener implements ActionCallback {
    private ReportLauncher launcher;

    CloseFullscreenListener(ReportLauncher reportLauncher) {
        launcher = reportLauncher;
    }

    @Override
    public final void onAction() {
        RevMobLog.verbose("Closing Fullscreen activity");
        launcher.adHandler.activity.finish();
    }
}
