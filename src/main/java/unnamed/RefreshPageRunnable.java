package unnamed;

/**
 * Posted when an embedded web page has loaded: its title becomes the header's.
 */
public final class RefreshPageRunnable implements Runnable {
	private final InnerWebViewClient client;

	public RefreshPageRunnable(InnerWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		// An empty title leaves the header's text as it was.
		if (!client.webView.OrgTitle.equals(""))
			client.webView.context.setTitleText(client.webView.OrgTitle);
	}
}
