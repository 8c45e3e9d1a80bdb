package stark.common.basic.media.audio;

/**
 * Stand-in for the stark common library (not served by any registry): an audio player.
 */
public interface IAudioPlayer {

    interface IListener {
        void onUpdatePlayTime(int playPos, int duration);

        void onPlayChange(boolean isPlay);
    }

    void setListener(IListener listener);

    void play(String path);

    void pause();

    void resume();

    void stop();

    void seekTo(int position);

    boolean isPlaying();
}
