package com.bellenia.digkey.model.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;

/**
 * Events the MQTT wrapper reports to its user. connectComplete tells through its flag whether the
 * link is a reconnect, so subscriptions can be restored there.
 */
public interface IMqttCallback {
    /**
     * 收到消息接口
     * @param topic 主题
     * @param msg 接受的消息
     */
    void messageArrived(String topic,String msg,  int qos);
    /**
     * 丢失连接
     */
    void connectionLost(Throwable cause);

    /**
     * Called when a published message has finished delivery.
     */
    void deliveryComplete(IMqttDeliveryToken token);

    /**
     * 连接成功
     */
    void connectSuccess (IMqttToken asyncActionToken);
    /**
     * 连接失败
     */
    void connectFailed(IMqttToken cause, Throwable exception);

    /**
     * 重新连接回调
     * @param reconnect  是否为重新连接
     * @param serverURI 当前连接服务器地址
     */
    void connectComplete(boolean reconnect, String serverURI);
}
