/*
 * Lists folders through a multi-type adapter with two providers: a StkSingleSpanProvider built
 * with 68, and FolderItemProvider for view type 1. FolderItemProvider shows each folder's name and
 * the first 16 characters of its creation time. Which provider a row uses depends on the item type
 * the base adapter reports.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.FolderItem;

import csxm.jksds.apojfqd.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class FolderAdapter extends StkProviderMultiAdapter<FolderItem> {

    public FolderAdapter() {
        
        addItemProvider(new StkSingleSpanProvider<FolderItem>(68));
        addItemProvider(new FolderItemProvider());
    }

    public class FolderItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_new_file;
        }

        @Override
        public void convert(BaseViewHolder holder, Object data) {
            FolderItem item = (FolderItem) data;

            holder.setText(R.id.tvName,item.name);
            // createTime must hold at least 16 characters, because substring(0, 16) throws
            // otherwise; any text past the 16th character is dropped.
            holder.setText(R.id.tvCreateTime,item.createTime.substring(0,16));

        }
    }
}
