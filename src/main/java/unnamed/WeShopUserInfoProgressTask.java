/*
 * Moves the view in steps paced 10 ms apart. doInBackground publishes one update per step, and
 * onProgressUpdate moves the view by that step, trimming the last one so the moves add up to the
 * total.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3451158.view.WeShopUserInfoView;

public final class WeShopUserInfoProgressTask extends AsyncTask<Integer, Integer, Void> {

	private WeShopUserInfoView view;

    public WeShopUserInfoProgressTask(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	protected void onPreExecute() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
	
	// params: total distance, step size (signed); publishes one step every 10 ms
	@Override
	protected Void doInBackground(Integer... params) {
		// Ceiling division: a total of 25 with a step of 10 gives 3 steps.
		int loopTimes = params[0] / Math.abs(params[1]);
		if (params[0] % Math.abs(params[1]) != 0)loopTimes++;

		for (int i=0; i<loopTimes; i++) {
			publishProgress(params[0], params[1], i+1);
			try {Thread.sleep(10);} catch (InterruptedException e) {e.printStackTrace();}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... params) {
		// This is the distance left after this step. At zero or below, the overshoot is cut from
		// the step and its sign is kept, so 25 with a step of -10 moves -10, -10, -5.
		int result = params[0] - Math.abs(params[1])*params[2];
		int progress;
		if (params[1] < 0) {
			if (result > 0) {
				progress = params[1];
			}else {
				progress = -( Math.abs(params[1]) - Math.abs(result) );
			}
		}else {
			if (result > 0) {
				progress = params[1];
			}else {
				progress =  Math.abs(params[1]) - Math.abs(result);
			}
		}
		
		WeShopUserInfoView.moveStep(this.view, progress);
	}

}
