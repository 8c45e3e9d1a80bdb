/*
 * Records video from a camera preview with a choice of colour filters, then hands the file to
 * ShootPreviewActivity and relays its answer back to whoever started this screen. initView builds
 * the filter strip and the camera, initData fills the strip, and the shutter button toggles
 * recording. The camera listener's recording start and end callbacks drive a one-second Handler
 * timer and swap the button images. When a video is taken, the static sType picks the request
 * code, and onActivityResult uses that code to finish either with a plain RESULT_OK or by
 * forwarding the returned "resultUrl" extra.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import csxm.jksds.apojfqd.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ImageFilterAdapter;
import flc.ast.databinding.ActivityShootBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import flc.ast.bean.FilterBean;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class ShootActivity extends BaseAc<ActivityShootBinding> {

    /**
     * Set by the caller before launch. Only the values 12 and 13 lead to a preview, and the value
     * is copied into ShootPreviewActivity.sType so both screens branch on the same number.
     */
    public static int sType;
    private List<FilterBean> mFilterBeanList;
    private ImageFilterAdapter mFilterAdapter;
    /**
     * Index of the row currently marked selected. It starts at 0, so the first tap unmarks row 0,
     * which getFilterData already leaves unmarked.
     */
    private int mFilterPos;
    /**
     * Created in initView, so the timer methods must not run before initView.
     */
    private Handler mHandler;
    private int mRecordTime;
    /**
     * Request codes for the preview: 100 is used when sType is 12 and 150 when it is 13, and
     * onActivityResult branches on them.
     */
    private final int enter_shot_preview = 100;
    private final int add_shot_preview = 150;

    /**
     * Each run adds one second, shows the total, and schedules itself again, so the chain keeps
     * going until removeCallbacks stops it. After three runs mRecordTime is 3 and getMmss receives
     * 3000 ms.
     */
    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            mRecordTime++;
            mDataBinding.recordTimeView.setText(TimeUtil.getMmss(mRecordTime * 1000L));
            mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
        }
    };

    /**
     * Makes no UI changes itself; the listener's onVideoRecordingStart and onVideoRecordingEnd
     * update the views once the camera actually changes state.
     */
    private void clickTakePicVideo() {
        //正在录像则停止，否则开始录像到新文件
        if (mDataBinding.cameraView.isTakingVideo()) {
            mDataBinding.cameraView.stopVideo();
        } else {
            String path = WorkPathUtil.generateVideoFilePath(null);
            // A null path means no file could be allocated, and the tap then does nothing.
            if (path != null) {
                mDataBinding.cameraView.takeVideo(new File(path));
            }
        }
    }

    /**
     * Limits picture sizes to ones whose area is at most the screen's and whose width equals the
     * screen width, so a 1080x2340 screen accepts 1080x2340 and smaller heights.
     */
    private void initCameraView() {
        //设置Lifecycle，使CameraView能感知生命周期
        mDataBinding.cameraView.setLifecycleOwner(this);
        // Screen size in pixels, used for both the area cap and the exact width match.
        int height = DensityUtil.getHeight(this);
        int width = DensityUtil.getWith(this);
        SizeSelector maxAreaSize = SizeSelectors.maxArea(width * height);
        SizeSelector screenWidthSize = SizeSelectors.withFilter(pictureSize -> pictureSize.getWidth() == width);
        //设置最大图片宽度高度
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(maxAreaSize, screenWidthSize));
        //添加相机监听
        mDataBinding.cameraView.addCameraListener(new CameraListener() {

            @Override
            public void onCameraClosed() {
            }

            @Override
            public void onCameraError(@NonNull CameraException error) {
            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
            }

            // Hides the timer, restores the shutter image and the filter button that the shutter
            // click hid, and ends the timer chain.
            @Override
            public void onVideoRecordingEnd() {
                mDataBinding.recordTimeView.setVisibility(View.GONE);
                mDataBinding.picVideoView.setImageResource(R.drawable.aayuan);
                mDataBinding.filterTitle.setVisibility(View.VISIBLE);
                stopRecordTime();
            }

            @Override
            public void onVideoRecordingStart() {
                mDataBinding.recordTimeView.setVisibility(View.VISIBLE);
                mDataBinding.picVideoView.setImageResource(R.drawable.aapsz);
                startRecordTime();
            }

            // The static fields on ShootPreviewActivity are filled before the launch because the
            // preview reads videoPreviewUrl in its initView. For any sType other than 12 or 13,
            // the recorded file stays on disk and no preview opens.
            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                if (sType == 12) {
                    ShootPreviewActivity.sType = ShootActivity.sType;
                    ShootPreviewActivity.videoPreviewUrl = result.getFile().getPath();
                    startActivityForResult(new Intent(mContext, ShootPreviewActivity.class), enter_shot_preview);
                } else if (sType == 13) {
                    ShootPreviewActivity.sType = ShootActivity.sType;
                    ShootPreviewActivity.videoPreviewUrl = result.getFile().getPath();
                    startActivityForResult(new Intent(mContext, ShootPreviewActivity.class), add_shot_preview);
                }
            }
        });
    }

    /**
     * Needs R.array.filters to hold at least eight names. Each row pairs a name and thumbnail with
     * a new instance of the chosen Filters constant, and every row starts unselected. The list is
     * cleared first so a second call does not double the rows.
     */
    private void getFilterData() {
        mFilterBeanList.clear();
        String[] filterName = getResources().getStringArray(R.array.filters);
        mFilterBeanList.add(new FilterBean(filterName[0], R.drawable.filters1, Filters.values()[0].newInstance(), false));
        mFilterBeanList.add(new FilterBean(filterName[1], R.drawable.filters2, Filters.values()[5].newInstance(), false));
        mFilterBeanList.add(new FilterBean(filterName[2], R.drawable.filters3, Filters.values()[2].newInstance(), false));
        mFilterBeanList.add(new FilterBean(filterName[3], R.drawable.filters4, Filters.values()[3].newInstance(), false));
        mFilterBeanList.add(new FilterBean(filterName[4], R.drawable.filters5, Filters.values()[4].newInstance(), false));
        mFilterBeanList.add(new FilterBean(filterName[5], R.drawable.filters6, Filters.values()[14].newInstance(), false));
        mFilterBeanList.add(new FilterBean(filterName[6], R.drawable.filters7, Filters.values()[6].newInstance(), false));
        mFilterBeanList.add(new FilterBean(filterName[7], R.drawable.filters8, Filters.values()[8].newInstance(), false));
        mFilterAdapter.setList(mFilterBeanList);
    }

    /**
     * Removing pending callbacks first keeps a single chain running even if recording starts
     * twice. The first tick comes one second after the start.
     */
    private void startRecordTime() {
        mRecordTime = 0;
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shoot;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.shotContainer);
        mFilterBeanList = new ArrayList<>();
        mFilterAdapter = new ImageFilterAdapter();
        mDataBinding.filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.filterList.setAdapter(mFilterAdapter);
        // Taps on filter rows reach onItemClickCallback through this activity.
        mFilterAdapter.setOnItemClickListener(this);

        mHandler = new Handler();
        mRecordTime = 0;

        initCameraView();
        mDataBinding.shotBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // These three views share this activity as their click listener, and their ids are matched
        // in onClickCallback.
        mDataBinding.picVideoView.setOnClickListener(this);
        mDataBinding.filterTitle.setOnClickListener(this);
        mDataBinding.cancelContainer.setOnClickListener(this);
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.shotContainer);
    }

    @Override
    public void initData() {
        getFilterData();
    }

    /**
     * The shutter hides the filter button before toggling recording. The filter button swaps the
     * bottom controls for the filter strip and the cancel area, and cancel reverses exactly that
     * swap.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPicVideo:
                mDataBinding.filterTitle.setVisibility(View.GONE);
                clickTakePicVideo();
                break;
            case R.id.tvFilter:
                mDataBinding.bottomFrame.setVisibility(View.GONE);
                mDataBinding.picVideoView.setVisibility(View.GONE);
                mDataBinding.filterLayout.setVisibility(View.VISIBLE);
                mDataBinding.cancelContainer.setVisibility(View.VISIBLE);
                mDataBinding.filterTitle.setVisibility(View.GONE);
                break;
            case R.id.rlCancel:
                mDataBinding.bottomFrame.setVisibility(View.VISIBLE);
                mDataBinding.picVideoView.setVisibility(View.VISIBLE);
                mDataBinding.filterTitle.setVisibility(View.VISIBLE);
                mDataBinding.filterLayout.setVisibility(View.GONE);
                mDataBinding.cancelContainer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The previous row is unmarked and the tapped one marked before the full refresh, and
     * mFilterPos keeps the tapped row for the next click.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mDataBinding.cameraView.setFilter(mFilterAdapter.getItem(position).filter);
        mFilterAdapter.getItem(mFilterPos).selected = false;
        mFilterAdapter.getItem(position).selected = true;
        mFilterPos = position;
        mFilterAdapter.notifyDataSetChanged();
    }

    /**
     * RESULT_OK from request 100 closes this screen with RESULT_OK. RESULT_OK from request 150
     * copies the preview's "resultUrl" into a new Intent and passes it back. Result code 1, sent
     * by the preview's back button, closes this screen without setting a result. Any other code,
     * such as RESULT_CANCELED after the preview's re-shoot dialog, leaves the camera open for
     * another take.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == enter_shot_preview) {
                setResult(RESULT_OK);
                onBackPressed();
            } else if (requestCode == add_shot_preview) {
                String resultUrl = data.getStringExtra("resultUrl");
                Intent intent = new Intent();
                intent.putExtra("resultUrl", resultUrl);
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        } else if (resultCode == 1) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer chain so no tick touches the binding after the screen is destroyed.
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }
}
