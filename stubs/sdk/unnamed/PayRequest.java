package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * STAND-IN for the Alipay provider's secure payer (which binds the provider's pay service and sends
 * its result string to the handler). This stand-in takes no payment: it answers every order with
 * the provider's "cancelled" result (6001). Only a test's own call to answerNext() makes it give
 * another result, e.g. a signed paid one.
 */
public class PayRequest {
	private static String nextAnswer;

	/** The result the next pay() gives instead of "cancelled" (for tests only). */
	public static void answerNext(String result) {
		nextAnswer = result;
	}

	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		String result = nextAnswer != null ? nextAnswer
				: "resultStatus={6001};memo={The pay provider stand-in takes no payment.};result={}";
		nextAnswer = null;
		handler.sendMessage(handler.obtainMessage(what, result));
		return true;
	}
}
