package flc.ast.bean;

/**
 * A background picture: its thumbnail, the picture, and whether it is the selected one.
 */
public class BgPicItem {

    /**
     * Both are resource ids: the thumbnail for the list, the picture for use once chosen.
     */
    public int thumbRes;
    public int imageRes;
    public boolean selected;

    public BgPicItem(int thumbRes, int imageRes, boolean selected) {
        this.thumbRes = thumbRes;
        this.imageRes = imageRes;
        this.selected = selected;
    }
}
