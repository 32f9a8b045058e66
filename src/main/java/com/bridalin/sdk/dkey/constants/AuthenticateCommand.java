/*
 * Numbered command codes 1 to 6 select a Dig-Key operation: activation, session key negotiation,
 * sharing, updating a share, removal or deregistration.
 */
package com.bridalin.sdk.dkey.constants;

public class AuthenticateCommand {
    /**
     * 激活Dig-Key
     */
    public static final int ACTIVATE_DIGKEY = 1;
    /**
     * 协商业务会话密钥
     */
    public static final int NEGOTIATE_SESSION_KEY = 2;
    /**
     * 分享当前DK
     */
    public static final int SHARE_DIGKEY = 3;
    /**
     * 更新当前DK的分享Dig-Key
     */
    public static final int UPDATE_SHARED_DIGKEY = 4;
    /**
     * 删除当前DK
     */
    public static final int REMOVE_DIGKEY = 5;
    /**
     * 注销Dig-Key
     */
    public static final int DEREGISTER_DIGKEY = 6;
}
