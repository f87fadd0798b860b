package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.ContentShowView;

/**
 * Posted when a page of an article has come: adds it to the article, takes its title and web
 * address and share choices, and shows the article.
 */
public final class ContentShownRunnable implements Runnable {
	private final LoadContentTask task;

	public ContentShownRunnable(LoadContentTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		ContentShowView view = task.contentView;
		// Appends, so each loaded page goes after those already shown.
		view.webcontent.append(view.contentshowInfo.detail.content);
		view.OrgURL = view.contentshowInfo.url;
		// OrgURL comes from optString and is never null, so equals is safe to call; an empty
		// address leaves webUrl null and reloads the menu with false.
		view.webUrl = view.OrgURL.equals("") ? null : view.OrgURL;
		view.context.updateContent(view.contentshowInfo);
		view.reloadMenu(!view.OrgURL.equals(""));
		view.shareButton.setVisibility(view.contentshowInfo.share == null ? View.GONE : View.VISIBLE);
		if (view.contentshowInfo.share != null)
			view.shareButton.setOnClickListener(new ShareClickListener(view, view.actionItem, view.contentshowInfo.share));
		// Runs the data step directly on this same thread, after the view is updated.
		new LoadDataRunnable(view).run();
	}
}
