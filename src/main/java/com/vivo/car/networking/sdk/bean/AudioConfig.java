/*
 * Describes an audio stream by sample rate, channel mask, PCM encoding and an ECP audio-type code.
 * The defaults are 44100 Hz stereo input, 16-bit PCM and the default type. Instances travel either
 * as JSON through Gson (toJson/fromJson) or as a Parcel, whose write order and read order must
 * stay aligned. Setters return this so a configuration can be built in a chain. equals and
 * hashCode compare all four fields, so equal configurations behave alike as map keys.
 */
package com.vivo.car.networking.sdk.bean;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.Objects;

public class AudioConfig implements Parcelable{
    public final static String TAG = "AudioConfig";

    public static final int ECP_AUDIO_TYPE_DEFAULT = 0; // 默认音源
    public static final int ECP_AUDIO_TYPE_TTS = 1; // 手机的TTS音源
    public static final int ECP_AUDIO_TYPE_TELEPHONE = 2; // 音乐电话通话的输入音源
    public static final int ECP_AUDIO_TYPE_DEDICATED_TTS = 3; // 车机专门的TTS音源
    public static final int ECP_AUDIO_TYPE_NATIVATION = 4; // 车机导航通知

    private int sampleRateInHz = 44100;
    private int channelConfig = AudioFormat.CHANNEL_IN_STEREO; // 默认输入
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private int audioType = ECP_AUDIO_TYPE_DEFAULT;

    public AudioConfig() {
    }

    public AudioConfig(int sampleRateInHz, int channelConfig, int audioFormat, int audioType) {
        this.sampleRateInHz = sampleRateInHz;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
        this.audioType = audioType;
    }


    /**
     * Playback preset: mono output mask, 16-bit PCM, and 16000*10 = 160000 Hz. audioType stays at
     * ECP_AUDIO_TYPE_DEFAULT.
     */
    public static AudioConfig createOutAudioConfig() {
        AudioConfig config = new AudioConfig();
        config
                .setChannelConfig(AudioFormat.CHANNEL_OUT_MONO)
                .setAudioFormat(AudioFormat.ENCODING_PCM_16BIT)
                .setSampleRateInHz(16000*10);
        return config;
    }

    public static AudioConfig fromJson(String message) {
        AudioConfig audioConfig = null;
        // Any parse failure, including malformed JSON, is swallowed and yields null, as does a
        // null or empty message. Fields missing from the JSON keep the defaults set by the
        // no-argument constructor.
        try {
            Gson gson = new Gson();
            audioConfig = gson.fromJson(message, AudioConfig.class);
        } catch (Throwable throwable) {
        }
        return audioConfig;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof  AudioConfig)) {
            return false;
        }

        AudioConfig config = (AudioConfig) obj;

        // Every field that toJson and writeToParcel carry takes part here, matching hashCode.
        return sampleRateInHz == config.sampleRateInHz &&
                channelConfig == config.channelConfig &&
                audioFormat == config.audioFormat &&
                audioType == config.audioType;
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    public int getAudioType() {
        return audioType;
    }

    public  String getAudioTypeName() {
        // Codes outside 0 to 4 fall through to "unknow".
        switch (audioType) {
            case ECP_AUDIO_TYPE_DEFAULT: {
                return "default_audio";
            }

            case ECP_AUDIO_TYPE_TTS: {
                return "tts";
            }

            case ECP_AUDIO_TYPE_TELEPHONE: {
                return "telephone";
            }

            case ECP_AUDIO_TYPE_DEDICATED_TTS: {
                return "dedicated_tts";
            }

            case ECP_AUDIO_TYPE_NATIVATION: {
                return "navigation";
            }
        }
        return "unknow";
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    /**
     * getMinBufferSize
     * Returns the minimum buffer size required for an AudioRecord object to be created in the MODE_STREAM
     */
    public int getMinBufferSize() {
        // AudioRecord.getMinBufferSize returns ERROR_BAD_VALUE or ERROR, both negative, when the
        // rate, channel mask or encoding is unsupported. The result is therefore not always a
        // usable size.
        return AudioRecord.getMinBufferSize(getSampleRateInHz(), getChannelConfig(), getAudioFormat());
    }

    public int getSampleRateInHz() {
        return sampleRateInHz;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sampleRateInHz, channelConfig, audioFormat, audioType);
    }

    public AudioConfig setAudioFormat(int audioFormat) {
        this.audioFormat = audioFormat;
        return this;
    }

    public AudioConfig setAudioType(int audioType) {
        this.audioType = audioType;
        return this;
    }

    public AudioConfig setChannelConfig(int channelConfig) {
        this.channelConfig = channelConfig;
        return this;
    }

    public AudioConfig setSampleRateInHz(int sampleRateInHz) {
        this.sampleRateInHz = sampleRateInHz;
        return this;
    }

    /**
     * 生成json字符串
     */
    public String toJson() {
        // Gson writes only the four instance fields and skips the static constants and TAG, so the
        // output can be fed straight back into fromJson.
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        return "AudioConfig{" +
                ", sampleRateInHz=" + sampleRateInHz +
                ", channelConfig=" + channelConfig +
                ", audioFormat=" + audioFormat +
                ", audioType=" + audioType +
                "} " + getAudioTypeName();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order sampleRateInHz, channelConfig, audioFormat, audioType must match the
        // read order in AudioConfig(Parcel). Adding a field means changing both.
        dest.writeInt(sampleRateInHz);
        dest.writeInt(channelConfig);
        dest.writeInt(audioFormat);
        dest.writeInt(audioType);
    }

    /**
     * Used by the Parcelable machinery to rebuild instances through AudioConfig(Parcel).
     */
    public static final Creator<AudioConfig> CREATOR = new Creator<AudioConfig>() {
        @Override
        public AudioConfig createFromParcel(Parcel source) {
            return new AudioConfig(source);
        }

        @Override
        public AudioConfig[] newArray(int size) {
            return new AudioConfig[size];
        }
    };

    public AudioConfig(Parcel in) {
        this.sampleRateInHz = in.readInt();
        this.channelConfig = in.readInt();
        this.audioFormat = in.readInt();
        this.audioType = in.readInt();
    }
}
