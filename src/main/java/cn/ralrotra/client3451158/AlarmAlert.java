/*
 * Shows a push message as a dialog when the user opens its notification. onCreate rebuilds a
 * NotificationInfo from the intent extras. The dialog's view button hands that record to
 * AlarmPositiveListener, and cancel goes to AlarmNegativeListener. onResume and onPause start and
 * stop an analytics session, with the library picked by the analytics_type string resource.
 */
package cn.ralrotra.client3451158;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.AlarmNegativeListener;
import unnamed.AlarmPositiveListener;
import unnamed.NotificationInfo;

public class AlarmAlert
  extends Activity
{
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    MyApplication.instance.addActivity(this);
    // Expects the intent to carry extras, read under the same keys BootReceiver writes onto the
    // notification intent.
    Bundle extras = getIntent().getExtras();
    NotificationInfo info = new NotificationInfo();
    info.scId = extras.getInt("SCID");
    info.softId = extras.getInt("SoftID");
    info.newLastId = extras.getLong("NewLastID");
    info.newContent = extras.getString("NewContent");
    info.zhuiType = extras.getInt("ZhuiType");
    info.zhuiId = extras.getInt("ZhuiID");

      ApiClient.logDebug("ZhuiDebug", "Alam:PushType:" + "0" + ":PushID" + 0);
    new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.alarm_title).setMessage(info.newContent).setPositiveButton(R.string.alarm_view, new AlarmPositiveListener(this, info)).setNegativeButton(R.string.button_cancel, new AlarmNegativeListener(this)).show();
  }

  protected void onResume()
  {
    super.onResume();
    if (getString(R.string.analytics_type).equals("1"))
    {
      NdAnalytics.onStartSession(this);
    }
    else if (getString(R.string.analytics_type).equals("2"))
    {
        ApiClient.onAnalyticsResume(this);
    }
  }

  protected void onPause()
  {
    super.onPause();
    if (getString(R.string.analytics_type).equals("1"))
    {
      NdAnalytics.onStopSession(this);
    }
    else if (getString(R.string.analytics_type).equals("2"))
    {
        ApiClient.onAnalyticsPause(this);
    }
  }
}
