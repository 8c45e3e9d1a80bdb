/*
 * Appends a new ColorBean, built from a colour string and a selected flag, to the caller's list.
 */
package helper;

import java.util.List;

import flc.ast.bean.ColorBean;

/**
 * Builds colour lists.
 */
public class ColorListUtil {

    public static void addColor(String color, boolean selected, List<ColorBean> list) {
        list.add(new ColorBean(color, selected));
    }
}
