package flc.ast.bean;

/**
 * A colour ("#RRGGBB") in a colour list, and whether it is the selected one.
 */
public class ColorBean {

    /**
     * Must be text Color.parseColor accepts, as ColorAdapter passes it there.
     */
    public String color;
    public boolean selected;

    public ColorBean(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
