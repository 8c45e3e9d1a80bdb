/*
 * Lets the user pick one of twelve filters for the image at sEnhancePath and save the result as a
 * PNG. initData relies on initView having run first, because initView creates the list that
 * initData fills and loads mCurrentBitmap, the unfiltered source that every filter starts from. A
 * tap on a filter item moves the selection flag. It then either reloads the original (first item)
 * or runs PhotoProcessing on a fresh copy of mCurrentBitmap and keeps the result in mFilterBitmap.
 * Confirm saves mFilterBitmap if a filter has been applied, otherwise mCurrentBitmap, to the album
 * and copies that file into a private folder.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;

import csxm.jksds.apojfqd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ImageFilterAdapter;
import flc.ast.databinding.ActivityPictureFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import flc.ast.bean.FilterBean;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PictureFilterActivity extends BaseAc<ActivityPictureFilterBinding> {

    /**
     * Source image path, read in initView and again whenever the first filter item is chosen, so
     * it has to be set before this activity starts.
     */
    public static String sEnhancePath;

    private List<FilterBean> mFilterBeanList;
    private ImageFilterAdapter mFilterAdapter;
    /**
     * Unfiltered image that every filter is applied to. It is never written to, so filters do not
     * stack: choosing item 3 and then item 5 shows only filter 5 on the original.
     */
    private Bitmap mCurrentBitmap;
    /**
     * Result of the last filter, or null while the original is selected; the confirm handler saves
     * it in preference to mCurrentBitmap.
     */
    private Bitmap mFilterBitmap;

    /**
     * Index of the selected item; it starts at 0 to match the first bean, which addFilterData
     * creates with selected set to true.
     */
    private int mTmpPosition;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clearing the old flag before setting the new one keeps exactly one item selected,
        // including when the already selected item is tapped again.
        mFilterAdapter.getItem(mTmpPosition).selected = false;
        mFilterAdapter.getItem(position).selected = true;
        mTmpPosition = position;
        // Every row is rebound, since both the old and the new selected rows may have changed.
        mFilterAdapter.notifyDataSetChanged();
        // the first item shows the original image without a filter
        if (position == 0) {
            // With mFilterBitmap cleared, a later save falls back to the original.
            mFilterBitmap = null;
            mCurrentBitmap = ImageUtils.getBitmap(sEnhancePath);
            mDataBinding.ivImage.setImageBitmap(mCurrentBitmap);
            return;
        }

        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // copy returns a new mutable ARGB_8888 bitmap, so the filter writes into pixels
                // that mCurrentBitmap does not hold.
                Bitmap bitmapCopy = mCurrentBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap bitmapClone = Bitmap.createBitmap(bitmapCopy);
                // The adapter position is passed as the filter index. The list order in
                // addFilterData must therefore match the indexes that filterPhoto expects.
                PhotoProcessing.filterPhoto(bitmapClone, position);
                emitter.onNext(bitmapClone);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mFilterBitmap = bitmap;
                    mDataBinding.ivImage.setImageBitmap(mFilterBitmap);
                }
            }
        });
    }

    private void addFilterData() {
        mFilterBeanList.clear();
        // The filters array needs at least twelve entries, because index 11 is read below.
        String[] filterNames = getResources().getStringArray(R.array.filters);
        mFilterBeanList.add(new FilterBean(filterNames[0], R.drawable.filters1, true));
        mFilterBeanList.add(new FilterBean(filterNames[1], R.drawable.filters2, false));
        mFilterBeanList.add(new FilterBean(filterNames[2], R.drawable.filters3, false));
        mFilterBeanList.add(new FilterBean(filterNames[3], R.drawable.filters4, false));
        mFilterBeanList.add(new FilterBean(filterNames[4], R.drawable.filters5, false));
        mFilterBeanList.add(new FilterBean(filterNames[5], R.drawable.filters6, false));
        mFilterBeanList.add(new FilterBean(filterNames[6], R.drawable.filters7, false));
        mFilterBeanList.add(new FilterBean(filterNames[7], R.drawable.filters8, false));
        mFilterBeanList.add(new FilterBean(filterNames[8], R.drawable.filters9, false));
        mFilterBeanList.add(new FilterBean(filterNames[9], R.drawable.filters10, false));
        mFilterBeanList.add(new FilterBean(filterNames[10], R.drawable.filters11, false));
        mFilterBeanList.add(new FilterBean(filterNames[11], R.drawable.filters12, false));
    }

    @Override
    public void initData() {
        addFilterData();

        // Horizontal strip of filter thumbnails; taps come back to onItemClickCallback through the
        // listener set below.
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mFilterAdapter = new ImageFilterAdapter();
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        mFilterAdapter.setList(mFilterBeanList);
        mFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);

        // Created here rather than in initData, because addFilterData clears and fills this list.
        mFilterBeanList = new ArrayList<>();
        mCurrentBitmap = ImageUtils.getBitmap(sEnhancePath);
        mTmpPosition = 0;
        // The preview shown on start is the bitmap Glide returns, while filter taps later show
        // results computed from the full mCurrentBitmap.
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Half the screen in each dimension is asked for, for example 540x1200 on a
                // 1080x2400 screen, but Glide hands a Bitmap model back at its own size.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap bitmap = Glide.with(mContext).asBitmap().load(mCurrentBitmap).submit(width, height).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    // On failure nothing is emitted, so the image view keeps its previous content.
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivImage.setImageBitmap(bitmap);
                }
            }
        });

        mDataBinding.itemTopPart.ivConfirm.setOnClickListener(this);
        mDataBinding.itemTopPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivConfirm) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    File outputFile = ImageUtils.save2Album((mFilterBitmap == null ? mCurrentBitmap : mFilterBitmap), Bitmap.CompressFormat.PNG);
                    emitter.onNext(outputFile);
                }

                @Override
                public void accept(File file) {
                    int messageRes;
                    if (file != null) {
                        // The return value of copyToPrivate is not checked. The toast depends only
                        // on whether the album save returned a file.
                        FileP2pUtil.copyToPrivate(UriUtils.file2Uri(file), FileUtil.generateFilePath("/PhotoEditFile", ".png"));
                        dismissDialog();
                        messageRes = R.string.pic_save_success;
                    } else {
                        dismissDialog();
                        messageRes = R.string.pic_save_failure;
                    }
                    ToastUtils.showShort(messageRes);
                }
            });
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_picture_filter;
    }
}
