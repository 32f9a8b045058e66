package com.bridalin.sdk.dkey.constants;

/**
 * ALL_STATES is -1, so it cannot equal a real state (0 or 1).
 */
public class DigKeyActivationStatus {

    /*unactivated state.*/
    public static final int UNACTIVATED = 0;
    /*activated state.*/
    public static final int ACTIVATED = 1;
    /*all possible activation states of a dig-key.*/
    public static final int ALL_STATES = -1;
}
