/*
 * Schedules the background check. When background notifications are on, onCreate sets a repeating
 * wakeup alarm that broadcasts to CheckAlarmReceiver with this package's AppID extra. onDestroy
 * cancels that alarm if one was set. onBind returns a ServiceBinder wrapping the service.
 */
package cn.ralrotra.client3451158;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.ApiClient;
import unnamed.ServiceBinder;

public class CheckNewService
  extends Service
{
  /**
   * 21600000 ms is six hours. onCreate overwrites this static with the stored interval, which then
   * becomes the default on later creations.
   */
  private static long repeatInterval = 21600000L;
  private AlarmManager alarmManager = null;
  private PendingIntent alarmIntent = null;
  private final IBinder binder = new ServiceBinder(this);

  public IBinder onBind(Intent intent)
  {
    ApiClient.logDebug("CheckNewService", "service onBind");

    return this.binder;
  }

  public void onCreate()
  {
    ApiClient.logDebug("CheckNewService", "service create");
    SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client3451158_preferences", Context.MODE_PRIVATE);

    if (prefs.getBoolean("bgnotification", getString(R.string.bgnotification_default).equals("1")))
    {
        ApiClient.logDebug("CheckNewService", "startING");
      repeatInterval = Long.parseLong(prefs.getString("interval", String.valueOf(repeatInterval)));
      ApiClient.logDebug("CheckNewService", "interval:" + repeatInterval);

      Intent intent = new Intent(this, CheckAlarmReceiver.class);
      intent.putExtra("AppID", "cn.ralrotra.client3451158");
      this.alarmManager = ((AlarmManager)getSystemService(Context.ALARM_SERVICE));
      // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so re-creating the
      // service replaces the alarm instead of adding another.
      this.alarmIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

      // The first trigger is immediate, timed on the elapsed-time clock so wall-clock changes do
      // not shift it.
      this.alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), repeatInterval, this.alarmIntent);
    }
    else
    {
        ApiClient.logDebug("CheckNewService", "service:bgnotification false");
    }
  }

  public void onDestroy()
  {
    ApiClient.logDebug("CheckNewService", "onDestroy");

    if ((this.alarmManager != null) && (this.alarmIntent != null)) {
      this.alarmManager.cancel(this.alarmIntent);
    }

    super.onDestroy();
  }
}
