/*
 * Handles the video tab's taps and its upload: choosing a video, choosing a cover and submitting.
 * A picked video replaces the single entry in mSelectList and is previewed in imageview, and a
 * cropped cover goes through setCover. On submit, upload sends the video and a cover, either the
 * cropped one or a frame Glide decodes from the video. The shared callback collects one file id
 * and one thumb id before submitNew runs.
 */
package com.ixberix.qidian.module.hotline.issue;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.util.socket.UpLoadUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rmt.qidiannews.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import net.obvitra.common.util.ToastUtil;

/**
 * 视频: the video-post tab of IssueMainActivity, the fragment form of HotIssueVideoActivity,
 * posting under the chosen media account (setUserAccontData). One video (request 1002, kept in
 * mSelectList), an optional cropped cover (request 1005, else a frame of the video), title and text.
 */
public class HotIssueVideoFragment extends BaseHotIssueFragment {
    /**
     * Shown once a video has been picked, as the way to change it.
     */
    @BindView(R.id.tv_genghuan)
    TextView tv_genghuan;

    public HotIssueVideoFragment() {
        super(R.layout.activity_issue_video);
    }

    /**
     * ButterKnife routes these ids here; ids not handled below fall to the base class.
     */
    @OnClick({R.id.ll_video, R.id.rl_bianji, R.id.tv_genghuan, R.id.tv_bianji, R.id.tv_cancel, R.id.tv_submit, R.id.ll_department,
            R.id.tv_department, R.id.ll_topic, R.id.tv_topic, R.id.tv_fqxz})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_video:
            case R.id.rl_bianji:
            case R.id.tv_genghuan:
                // The gallery launch runs inside withFileAccess. At most one video returns, under
                // request 1002, up to 1200 seconds long when picked or 600 seconds when recorded.
                withFileAccess(() -> PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .selectionMedia(new ArrayList<>())
                        .videoMaxSecond(1200)
                        .recordVideoSecond(600)
                        .previewVideo(true)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(1)
                        .forResult(1002));
                break;
            case R.id.tv_bianji:
                // Video covers are cropped to portrait, 9:16.
                pickCover(9, 16);
                break;
            case R.id.tv_submit:
                if (!tvSubmit.isSelected()) {
                    ToastUtil.showCenterShortToast("请输入标题");
                } else if (Constants.videoContentLength > 0 && etDes.getText().toString().length() > Constants.videoContentLength) {
                    ToastUtil.showToast("内容最多" + Constants.videoContentLength + "个字");
                } else if (mSelectList.size() == 0) {
                    ToastUtil.showCenterShortToast("请选择视频上传");
                } else {
                    upload();
                }
                break;
            default:
                super.onViewClicked(view);
        }
    }

    /**
     * Uploads the video and its cover, a frame of the video when no cover was cropped, then
     * submits once both uploads succeeded.
     */
    private void upload() {
        // Two answers are expected, one for the video and one for the cover. An answer tagged 视频
        // gives the file id, and the other gives the thumb id.
        UpLoadUtil.LoadCallBack callBack = uploadCallBack(2, (sourceId, msg) -> {
            if (msg.contains("视频")) {
                mSelectFileId.add(sourceId);
            } else {
                thumbId = sourceId;
            }
        }, () -> presenter.submitNew(etTitle.getText().toString(), "", etDes.getText().toString(), 76, thumbId, accountId, mSelectFileId));
        // Only the first entry is sent; onPicked keeps at most one.
        LocalMedia video = mSelectList.get(0);
        new UpLoadUtil(accountId, 5114).uploadFile(new File(pathOf(video)), callBack, "视频");
        // A cropped cover is uploaded from its cut path.
        if (mFengImage.size() > 0) {
            new UpLoadUtil(accountId, 5114).uploadFile(new File(mFengImage.get(0).getCutPath()), callBack, "图片");
        } else {
            // Without a cropped cover, Glide decodes a bitmap from the video path. It is
            // PNG-encoded in memory, where the quality value has no effect for PNG, and uploaded
            // from the stream.
            Glide.with(this).asBitmap().load(video.getPath()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    resource.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    new UpLoadUtil(accountId, 5114).uploadFile(baos, callBack, "图片");
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    @Override
    protected void onPicked(int requestCode, List<LocalMedia> localMedia) {
        // A cancelled or empty pick changes nothing.
        if (localMedia.size() == 0) return;
        LocalMedia media = localMedia.get(0);
        if (requestCode == 1002) {
            // compressPath is set to the path getContentPath resolves from the picked path through
            // MediaStore's DATA column.
            media.setCompressPath(getContentPath(media.getPath(), MediaStore.Video.Media.DATA));
            // Clearing first keeps at most one video in mSelectList.
            mSelectList.clear();
            mSelectList.add(media);
            tv_genghuan.setVisibility(View.VISIBLE);
            Glide.with(this).load(media.getPath()).into(imageview);
        } else if (requestCode == 1005) {
            setCover(media);
        }
    }
}
