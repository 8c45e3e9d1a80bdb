package flc.ast.bean;

import java.io.Serializable;

/**
 * A picked picture or video: its name, path, whether it is checked, when it was picked and its play
 * length in ms. Serializable, as the picked list crosses an Intent.
 */
public class MediaRecordItem implements Serializable {

    /**
     * Every field must stay a Serializable type, or sending the list in an Intent fails.
     */
    public String name;
    public String path;
    public boolean checked;
    public String playTime;
    /**
     * Play length in ms. playTime is its display text.
     */
    public long duration;

    public MediaRecordItem(String name, String path, boolean checked, String playTime, long duration) {
        this.name = name;
        this.path = path;
        this.checked = checked;
        this.playTime = playTime;
        this.duration = duration;
    }
}
