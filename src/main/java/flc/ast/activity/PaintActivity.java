/*
 * Runs a drawing screen where the user paints on a drawing view over a background that is either a
 * solid colour or a picture, then saves or casts a capture of that canvas. initView builds the
 * lists, adapters and listeners, and initData then fills the three option lists, so the data
 * methods depend on objects that initView creates. Three boolean toggles, where true means closed,
 * keep the pen panel, eraser and background panel from being open together, and the static
 * sIsBackground decides whether the background control offers colours or pictures. Saving and
 * casting both capture rlBackground to a PNG: saving goes through an RxUtil callback, while
 * casting first asks for a storage permission and then hands the file to the cast manager.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import csxm.jksds.apojfqd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.BgPicAdapter;
import flc.ast.adapter.PenColorAdapter;
import flc.ast.databinding.ActivityPaintBinding;
import flc.ast.fragment.CastScreenFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import castscreen.CastScreenManager;

import flc.ast.bean.BgPicItem;
import flc.ast.bean.StyleItem;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

/**
 * Drawing screen: pen, eraser, background colour or picture, undo/redo, saving to the album and
 * casting the current canvas.
 */
public class PaintActivity extends BaseAc<ActivityPaintBinding> {

    /**
     * Static flag read once in initView to choose which background button (ivBgColor or ivBgPic)
     * and which panel (llBg or llBgPic) the background toggle drives; it must be set before this
     * activity is created.
     */
    public static boolean sIsBackground;
    /**
     * True means the pen panel is closed. The ivPenColor branch opens the panel and sets this to
     * false; the eraser and background branches set it back to true when they close the panel.
     */
    private boolean mClickPen = true;
    /**
     * True means the eraser is off. While this is false, the shared brush is in eraser mode.
     */
    private boolean mClickEraser = true;
    /**
     * True means the background panel is closed; sIsBackground picks whether that panel is llBg or
     * llBgPic.
     */
    private boolean mClickBgColor = true;
    /**
     * The pen and background colour grids use the same adapter type but hold separate lists, so
     * their selection flags do not affect each other.
     */
    private PenColorAdapter mPenColorAdapter;
    private List<StyleItem> mPaintColorBeans;
    private PenColorAdapter mBgColorAdapter;
    private List<StyleItem> mBgColorBeans;
    private List<BgPicItem> mBgPicBeans;
    private BgPicAdapter mBgPicAdapter;
    private PenBrush mPenBrush;
    /**
     * Index of the selected pen colour. It starts at 1 to match the item that getPenColorData
     * creates with selected = true, so the first click clears the right flag.
     */
    private int mPenColorPos = 1;
    /**
     * Starts at 1 for the same reason as mPenColorPos: getBgColorData marks only index 1 as
     * selected.
     */
    private int mBgPos = 1;
    /**
     * Starts at 0 although getBgPicData marks no item selected, so the first picture click clears
     * a flag on item 0 that is already false.
     */
    private int mBgPicPos = 0;
    /**
     * Path of the last PNG written for casting, set in onGranted just before it is pushed.
     */
    private String imagePath;
    /**
     * Shared instance set in initView; its connection state decides whether ivCast casts or opens
     * the device picker.
     */
    private CastScreenManager mCastScreenManager;

    /**
     * Sends the saved image to the connected cast receiver. A string with a content scheme is
     * parsed and passed as a Uri; anything else is passed as a plain path. After the play request
     * is issued, the progress dialog opened in onClickCallback is closed here.
     */
    private void pushPlay(String playUrl) {//推送播放
        LelinkPlayerInfo info = new LelinkPlayerInfo();
        // 103: image media type
        info.setType(103);
        Uri uri = Uri.parse(playUrl);
        if (UriUtil.isContentSchemeUri(uri)) {
            info.setLocalUri(uri);
        } else {
            info.setLocalPath(playUrl);
        }
        mCastScreenManager.lelinkSdk.startPlayMedia(info);
        dismissDialog();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View v, int position) {
        if (adapter == mBgColorAdapter) {
            mBgColorAdapter.getItem(mBgPos).selected = false;
            mBgColorAdapter.getItem(position).selected = true;
            mBgPos = position;
            // A solid colour replaces any picture background. Hiding ivImage lets the colour set
            // on rlBackground show through.
            mDataBinding.ivImage.setVisibility(View.GONE);
            mDataBinding.rlBackground.setBackgroundColor(mBgColorAdapter.getItem(position).value);
            mBgColorAdapter.notifyDataSetChanged();
        } else if (adapter == mPenColorAdapter) {
            mPenColorAdapter.getItem(mPenColorPos).selected = false;
            mPenColorAdapter.getItem(position).selected = true;
            // Only the brush colour changes here; the eraser flag and the open or closed state of
            // the panels are left as they are.
            mPenBrush.setColor(mPenColorAdapter.getItem(position).value);
            mPenColorPos = position;
            mPenColorAdapter.notifyDataSetChanged();
        } else if (adapter == mBgPicAdapter) {
            mBgPicAdapter.getItem(mBgPicPos).selected = false;
            mBgPicAdapter.getItem(position).selected = true;
            mBgPicPos = position;
            // A picture background shows ivImage over rlBackground's colour, and the last colour
            // stays underneath.
            mDataBinding.ivImage.setVisibility(View.VISIBLE);
            mDataBinding.ivImage.setImageResource(mBgPicAdapter.getItem(position).imageRes);
            mBgPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 检查投屏权限
     */
    private void checkCastPermissions() {
        // The capture and file write happen only after permission is granted. If it is refused,
        // nothing is saved or cast, and the dialog shown by the caller is closed.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("投屏图片功能需要访问存储权限，用于保存当前图片并进行投屏操作，是否申请权限？")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // imagePath is assigned before the capture so that pushPlay below receives
                        // the file just written.
                        imagePath = FileUtil.generateFilePath("/myAlbum", ".png");
                        // The capture is taken from rlBackground, the container that holds the
                        // background and drawing, so the cast image matches what is on screen.
                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.rlBackground);
                        // The PNG is written at quality 100 with recycle set to false, so the save
                        // call leaves the bitmap unrecycled.
                        ImageUtils.save(bitmap, FileUtils.getFileByPath(imagePath), Bitmap.CompressFormat.PNG, 100, false);
                        pushPlay(imagePath);
                    }

                    @Override
                    public void onDenied() {
                        dismissDialog();
                    }
                })
                .request();
    }

    @Override
    public void initData() {
        // Fills the three lists through their adapters. The lists and adapters are created in
        // initView, so this must run after it or each add call would hit a null list.
        getPenColorData();
        getBgColorData();
        getBgPicData();
    }

    /**
     * Builds 14 background colours, which rvBgColor's seven-column grid lays out as two rows. Only
     * index 1 starts selected, matching mBgPos.
     */
    private void getBgColorData() {
        mBgColorBeans.add(new StyleItem(Color.parseColor("#ffffff"), false));
        mBgColorBeans.add(new StyleItem(Color.parseColor("#282A37"), true));
        mBgColorBeans.add(new StyleItem(Color.parseColor("#D5AE36"), false));
        mBgColorBeans.add(new StyleItem(Color.parseColor("#9B3030"), false));
        mBgColorBeans.add(new StyleItem(Color.parseColor("#257B84"), false));
        mBgColorBeans.add(new StyleItem(Color.parseColor("#333198"), false));
        mBgColorBeans.add(new StyleItem(Color.parseColor("#D1573B"), false));
        mBgColorBeans.add(new StyleItem(Color.parseColor("#9E9E9E"), false));
        mBgColorBeans.add(new StyleItem(Color.parseColor("#D07E7E"), false));
        mBgColorBeans.add(new StyleItem(Color.parseColor("#61802A"), false));
        mBgColorBeans.add(new StyleItem(Color.parseColor("#599DCB"), false));
        mBgColorBeans.add(new StyleItem(Color.parseColor("#B35DDF"), false));
        mBgColorBeans.add(new StyleItem(Color.parseColor("#D83558"), false));
        mBgColorBeans.add(new StyleItem(Color.parseColor("#3FB9DA"), false));
        mBgColorAdapter.setList(mBgColorBeans);
    }

    private void getBgPicData() {
        // Clearing first means a repeated call rebuilds the same 12 pictures instead of appending
        // to them.
        mBgPicBeans.clear();
        // Each item holds a thumbnail drawable for the list and the full drawable that is applied
        // to ivImage when clicked.
        mBgPicBeans.add(new BgPicItem(R.drawable.xbj1, R.drawable.bj1, false));
        mBgPicBeans.add(new BgPicItem(R.drawable.xbj2, R.drawable.bj2, false));
        mBgPicBeans.add(new BgPicItem(R.drawable.xbj3, R.drawable.bj3, false));
        mBgPicBeans.add(new BgPicItem(R.drawable.xbj4, R.drawable.bj4, false));
        mBgPicBeans.add(new BgPicItem(R.drawable.xbj5, R.drawable.bj5, false));
        mBgPicBeans.add(new BgPicItem(R.drawable.xbj6, R.drawable.bj6, false));
        mBgPicBeans.add(new BgPicItem(R.drawable.xbj7, R.drawable.bj7, false));
        mBgPicBeans.add(new BgPicItem(R.drawable.xbj8, R.drawable.bj8, false));
        mBgPicBeans.add(new BgPicItem(R.drawable.xbj9, R.drawable.bj9, false));
        mBgPicBeans.add(new BgPicItem(R.drawable.xbj10, R.drawable.bj10, false));
        mBgPicBeans.add(new BgPicItem(R.drawable.xbj11, R.drawable.bj11, false));
        mBgPicBeans.add(new BgPicItem(R.drawable.xbj12, R.drawable.bj12, false));
        mBgPicAdapter.setList(mBgPicBeans);
    }

    /**
     * Uses the same 14 colours in the same order as the background list. Index 1 starts selected
     * to match mPenColorPos.
     */
    private void getPenColorData() {
        mPaintColorBeans.add(new StyleItem(Color.parseColor("#ffffff"), false));
        mPaintColorBeans.add(new StyleItem(Color.parseColor("#282A37"), true));
        mPaintColorBeans.add(new StyleItem(Color.parseColor("#D5AE36"), false));
        mPaintColorBeans.add(new StyleItem(Color.parseColor("#9B3030"), false));
        mPaintColorBeans.add(new StyleItem(Color.parseColor("#257B84"), false));
        mPaintColorBeans.add(new StyleItem(Color.parseColor("#333198"), false));
        mPaintColorBeans.add(new StyleItem(Color.parseColor("#D1573B"), false));
        mPaintColorBeans.add(new StyleItem(Color.parseColor("#9E9E9E"), false));
        mPaintColorBeans.add(new StyleItem(Color.parseColor("#D07E7E"), false));
        mPaintColorBeans.add(new StyleItem(Color.parseColor("#61802A"), false));
        mPaintColorBeans.add(new StyleItem(Color.parseColor("#599DCB"), false));
        mPaintColorBeans.add(new StyleItem(Color.parseColor("#B35DDF"), false));
        mPaintColorBeans.add(new StyleItem(Color.parseColor("#D83558"), false));
        mPaintColorBeans.add(new StyleItem(Color.parseColor("#3FB9DA"), false));
        mPenColorAdapter.setList(mPaintColorBeans);
    }

    private void save() {//保存
        // Shows the saving dialog. doBackground then captures rlBackground and writes it as a PNG
        // through FileP2pUtil, and the Uri it emits reaches accept.
        showDialog(getString(R.string.saving));
        RxUtil.create(new RxUtil.Callback<Uri>() {
            @Override
            public void accept(Uri uri) {
                // The dialog is hidden before the null check, so a save that yields no Uri closes
                // the dialog without showing a toast.
                hideDialog();
                if (uri != null) {
                    saveImage(uri);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<Uri> emitter) {
                Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.rlBackground);
                emitter.onNext(FileP2pUtil.saveBitmap2Png(mContext, bitmap));
            }
        });
    }

    private void saveImage(Uri uri) {
        // Keeps a second copy in the private /XXDEditRecord folder. The success toast follows the
        // copy call without checking any result from it.
        FileP2pUtil.copyToPrivate(uri, FileUtil.generateFilePath("/XXDEditRecord", ".png"));
        ToastUtils.showShort(getString(R.string.save_success));
    }

    @Override
    public void initView() {
        // The brush is created before the seek bar listener is attached, and the lists and
        // adapters are created here so that initData can fill them.
        getStartEvent1(mDataBinding.rlContainer);

        // Undo (ivWithdraw) and redo (ivWithdrawal) are dimmed to half alpha while the drawing
        // view reports nothing to undo or redo. They stay clickable either way.
        mDataBinding.drawingView.setUndoRedoStateDelegate(new DrawingView.UndoRedoStateDelegate() {
            @Override
            public void onUndoRedoStateChange(DrawingView view, boolean canUndo, boolean canRedo) {
                if (canUndo) {
                    mDataBinding.ivWithdraw.setAlpha(1f);
                } else {
                    mDataBinding.ivWithdraw.setAlpha(0.5f);
                }
                if (canRedo) {
                    mDataBinding.ivWithdrawal.setAlpha(1f);
                } else {
                    mDataBinding.ivWithdrawal.setAlpha(0.5f);
                }
            }
        });

        mCastScreenManager = CastScreenManager.getInstance();

        // One default brush is created and reused. Colour, size and eraser mode are all changed on
        // this single object.
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);
        mDataBinding.sbPenSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar value goes straight to the brush size and the label; for example,
                // progress 30 sets size 30 and shows "30%".
                mPenBrush.setSize(progress);
                mDataBinding.tvPenCount.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Only the button that matches sIsBackground is shown, and both buttons lead to the same
        // click branch in onClickCallback.
        if (sIsBackground) {
            mDataBinding.ivBgColor.setVisibility(View.GONE);
            mDataBinding.ivBgPic.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.ivBgColor.setVisibility(View.VISIBLE);
            mDataBinding.ivBgPic.setVisibility(View.GONE);
        }

        mPaintColorBeans = new ArrayList<>();
        mBgColorBeans = new ArrayList<>();
        mBgPicBeans = new ArrayList<>();
        mBgPicAdapter = new BgPicAdapter();
        mBgColorAdapter = new PenColorAdapter();
        mPenColorAdapter = new PenColorAdapter();
        // Seven columns lay the 14 colours out as two full rows.
        mDataBinding.rvPenColor.setLayoutManager(new GridLayoutManager(this, 7));
        mDataBinding.rvPenColor.setAdapter(mPenColorAdapter);
        mDataBinding.rvBgColor.setLayoutManager(new GridLayoutManager(this, 7));
        mDataBinding.rvBgColor.setAdapter(mBgColorAdapter);
        // The pictures scroll in a single horizontal row.
        mDataBinding.rvBgPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvBgPic.setAdapter(mBgPicAdapter);
        mDataBinding.ivSave.setOnClickListener(this);
        mBgColorAdapter.setOnItemClickListener(this);
        mPenColorAdapter.setOnItemClickListener(this);
        mBgPicAdapter.setOnItemClickListener(this);
        mDataBinding.ivCast.setOnClickListener(this);
        // Back is handled directly here rather than through onClickCallback.
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivPenColor.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.ivBgColor.setOnClickListener(this);
        mDataBinding.ivWithdraw.setOnClickListener(this);
        mDataBinding.ivWithdrawal.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivCast.setOnClickListener(this);
        mDataBinding.ivBgPic.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // ivPenColor, ivEraser and the background button each first close the other two tools,
        // then toggle their own. Example: with the pen panel open (mClickPen false), tapping
        // ivEraser hides the pen panel and sets mClickPen back to true, then turns the eraser on
        // and sets mClickEraser to false.
        switch (view.getId()) {
            case R.id.ivCast:
                // Without a connection, the device picker opens instead, and nothing is cast until
                // ivCast is tapped again.
                if (mCastScreenManager.isConnected()) {
                    // The dialog stays up until pushPlay or onDenied closes it.
                    showDialog(getString(R.string.cast));
                    checkCastPermissions();
                } else {
                    CastScreenFragment castScreenFragment = new CastScreenFragment();
                    castScreenFragment.show(getSupportFragmentManager(), "view");
                }
                break;
            case R.id.ivPenColor:
                if (!mClickEraser) {
                    mClickEraser = true;
                    // Leaving eraser mode restores normal painting before the pen panel opens.
                    mPenBrush.setIsEraser(false);
                    mDataBinding.ivEraser.setSelected(false);
                }
                if (!mClickBgColor) {
                    mClickBgColor = true;
                    if (sIsBackground) {
                        mDataBinding.llBgPic.setVisibility(View.GONE);
                        mDataBinding.ivBgPic.setSelected(false);
                    } else {
                        mDataBinding.llBg.setVisibility(View.GONE);
                        mDataBinding.ivBgColor.setSelected(false);
                    }
                }
                if (mClickPen) {
                    mDataBinding.ivPenColor.setSelected(true);
                    mDataBinding.llPenColor.setVisibility(View.VISIBLE);
                    mClickPen = false;
                } else {
                    mClickPen = true;
                    mDataBinding.ivPenColor.setSelected(false);
                    mDataBinding.llPenColor.setVisibility(View.GONE);
                }
                break;
            case R.id.ivEraser:
                if (!mClickPen) {
                    mClickPen = true;
                    mDataBinding.llPenColor.setVisibility(View.GONE);
                    mDataBinding.ivPenColor.setSelected(false);
                }
                if (!mClickBgColor) {
                    mClickBgColor = true;
                    if (sIsBackground) {
                        mDataBinding.llBgPic.setVisibility(View.GONE);
                        mDataBinding.ivBgPic.setSelected(false);
                    } else {
                        mDataBinding.llBg.setVisibility(View.GONE);
                        mDataBinding.ivBgColor.setSelected(false);
                    }
                }
                if (mClickEraser) {
                    mPenBrush.setIsEraser(true);
                    mDataBinding.ivEraser.setSelected(true);
                    mClickEraser = false;
                } else {
                    mClickEraser = true;
                    mPenBrush.setIsEraser(false);
                    mDataBinding.ivEraser.setSelected(false);
                }
                break;
            case R.id.ivBgColor:
            // Both background buttons share this branch; sIsBackground alone decides whether
            // llBgPic or llBg is toggled.
            case R.id.ivBgPic:
                if (!mClickEraser) {
                    mClickEraser = true;
                    mPenBrush.setIsEraser(false);
                    mDataBinding.ivEraser.setSelected(false);
                }
                if (!mClickPen) {
                    mClickPen = true;
                    mDataBinding.llPenColor.setVisibility(View.GONE);
                    mDataBinding.ivPenColor.setSelected(false);
                }
                if (mClickBgColor) {
                    if (sIsBackground) {
                        mDataBinding.ivBgPic.setSelected(true);
                        mDataBinding.llBgPic.setVisibility(View.VISIBLE);
                    } else {
                        mDataBinding.ivBgColor.setSelected(true);
                        mDataBinding.llBg.setVisibility(View.VISIBLE);
                    }
                    mClickBgColor = false;
                } else {
                    if (sIsBackground) {
                        mDataBinding.ivBgPic.setSelected(false);
                        mDataBinding.llBgPic.setVisibility(View.GONE);
                    } else {
                        mDataBinding.ivBgColor.setSelected(false);
                        mDataBinding.llBg.setVisibility(View.GONE);
                    }
                    mClickBgColor = true;
                }
                break;
            case R.id.ivWithdraw:
                // Undo and redo are called even while their buttons are dimmed; the delegate set
                // in initView adjusts the buttons' alpha.
                mDataBinding.drawingView.undo();
                break;
            case R.id.ivWithdrawal:
                mDataBinding.drawingView.redo();
                break;
            case R.id.ivSave:
                save();
                break;
            default:
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_paint;
    }
}
