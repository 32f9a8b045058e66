/*
 * Wraps one Paho MqttAsyncClient. Builder collects the settings, build() makes the service, and
 * connect() creates the client, routes its callbacks to an IMqttCallback and starts an
 * asynchronous connect. subscribe, unsubscribe and close act on the client that connect() made, so
 * connect must come first; subscribe or unsubscribe before it dereference a null client and throw.
 * Exceptions thrown on the calling thread are turned into the same failure callbacks the
 * asynchronous paths use, but with a null token.
 */
package com.bellenia.digkey.model.mqtt;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * An MQTT client over Paho's MqttAsyncClient: the Builder sets the connection, connect() reports
 * Paho's events to an IMqttCallback with each payload as a UTF-8 string.
 */
public class MqttService {

    private final Builder builder;
    /**
     * Null until connect(); each connect() puts a new client in its place.
     */
    private MqttAsyncClient client;

    private MqttService(Builder builder) {
        this.builder = builder;
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    public void connect(IMqttCallback callback) {
        try {
            // MemoryPersistence keeps in-flight message state only in memory, so that state is
            // lost when the process ends.
            client = new MqttAsyncClient(builder.serverUrl, builder.clientId, new MemoryPersistence());
            // The callback is set before connecting so that no event of this connection arrives
            // without a handler.
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    callback.connectComplete(reconnect, serverURI);
                }

                @Override
                public void connectionLost(Throwable cause) {
                    callback.connectionLost(cause);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // The payload is decoded as UTF-8 and passed on together with the QoS it
                    // arrived with.
                    callback.messageArrived(topic, new String(message.getPayload(), java.nio.charset.StandardCharsets.UTF_8), message.getQos());
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                    callback.deliveryComplete(token);
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            // With automatic reconnect on, Paho reconnects by itself after a lost connection and
            // then reports connectComplete with reconnect true.
            options.setAutomaticReconnect(builder.autoReconnect);
            options.setCleanSession(builder.cleanSession);
            options.setKeepAliveInterval(builder.keepAliveInterval);
            options.setUserName(builder.userName);
            // A password must be set on the Builder: a null one throws NullPointerException here,
            // which the MqttException catch does not handle.
            options.setPassword(builder.password.toCharArray());
            // connect returns at once; success or failure arrives later on this listener.
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    callback.connectSuccess(asyncActionToken);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    callback.connectFailed(asyncActionToken, exception);
                }
            });
        } catch (MqttException e) {
            // If the client cannot be created or started, the failure reaches connectFailed with
            // no token, the same way an asynchronous failure would.
            callback.connectFailed(null, e);
        }
    }

    public void subscribe(String[] topics, int[] qos, Object userContext, IMqttActionListener listener) {
        try {
            client.subscribe(topics, qos, userContext, listener);
        } catch (MqttException e) {
            // Errors thrown on the spot reach the caller's listener with a null token, so
            // listeners must accept a null token.
            listener.onFailure(null, e);
        }
    }

    public void unsubscribe(String[] topics, Object userContext, IMqttActionListener listener) {
        try {
            client.unsubscribe(topics, userContext, listener);
        } catch (MqttException e) {
            listener.onFailure(null, e);
        }
    }

    /**
     * Does nothing before connect().
     */
    public void close() {
        if (client == null) return;
        try {
            // Waits for the disconnect to finish so that close() runs on a disconnected client; an
            // MqttException from either step is dropped.
            if (client.isConnected()) client.disconnect().waitForCompletion();
            client.close();
        } catch (MqttException ignored) {
        }
    }

    /**
     * Fields keep Java defaults until set: false flags, a keep-alive of 0, which turns Paho's
     * keep-alive off, and null strings.
     */
    public static class Builder {
        private boolean autoReconnect;
        private boolean cleanSession;
        private String clientId;
        private String serverUrl;
        private int keepAliveInterval;
        private String userName;
        private String password;

        public Builder autoReconnect(boolean autoReconnect) { this.autoReconnect = autoReconnect; return this; }
        public Builder cleanSession(boolean cleanSession) { this.cleanSession = cleanSession; return this; }
        public Builder clientId(String clientId) { this.clientId = clientId; return this; }
        public Builder serverUrl(String serverUrl) { this.serverUrl = serverUrl; return this; }
        public Builder keepAliveInterval(int keepAliveInterval) { this.keepAliveInterval = keepAliveInterval; return this; }
        public Builder userName(String userName) { this.userName = userName; return this; }
        public Builder password(String password) { this.password = password; return this; }

        /**
         * The context is not used. The service holds this builder itself, so changing the builder
         * after build() changes the settings of the next connect().
         */
        public MqttService build(Context context) {
            return new MqttService(this);
        }
    }
}
