/*
 * Lets the user place stickers from a four-column grid over the image at sPicPath and save the
 * composed view as a PNG. initView creates the adapter and the bean list that getStickerData fills
 * from initData, so it has to run first. Each grid tap decodes that sticker's drawable and adds it
 * to the StickerView, and the clear button empties the sticker collection. Confirm turns off the
 * sticker view's help-tool flag and renders rlImage to a bitmap. It then saves that bitmap to the
 * album and copies it into a private folder, and it reports success only when both steps succeed.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.StickerView;

import csxm.jksds.apojfqd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.StickerAdapter;
import flc.ast.databinding.ActivityPictureStickerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.StickerBean;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PictureStickerActivity extends BaseAc<ActivityPictureStickerBinding> {

    /**
     * Path of the background image, which initData loads into ivImage with Glide; it has to be set
     * before the activity starts.
     */
    public static String sPicPath;

    private StickerAdapter mStickerAdapter;
    private List<StickerBean> mStickerBeans;

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivClear) {
            // remove all stickers and redraw
            StickerView stickerView = mDataBinding.stickerView;
            // The collection is emptied directly, so invalidate is needed to repaint the view
            // without the stickers.
            stickerView.stickers.clear();
            stickerView.invalidate();
            ToastUtils.showShort(R.string.state_text);
        } else if (id == R.id.ivConfirm) {
            showDialog(getString(R.string.saving));
            // The flag is cleared before the capture below, so the rendered bitmap is taken with
            // it off; nothing in this class sets it back.
            mDataBinding.stickerView.setShowHelpToolFlag(false);
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // Captures rlImage as currently drawn, so everything it displays ends up in a
                    // single bitmap.
                    emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.rlImage));
                }

                @Override
                public void accept(Bitmap bitmap) {
                    if (bitmap != null) {
                        File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                        // Because of the short-circuit, copyToPrivate runs only when the album
                        // save returned a file, and saved is true only when both calls succeed.
                        boolean saved = file != null && FileP2pUtil.copyToPrivate(UriUtils.file2Uri(file), FileUtil.generateFilePath("/PhotoEditFile", getString(R.string.png)));
                        ToastUtils.showShort(saved ? R.string.success : R.string.failure);
                        dismissDialog();
                    } else {
                        dismissDialog();
                        ToastUtils.showShort(R.string.failure);
                    }
                }
            });
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each tap decodes the drawable again and adds another sticker, so tapping the same item
        // twice places two stickers.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), mStickerAdapter.getItem(position).resId);
        mDataBinding.stickerView.addBitImage(bm);
    }

    private void getStickerData() {
        mStickerBeans.clear();
        mStickerBeans.add(new StickerBean(R.drawable.sticker1));
        mStickerBeans.add(new StickerBean(R.drawable.sticker2));
        mStickerBeans.add(new StickerBean(R.drawable.sticker3));
        mStickerBeans.add(new StickerBean(R.drawable.sticker4));
        mStickerBeans.add(new StickerBean(R.drawable.sticker5));
        mStickerBeans.add(new StickerBean(R.drawable.sticker6));
        mStickerBeans.add(new StickerBean(R.drawable.sticker7));
        mStickerBeans.add(new StickerBean(R.drawable.sticker8));
        mStickerBeans.add(new StickerBean(R.drawable.sticker9));
        mStickerBeans.add(new StickerBean(R.drawable.sticker10));
        mStickerBeans.add(new StickerBean(R.drawable.sticker11));
        mStickerBeans.add(new StickerBean(R.drawable.sticker12));
        // Twelve beans in the four-column grid set up in initView fill three rows.
        mStickerAdapter.setList(mStickerBeans);
    }

    @Override
    public void initData() {
        getStickerData();
        Glide.with(this).load(sPicPath).into(mDataBinding.ivImage);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mStickerAdapter = new StickerAdapter();
        mStickerBeans = new ArrayList<>();
        mDataBinding.rvSticker.setLayoutManager(new GridLayoutManager(this, 4));
        mDataBinding.rvSticker.setAdapter(mStickerAdapter);
        mStickerAdapter.setOnItemClickListener(this);

        mDataBinding.itemTopPart.ivConfirm.setOnClickListener(this);
        mDataBinding.ivClear.setOnClickListener(this);
        mDataBinding.itemTopPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_picture_sticker;
    }
}
