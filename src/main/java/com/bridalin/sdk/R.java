package com.bridalin.sdk;

/**
 * String ID 文件
 */

public final class R {
    private R() {

    }

    public static final class string {
        private string() {

        }

        public final static int app_name = 0x7f10001f;
    }
}
