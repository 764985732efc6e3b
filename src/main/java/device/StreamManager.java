package device;

import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.IZJViewerSound;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;

/**
 * Gives the stream API and the per-device media APIs: pictures, events, records and sounds.
 */
public interface StreamManager {
    IZJViewerStream getStreamInstance();

    IZJViewerImage newImageInstance(String deviceId);

    IZJViewerMessage newMessageInstance(String deviceId);

    IZJViewerRecord newRecordInstance(String deviceId);

    IZJViewerSound newSoundInstance(String deviceId);
}
