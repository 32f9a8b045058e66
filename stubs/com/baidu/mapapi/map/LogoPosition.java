// Stand-in for the Baidu map SDK (com.baidu.mapapi), a map renderer that can't be had here: where the logo sits.
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionRightTop
}
