package com.evlevio.smarthome.viewer.api;

/**
 * Live, record, cloud and local-file streams and talk-back; its calls come with the media path.
 */
public interface IZJViewerStream {
}
