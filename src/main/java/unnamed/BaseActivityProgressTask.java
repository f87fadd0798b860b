/*
 * Drives a stepped animation on a BaseActivity. The background thread publishes one progress
 * update per step, carrying the total, the signed step size and the step number. Each update runs
 * on the UI thread and passes that step's distance to BaseActivity.animateStep. The animating flag
 * is set before the first step and cleared after the last.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3451158.BaseActivity;

public final class BaseActivityProgressTask extends AsyncTask
{
  private BaseActivity activity;

  public BaseActivityProgressTask(BaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    Integer[] values = (Integer[])params;
    // number of steps, rounded up
    int steps = values[0].intValue() / Math.abs(values[1].intValue());
    // Example: a total of 10 with step -4 gives 10 / 4 = 2 remainder 2, so three steps run.
    if (values[0].intValue() % Math.abs(values[1].intValue()) != 0)
      steps++;
    for (int step = 0; step < steps; step++)
      publishProgress(new Integer[] { values[0], values[1], Integer.valueOf(1 + step) });
    return null;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    BaseActivity.setAnimating(this.activity, false);
    super.onPostExecute(result);
  }

  @Override
  protected final void onProgressUpdate(Object[] progress)
  {
    Integer[] values = (Integer[])progress;
    int stepSize = Math.abs(values[1].intValue());
    int done = values[2].intValue() * stepSize;
    int remaining = values[0].intValue() - done;
    // a full step while something remains, otherwise only the partial last step
    int step;
    // Continuing 10 and -4: steps 1 and 2 move -4 each, and step 3 has done 12 with remaining -2,
    // so it moves -(4 - 2) = -2, ending at exactly -10.
    if (values[1].intValue() < 0)
      step = remaining > 0 ? values[1].intValue() : -(Math.abs(values[1].intValue()) - Math.abs(remaining));
    else
      step = remaining > 0 ? values[1].intValue() : Math.abs(values[1].intValue()) - Math.abs(remaining);
    BaseActivity.animateStep(this.activity, step);
  }

  @Override
  protected final void onPreExecute()
  {
    BaseActivity.setAnimating(this.activity, true);
    // onPreExecute runs on the thread that called execute, normally the UI thread, and this raises
    // that thread to priority -19, near the top of Android's -20..19 range.
    Process.setThreadPriority(-19);
    super.onPreExecute();
  }
}
