package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.MyApplication;
import cn.ralrotra.client3451158.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapErrorListener implements MKGeneralListener {
	@Override
	public final void onGetNetworkState(int iError) {
		// Any network-state error is logged and shown as a long toast.
		ApiClient.logDebug("MyGeneralListener", "onGetNetworkState error is "+iError);
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.net_error), Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onGetPermissionState(int iError) {
		ApiClient.logDebug("MyGeneralListener", "onGetPermissionState error is "+iError);
        // Only code 0 shows the toast and marks permission as not granted; other codes are just
        // logged.
        if (iError == 0) {
        	Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.net_error), Toast.LENGTH_LONG).show();
        	MyApplication.instance.permissionGranted = false;
        }
	}
}
