package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks the result string of the pay provider,
 * resultStatus={code};memo={text};result={k="v"&...&sign_type="RSA"&sign="..."}.
 * Both checks answer 2 when the result passes, 1 when it fails (a success code without a signed
 * result fails too) and 0 when there is nothing to check (a result that is not a success).
 */
public final class PayResultParser {
	private String status = "";
	private String content = "";

	public PayResultParser(String result) {
		// 14 is the length of "resultStatus={", and the status ends at the next brace.
		// resultStatus={9000};... gives 9000.
		int start = result.indexOf("resultStatus={");
		if (start >= 0)
			status = result.substring(start + 14, result.indexOf('}', start));
		start = result.indexOf("result={");
		// The result runs to the last brace of the whole string, so braces inside it are kept. 8
		// is the length of "result={".
		if (start >= 0 && result.lastIndexOf('}') > start)
			content = result.substring(start + 8, result.lastIndexOf('}'));
	}

	/** Whether the result pays the given amount. */
	public int parseStatus(String amount) {
		String fee = field("total_fee");
		if (fee == null)
			return status.equals("9000") ? 1 : 0;
		try {
			// Amounts within half a cent count as equal: 10.00 against 10.004 passes, 10.00
			// against 10.01 fails. An unparsable number fails.
			return Math.abs(Double.parseDouble(fee) - Double.parseDouble(amount)) < 0.005 ? 2 : 1;
		} catch (Exception e) {
			return 1;
		}
	}

	/** Whether the result is signed (SHA1withRSA) by the holder of the given public key (Base64). */
	public int checkSign(String key) {
		// The signed text is everything before &sign_type=. From a="1"&sign_type="RSA"&sign="x",
		// only a="1" is checked.
		int end = content.indexOf("&sign_type=");
		String sign = field("sign");
		if (end < 0 || sign == null)
			return status.equals("9000") ? 1 : 0;
		try {
			PublicKey publicKey = KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initVerify(publicKey);
			signature.update(content.substring(0, end).getBytes("UTF-8"));
			return signature.verify(Base64.decode(sign, Base64.DEFAULT)) ? 2 : 1;
		} catch (Exception e) {
			return 1;
		}
	}

	/** The quoted value of name="..." in the result, or null. */
	private String field(String name) {
		String key = name + "=\"";
		// Matches only at the start or right after &, so total_fee is not found inside
		// out_total_fee.
		int at = content.startsWith(key) ? 0 : content.indexOf("&" + key);
		if (at < 0)
			return null;
		at = content.indexOf(key, at) + key.length();
		int end = content.indexOf('"', at);
		// With no closing quote, the result is null.
		return end < 0 ? null : content.substring(at, end);
	}
}
