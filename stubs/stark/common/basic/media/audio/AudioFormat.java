package stark.common.basic.media.audio;

/**
 * Stand-in for the stark common library (not served by any registry): audio formats, with the file
 * extension and the ffmpeg encoder of each.
 */
public enum AudioFormat {
    MP3(".mp3", "libmp3lame"), AAC(".aac", "aac"), WAV(".wav", "pcm_s16le");

    public final String extension;
    public final String encoder;

    AudioFormat(String extension, String encoder) {
        this.extension = extension;
        this.encoder = encoder;
    }
}
