package cn.ralrotra.client3451158.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The message history list. The first commit only holds its loader (HistoryLoader), which nothing
 * creates; no screen shows it.
 */
public class WeShopMessageHistroyListView extends LinearLayout {
	public WeShopMessageHistroyListView(Context context) {
		super(context);
	}
}
