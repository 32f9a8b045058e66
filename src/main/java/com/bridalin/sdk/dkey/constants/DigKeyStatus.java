package com.bridalin.sdk.dkey.constants;

/**
 * ALL_STATES is -1, so it never equals a real state (0 to 2).
 */
public class DigKeyStatus {

    /*enabled state.*/
    public static final int ENABLED = 0;
    /*disabled state.*/
    public static final int DISABLED = 1;
    /*unregistered state.*/
    public static final int UNREGISTERED = 2;
    /*all possible states of a dig-key.*/
    public static final int ALL_STATES = -1;
}
