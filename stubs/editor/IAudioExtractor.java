package editor;

import java.util.List;

import callback.ExtractCallback;
import stark.common.basic.media.audio.AudioFormat;

/**
 * Stand-in for the video editor library (not served by any registry): extracts a video's audio.
 */
public interface IAudioExtractor {
    List<AudioFormat> support();

    void extract(String videoPath, AudioFormat format, ExtractCallback callback);
}
