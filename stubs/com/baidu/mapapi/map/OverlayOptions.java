// Stand-in for the Baidu map SDK (com.baidu.mapapi), a map renderer that can't be had here: what is drawn on a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
