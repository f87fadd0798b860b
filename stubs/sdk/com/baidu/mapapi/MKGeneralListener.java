package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK (not the real one): told of network and key problems.
 */
public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
