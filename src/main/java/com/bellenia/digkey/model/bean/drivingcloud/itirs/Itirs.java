package com.bellenia.digkey.model.bean.drivingcloud.itirs;

/**
 * Part of an IfaaContent or IfaaMessage; it carries no fields here.
 */
public class Itirs {
}
