/*
 * Bound service that hands clients a CarLifeStub binder. It turns socket-read audio streams into
 * calls on the DisplayController shared through CarLinkManager. dispatchAudioAction parses an
 * AudioConfig, installs it on the single AudioReadListener, and starts a SocketReadTask whose
 * callbacks come back to that listener; cancelAudio closes a task by its cookie. The listener
 * keeps the current config and a started flag, so start and end work runs once per read and
 * start/end callbacks for a replaced config are dropped. onDestroy releases the binder's session
 * and cache and then resets the display controller.
 */
package com.vivo.car.networking.sdk.cast_screen_sdk;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.vivo.car.networking.sdk.bean.AudioConfig;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.sdk.CarLinkManager;
import app.sdk.control.CarLifeStub;
import app.sdk.control.DisplayController;
import car.service.proxy.audio.AudioReaderCallback;
import m.o0.a.a.f.c.d.socket.SocketReadTask;
import app.log2.Logger;

public class CastScreenService extends Service {
    private static final String TAG = "CastScreenService";
    /**
     * Created on the first onBind and reused for later binds; it stays null until then, which is
     * why releaseResources checks it.
     */
    public CarLifeStub binder;
    /**
     * One listener serves every task, so only the most recently dispatched config is active at a
     * time.
     */
    public AudioReadListener audioListener = new AudioReadListener();

    public void releaseResources() {
        if (binder != null) {
            binder.stopVoiceSession();
        }
        if(binder != null) {
            binder.releaseMediaCache();
        }
    }

    /**
     * Only "ACTION_AUDIO" builds a task; any other action returns with nothing started. A null or
     * empty config string gives a default AudioConfig, otherwise Gson parses it as JSON.
     */
    public void dispatchAudioAction(int cookie, String action, String audioConfigStr, int readVoiceSession) {
        SocketReadTask task;
        switch (action) {
            case "ACTION_AUDIO":
                AudioConfig config = TextUtils.isEmpty(audioConfigStr) ?
                        new AudioConfig() : new Gson().fromJson(audioConfigStr, AudioConfig.class);
                // Installed before the task is created so that a read still running for an older
                // config is ended first, and the new task's callbacks carry the same object the
                // listener now holds.
                audioListener.replaceConfig(config);
                task = SocketReadTask.create(config, cookie, audioListener);
                break;
            default:
                task = null;
        }
        if (task == null) {
            return;
        }
        task.startReading(readVoiceSession);
    }

    /**
     * The cookie is the same value passed to SocketReadTask.create in dispatchAudioAction.
     */
    public void cancelAudio(int cookie) {
        SocketReadTask.closeByPort(cookie);
    }

    public class AudioReadListener implements AudioReaderCallback {
        public AudioConfig config;
        public AtomicBoolean readStarted = new AtomicBoolean(false);

        @Override
        public void onReadStart(AudioConfig audioConfig) {
            final int type = config.getAudioType();
            if(config != audioConfig) {
                Logger.i(TAG, "cookie mismatch. ignore onReadStart, audioType=" + type);
                return;
            }
            // getAndSet makes only the first onReadStart after a reset do its work; repeats are
            // logged and ignored until onReadEnd clears the flag.
            if (readStarted.getAndSet(true)) {
                Logger.i(TAG, "hasCalledStarted=true, ignore onReadStart, audioType=" + type);
                return;
            }
            Logger.i(TAG, "onReadStart, audioType=" + type);
            try{
                // Audio type 3 goes to setAlpha; any other type goes to setCrop with the type
                // passed along. Exceptions are logged rather than rethrown so the reader callback
                // returns normally.
                if (type == 3) {
                    CarLinkManager.getInstance().getDisplayController().setAlpha(config.getSampleRateInHz(), config.getChannelConfig(),
                            config.getAudioFormat());
                }else{
                    CarLinkManager.getInstance().getDisplayController().setCrop(config.getSampleRateInHz(), config.getChannelConfig(),
                           config.getAudioFormat(), type);
                }
            }catch(Exception e){
                Logger.e(TAG, "onReadStart()", e);
            }
        }

        @Override
        public void onReadEnd(AudioConfig audioConfig) {
            final int type = config.getAudioType();
            if(config != audioConfig) {
                Logger.i(TAG, "cookie mismatch. ignore onReadEnd, audioType=" + type);
                return;
            }
            // Runs only if a start was recorded, and clears the flag so the next onReadStart can
            // proceed.
            if(!readStarted.getAndSet(false)){
                Logger.i(TAG, "ignore onReadEnd, audioType=" + type);
                return;
            }
            Logger.i(TAG, "onReadEnd, audioType=" + type);
            try {
                if (type == 3) {
                    CarLinkManager.getInstance().getDisplayController().setMode(config.getSampleRateInHz(), config.getChannelConfig(),
                            config.getAudioFormat());
                } else {
                    CarLinkManager.getInstance().getDisplayController().setRect(config.getSampleRateInHz(), config.getChannelConfig(),
                            config.getAudioFormat(), type);
                }
            }catch(Exception e){
                Logger.e(TAG, "onReadEnd()", e);
            }
        }

        @Override
        public void onRead(byte[] data, AudioConfig config) {
            // Uses the listener's current config rather than the callback's argument and makes no
            // identity check, so every frame is sent with the current config's parameters.
            final int type = this.config.getAudioType();
            try{
                if (type == 3) {
                    CarLinkManager.getInstance().getDisplayController().pushVideo(data, this.config.getSampleRateInHz(), this.config.getChannelConfig(),
                            this.config.getAudioFormat());
                } else {
                    CarLinkManager.getInstance().getDisplayController().drawFrame(data, this.config.getSampleRateInHz(), this.config.getChannelConfig(),
                            this.config.getAudioFormat(), this.config.getAudioType());
                }
            }catch(Exception e){
                Logger.e(TAG, "onRead()", e);
            }
        }

        // Ends a running read for the previous config before switching to a different one.
        public void replaceConfig(AudioConfig config) {
            // When the two are equal, the field still takes the new reference, so the identity
            // checks in onReadStart and onReadEnd match callbacks carrying the new object; no end
            // is fired.
            if(Objects.equals(this.config, config)) {
                this.config = config;
                return;
            }
            // Example: config A is running and B arrives, so onReadEnd(A) runs while this.config
            // is still A, which passes its identity check; only then does the field switch to B.
            if(readStarted.get()) {
                onReadEnd(this.config);
            }
            this.config = config;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Without a display controller no binder is made and null is returned to the binding
        // client.
        if (CarLinkManager.getInstance().getDisplayController() == null) {
            Logger.w(TAG, "CastScreenManager is null, make sure you have call init function");
            return null;
        }
        // Locked so that concurrent binds create only one stub.
        synchronized (this) {
            if (binder == null) {
                binder = new CarLifeStub(this);
                binder.linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        Logger.i(TAG, "3 part CastScreenService binder died");
                    }
                }, 0);
            }
        }
        Logger.i(TAG, "3 part CastScreenService onBind");
        return binder;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Logger.i(TAG, "3 part CastScreenService onCreate");
        Handler handler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void onDestroy() {
        Logger.i(TAG, "CastScreenService onDestroy");
        // Stops the voice session and releases the media cache before the display controller is
        // reset.
        releaseResources();

        DisplayController displayController = CarLinkManager.getInstance().getDisplayController();
        if (displayController != null) {
            displayController.reset();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.i(TAG, "3 part CastScreenService onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public boolean onUnbind(Intent intent) {
        Logger.i(TAG, "CastScreenService onUnbind");
        return super.onUnbind(intent);
    }
}
