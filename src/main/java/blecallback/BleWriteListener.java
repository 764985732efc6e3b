package blecallback;

/**
 * Outcome of one queued BLE write: the device answered, or no answer came in time.
 */
public interface BleWriteListener {
    void onSuccess();

    void onTimeout();
}
