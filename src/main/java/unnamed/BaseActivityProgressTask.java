package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3451158.BaseActivity;

public final class BaseActivityProgressTask extends AsyncTask
{
  private BaseActivity activity;

  public BaseActivityProgressTask(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    Integer[] arrayOfInteger = (Integer[])paramArrayOfObject;
    // number of steps, rounded up
    int i = arrayOfInteger[0].intValue() / Math.abs(arrayOfInteger[1].intValue());
    if (arrayOfInteger[0].intValue() % Math.abs(arrayOfInteger[1].intValue()) != 0)
      i++;
    for (int j = 0; j < i; j++)
      publishProgress(new Integer[] { arrayOfInteger[0], arrayOfInteger[1], Integer.valueOf(1 + j) });
    return null;
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    Void localVoid = (Void)paramObject;
    BaseActivity.setAnimating(this.activity, false);
    super.onPostExecute(localVoid);
  }

  @Override
  protected final void onProgressUpdate(Object[] paramArrayOfObject)
  {
    Integer[] arrayOfInteger = (Integer[])paramArrayOfObject;
    int i = Math.abs(arrayOfInteger[1].intValue());
    int j = arrayOfInteger[2].intValue() * i;
    int k = arrayOfInteger[0].intValue() - j;
    // a full step while something remains, otherwise only the partial last step
    int m;
    if (arrayOfInteger[1].intValue() < 0)
      m = k > 0 ? arrayOfInteger[1].intValue() : -(Math.abs(arrayOfInteger[1].intValue()) - Math.abs(k));
    else
      m = k > 0 ? arrayOfInteger[1].intValue() : Math.abs(arrayOfInteger[1].intValue()) - Math.abs(k);
    BaseActivity.animateStep(this.activity, m);
  }

  @Override
  protected final void onPreExecute()
  {
    BaseActivity.setAnimating(this.activity, true);
    Process.setThreadPriority(-19);
    super.onPreExecute();
  }
}
