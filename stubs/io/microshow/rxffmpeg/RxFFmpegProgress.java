// Stand-in for RxFFmpeg (io.microshow.rxffmpeg), which no registry serves: the progress of a running command.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {
    /** 0 to 100. */
    public final int progress;
    /** Time spent so far, in ms. */
    public final long progressTime;

    public RxFFmpegProgress(int progress, long progressTime) {
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
