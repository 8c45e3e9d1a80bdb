package editor;

import editorimpl.AudioExtractor;

/**
 * Stand-in for the video editor library (not served by any registry): the editor the app uses.
 */
public class AudioExtractorHolder {

    public static final IAudioExtractor instance = new AudioExtractor();
}
