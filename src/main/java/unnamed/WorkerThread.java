/*
 * A thread that, when run, posts the JSON text to the URL through a new HttpClient.
 */
package unnamed;

final class WorkerThread extends Thread {
	private String url;
	private String json;
	WorkerThread(String url, String json) {
		this.url = url;
		this.json = json;
	}
	@Override
	public final void run() {
		new HttpClient().post(this.url, this.json);
	}
}
