package flc.ast.bean;

/**
 * A colour or a drawable in a style list, and whether it is the selected one.
 */
public class StyleItem {

    /**
     * A colour int (pen and background colours) or a drawable id (textures).
     */
    public int value;
    public boolean selected;

    /**
     * Which meaning value has depends on the list it is in. Nothing here records it.
     */
    public StyleItem(int value, boolean selected) {
        this.value = value;
        this.selected = selected;
    }
}
