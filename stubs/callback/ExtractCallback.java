package callback;

/**
 * Stand-in for the video editor library (not served by any registry): what an audio extract reports.
 */
public interface ExtractCallback {
    void onSuccess(String audioPath);

    void onFail(String msg);

    void onProgress(int percent);
}
