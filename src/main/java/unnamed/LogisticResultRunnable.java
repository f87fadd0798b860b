package unnamed;

/**
 * Shows a fetched logistics result in its view, on the UI thread.
 */
final class LogisticResultRunnable implements Runnable {
	private LogisticFetchRunnable fetch;
	private LogisticResult result;

	LogisticResultRunnable(LogisticFetchRunnable fetch, LogisticResult result) {
		this.fetch = fetch;
		this.result = result;
	}

	@Override
	public void run() {
		fetch.parent.view.showLogistics(result);
	}
}
