/*
 * Holds the route path strings for screens, split into an activity group and a fragment group.
 * Each path is a compile-time constant built by appending segments to ACTIVITY_ROOT or
 * FRAGMENT_ROOT. Editing a root therefore changes every path built on it. Because const values are
 * inlined where they are used, code that reads these paths takes a changed value only after it is
 * recompiled.
 */
package com.bellenia.motormerchant.config

/**
 * 路由表
 *
 */
object ARouterPath {

    /**
     * Activity
     */
    const val ACTIVITY_ROOT = "/app/activity"
    /**
     * Every path here starts with ACTIVITY_ROOT, so MAIN_ACTIVITY expands to
     * /app/activity/auth/main. Some paths add an auth segment and others, such as LOGIN_ACTIVITY
     * at /app/activity/login, do not. Keep each value unique when adding a route, since two
     * screens on the same string could not be told apart.
     */
    object Activity {
        /**
         * 首页
         */
        const val MAIN_ACTIVITY = "$ACTIVITY_ROOT/auth/main"

        /**
         *  安全中心
         */
        const val SETTING_ACTIVITY = "$ACTIVITY_ROOT/auth/setting"

        /**
         * 关于我们
         */
        const val ABOUT_US_ACTIVITY = "$ACTIVITY_ROOT/setting/about-us"

        /**
         * 重置密码
         */
        const val RESET_PWD_ACTIVITY = "$ACTIVITY_ROOT/reset-pwd"

        /**
         * 常见问题
         */
        const val COMMON_PROBLEM_ACTIVITY = "$ACTIVITY_ROOT/common-problem"

        /**
         * 启动页
         */
        const val SPLASH_ACTIVITY = "$ACTIVITY_ROOT/splash"

        /**
         * 登录页
         */
        const val LOGIN_ACTIVITY = "$ACTIVITY_ROOT/login"

        /**
         * 车钥匙详情页面
         */
        const val CAR_DETAILS_ACTIVITY = "$ACTIVITY_ROOT/auth/car/details"

        /**
         * 地图预览
         */
        const val MAP_PREVIEW_ACTIVITY = "$ACTIVITY_ROOT/map/preview"

        /**
         * 用户认证
         */
        const val USER_AUTH_ACTIVITY = "$ACTIVITY_ROOT/auth/user/auth"
        /**
         * 消息列表页面
         */
        const val MESSAGE_LIST_ACTIVITY = "$ACTIVITY_ROOT/auth/message"

        /**
         * 订单详情
         */
        const val ORDER_DETAIL = "$ACTIVITY_ROOT/auth/order/detail"

        /**
         * 车钥匙分享页面
         */
        const val CAR_KEY_SHARE_ACTIVITY = "$ACTIVITY_ROOT/auth/car/key/share"

        /**
         * 商户入驻页面
         */
        const val MERCHANT_SETTLE_IN_ACTIVITY = "$ACTIVITY_ROOT/auth/settle-in"
        /**
         * 商户入驻成功页面
         */
        const val MERCHANT_SETTLE_IN_SUCCESS_ACTIVITY = "$ACTIVITY_ROOT/auth/settle-in/success"
        /**
         * 商户入驻城市选择
         */
        const val MERCHANT_CITY_SELECT_ACTIVITY = "$ACTIVITY_ROOT/city-select"
        /**
         * 商户入驻地址选择
         */
        const val MERCHANT_ADDRESS_SELECT_ACTIVITY = "$ACTIVITY_ROOT/address-select"

        /**
         * 车钥匙添加页面
         */
        const val ADD_CAR_ACTIVITY = "$ACTIVITY_ROOT/auth/car/add"

        /**
         * 意见反馈
         */
        const val FEEDBACK_ACTIVITY = "$ACTIVITY_ROOT/feedback"

        /**
         * 用户信息
         */
        const val USER_INFO_ACTIVITY = "$ACTIVITY_ROOT/auth/user/info"
        /**
         * 网页
         */
        const val WEB_VIEW_ACTIVITY = "$ACTIVITY_ROOT/web-view"
        /**
         * 版本监测
         */
        const val CHECK_UPDATE_ACTIVITY = "$ACTIVITY_ROOT/setting/check-update"
    }

    /**
     * Fragment
     */
    const val FRAGMENT_ROOT = "/app/fragment"
    /**
     * Fragment paths follow the same scheme under FRAGMENT_ROOT. MAIN_CAR_FRAGMENT is
     * /app/fragment/main/car, and MAIN_CAR_LIST_FRAGMENT extends it with /list.
     * MAIN_ORDER_LIST_FRAGMENT instead uses the sibling segment main/order-list.
     */
    object Fragment {

        /**
         * 车辆管理fragment页面
         */
        const val MAIN_CAR_FRAGMENT = "$FRAGMENT_ROOT/main/car"

        /**
         * 车辆列表fragment页面
         */
        const val MAIN_CAR_LIST_FRAGMENT = "$FRAGMENT_ROOT/main/car/list"

        /**
         * 订单管理fragment页面
         */
        const val MAIN_ORDER_FRAGMENT = "$FRAGMENT_ROOT/main/order"

        /**
         * 列表fragment页面
         */
        const val MAIN_ORDER_LIST_FRAGMENT = "$FRAGMENT_ROOT/main/order-list"

        /**
         * 我的fragment页面
         */
        const val MAIN_MINE_FRAGMENT = "$FRAGMENT_ROOT/main/mine"

        /**
         * 消息列表fragment页面
         */
        const val MESSAGE_LIST_FRAGMENT = "$FRAGMENT_ROOT/message"

    }
}
