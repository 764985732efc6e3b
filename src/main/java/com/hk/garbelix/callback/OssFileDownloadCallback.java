/*
 * Reports the outcome of a file download: success passes a path string, and failure passes
 * nothing.
 */
package com.hk.garbelix.callback;

public interface OssFileDownloadCallback {

    void downloadSuccess(String path);

    void downloadFail();
}
