/*
 * Receives a reader's stream lifecycle: a start before a burst's first frame, each frame, then an
 * end.
 */
package car.service.proxy.audio;

import com.vivo.car.networking.sdk.bean.AudioConfig;

public interface AudioReaderCallback {

    void onReadStart(AudioConfig audioConfig);

    void onReadEnd(AudioConfig audioConfig);

    void onRead(byte[] data, AudioConfig audioConfig);

}
