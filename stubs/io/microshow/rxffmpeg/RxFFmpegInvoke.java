// Stand-in for RxFFmpeg (io.microshow.rxffmpeg), which no registry serves. There is no ffmpeg here: the stand-in runs
// only the command form the app uses, "ffmpeg -i concat:a|b|... -c copy out", by joining the input files byte for
// byte into the output, as ffmpeg's concat protocol reads them (the output keeps the inputs' MPEG-TS format, it is
// not remuxed). Any other command fails with an error.
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public final class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final String CONCAT = "concat:";

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            long start = System.currentTimeMillis();
            try {
                concatCopy(Arrays.asList(command));
            } catch (IOException | RuntimeException e) {
                emitter.onError(e);
                return;
            }
            emitter.onNext(new RxFFmpegProgress(100, System.currentTimeMillis() - start));
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io());
    }

    private static void concatCopy(List<String> args) throws IOException {
        int in = args.indexOf("-i");
        int codec = args.indexOf("-c");
        if (in < 0 || in + 1 >= args.size() || !args.get(in + 1).startsWith(CONCAT)
                || codec < 0 || codec + 1 >= args.size() || !"copy".equals(args.get(codec + 1))) {
            throw new UnsupportedOperationException("unsupported command: " + String.join(" ", args));
        }
        String[] inputs = args.get(in + 1).substring(CONCAT.length()).split("\\|");
        File out = new File(args.get(args.size() - 1));
        File parent = out.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        byte[] buf = new byte[64 * 1024];
        try (OutputStream os = new FileOutputStream(out)) {
            for (String input : inputs) {
                try (InputStream is = new FileInputStream(input)) {
                    int n;
                    while ((n = is.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            out.delete();
            throw e;
        }
    }
}
