package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (not the real one): something a MapView shows.
 */
public class Overlay {
}
