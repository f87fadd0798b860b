package cn.ralrotra.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;

import org.json.JSONObject;

import cn.ralrotra.client3451158.R;
import unnamed.ApiClient;
import unnamed.NotificationInfo;

/**
 * The socket push service: keeps a connection to the push server (push_server, "host:port"). It
 * sends one line "TSID \t login \t last id" (the login only until the server has taken it, which
 * "haveSend" records), reads back this device's TSID, then one JSON line per new item, each
 * broadcast as the app's push action for BootReceiver to notify. When the connection ends it
 * waits, stops and broadcasts "cn.ralrotra.push.destroy", on which BootReceiver starts it again.
 */
public class TuisongService extends Service {
	/**
	 * Cleared by onDestroy and read on the listening thread, so it is volatile; false at the end
	 * of listen means the service was stopped from outside and must not restart itself.
	 */
	private volatile boolean running;
	/**
	 * Kept as a field so that onDestroy can close it from the main thread.
	 */
	private Socket socket;

	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * The socket work runs on its own thread because connecting and readLine block.
	 */
	public void onCreate() {
		super.onCreate();
		running = true;
		new Thread() {
			public void run() {
				listen();
			}
		}.start();
	}

	private void listen() {
		SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client3451158_preferences", Context.MODE_PRIVATE);
		String login = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		try {
			String[] server = getString(R.string.push_server).split(":");
			socket = new Socket(server[0], Integer.parseInt(server[1]));
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			Writer out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
			// The login goes out only while haveSend is false; once a TSID has been stored, the
			// middle field is empty. NewLastID defaults to 0 on a first run.
			out.write(prefs.getString("TSID", "") + "\t" + (prefs.getBoolean("haveSend", false) ? "" : login) + "\t"
					+ prefs.getLong("NewLastID", 0) + "\n");
			out.flush();
			String tsid = in.readLine();
			// A null or empty reply stores nothing and leaves haveSend false, so the next
			// connection sends the login again.
			if (tsid != null && !tsid.equals(""))
				prefs.edit().putString("TSID", tsid).putBoolean("haveSend", true).commit();
			// A null TSID means the server closed before answering, so the loop is skipped.
			for (String line; tsid != null && (line = in.readLine()) != null;) {
				// A line that is not valid JSON throws and ends the whole connection through the
				// catch below.
				NotificationInfo info = new NotificationInfo(new JSONObject(line));
				Intent push = new Intent("android.cn.zhui.push" + getString(R.string.push_action_suffix));
				push.setPackage(getPackageName());
				push.putExtra("SCID", info.scId);
				push.putExtra("SoftID", info.softId);
				push.putExtra("NewLastID", info.newLastId);
				push.putExtra("NewContent", info.newContent);
				push.putExtra("ZhuiType", info.zhuiType);
				push.putExtra("ZhuiID", info.zhuiId);
				sendBroadcast(push);
				// The last id is stored after each broadcast, so the next connection resumes after
				// the last item handed on.
				prefs.edit().putLong("NewLastID", info.newLastId).commit();
			}
		} catch (Exception e) {
			ApiClient.logError("TuisongService", "push connection ended", e);
		}
		try {
			// The wait applies after a failed connect too, so reconnect attempts come at least 30
			// seconds apart.
			Thread.sleep(30000);
		} catch (InterruptedException e) {
		}
		if (running) {
			stopSelf();
			sendBroadcast(new Intent("cn.ralrotra.push.destroy").setPackage(getPackageName()));
		}
	}

	public void onDestroy() {
		running = false;
		try {
			// Closing the socket unblocks readLine on the listening thread. That thread then
			// leaves through the catch and, with running false, does not broadcast a restart.
			if (socket != null)
				socket.close();
		} catch (Exception e) {
		}
		super.onDestroy();
	}
}
