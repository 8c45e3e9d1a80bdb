package flc.ast.bean;

/**
 * A playing speed: its label, the factor and whether it is the selected one.
 */
public class VideoSpeedItem {

    public String text;
    /**
     * The factor the play length is divided by. 1f is normal speed.
     */
    public float speed;
    public boolean selected;

    public VideoSpeedItem(String text, float speed, boolean selected) {
        this.text = text;
        this.speed = speed;
        this.selected = selected;
    }
}
