package cn.ralrotra.client3451158;

/**
 * The object a web app's pages reach as "zhuievent"; it holds the activity they run in.
 */
public class JavascriptInterface {
	private final HtmlModeActivity activity;

	public JavascriptInterface(HtmlModeActivity activity) {
		this.activity = activity;
	}
}
