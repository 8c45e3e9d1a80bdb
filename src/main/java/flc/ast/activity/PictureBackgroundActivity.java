/*
 * Lets the user set a backdrop behind a picture loaded from sPicPath, either a texture drawable or
 * a solid color, inset the picture with a seek bar, and save the result. initView creates the
 * lists, adapters and listeners, and initData fills both lists, so it depends on what initView
 * built. Each tab label calls clearSelector and then shows one control. Item taps move the
 * selected flag tracked by mTexturePos or mColorPos and restyle rlBackground. Confirm renders
 * rlBackground to a PNG in the album and copies it into the app's private "/PhotoEditFile" folder.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.jksds.apojfqd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.adapter.TextureAdapter;
import flc.ast.databinding.ActivityPictureBackgroundBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import helper.ColorListUtil;

import flc.ast.bean.ColorBean;
import flc.ast.bean.StyleItem;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PictureBackgroundActivity extends BaseAc<ActivityPictureBackgroundBinding> {

    /**
     * Read by initData as the Glide source for ivPicture; nothing in this class assigns it.
     */
    public static String sPicPath;

    private TextureAdapter mTextureAdapter;
    private List<StyleItem> mTextureBeanList;
    private ColorAdapter mColorAdapter;
    private List<ColorBean> mColorBeanList;
    /**
     * Index whose selected flag the next texture tap clears; no texture starts selected, so the
     * first tap only clears a flag that is already false.
     */
    private int mTexturePos = 0;
    /**
     * Starts at 0 to match getColorData, which marks entry 0 as selected.
     */
    private int mColorPos = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_picture_background;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both adapters report to this one callback, so the adapter's type decides which list and
        // which kind of background to change.
        if (adapter instanceof TextureAdapter) {
            // The old flag is cleared before the new one is set, so tapping the selected item
            // again leaves it selected.
            mTextureAdapter.getItem(mTexturePos).selected = false;
            mTextureAdapter.getItem(position).selected = true;
            // value holds a drawable resource id, which replaces any color set earlier.
            mDataBinding.rlBackground.setBackgroundResource(mTextureAdapter.getItem(position).value);
            mTexturePos = position;
            mTextureAdapter.notifyDataSetChanged();
        } else if (adapter instanceof ColorAdapter) {
            mColorAdapter.getItem(mColorPos).selected = false;
            mColorAdapter.getItem(position).selected = true;
            // Color.parseColor accepts the "#RRGGBB" strings built in getColorData and throws
            // IllegalArgumentException on a malformed string.
            mDataBinding.rlBackground.setBackgroundColor(Color.parseColor(mColorAdapter.getItem(position).color));
            mColorPos = position;
            mColorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivClear:
                // Clear resets the inset, both selections, the seek bar and the background, but
                // not mTexturePos or mColorPos. The next tap therefore clears a flag at the old
                // index that is already false.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDataBinding.ivPicture.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                mDataBinding.ivPicture.setLayoutParams(layoutParams);
                // The loop stops at the first selected item; the tap logic keeps at most one
                // selected per list.
                for (StyleItem styleItem : mTextureAdapter.getData()) {
                    if (styleItem.selected) {
                        styleItem.selected = false;
                        break;
                    }
                }
                mTextureAdapter.notifyDataSetChanged();

                for (ColorBean colorBean : mColorAdapter.getData()) {
                    if (colorBean.selected) {
                        colorBean.selected = false;
                        break;
                    }
                }
                mColorAdapter.notifyDataSetChanged();

                // Setting progress to 0 can also fire onProgressChanged, which applies the same
                // zero margins.
                mDataBinding.sbShrink.setProgress(0);
                // Removing the resource and then setting color 0 leaves a fully transparent
                // background, so neither the texture nor the color stays visible.
                mDataBinding.rlBackground.setBackgroundResource(0);
                mDataBinding.rlBackground.setBackgroundColor(0);
                ToastUtils.showShort(R.string.state_text);
                break;
            case R.id.ivConfirm:
                showDialog(getString(R.string.saving));
                // The save runs through RxUtil. doBackground draws rlBackground into a bitmap and
                // saves it, and accept then reports the result and closes the dialog opened above.
                RxUtil.create(new RxUtil.Callback<File>() {
                    @Override
                    public void doBackground(ObservableEmitter<File> emitter) {
                        // save2Album yields the album File, or null when saving fails, which
                        // accept checks.
                        emitter.onNext(ImageUtils.save2Album(ImageUtils.view2Bitmap(mDataBinding.rlBackground), Bitmap.CompressFormat.PNG));
                    }

                    @Override
                    public void accept(File file) {
                        // save2Album may return null. In that case only the failure toast is shown
                        // and nothing is copied.
                        if (file != null) {
                            // The album file is also copied to a generated ".png" path under
                            // "/PhotoEditFile". The copy's boolean result is not read, so the
                            // success toast depends only on the album save.
                            FileP2pUtil.copyToPrivate(UriUtils.file2Uri(file), FileUtil.generateFilePath("/PhotoEditFile", ".png"));
                            dismissDialog();
                            ToastUtils.showShort(R.string.save);
                        } else {
                            dismissDialog();
                            ToastUtils.showShort(R.string.failure_pic);
                        }
                    }
                });
                break;
            // All three tabs follow the same pattern: clearSelector greys every label and hides
            // every control, then the chosen label is highlighted and its control shown. This
            // leaves exactly one control visible.
            case R.id.tvPureColor:
                clearSelector();
                mDataBinding.tvPureColor.setTextColor(Color.parseColor("#ff6dcfa3"));
                mDataBinding.rvColor.setVisibility(View.VISIBLE);
                break;
            case R.id.tvShrink:
                clearSelector();
                mDataBinding.tvShrink.setTextColor(Color.parseColor("#ff6dcfa3"));
                mDataBinding.sbShrink.setVisibility(View.VISIBLE);
                break;
            case R.id.tvTexture:
                clearSelector();
                mDataBinding.tvTexture.setTextColor(Color.parseColor("#ff6dcfa3"));
                mDataBinding.rvTexture.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets all three tab labels to the inactive grey and hides the texture row, color row and
     * seek bar.
     */
    private void clearSelector() {
        mDataBinding.tvTexture.setTextColor(Color.parseColor("#ff64666f"));
        mDataBinding.tvPureColor.setTextColor(Color.parseColor("#ff64666f"));
        mDataBinding.tvShrink.setTextColor(Color.parseColor("#ff64666f"));
        mDataBinding.rvTexture.setVisibility(View.GONE);
        mDataBinding.rvColor.setVisibility(View.GONE);
        mDataBinding.sbShrink.setVisibility(View.GONE);
    }

    /**
     * Clearing first means repeat calls rebuild the 16 entries instead of appending. Only the
     * first entry, white, starts selected.
     */
    private void getColorData() {
        mColorBeanList.clear();
        ColorListUtil.addColor("#FFFFFF", true, mColorBeanList);
        ColorListUtil.addColor("#010101", false, mColorBeanList);
        ColorListUtil.addColor("#D0B5A4", false, mColorBeanList);
        ColorListUtil.addColor("#F5C6BF", false, mColorBeanList);
        ColorListUtil.addColor("#FA8EA5", false, mColorBeanList);
        ColorListUtil.addColor("#B17DD2", false, mColorBeanList);
        ColorListUtil.addColor("#B17DD2", false, mColorBeanList);
        ColorListUtil.addColor("#5FBC8F", false, mColorBeanList);
        ColorListUtil.addColor("#F8E69C", false, mColorBeanList);
        ColorListUtil.addColor("#ECE8DC", false, mColorBeanList);
        ColorListUtil.addColor("#D1A0A3", false, mColorBeanList);
        ColorListUtil.addColor("#EB6B31", false, mColorBeanList);
        ColorListUtil.addColor("#B5D9D7", false, mColorBeanList);
        ColorListUtil.addColor("#94AED1", false, mColorBeanList);
        ColorListUtil.addColor("#536057", false, mColorBeanList);
        ColorListUtil.addColor("#A49990", false, mColorBeanList);
        mColorAdapter.setList(mColorBeanList);
    }

    /**
     * Ten texture drawables, none selected, so no texture is highlighted until the user taps one.
     */
    private void getTextureData() {
        mTextureBeanList.clear();
        mTextureBeanList.add(new StyleItem(R.drawable.background1, false));
        mTextureBeanList.add(new StyleItem(R.drawable.background2, false));
        mTextureBeanList.add(new StyleItem(R.drawable.background3, false));
        mTextureBeanList.add(new StyleItem(R.drawable.background4, false));
        mTextureBeanList.add(new StyleItem(R.drawable.background5, false));
        mTextureBeanList.add(new StyleItem(R.drawable.background6, false));
        mTextureBeanList.add(new StyleItem(R.drawable.background7, false));
        mTextureBeanList.add(new StyleItem(R.drawable.background8, false));
        mTextureBeanList.add(new StyleItem(R.drawable.background9, false));
        mTextureBeanList.add(new StyleItem(R.drawable.background10, false));
        mTextureAdapter.setList(mTextureBeanList);
    }

    @Override
    public void initData() {
        // Glide loads the picture asynchronously; the lists below fill without waiting for it.
        Glide.with(this).load(sPicPath).into(mDataBinding.ivPicture);
        getTextureData();
        getColorData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mTextureAdapter = new TextureAdapter();
        mTextureBeanList = new ArrayList<>();
        mColorBeanList = new ArrayList<>();
        mColorAdapter = new ColorAdapter();
        // Both pickers scroll horizontally.
        mDataBinding.rvTexture.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvTexture.setAdapter(mTextureAdapter);
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvColor.setAdapter(mColorAdapter);
        mDataBinding.sbShrink.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is used as the picture's margin on every side
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDataBinding.ivPicture.getLayoutParams();
                // For example, progress 40 gives a 40 px margin on each side, so the picture's
                // area shrinks by 80 px in width and in height.
                layoutParams.setMargins(progress, progress, progress, progress);
                mDataBinding.ivPicture.setLayoutParams(layoutParams);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mDataBinding.itemTopPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The activity listens to both adapters, and onItemClickCallback tells them apart by type.
        mTextureAdapter.setOnItemClickListener(this);
        mColorAdapter.setOnItemClickListener(this);

        // These clicks, including confirm in the top bar, are handled in onClickCallback by view
        // id.
        mDataBinding.tvTexture.setOnClickListener(this);
        mDataBinding.tvPureColor.setOnClickListener(this);
        mDataBinding.ivClear.setOnClickListener(this);
        mDataBinding.tvShrink.setOnClickListener(this);
        mDataBinding.itemTopPart.ivConfirm.setOnClickListener(this);
    }
}
