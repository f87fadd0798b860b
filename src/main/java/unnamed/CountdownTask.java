/*
 * Drives the send-code button during a phone code countdown. Before the task runs, the button is
 * disabled. A background loop then publishes each remaining second, once a second, and each update
 * writes that number into the countdown string in place of "#". When the loop ends, the button is
 * enabled again and its label is restored.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
	private WeShopLoginView view;

	CountdownTask(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return countdown((Integer[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		WeShopLoginView.getSendCodeButton(view).setEnabled(true);
		WeShopLoginView.getSendCodeButton(view).setText(R.string.login_send_code);
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		Integer[] valueInts = (Integer[]) values;
		WeShopLoginView.getSendCodeButton(view).setText(
				WeShopLoginView.getActivity(view).getString(R.string.login_code_countdown)
						.replace("#", String.valueOf(valueInts[0])));
	}

	@Override
	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(view).setEnabled(false);
	}

	private Void countdown(Integer... params) {
		// The count includes zero: a start of 60 publishes 61 values, from 60 down to 0, and
		// sleeps after each one, so it takes about 61 seconds.
		for (int i = params[0]; i >= 0; i--) {
			publishProgress(new Integer[] { i });
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		return null;
	}
}
