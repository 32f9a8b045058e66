/*
 * Collects the connection settings the app uses: MQTT topic strings, two server base URLs with
 * their relative endpoint paths, and fixed request parameters. Each host or base URL is read from
 * a JVM system property, with a default used when the property is unset. The value is fixed once
 * its nested object is first loaded, so the property must be set before that. Topic constants that
 * embed APPID are built at compile time, and every endpoint path is relative with no leading
 * slash.
 */
package com.bellenia.digkey

import com.bridalin.sdk.dkey.manager.DkeyManager

object Constant {
    //MQTT主题
    object MqttTopic {
        /**
         * Being const, it is inlined into every topic below that interpolates it, so changing it
         * changes all of those strings at once.
         */
        private const val APPID = "your_app_id"

        /**
         * Read once when MqttTopic is first accessed, so setting mqtt.host after that has no
         * effect; the default uses the tcp scheme with an explicit port.
         */
        val HOST = System.getProperty("mqtt.host", "tcp://203.0.113.25:1883")
        //订阅激活失效的话题
        const val ACTIVETOPIC = "active/$APPID/"
        //订阅数字钥匙
        const val DKEY = "DKey/$APPID/"
        /*车辆*/
        //绑车计数
        const val BIND_COUNT = "bindCar/pushCount/$APPID/"

        const val BIND_MSGS = "bindCar/pushMsg/$APPID/"

        //推送挑战
        const val PUSH_DEVICE_CHALLENGE = "ctrlCar/pushDeviceChallenge/$APPID/"

        //推送控车计数
        const val PUSH_CTRL_COUNT = "ctrlCar/pushCtrlCount/$APPID/"

        //车辆连接状态
        const val VEHICLE_CONNECTION_STATUS = "vehicle_connection_status/"
        //订阅分享的数字钥匙
        const val SHARED_DKEY = "sharedDKey/$APPID/"

        //订阅更新分享的数字钥匙
        const val UPDATE_SHARED_DKEY = "updateSharedDKey/$APPID/"

        //更新密钥状态
        const val UPDATE_KEY_STATUS = "updateKeyStatus/$APPID/"
    }

    /**
     * BASE_URL ends in a slash and the paths lack a leading one, so resolving a path against it
     * keeps the dkserver/ segment; a path with a leading slash would replace that segment.
     */
    object DigKeyUrls {
        // BaseUrl
        val BASE_URL = System.getProperty("dk.base.url", "http://203.0.113.25:998/dkserver/")//SDK后台的地址

        //设备授权接口
        const val LOGIN = "user/login"

        //发送短信验证码接口
        const val SMS = "user/sms"

        //个人身份信息验证 简单核验
        const val AUTH_SIMPLE_CHECK = "identification/simpleCheck"

        //个人身份信息验证 驾驶证核验
        const val AUTH_DRIVINGLICENCE = "identification/drivingLicence"

        //数字钥匙开通回调接口初始化
        const val OPEN_APPLY_INIT = "user/open/apply_init"

        //数字钥匙开通 并且获取数字钥匙
        const val OPEN_APPLY = "user/open/apply"

        //数字钥匙分享校验初始化
        const val SHARE_DKEY_VERIFY_INIT = "dkey/shareDKey/verify_init"

        //数字钥匙分享校验
        const val SHARE_DKEY_VERIFY = "dkey/shareDKey/verify"

        //数字钥匙状态更新校验初始化
        const val UPDATE_STATUS_VERIFY_INIT = "dkey/updateStatus/verify_init"

        //数字钥匙状态更新校验
        const val UPDATE_STATUS_VERIFY = "dkey/updateStatus/verify"

        //数字钥匙校验更新初始化
        const val UPDATE_SHARED_STATUS_VERIFY_INIT = "dkey/updateSharedDKey/verify_init"

        //数字钥匙校验更新
        const val UPDATE_SHARED_STATUS_VERIFY = "dkey/updateSharedDKey/verify"

        //更新分享的数字钥匙校验初始化
        const val UPDATE_SHARED_DKEY_VERIFY_INIT = "dkey/updateSharedDKey/verify_init"

        //更新分享的数字钥匙校验
        const val UPDATE_SHARED_DKEY_VERIFY = "dkey/updateSharedDKey/verify"
        //===========安全模块协议===============

        //获取 ifaa 身份标识
        const val GET_TOKEN = "user/ifaa/getToken"

        //关闭应用
        const val CLOSE_DELETE_INIT = "user/close/delete_init"

        //注销用户 生成挑战 解绑
        const val CLOSE_DELETE = "user/close/delete"

        //获取控车 SDK 所需数据元
        const val GET_MSG = "apply/ctrlCar/getMsg"

        //控车密钥证书申请
        const val CTRL_CAR_PUSH_DEVICE_COUNT = "apply/ctrlCar/pushDeviceCount"

        //手机 app 初始化申请绑车接口
        const val BIND_CAR_PUSH_COUNT = "apply/bindCar/pushCount"

        //控车功能密钥证书申请
        const val CTRL_CAR_PUSH_COUNT = "apply/ctrlCar/pushCount"
        //========== Web 功能节点

        //该接口获取模板及数据 获取模板文件路径 模板数据
        const val GET_TEMPLATE = "dkey/apply/getTemplate"

        //创建挑战
        const val APPLY_GET_CHALLENGE = "dkey/apply/getChallenge"
        //申请数字钥匙
        const val GET_DKEY = "dkey/apply/getDkey"

        //查询用户是否开通数字钥匙
        const val SHARE_USER_CHECK = "getUserOpenDK"

        //数字钥匙列表
        const val DKEY_LIST = "dkey/list"

        //收到的数字钥匙列表
        const val RECEIVED_LIST = "dkey/receivedList"

        //按设备 id 查询全部数字钥匙
        const val FIND_DK_BY_DEVICE_ID = "dkey/listAllByDeviceId"

        //检查设备是否在线
        const val CHECK_DEVICE_ONLINE = "user/check/device_online"

        //检查设备状态
        const val CHECK_DEVICE_STATUS = "deviceId/status"

        //控车相关

        //控车密钥证书下载
        const val CTRL_CAR_PUSH_APP_MSG = "apply/ctrlCar/pushAppMsg"

        //绑定车辆数字钥匙证书下载
        const val BIND_CAR_PUSH_MSG = "apply/bindCar/pushMsg"

        //控车功能密钥挑战对下载
        const val CTRL_CAR_PUSH_DEVICE_CHALLENGE = "apply/ctrlCar/pushDeviceChallenge"
    }

    /**
     * A second backend, separate from DigKeyUrls.BASE_URL and set through app.base.url; its paths
     * follow the same no-leading-slash rule.
     */
    object Urls {
        val BASE_URL = System.getProperty("app.base.url", "https://admin.service.example/") // 线上

        const val REFRESH_DK_SERVER_TOKEN_URL = "api/dk/getToken" //刷新DkServer的token
        const val OPERATION_DK = "api/dk/operationDK" //调用DKServer
    }

    object ParamsConst {
        const val PUB_KEY = "" //红区公钥base64字符串
        const val AUTH_TYPE = 1 //AuthType.CMCs
        const val UUID = "" //设备uuid
        /**
         * Not const, so the device id is fetched from DkeyManager when ParamsConst is first
         * touched and then kept; an id assigned later is not seen here.
         */
        val DID = DkeyManager.getInstance().deviceId //deviceId
        const val OP = "Auth" //签约
        const val VERSION = "2.0" //版本号
    }
}
