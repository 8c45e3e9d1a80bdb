package callback;

/**
 * Stand-in for the video editor library (not served by any registry): what an edit (compress,
 * speed) reports.
 */
public interface EditorListener {
    void onSuccess(String outPath);

    void onFail(String msg);

    void onProgress(int percent);
}
