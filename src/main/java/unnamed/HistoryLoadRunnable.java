package unnamed;

/**
 * The background load of the message history list started by HistoryLoader. There is no call or
 * list for it to load, so it has nothing to do.
 */
final class HistoryLoadRunnable implements Runnable {
	private HistoryLoader loader;

	HistoryLoadRunnable(HistoryLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
	}
}
