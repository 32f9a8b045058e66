/*
 * Maps a status code from an authentication session, together with the authentication type, to a
 * Chinese prompt for display; codes with no case return their decimal string.
 */
package com.bellenia.digkey.utils;

public class AuthStatusCode {
    public static String processStatusCode(int statusCode, int authType) {
        switch (statusCode) {
            case 100:
                return "正在验证...";
            case 101:
                return "无法验证";
            case 102:
                return "取消认证";
            case 103:
                return "在试一次";
            // Status 1 is the only case whose text depends on authType; every other case ignores
            // that argument.
            case 1:
                // authType 1 is fingerprint, anything else is face
                if (authType == 1) {
                    return "请按压指纹感应区验证指纹";
                } else {
                    return "请对准摄像头验证人脸";
                }
            case 2:
                return "正在输入...";
            case 3:
                return "输入完成";
            case 113:
                return "认证超时";
            case 129:
                return "系统锁定，超过5次";
            default:
                return String.valueOf(statusCode);
        }
    }
}
