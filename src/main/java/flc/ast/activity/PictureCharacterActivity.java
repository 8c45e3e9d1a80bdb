/*
 * Places a colored text sticker on a picture loaded from sPicPath and saves the combined image.
 * Typed text is held in text until ivFontConfirm puts it on textStickerView and makes the sticker
 * visible, and color taps recolor the sticker. The picture reaches ivImage twice, through Glide in
 * initData and through a decoded bitmap in initView, and whichever finishes last is displayed.
 * Confirm hides the sticker's help box and the keyboard, then after two delays draws rlImage and
 * saves it to the album and to private storage.
 */
package flc.ast.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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
import flc.ast.databinding.ActivityPictureCharacterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import helper.ColorListUtil;

import flc.ast.bean.ColorBean;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PictureCharacterActivity extends BaseAc<ActivityPictureCharacterBinding> {

    private ColorAdapter mColorAdapter;
    /**
     * Index of the selected color; 0 matches the white entry that getTextColorData marks as
     * selected.
     */
    private int mCurrent = 0;
    private List<ColorBean> mColorBeanList;
    /**
     * Latest input, already trimmed; it stays null until the first edit.
     */
    private String text;
    /**
     * Holds the decoded picture once it loads; within this class it is only assigned.
     */
    private Bitmap tmpBitmap;
    public static String sPicPath;

    @Override
    public int onCreate() {
        return R.layout.activity_picture_character;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the color adapter reports here, so no type check is needed. The sticker is
        // recolored even while it is still hidden.
        mDataBinding.textStickerView.setTextColor(Color.parseColor(mColorAdapter.getItem(position).color));
        mColorAdapter.getItem(mCurrent).selected = false;
        mColorAdapter.getItem(position).selected = true;
        mCurrent = position;
        mColorAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds ten colors from scratch, with white first and selected.
     */
    private void getTextColorData() {
        mColorBeanList.clear();
        ColorListUtil.addColor("#FFFFFF", true, mColorBeanList);
        ColorListUtil.addColor("#333333", false, mColorBeanList);
        ColorListUtil.addColor("#FF8787", false, mColorBeanList);
        ColorListUtil.addColor("#F7CD62", false, mColorBeanList);
        ColorListUtil.addColor("#FFEC4B", false, mColorBeanList);
        ColorListUtil.addColor("#67DB9B", false, mColorBeanList);
        ColorListUtil.addColor("#4DBAE0", false, mColorBeanList);
        ColorListUtil.addColor("#543AD1", false, mColorBeanList);
        ColorListUtil.addColor("#A261B9", false, mColorBeanList);
        ColorListUtil.addColor("#A96C6F", false, mColorBeanList);
        mColorAdapter.setList(mColorBeanList);
    }

    @Override
    public void initData() {
        getTextColorData();
        Glide.with(this).load(sPicPath).into(mDataBinding.ivImage);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mColorBeanList = new ArrayList<>();
        mColorAdapter = new ColorAdapter();
        mDataBinding.rvCharacterColor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvCharacterColor.setAdapter(mColorAdapter);

        // Decodes sPicPath through RxUtil and, when decoding succeeds, replaces whatever Glide has
        // put into ivImage. A null bitmap leaves the Glide image as it is.
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                emitter.onNext(ImageUtils.getBitmap(sPicPath));
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    tmpBitmap = bitmap;
                    mDataBinding.ivImage.setImageBitmap(tmpBitmap);
                }
            }
        });
        // The sticker stays hidden until ivFontConfirm gives it text.
        mDataBinding.textStickerView.setVisibility(View.GONE);

        mDataBinding.etAddText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming here means, for example, "  hi " is stored as "hi".
                text = editable.toString().trim();
            }
        });
        mColorAdapter.setOnItemClickListener(this);
        // Confirm and font-confirm clicks both go to onClickCallback.
        mDataBinding.itemTopPart.ivConfirm.setOnClickListener(this);
        mDataBinding.itemTopPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mDataBinding.ivFontConfirm.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivConfirm:
                showDialog(getString(R.string.saving));
                // The help box is hidden before the capture so its frame does not appear in the
                // saved image.
                mDataBinding.textStickerView.setShowHelpBox(false);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // The first 50 ms delay lets the keyboard and help-box changes take effect before
                // the capture chain starts, so rlImage is drawn about 550 ms after the tap.
                mDataBinding.textStickerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // doBackground only posts a runnable and returns; the bitmap is emitted
                        // later from that runnable.
                        RxUtil.create(new RxUtil.Callback<Bitmap>() {
                            @Override
                            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                                // Capture the edited picture after a short delay
                                mDataBinding.rlImage.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The capture waits a further 500 ms on the main thread,
                                        // then draws rlImage, which holds the picture and the
                                        // sticker.
                                        emitter.onNext(ImageUtils.view2Bitmap(mDataBinding.rlImage));
                                    }
                                }, 500);
                            }

                            @Override
                            public void accept(Bitmap bitmap) {
                                if (bitmap != null) {
                                    // The album save runs inside accept.
                                    File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                                    // Saving counts as a success only when both steps work. For
                                    // example, a null album file skips the copy and shows the
                                    // failure toast.
                                    boolean saved = file != null && FileP2pUtil.copyToPrivate(UriUtils.file2Uri(file), FileUtil.generateFilePath("/PhotoEditFile", ".png"));
                                    dismissDialog();
                                    ToastUtils.showShort(saved ? R.string.pic_save_success : R.string.pic_save_failure);
                                } else {
                                    dismissDialog();
                                    ToastUtils.showShort(R.string.pic_save_failure);
                                }
                            }
                        });
                    }
                }, 50);
                break;
            case R.id.ivFontConfirm:
                // Empty or missing input puts four spaces on the sticker instead of an empty
                // string.
                if (text == null || text.trim().equals("")) {
                    mDataBinding.textStickerView.setText("    ");
                } else {
                    mDataBinding.textStickerView.setText(text);
                }
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // The sticker is made visible only after text has been set on it.
                mDataBinding.textStickerView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
