/*
 * Runs an Android service that owns one MQTT client for the app and connects it on a background
 * thread when the service is created. Incoming messages are dispatched by topic, and their JSON
 * payloads are parsed into LiveEventBus events for activation, key forwarding, session-key
 * negotiation, car control and vehicle connection status. The fixed topic list comes from cached
 * user and device ids when the service object is made. It is subscribed on each successful connect
 * and again on a reported reconnect. Bound clients reach the service through its binder to swap
 * the per-device topics or to close the client.
 */
package com.bellenia.digkey.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.bridalin.sdk.dkey.manager.DkeyManager;
import com.bellenia.digkey.Constant;
import com.bellenia.digkey.event.ControlCarResultEvent;
import com.bellenia.digkey.event.DigKeyActivateEvent;
import com.bellenia.digkey.event.DigKeyApplyEvent;
import com.bellenia.digkey.event.DigKeyVehicleStatusEvent;
import com.bellenia.digkey.event.NegotiateSessionKeyEvent;
import com.bellenia.digkey.model.cache.CacheManager;
import com.bellenia.digkey.model.mqtt.IMqttCallback;
import com.bellenia.digkey.model.mqtt.MqttService;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMQTTService extends Service {

    private static final String TAG = "MyMQTTService";

    private MqttService mqttService;
    /**
     * Built once per service instance from the user and device ids cached at construction, so
     * later changes to the cache do not reach these topics until a new service instance is made.
     * The activation topic is not in this list; subscribe(String, IMqttActionListener) adds it per
     * device.
     */
    private String[] topic = {"ctrlCar/pushDeviceChallenge/bellenia_test/" + CacheManager.INSTANCE.getDkUserId().get(),
            "DKey/bellenia_test/" + CacheManager.INSTANCE.getDkUserId().get(),
            "sharedDKey/bellenia_test/" + CacheManager.INSTANCE.getDkUserId().get(),
            "updateSharedDKey/bellenia_test/" + CacheManager.INSTANCE.getDkUserId().get(),
            "ctrlCar/pushCtrlCount/bellenia_test/" + CacheManager.INSTANCE.getDkUserId().get(),
            "vehicle_connection_status/" + CacheManager.INSTANCE.getDkDeviceId().get()};

    /**
     * Holds one QoS level for each entry of topic, all 2, which is exactly-once delivery in MQTT;
     * keep the two arrays the same length.
     */
    private int[] qos = {2, 2, 2, 2, 2, 2};

    private MQTTServiceBinder mqttServiceBinder;

    @Override
    public IBinder onBind(Intent intent) {
        // The binder is created on the first bind and handed back on every later bind, so all
        // bound clients share it.
        if (mqttServiceBinder == null) {
            mqttServiceBinder = new MQTTServiceBinder(this);
        }
        return mqttServiceBinder;
    }

    /**
     * A Thread can be started only once, so this body runs at most once per service instance, and
     * it builds and connects only when no connected client exists yet.
     */
    private Thread thread = new Thread() {
        @Override
        public void run() {
            try {
                Log.i("MQTT", String.valueOf(isConnected()));
                if (!isConnected()) {
                    buildMqttService();
                    connectMqtt();
                }
            } catch (Exception e) {
                // Any failure in building or connecting is only logged, and the service stays up
                // with mqttService either null or unconnected.
                Log.i("MQTT", e.getLocalizedMessage());
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Connection setup is moved off the thread that runs onCreate, so network work does not
        // block it.
        thread.start();
    }

    //创建mqtt 服务

    public void buildMqttService() {
        // Each call assigns a fresh client to mqttService. The client id joins the SDK device id
        // and the package name, and the user name is the cached user id.
        mqttService = new MqttService.Builder()
                .autoReconnect(true)
                .cleanSession(false)
                .clientId(DkeyManager.getInstance().getDeviceId() + getApplicationContext().getPackageName())
                .serverUrl(Constant.MqttTopic.INSTANCE.getHOST())
                .keepAliveInterval(20)
                .userName(CacheManager.INSTANCE.getDkUserId().get())
                .password("<MQTT_PASSWORD>")
                .build(getApplicationContext());

    }

    public boolean isConnected() {
        if (mqttService != null) {
            return mqttService.isConnected();
        }
        return false;
    }

    //开始connnect
    public void connectMqtt() {
        // Does nothing until buildMqttService has assigned a client.
        if (mqttService != null) {
            mqttService.connect(new IMqttCallback() {
                // Dispatches on topic in order. The activation prefix is matched with contains,
                // the key, challenge and control topics must equal the full per-user topic, and
                // the vehicle status prefix is matched with contains. Messages on other subscribed
                // topics, such as the shared-key ones, are only logged.
                @Override
                public void messageArrived(String topic, String message, int qos) {
                    Log.e(TAG, "messageArrived: " + topic);
                    Log.e(TAG, "messageArrived: length " + (message == null ? 0 : message.length()));
                    Log.e(TAG, "messageArrived: " + qos);
                    // In this branch and the next three, a parse failure is only printed, and the
                    // event is still posted with whatever fields were read before it. For example,
                    // the payload {"seq":3} posts DigKeyActivateEvent(null, 3).
                    if (topic.contains("bindCar/pushCount/bellenia_test/")) {//激活消息
                        int seq = 0;
                        String DKeyId = null;
                        try {
                            Log.e(TAG, "messageArrived: message: " + message);
                            JSONObject jsonObject = new JSONObject(message);
                            seq = jsonObject.getInt("seq");
                            DKeyId = jsonObject.getString("DKeyId");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LiveEventBus.get(DigKeyActivateEvent.class).post(new DigKeyActivateEvent(DKeyId, seq));
                    } else if (
                            topic.equals("DKey/bellenia_test/" + CacheManager.INSTANCE.getDkUserId().get())) {//申请转发数字钥匙
                        String dkey = null;
                        String DKeyId = null;
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            dkey = jsonObject.getString("DKey");
                            DKeyId = jsonObject.getString("DKeyId");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LiveEventBus.get(DigKeyApplyEvent.class).post(new DigKeyApplyEvent(DKeyId, dkey));
                    } else if (topic.equals("ctrlCar/pushDeviceChallenge/bellenia_test/" + CacheManager.INSTANCE.getDkUserId().get())) {//协商会话密钥
                        String dkeyId = null;
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            dkeyId = jsonObject.getString("DKeyId");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LiveEventBus.get(NegotiateSessionKeyEvent.class).post(new NegotiateSessionKeyEvent(dkeyId));
                    } else if (topic.equals("ctrlCar/pushCtrlCount/bellenia_test/" + CacheManager.INSTANCE.getDkUserId().get())) {
                        //申请控制车辆
                        Integer result = null;
                        String dkeyId = null;
                        String secretMsg = null;
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            secretMsg = jsonObject.getString("secretMsg");
                            dkeyId = jsonObject.getString("DKeyId");
                            // getInt runs last, so a missing result leaves it null while secretMsg
                            // and DKeyId are already set, and the event still goes out with a null
                            // result.
                            result = jsonObject.getInt("result");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LiveEventBus.get(ControlCarResultEvent.class).post(new ControlCarResultEvent(secretMsg, dkeyId, result));
                    } else if (topic.contains("vehicle_connection_status/")) {
                        // 是否连接上智云平台回复
                        boolean status;
                        String dateTime;
                        String deviceId = null;
                        // Unlike the branches above, this event is posted only if status, deviceId
                        // and dateTime all parse, so a malformed payload posts nothing.
                        try {
                            Log.e(TAG, "messageArrived: message: " + message);
                            JSONObject jsonObject = new JSONObject(message);
                            status = jsonObject.getBoolean("status");
                            deviceId = jsonObject.getString("deviceId");
                            dateTime = jsonObject.getString("dateTime");
                            // Any non-empty deviceId clears the session key of the cached digital
                            // key id, not of deviceId, before the status event is posted.
                            if (!TextUtils.isEmpty(deviceId)) {
                                DkeyManager.getInstance().removeSessionKey(CacheManager.INSTANCE.getDkId().get());
                            }
                            LiveEventBus.get(DigKeyVehicleStatusEvent.class).post(new DigKeyVehicleStatusEvent(status, deviceId, dateTime));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void connectionLost(Throwable cause) {
                    // A lost connection is only logged here; re-subscription is done in
                    // connectComplete when it reports a reconnect.
                    Logger.e("connectionLost: MQTT 连接断开");
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                    Logger.e("deliveryComplete: ");
                }

                @Override
                public void connectSuccess(IMqttToken asyncActionToken) {
                    Logger.e("connectSuccess: MQTT 连接成功");
                    // Subscribes the fixed topic list after each successful connect. A failure is
                    // only logged, so the client stays connected but gets nothing on those topics.
                    mqttService.subscribe(topic, qos, getApplicationContext(), new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            Logger.e("onSuccess: 主题订阅成功");
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            Logger.e("onFailure: 主题订阅失败");
                        }
                    });
                }

                @Override
                public void connectFailed(IMqttToken asyncActionToken, Throwable exception) {
                    Logger.e("connectFailed: MQTT 连接失败");
                }

                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    // A first connect (reconnect false) is left to connectSuccess; only reconnects
                    // subscribe again here.
                    if (reconnect) {
                        Logger.e("connectSuccess: MQTT 重新连接成功");
                        mqttService.subscribe(topic, qos, getApplicationContext(), new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                //重新连接的话，就清空session 的cache
                                if (!TextUtils.isEmpty(CacheManager.INSTANCE.getDkId().get())) {
                                    DkeyManager.getInstance().removeSessionKey(CacheManager.INSTANCE.getDkId().get());
                                }
                                Logger.e("onSuccess: 主题重新订阅成功");
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                Logger.e("onFailure: 主题重新订阅失败");
                            }
                        });
                    }
                }
            });
        }
    }

    /*
     *  先取消当前设备的主题，再订阅指定设备的主题
     *
     * */
    public void subscribe(String deviceId, IMqttActionListener iMqttActionListener) {
        // Drops the topics of the cached device first, then subscribes to those of deviceId. An
        // empty deviceId, or a client not built yet, is reported as a failure with a null
        // exception.
        unsubscribe(new IMqttActionListener() {
            // This is also reached at once with a null token when unsubscribe has nothing to drop,
            // so a first subscribe needs no earlier device.
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                Log.e(TAG, "onSuccess: 激活数字钥匙主题解绑成功");
                if (TextUtils.isEmpty(deviceId) || mqttService == null) {
                    iMqttActionListener.onFailure(asyncActionToken, null);
                } else {
                    Log.e(TAG, "subscribe: " + deviceId);
                    // These two topics match the pair that unsubscribe removes. This method does
                    // not store deviceId, so a later unsubscribe drops the topics of the device id
                    // in CacheManager.
                    String[] topics = {"bindCar/pushCount/bellenia_test/" + deviceId, "vehicle_connection_status/" + deviceId};
                    int[] qos = {2, 2};
                    mqttService.subscribe(topics, qos, getApplicationContext(), iMqttActionListener);
                }
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                Log.e(TAG, "onSuccess: 激活数字钥匙主题解绑失败");
                // An unsubscribe failure skips the new subscription and passes the error on to the
                // caller.
                iMqttActionListener.onFailure(asyncActionToken, exception);
            }
        });
    }

    /**
     * Closes the client but leaves mqttService set, so later calls here still go to the same
     * client object.
     */
    public void close() {
        if (mqttService != null) {
            mqttService.close();
        }
    }

    public void unsubscribe(IMqttActionListener iMqttActionListener) {
        Log.e(TAG, "unsubscribe: " + CacheManager.INSTANCE.getDkDeviceId().get());
        // With no client or no cached device id there is nothing to drop, and onSuccess(null) is
        // called at once on the caller's thread.
        if (mqttService == null || TextUtils.isEmpty(CacheManager.INSTANCE.getDkDeviceId().get())) {
            iMqttActionListener.onSuccess(null);
        } else {
            String[] topics = {"bindCar/pushCount/bellenia_test/" + CacheManager.INSTANCE.getDkDeviceId().get(), "vehicle_connection_status/" + CacheManager.INSTANCE.getDkDeviceId().get()};
            mqttService.unsubscribe(topics, getApplicationContext(), iMqttActionListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is closed whether connected or still reconnecting.
        if (mqttService != null) {
            mqttService.close();
        }
    }

    /**
     * Hands the bound caller the service instance itself, so calls such as subscribe go straight
     * to it; this works only for callers in the same process.
     */
    public static class MQTTServiceBinder extends Binder {
        private MyMQTTService mqttService;

        public MQTTServiceBinder(MyMQTTService mqttService) {
            this.mqttService = mqttService;
        }

        public MyMQTTService getMqttService() {
            return mqttService;
        }
    }
}
