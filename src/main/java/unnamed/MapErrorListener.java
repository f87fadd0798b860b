/*
 * Reports map SDK network and permission errors by logging the code and showing the network-error
 * toast through the application context. A permission code of 0 also clears the application's
 * permissionGranted flag. Other permission codes are only logged.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.MyApplication;
import cn.ralrotra.client3451158.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapErrorListener implements MKGeneralListener {
	@Override
	public final void onGetNetworkState(int error) {
		ApiClient.logDebug("MyGeneralListener", "onGetNetworkState error is "+error);
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.net_error), Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onGetPermissionState(int error) {
		ApiClient.logDebug("MyGeneralListener", "onGetPermissionState error is "+error);
        if (error == 0) {
        	Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.net_error), Toast.LENGTH_LONG).show();
        	MyApplication.instance.permissionGranted = false;
        }
	}
}
