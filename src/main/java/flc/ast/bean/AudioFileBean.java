package flc.ast.bean;

/**
 * A file in one of the record folders: its path, its name, a time shown with it (play length or
 * date) and whether it is checked.
 */
public class AudioFileBean {

    public String path;
    public String name;
    public String playTime;
    public boolean checked;

    /**
     * playTime is shown exactly as given, so callers pass it already formatted.
     */
    public AudioFileBean(String path, String name, String playTime, boolean checked) {
        this.path = path;
        this.name = name;
        this.playTime = playTime;
        this.checked = checked;
    }
}
