/*
 * Shows a swipeable preview of picked media files, with a position counter, video playback control
 * and a delete action. The files arrive as JSON in the intent's fileList extra and the starting
 * index arrives in position; both are handed to the pager adapter. The page-change listener keeps
 * mSelectPosition in step with the pager, and the click handler uses it to choose what to stop and
 * which entry to remove.
 */
package com.ixberix.qidian.module.hotline.issue;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixberix.qidian.adapter.MyLookFilePagerAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.obvitra.common.template.BaseSlideCloseActivity;

public class LookFileActivity extends BaseSlideCloseActivity {


    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Passed to the pager adapter; the delete action removes entries from it in place.
     */
    private List<LocalMedia> fileList=new ArrayList<>();
    private int mSelectPosition;
    private MyLookFilePagerAdapter myLookFilePagerAdapter;

    public LookFileActivity() {
        super(R.layout.activity_look_file);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Gson parses the JSON back into LocalMedia objects through the TypeToken's generic list
        // type; a missing position extra starts at index 0.
        String fileListStr = getIntent().getStringExtra("fileList");

        fileList.addAll((Collection<LocalMedia>) new Gson().fromJson(fileListStr, new TypeToken<List<LocalMedia>>() {
        }.getType()));

        mSelectPosition = getIntent().getIntExtra("position", 0);
        // The counter is one-based: index 2 of five files shows 3/5.
        tvTitle.setText(mSelectPosition+1+"/" + fileList.size());

        myLookFilePagerAdapter = new MyLookFilePagerAdapter(this, fileList, mSelectPosition);
        vp.setAdapter(myLookFilePagerAdapter);
        // A limit equal to the file count keeps every page alive instead of destroying off-screen
        // ones.
        vp.setOffscreenPageLimit(fileList.size());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("ssssssssss","i:"+position);
                mSelectPosition=position;
                // Checks the MIME type text for video: a video page starts playing its path, and
                // any other page pauses playback.
                if (fileList.get(position).getMimeType().contains("video")) {
                    myLookFilePagerAdapter.startVideo(fileList.get(position).getPath());
                } else {
                    myLookFilePagerAdapter.pauseVideo();
                }
                tvTitle.setText(position+1 + "/" + fileList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener fires here only when the start index differs from the pager's current item.
        vp.setCurrentItem(mSelectPosition);

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {

        switch (view.getId()){
            case R.id.iv_back:
                myLookFilePagerAdapter.stopVideo();
                finish();
                break;
            case R.id.tv_right:
                // A video is stopped before its entry is removed, then the adapter is reattached
                // so the pages rebuild, and the view returns to the first file; removing the
                // second of three files leaves 1/2, and removing the last file closes the screen.
                if (fileList.get(mSelectPosition).getMimeType().contains("video")) {
                    myLookFilePagerAdapter.stopVideo();
                }
                fileList.remove(mSelectPosition);

                myLookFilePagerAdapter.notifyDataSetChanged();
                vp.setAdapter(myLookFilePagerAdapter);
                mSelectPosition = 0;
                tvTitle.setText(mSelectPosition + 1 + "/" + fileList.size());
                if(fileList.size()==0){
                    finish();
                }

                break;
        }
    }
}
