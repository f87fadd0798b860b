/*
 * Sets the application's back-pressed flag back to false each time it runs, undoing an earlier
 * set.
 */
package unnamed;

import cn.ralrotra.client3451158.MyApplication;

public final class BackPressResetter implements Runnable {
	private MyApplication application;
	public BackPressResetter(MyApplication application) {
		this.application = application;
	}
	public final void run() {
		MyApplication.setBackPressed(this.application, false);
	}
}
