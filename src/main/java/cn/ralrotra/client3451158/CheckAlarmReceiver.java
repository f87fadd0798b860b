/*
 * Runs on each repeating alarm set by CheckNewService and decides whether to start a
 * PushCheckThread. The checks run in order: background notifications enabled, an AppID extra equal
 * to this package, a usable network, then the current hour inside the starttime to endtime window.
 * A failed check ends the call with at most a debug log. The thread is given this receiver, whose
 * context and notificationManager fields are filled first.
 */
package cn.ralrotra.client3451158;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.PushCheckThread;

public class CheckAlarmReceiver
  extends BroadcastReceiver
{
  public static int triggerCount = 0;
  public NotificationManager notificationManager;
  private Context context;

  public void onReceive(Context context, Intent intent)
  {
    this.context = context;
    ApiClient.logDebug("CheckNewService", "CheckAlarmReceiver:onReceive");
    // Fetched on every broadcast so the field is set before the thread receives this receiver.
    this.notificationManager = ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE));

    SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client3451158_preferences", Context.MODE_PRIVATE);

    if (prefs.getBoolean("bgnotification", context.getString(R.string.bgnotification_default).equals("1")))
    {
      // ignore alarms that were not scheduled by this app
      try
      {
        // Missing extras throw here and are caught below, dropping the alarm just as a wrong AppID
        // does.
        Bundle intentExtras = intent.getExtras();
        String appId = intentExtras.getString("AppID");
        if (appId == null)
        {
            ApiClient.logDebug("CheckNewService", "CheckAlarmReceiver:Extras:AppID:null");
          return;
        }
        if ((appId != null) && (!appId.equals("cn.ralrotra.client3451158")))
        {
            ApiClient.logDebug("CheckNewService", "CheckAlarmReceiver:Extras:AppID:" + appId);
          return;
        }
      }
      catch (Exception e)
      {
        return;
      }
      int starttime = Integer.parseInt(prefs.getString("starttime", "7"));
      int endtime = Integer.parseInt(prefs.getString("endtime", "20"));
      ApiClient.logDebug("CheckNewService", "starttime:" + starttime + ",endtime" + endtime);
      SimpleDateFormat formatter = new SimpleDateFormat("HH");
      Date curDate = new Date(System.currentTimeMillis());
      String hourText = formatter.format(curDate);
      int hour = Integer.parseInt(hourText);
      // Stays false when there is no active network or background data is disabled.
      boolean hasNetwork = false;
      ConnectivityManager conMan = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
      TelephonyManager telephonyManager = (TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);
      NetworkInfo info = conMan.getActiveNetworkInfo();
      // accept wifi, or mobile data when not roaming
      if ((info != null) && (conMan.getBackgroundDataSetting()))
      {
        int networkType = info.getType();
        int subType = info.getSubtype();
        // Mobile needs a known subtype (above zero) and no roaming; any other network type counts
        // as offline.
        if (networkType == ConnectivityManager.TYPE_WIFI)
        {
          hasNetwork = info.isConnected();
        }
        else if ((networkType == ConnectivityManager.TYPE_MOBILE) && (subType > 0) && (!telephonyManager.isNetworkRoaming()))
        {
          hasNetwork = info.isConnected();
        }
        else
        {
          hasNetwork = false;
        }
      }
      // Network is checked before time. With the defaults 7 and 20, an alarm at 7:00 or 20:30
      // starts a check and one at 6:59 does not.
      if (!hasNetwork) {
        ApiClient.logDebug("CheckNewService", "Network not connect");
      } else if ((hour >= starttime) && (hour <= endtime))
      {
          PushCheckThread pushThread = new PushCheckThread(this, context);
          pushThread.start();
      }
      else
      {
        ApiClient.logDebug("CheckNewService", "Time error");
      }
    }
  }
}
