/*
 * Runs as an Android foreground service that owns one MQTT connection for as long as the service
 * lives. The constructor only obtains the shared helper and manager instances. onCreate then gives
 * them the application context, shows the foreground notification and opens the connection with a
 * callback. onDestroy closes that connection, and clients that bind receive an empty LocalBinder.
 */
package com.garnorio.complain.mqtt.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.mqtt.client.listener.base.MqttCallback;
import app.mqtt.common.log.MqttLogger;

import push.complain.mqtt.client.EndpointFactory;
import app.push.MessageManager;
import app.mqtt.MqttManager;
import push.complain.mqtt.client.manager.NotificationHelper;

public class CMService extends Service {

    public MqttManager messageClient;
    public NotificationHelper serviceHelper;
    public LocalBinder binder = new LocalBinder();

    public CMService() {
        EndpointFactory.getInstance();
        serviceHelper = NotificationHelper.getInstance();
        MessageManager.getInstance();
        messageClient = MqttManager.getInstance();
    }

    @Override
    public IBinder onBind(Intent intent) {
        MqttLogger.log("CMService onBind");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context applicationContext = getApplicationContext();
        MqttLogger.log("CMService onStartCommand");
        // Both helpers get the application context before any use below, since the notification
        // and the connection are built from it.
        serviceHelper.init(applicationContext);
        messageClient.init(applicationContext);
        // Promotes the service to the foreground with notification id 213, using the notification
        // the helper has just been given a context for.
        startForeground(213,NotificationHelper.getInstance().buildNotification(applicationContext));
        MqttManager.getInstance().connect(new MqttCallback() {
            @Override
            public void onMessage(String str) {
                super.onMessage(str);

            }

        });


    }

    @Override
    public void onDestroy() {
        // The connection is closed before the base class tears the service down.
        MqttManager.getInstance().close();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
    public class LocalBinder extends Binder {

    }

}
