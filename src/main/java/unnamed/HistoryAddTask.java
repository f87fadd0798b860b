/*
 * Runs on the handler after a comment is posted from the detail page. It clears and unfocuses the
 * input, hides the soft keyboard and restores the normal input background, then puts the new
 * comment at the front of the page's history list. Finally it switches the page to tab 0.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopDetailPageView;

import java.util.ArrayList;

final class HistoryAddTask implements Runnable {

    private DetailCommentPostTask parent;
    private SubmitResult entry;

    HistoryAddTask(DetailCommentPostTask task, SubmitResult result) {
        parent = task;
        entry = result;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.getCommentInput(parent.listener.pageView).setText("");
        // The keyboard is hidden using the input's window token before focus is cleared.
        WeShopDetailPageView.getInputMethodManager(parent.listener.pageView).hideSoftInputFromWindow(
                WeShopDetailPageView.getCommentInput(parent.listener.pageView).getWindowToken(),
                0);
        WeShopDetailPageView.getCommentInput(parent.listener.pageView).setBackgroundResource(
                R.drawable.input);
        WeShopDetailPageView.getCommentInput(parent.listener.pageView).clearFocus();

        // Newest entry goes first; at most three entries are kept
        if (WeShopDetailPageView.getPageData(parent.listener.pageView).history.entries != null
                && WeShopDetailPageView.getPageData(parent.listener.pageView).history.entries.size() > 0) {
            // With one or two entries the new comment is simply inserted, giving two or three
            // entries.
            if (WeShopDetailPageView.getPageData(parent.listener.pageView).history.entries.size() > 0
                    && WeShopDetailPageView.getPageData(parent.listener.pageView).history.entries
                    .size() <= 2) {
                WeShopDetailPageView.getPageData(parent.listener.pageView).history.entries.add(0,
                        entry.comment);
                WeShopDetailPageView.getCommentAdapter(parent.listener.pageView)
                        .notifyDataSetChanged();
            } else {
                // With three or more entries the third is dropped before inserting; for [a, b, c]
                // this gives [new, a, b]. A longer list loses only its third entry, so its size
                // stays the same.
                WeShopDetailPageView.getPageData(parent.listener.pageView).history.entries.remove(2);
                WeShopDetailPageView.getPageData(parent.listener.pageView).history.entries.add(0,
                        entry.comment);
                WeShopDetailPageView.getCommentAdapter(parent.listener.pageView)
                        .notifyDataSetChanged();
            }
        } else {
            // With no history at all, a new list is made, the list view is shown, and a new
            // adapter is created and attached, because no adapter existed to notify.
            WeShopDetailPageView.getPageData(parent.listener.pageView).history.entries = new ArrayList<>();
            WeShopDetailPageView.getCommentListView(parent.listener.pageView).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getPageData(parent.listener.pageView).history.entries.add(entry.comment);
            WeShopDetailPageView.setCommentAdapter(parent.listener.pageView, new CommentAdapter(
                    parent.listener.pageView,
                    WeShopDetailPageView.getPageData(parent.listener.pageView).history.entries));
            WeShopDetailPageView.getCommentListView(parent.listener.pageView).setAdapter(
                    WeShopDetailPageView.getCommentAdapter(parent.listener.pageView));
        }
        // The page changes to tab 0 on every path.
        parent.listener.pageView.setTab(0);
    }
}
