/*
 * Holds one drawable resource id, which StickerAdapter shows as a sticker cell.
 */
package flc.ast.bean;

/**
 * A sticker picture.
 */
public class StickerBean {

    public int resId;

    public StickerBean(int resId) {
        this.resId = resId;
    }
}
