package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (not the real one): told of position fixes.
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
