/*
 * Countdown step that takes one second off the remaining time on each run, writes the remainder as
 * two-digit seconds to the player's label and reposts the player's timerRunnable until the time
 * runs out.
 */
package unnamed;

final class CountdownRunnable implements Runnable {
    private VideoAdView player;
    private int startMs;
    private int remainingMs;

    CountdownRunnable(VideoAdView videoAdView, int durationMs) {
        player = videoAdView;
        startMs = durationMs;
        remainingMs = startMs;
    }

    @Override
    public final void run() {
        // With 2500 ms, the first two runs show "01" and then "00"; the third run sees -500,
        // clamps to 0 and removes pending callbacks without touching the label.
        if ((remainingMs - 1000) < 0) {
            remainingMs = 0;
            player.timerHandler.removeCallbacks(this);
        } else {
            remainingMs = remainingMs - 1000;
            player.labelView.setText(String.format("%02d", remainingMs / 1000));
            player.timerHandler.postDelayed(player.timerRunnable, 1000L);
        }
    }
}
