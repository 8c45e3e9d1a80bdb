/*
 * Holds direct references to the album screen's views so callers can reach them without lookups.
 * The subclass fills them in through the constructor, which first passes the shared binding state
 * up to ViewDataBinding and then stores each view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAlbumBinding extends ViewDataBinding {
    @NonNull
    public final ImageView llEmpty;
    @NonNull
    public final ImageView ivPhoneClose;
    @NonNull
    public final ImageView ivPhoneConfirm;
    @NonNull
    public final StkRelativeLayout rlContainer;
    @NonNull
    public final StkRecycleView rvSelected;
    @NonNull
    public final StkRecycleView rvAlbum;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSelectCount;
    public ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivNotData, ImageView ivPhoneClose, ImageView ivPhoneConfirm,
        StkRelativeLayout rlChooseContainer, StkRelativeLayout rlContainer,
        StkRelativeLayout rlText, StkRecycleView rvAlbumChild, StkRecycleView rvPhoneAlbum,
        TextView tvChooseTitle, TextView tvSelectNum) {
        super(_bindingComponent, _root, _localFieldCount);
        // llEmpty receives the view passed as ivNotData. Likewise rvSelected, rvAlbum, tvTitle and
        // tvSelectCount take views passed under other names. rlChooseContainer and rlText are
        // accepted but not kept.
        this.llEmpty = ivNotData;
        this.ivPhoneClose = ivPhoneClose;
        this.ivPhoneConfirm = ivPhoneConfirm;
        this.rlContainer = rlContainer;
        this.rvSelected = rvAlbumChild;
        this.rvAlbum = rvPhoneAlbum;
        this.tvTitle = tvChooseTitle;
        this.tvSelectCount = tvSelectNum;
    }

}
