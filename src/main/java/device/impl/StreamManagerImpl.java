/*
 * Keeps a single stream object per manager and returns it from every getStreamInstance call. The
 * image, message, record and sound accessors each build a new object bound to the device id passed
 * in. The stream accessor takes no device id, so one stream object serves every device, while each
 * per-device object carries only its id.
 */
package device.impl;

import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.IZJViewerSound;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.impl.ZJViewerStreamImpl;
import com.evlevio.smarthome.viewer.api.sound.ZJViewerSoundImpl;

import device.StreamManager;

public class StreamManagerImpl implements StreamManager {

    private final IZJViewerStream stream = new ZJViewerStreamImpl();

    @Override
    public IZJViewerStream getStreamInstance() {
        return stream;
    }

    @Override
    public IZJViewerImage newImageInstance(String deviceId) {
        return new ViewerImageImpl(deviceId);
    }

    @Override
    public IZJViewerMessage newMessageInstance(String deviceId) {
        return new ViewerMessageImpl(deviceId);
    }

    @Override
    public IZJViewerRecord newRecordInstance(String deviceId) {
        return new ViewerRecordImpl(deviceId);
    }

    @Override
    public IZJViewerSound newSoundInstance(String deviceId) {
        return new ZJViewerSoundImpl(deviceId);
    }
}
