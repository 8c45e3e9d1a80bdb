package editorimpl;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callback.EditorListener;
import callback.ExtractCallback;
import editor.IAudioExtractor;
import stark.common.basic.media.audio.AudioFormat;

/**
 * Stand-in for the video editor library (not served by any registry): extract, compress and speed
 * change, handed to the host's ffmpeg (Debian's). Progress is the percent of the input's length
 * that ffmpeg has written. Results are files in the app's cache folder; callbacks arrive on the
 * main thread.
 */
public class AudioExtractor implements IAudioExtractor {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public List<AudioFormat> support() {
        return Arrays.asList(AudioFormat.values());
    }

    @Override
    public void extract(String videoPath, AudioFormat format, ExtractCallback callback) {
        run(format.extension, callback::onProgress, callback::onSuccess, callback::onFail,
                "-i", videoPath, "-vn", "-acodec", format.encoder);
    }

    /**
     * Re-encodes the video at the size (odd sides rounded up to even, as encoders need) and the
     * bitrate (0 keeps the encoder's default).
     */
    public void compress(String videoPath, int width, int height, int bitrate, EditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoPath, "-vf",
                "scale=" + (width + width % 2) + ":" + (height + height % 2)));
        if (bitrate > 0) {
            args.addAll(Arrays.asList("-b:v", String.valueOf(bitrate)));
        }
        run(".mp4", listener::onProgress, listener::onSuccess, listener::onFail, args.toArray(new String[0]));
    }

    /**
     * Plays the video and its sound faster (speed above 1) or slower.
     */
    public void speed(String videoPath, float speed, EditorListener listener) {
        String s = String.format(Locale.US, "%.2f", speed);
        run(".mp4", listener::onProgress, listener::onSuccess, listener::onFail,
                "-i", videoPath, "-vf", "setpts=PTS/" + s, "-af", "atempo=" + s);
    }

    private void run(String extension, IntConsumer progress, Consumer<String> success, Consumer<String> fail, String... args) {
        String out = PathUtils.getInternalAppCachePath() + "/ve/" + System.currentTimeMillis() + extension;
        FileUtils.createOrExistsDir(PathUtils.getInternalAppCachePath() + "/ve");
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-progress", "pipe:1"));
        command.addAll(Arrays.asList(args));
        command.add(out);
        new Thread(() -> {
            StringBuilder log = new StringBuilder();
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                double durationUs = 0;
                int percent = -1;
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    for (String line; (line = reader.readLine()) != null; ) {
                        log.append(line).append('\n');
                        Matcher m = DURATION.matcher(line);
                        if (durationUs == 0 && m.find()) {
                            durationUs = ((Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 60
                                    + Double.parseDouble(m.group(3))) * 1e6;
                        } else if (line.startsWith("out_time_us=") && durationUs > 0 && !line.endsWith("N/A")) {
                            int now = (int) Math.min(100, Long.parseLong(line.substring(12)) * 100 / durationUs);
                            if (now != percent) {
                                percent = now;
                                mHandler.post(() -> progress.accept(now));
                            }
                        }
                    }
                }
                if (process.waitFor() == 0) {
                    mHandler.post(() -> success.accept(out));
                    return;
                }
            } catch (Exception e) {
                log.append(e);
            }
            mHandler.post(() -> fail.accept(log.toString()));
        }).start();
    }
}
