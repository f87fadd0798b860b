/*
 * Handles two kinds of broadcast, both gated by the bgnotification preference. A push broadcast,
 * whose action is the fixed prefix plus the push_action_suffix resource, becomes a system
 * notification that opens AlarmAlert, but only inside the user's hour window. A boot-completed or
 * push-destroy broadcast restarts the background checker chosen by the comm_type resource if a
 * saved login string exists. That checker is CheckNewService for http or TuisongService for
 * socket. Otherwise the application exits.
 */
package cn.ralrotra.client3451158;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.NotificationInfo;
import unnamed.UrlBuilder;

public class BootReceiver extends BroadcastReceiver
{
  /**
   * Looked up on the first push and reused for later broadcasts to the same receiver instance.
   */
  private NotificationManager notificationManager;

  public void onReceive(Context context, Intent intent)
  {
    ApiClient.logDebug("TuisongService", "in BootReceivce");
    ApiClient.logDebug("TuisongService", "android.cn.zhui.push" + context.getString(R.string.push_action_suffix));
    ApiClient.logDebug("TuisongService", "intent.getAction() = " + intent.getAction());
    if (intent.getAction().equals("android.cn.zhui.push" + context.getString(R.string.push_action_suffix)))
    {
      if (this.notificationManager == null)
      {
        this.notificationManager = ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE));        
      }
      
      SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3451158_preferences", Context.MODE_PRIVATE);

      // Hours are stored as strings and default to a 7 to 20 window; a stored value that is not an
      // integer makes parseInt throw.
      int startHour = Integer.parseInt(prefs.getString("starttime", "7"));
      int endHour = Integer.parseInt(prefs.getString("endtime", "20"));
      boolean vibrate = prefs.getBoolean("vibrate", false);

      // The 24-hour pattern turns 3:45 pm into "15", then 15. Both bounds are inclusive, so with 7
      // and 20 a push at 20:59 is shown and one at 21:00 is not.
      SimpleDateFormat formatter = new SimpleDateFormat("HH");
      Date now = new Date(System.currentTimeMillis());//获取当前时间
      String hourText = formatter.format(now);
      int hour = Integer.parseInt(hourText);
      
      // only notify inside the configured hour window
      if ((hour >= startHour) && (hour <= endHour) && prefs.getBoolean("bgnotification", Boolean.valueOf(context.getString(R.string.bgnotification_default).equals("1"))))
      {
          
          // Without extras nothing is posted. The fields pass through a NotificationInfo into a
          // fresh bundle under the keys AlarmAlert reads.
          Bundle extras = intent.getExtras();
          if (extras != null) {
              NotificationInfo info = new NotificationInfo();
              info.scId = extras.getInt("SCID");
              info.softId = extras.getInt("SoftID");
              info.newLastId = extras.getLong("NewLastID");
              info.newContent = extras.getString("NewContent");
              info.zhuiType = extras.getInt("ZhuiType");
              info.zhuiId = extras.getInt("ZhuiID");
        
              Notification notification = new Notification(R.drawable.icon, context.getString(R.string.notification_ticker), System.currentTimeMillis());
              // With vibrate on, DEFAULT_ALL adds vibration and lights to the sound; otherwise
              // only the default sound plays, and auto-cancel clears the notification once tapped.
              if (vibrate) {
                  notification.defaults = Notification.DEFAULT_ALL;
              } else {
                  notification.defaults = Notification.DEFAULT_SOUND;
              }
              notification.flags |= Notification.FLAG_AUTO_CANCEL;
              Intent alert = new Intent(context, AlarmAlert.class);
              Bundle bundle = new Bundle();
              bundle.putInt("SCID", info.scId);
              bundle.putInt("SoftID", info.softId);
              bundle.putLong("NewLastID", info.newLastId);
              bundle.putString("NewContent", info.newContent);
              bundle.putInt("ZhuiType", info.zhuiType);
              bundle.putInt("ZhuiID", info.zhuiId);
              alert.putExtras(bundle);
              // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TOP
              // removes activities above an existing AlarmAlert.
              alert.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
              // The request code is the push's id, so each notification keeps its own extras.
              PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) info.newLastId, alert, PendingIntent.FLAG_UPDATE_CURRENT);
              notification.setLatestEventInfo(context, context.getString(R.string.app_name), info.newContent, pendingIntent);

              // Sharing the pending intent's id means a later push with the same NewLastID
              // replaces this notification. Only the low 32 bits of the long count after the cast.
              this.notificationManager.notify((int) info.newLastId, notification);
          }
      }
    }
    else if ((intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) || (intent.getAction().equals("cn.ralrotra.push.destroy")))
    {
      ApiClient.logDebug("CheckNewService", "program start");
      SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3451158_preferences", Context.MODE_PRIVATE);
      SharedPreferences login = context.getSharedPreferences("login", Context.MODE_PRIVATE);
      // Restarting needs bgnotification on, defaulting from the bgnotification_default resource,
      // and a non-empty loginstr in the login preferences.
      if (prefs.getBoolean("bgnotification", Boolean.valueOf(context.getString(R.string.bgnotification_default).equals("1"))))
      {
          String loginString = login.getString("loginstr", "");
        if (!loginString.equals(""))
        {
          ApiClient.logDebug("CheckNewService", "user has login");
          UrlBuilder.loginString = loginString;
          
          // Each service is started only when comm_type matches and main.isServiceRunning does not
          // already report it, so a repeated broadcast skips startService.
          if ((context.getString(R.string.comm_type).equals("http")) && (!main.isServiceRunning(context, "cn.ralrotra.client3451158.CheckNewService"))) {
              context.startService(new Intent("cn.ralrotra.client3451158.CheckNewService").setPackage(context.getPackageName()));
          }
          
          if ((context.getString(R.string.comm_type).equals("socket")) && (!main.isServiceRunning(context, "cn.ralrotra.push.TuisongService"))) {
              context.startService(new Intent("cn.ralrotra.push.TuisongService").setPackage(context.getPackageName()));
          }
        }
        else
        {
          ApiClient.logDebug("CheckNewService", "user has no login");
          MyApplication.instance.exit();
        }
      }
      else
      {
        ApiClient.logDebug("CheckNewService", "bgnotification is false");
        MyApplication.instance.exit();
      }
    }
  }
}
