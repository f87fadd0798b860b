package unnamed;

import android.content.Context;

/**
 * STAND-IN for the UnionPay plugin's startPay(context, spId, sysProvider, tradeNo, mode). This
 * stand-in has no plugin, so it takes no payment and answers -1 ("plugin not installed"), as the
 * real call does on a phone without the plugin.
 */
public class PayQueryHelper {
	public static int startPay(Context context, String spId, String sysProvider, String tradeNo, String mode) {
		return -1;
	}
}
