/*
 * Counts attempts for a key; canRetry returns true until recordAttempt has been called five times.
 */
package com.hihonor.hianalytics.hnha;

public class RetryCounter {
    String key;
    private int attempts = 0;

    RetryCounter(String key) {
        this.key = key;
    }

    boolean canRetry() {
        return this.attempts < 5;
    }

    void recordAttempt() {
        this.attempts++;
    }

    void onFinish() {
    }
}
