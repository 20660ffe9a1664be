package unnamed;

final class WorkerThread extends Thread {
	private String first;
	private String second;
	WorkerThread(String first, String second) {
		this.first = first;
		this.second = second;
	}
	@Override
	public final void run() {
		// The post runs off the calling thread, and any result is discarded.
		new HttpClient().post(this.first, this.second);
	}
}
