package cn.ralrotra.client3451158.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The message history list. Only its loader (HistoryLoader) refers to it, and nothing creates
 * that loader; no screen shows it.
 */
public class WeShopMessageHistroyListView extends LinearLayout {
	/**
	 * Only the Context constructor exists, so the view cannot be inflated from XML.
	 */
	public WeShopMessageHistroyListView(Context context) {
		super(context);
	}
}
