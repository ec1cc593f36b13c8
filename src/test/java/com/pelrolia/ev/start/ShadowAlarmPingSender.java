package com.pelrolia.ev.start;

import org.eclipse.paho.client.mqttv3.internal.ClientComms;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Timer;
import java.util.TimerTask;

/**
 * On a phone Paho's AlarmPingSender wakes the MQTT connection with AlarmManager alarms, in real time. Robolectric's
 * AlarmManager fires none on its own, so no keep-alive ping went out and the broker dropped the connection after one
 * and a half keep-alive periods; what the car published then was lost. This sends the pings from a real-time timer,
 * as Paho's own TimerPingSender does.
 */
@Implements(className = "org.eclipse.paho.android.service.AlarmPingSender", isInAndroidSdk = false)
public class ShadowAlarmPingSender {
    private ClientComms comms;
    private Timer timer;

    @Implementation
    protected void init(ClientComms comms) {
        this.comms = comms;
    }

    @Implementation
    protected synchronized void start() {
        timer = new Timer("MQTT Ping", true);
        schedule(comms.getKeepAlive());
    }

    @Implementation
    protected synchronized void stop() {
        if (timer != null) timer.cancel();
        timer = null;
    }

    @Implementation
    protected synchronized void schedule(long delayInMilliseconds) {
        if (timer == null) return;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                comms.checkForActivity();
            }
        }, delayInMilliseconds);
    }
}
