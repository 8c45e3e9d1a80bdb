package flc.ast.bean;

import com.otaliastudios.cameraview.filter.Filter;

/**
 * A filter in a filter list: its name, its preview picture, the camera filter it stands for (camera
 * only) and whether it is the selected one.
 */
public class FilterBean {

    public String name;
    public int imageRes;
    public Filter filter;
    public boolean selected;

    /**
     * Leaves filter null. Only camera lists give one, so users check for null before applying it.
     */
    public FilterBean(String name, int imageRes, boolean selected) {
        this(name, imageRes, null, selected);
    }

    public FilterBean(String name, int imageRes, Filter filter, boolean selected) {
        this.name = name;
        this.imageRes = imageRes;
        this.filter = filter;
        this.selected = selected;
    }
}
