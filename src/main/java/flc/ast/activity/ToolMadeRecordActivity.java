/*
 * Shows three tool fragments in a ViewPager with a scrollable TabLayout. initView creates the
 * fragments in page order, and initData fills the titles in the same order, attaches the adapter,
 * and gives each tab a custom view holding its title. Selected tabs get white text and unselected
 * tabs grey. A listener handles later selection changes, and the first tab gets its colour
 * directly.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import csxm.jksds.apojfqd.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityToolMadeRecordBinding;
import flc.ast.fragment.tool.AudioExtractFragment;
import flc.ast.fragment.tool.VideoCompressFragment;
import flc.ast.fragment.tool.VideoSpeedFragment;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.view.StkTextView;

public class ToolMadeRecordActivity extends BaseAc<ActivityToolMadeRecordBinding> {

    private AudioExtractFragment mAudioExtractFragment;
    private VideoCompressFragment mVideoCompressFragment;
    private VideoSpeedFragment mVideoSpeedFragment;

    private List<Fragment> mFragmentList;
    /**
     * Tab titles, indexed like mFragmentList. They are filled only in initData, so getTabView must
     * not run before getTitleData.
     */
    private List<String> mTitle;
    /**
     * Inflates with a null parent because setCustomView attaches the view to the tab. position
     * must be below mTitle's size.
     */
    private View getTabView(int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.layout_tool_tab, null);
        StkTextView tabTextView = view.findViewById(R.id.tvHomeTabTitle);
        tabTextView.setText(mTitle.get(position));
        return view;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_tool_made_record;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.containerLayout);
        mDataBinding.topPart.tvTitle.setText(R.string.tool_made_record);
        mDataBinding.topPart.ivConfirm.setVisibility(View.GONE);
        mDataBinding.topPart.tvConfirm.setVisibility(View.GONE);

        mFragmentList = new ArrayList<>();
        mTitle = new ArrayList<>();
        mAudioExtractFragment = new AudioExtractFragment();
        mVideoCompressFragment = new VideoCompressFragment();
        mVideoSpeedFragment = new VideoSpeedFragment();
        mFragmentList.add(mAudioExtractFragment);
        mFragmentList.add(mVideoCompressFragment);
        mFragmentList.add(mVideoSpeedFragment);
        mDataBinding.topPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void getTitleData() {
        mTitle.clear();
        mTitle.add(getString(R.string.audio_extract));
        mTitle.add(getString(R.string.video_compress));
        mTitle.add(getString(R.string.video_speed));
    }

    /**
     * Pages come straight from mFragmentList, so the count is three. getPageTitle returns an empty
     * string because each tab's visible title comes from the custom view set in initData.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    @Override
    public void initData() {
        getTitleData();
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // An offscreen limit equal to the page count keeps all three fragments alive while
        // swiping.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragmentList.size());
        mDataBinding.viewPager.setAdapter(adapter);
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        // Must follow setupWithViewPager, which creates one tab per page; the custom views are
        // attached to those tabs.
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // Tab 0 starts selected, and the listener added below only reacts to later changes, so its
        // title is set to white here directly.
        StkTextView textView =
                mDataBinding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvHomeTabTitle);
        textView.setTextColor(Color.parseColor("#ffffff"));

        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Finds the tab again by position and relies on the custom view set above.
                // Selected titles turn white and unselected ones turn grey (#5A5C60).
                StkTextView text =
                        mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView()
                                .findViewById(R.id.tvHomeTabTitle);
                text.setTextColor(Color.parseColor("#ffffff"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                StkTextView text =
                        mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView()
                                .findViewById(R.id.tvHomeTabTitle);
                text.setTextColor(Color.parseColor("#5A5C60"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
