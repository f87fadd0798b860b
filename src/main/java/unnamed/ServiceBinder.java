package unnamed;

import android.os.Binder;

import cn.ralrotra.client3451158.CheckNewService;

/**
 * The binder CheckNewService hands to clients that bind to it: it gives them the service.
 */
public class ServiceBinder extends Binder {
	/**
	 * Final, so a bound client always reaches the service that made the binder.
	 */
	public final CheckNewService service;

	public ServiceBinder(CheckNewService service) {
		this.service = service;
	}
}
