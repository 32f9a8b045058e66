/*
 * Collects the server endpoint paths for the app's requests, next to the base address they belong
 * to. BASE_URL is copied from Constant.Urls in another package, and each endpoint is a relative
 * path with no scheme or host. Endpoints are grouped by their first segments: api/business for
 * merchant data, api/message for messages, api/dk for key checks and api/html for page content.
 */
package com.bellenia.motormerchant.config

import com.bellenia.digkey.Constant

/**
 * BASE_URL is a plain val read from Constant.Urls when Urls is first initialized, so a change
 * there is seen without editing this object. The endpoint strings are const and are inlined into
 * each call site at compile time.
 */
object Urls {

    /** 基础域名 */
    val BASE_URL = Constant.Urls.BASE_URL

    /** 修改密码 */
    const val MODIFY_PASSWORD = "api/business/modifyPassword"

    /** 获取验证码 */
    const val GET_CAPTCHA = "api/getCaptcha"
    /** 实名认证 */
    const val CERTIFICATION = "api/certification"
    /** html about */
    const val ABOUT_HTML = "api/html/about"
    /** html contact */
    const val CONTACT_HTML = "api/html/contactManage"
    /** html privacy */
    const val PRIVACY_HTML = "api/html/privacyBusiness"
    /** 登录 */
    const val LOGIN = "api/business/login"
    /**
     * Sits under api/html/dynamic, one level deeper than the other api/html pages such as
     * ABOUT_HTML and PRIVACY_HTML. Code that builds html paths by pattern has to handle this extra
     * segment.
     */
    const val LOGIN_EXPLAIN = "api/html/dynamic/loginExplain"
    /** 登出--- */
    const val LOGOUT_PUSH = "api/message/logoutPush"
    /** 获取用户信息 */
    const val GET_USER_INFO = "api/getInfo"
    /** 修改用户信息 */
    const val UPDATE_USER_INFO = "api/business/updateInfo"
    /**常见问题*/
    const val COMMON_PROBLEM = "api/commonProblem/list"

    /** 取消订单--- */
    const val CANCEL_ORDER = "api/business/order/cancel"
    /** 车钥匙初始化---- */
    const val CAR_DK_INIT = "api/dk/getInit"
    /** 获取字典--- */
    const val GET_DICT = "api/dict/get"
    /** 订单列表------ */
    const val ORDER_LIST = "api/business/order/list"
    /** dk统计------ */
    const val DK_STATISTICS = "api/business/dk/statistics"
    /** 订单详情------ */
    const val ORDER_DETAIL = "api/business/order/detail"
    /** 订单确认------- */
    const val CONFIRM_ORDER = "api/business/order/confirm"
    /** 车子列表------*/
    const val CAR_DK_LIST = "api/business/dk/list"
    /**设置消息已读--*/
    const val MESSAGE_SEND_FLAG = "api/message/sendFlag"
    /**发送消息--*/
    const val SEND_MESSAGE = "api/message/sendMessage"
    /**删除消息*/
    const val MESSAGE_DELETE = "api/message/del"
    /**上传文件*/
    const val UPLOAD_IMAGE = "api/common/upload"
    /**用户反馈提交*/
    const val FEEDBACK_SUBMIT = "api/feedback/submit"
    /**获取车辆已分享的密钥信息*/
    const val CAR_SHARED_KEYS = "api/business/dk/getByVehicleId"
    /**获取车辆分享人信息*/
    const val CAR_SHARE_USER_INFO = "api/business/dk/getShareUser"
    /**查询车辆钥匙用户是否可以分享*/
    const val CAR_SHARE_CHECK_ACCOUNT = "api/dk/checkShareAccount"
    /**校验用户是否存在*/
    const val CHECK_ACCOUNT = "api/dk/checkAccount"
    /**获取租赁状态*/
    const val GET_RENT_STATUS = "api/business/dk/getRentStatus"
    /**文件的通用识别*/
    const val COMMON_ORC = "api/common/orc"
    /**消息未读数*/
    const val MESSAGE_UNREAD_COUNT = "/api/message/unreadCnt"
    /**消息详情*/
    const val MESSAGE_DETAILS = "api/message/detail"
    /**消息列表*/
    const val MESSAGE_LIST = "api/message/list"
    /**商家入驻申请*/
    const val SETTLE_IN_APPLY = "api/business/settleIn/apply"
    /**入驻城市列表*/
    const val CITY_LIST = "api/business/city/list"

}
