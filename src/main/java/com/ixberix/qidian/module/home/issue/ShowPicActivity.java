/*
 * Shows pictures passed in the launching intent in a paging view, starting at a given index and
 * closing on the back arrow or a tap on a picture. initView reads the extras and copies the first
 * imgLength entries into mPicList for ImageAdapter. It then keeps currentPosition and the k/n
 * title in step as the pager scrolls.
 */
package com.ixberix.qidian.module.home.issue;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixberix.qidian.adapter.ImageAdapter;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.adapter.OnCustomClickListener;
import net.obvitra.common.template.BaseActivity;
import net.obvitra.common.widget.CustomViewPager;

public class ShowPicActivity extends BaseActivity {

    private List mArticleContent;
    private List<String> mPicList=new ArrayList<>();

    private ImageView iv_delete;
    private ImageView iv_left;
    private TextView tv_text;

    private  ImageAdapter imageAdapter;
    private CustomViewPager customViewPager;

    private int currentPosition;


    public ShowPicActivity() {
        super(R.layout.act_showpic);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customViewPager = (CustomViewPager) findViewById(R.id.vp_pic);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        tv_text= (TextView) findViewById(R.id.tv_title);
        iv_left.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        finish();
        }
        });

        iv_delete.setVisibility(View.GONE);
        // The extras must exist and hold imageList, position and imgLength; a missing bundle, or a
        // missing int key unboxed by the cast, ends in NullPointerException.
        mArticleContent = (List) getIntent().getExtras().get("imageList");
        currentPosition = (int) getIntent().getExtras().get("position");
        int imgLength= (int) getIntent().getExtras().get("imgLength");
        // imgLength must not exceed the list size, and each copied entry must be a String, or get
        // and the cast throw.
        for (int j = 0; j < imgLength; j++) {
            mPicList.add((String) mArticleContent.get(j));
        }
        imageAdapter = new ImageAdapter(mPicList, this);
        imageAdapter.setOnCustomListener(new OnCustomClickListener() {
            @Override
            public void onCustomerListener(View view, int i) {
                finish();
            }

            @Override
            public void onErrorClick() {

            }
        });
        customViewPager.setAdapter(imageAdapter);
        customViewPager.setCurrentItem(currentPosition);//回到之前页
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The modulo keeps the index within 0..size-1 and assumes a non-empty list: with 3
                // pictures, i = 4 gives currentPosition 1 and the title 2/3.
                currentPosition=i%(mPicList.size());
                tv_text.setText(i%(mPicList.size())+1+"/"+mPicList.size());
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
