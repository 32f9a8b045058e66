/*
 * Wraps a single Itirs value behind a getter and setter, and it stays null until set.
 */
package com.bellenia.digkey.model.bean.drivingcloud.itirs;

public class IfaaContent {
    private Itirs itirs;

    public Itirs getItirs() {
        return itirs;
    }

    public void setItirs(Itirs itirs) {
        this.itirs = itirs;
    }
}
