package car.service.proxy.audio;

import com.vivo.car.networking.sdk.bean.AudioConfig;

/**
 * Start is reported before the first frame, and end is reported only after a start.
 */
public interface AudioReaderCallback {

    void onReadStart2(AudioConfig audioConfig);

    void onReadEnd2(AudioConfig audioConfig);

    void onRead2(byte[] data, AudioConfig audioConfig);

}
