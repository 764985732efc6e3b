package norvilin;

/**
 * Tracks two event timestamps and derives a drift state
 * from their difference.
 */
public class DriftTracker {

    // State constants
    public static final int DRIFT_NOT_DETECTED = 0;
    public static final int VIDEO_SLOW_DETECTED = 2;

    private volatile int countA;
    private volatile int countB;

    // Event timestamps
    private volatile long timestampA = -1;
    private volatile long timestampB = -1;

    // Current state
    private volatile int state = DRIFT_NOT_DETECTED;

    private final Object lock = new Object();

    /**
     * Record an event.
     *
     * @param type      0 = Event A, any other value = Event B
     * @param timestamp Event time
     */
    public void onFrameRendered(int type, long timestamp) {

        // Writes share the lock with evaluate and reset, so evaluate always reads a consistent
        // pair of timestamps.
        synchronized (lock) {
            if (type == 0) {
                timestampA = timestamp;
                countA++;
            } else {
                timestampB = timestamp;
                countB++;
            }
        }
    }

    /** @return Current drift state */
    public int getSyncState() {
        return state;
    }

    /** Reset stored timestamps. */
    public void reset() {
        synchronized (lock) {
            timestampA = -1;
            timestampB = -1;
        }
    }

    /**
     * Evaluate drift using recorded timestamps.
     * Does nothing until both timestamps have been recorded.
     */
    public void onFrameRendered() {

        synchronized (lock) {

            // -1 marks an unset timestamp, so a recorded timestamp of -1 also counts as unset.
            if (timestampA == -1 || timestampB == -1)
                return;

            // For example, A=1000 and B=1150 give -150, below -100, so the state becomes
            // VIDEO_SLOW_DETECTED. B=1050 gives -50 and sets DRIFT_NOT_DETECTED.
            long delta = timestampA - timestampB;

            // Tolerance of 100
            if (delta < -100) {
                state = VIDEO_SLOW_DETECTED;
            } else {
                state = DRIFT_NOT_DETECTED;
            }
        }
    }
}
