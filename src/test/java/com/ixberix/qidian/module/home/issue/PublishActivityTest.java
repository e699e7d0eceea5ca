package com.ixberix.qidian.module.home.issue;

import static com.ixberix.qidian.Screens.openNext;
import static com.ixberix.qidian.Screens.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.Screens;
import com.ixberix.qidian.bean.UserBean;
import com.ixberix.qidian.bean.UpLoadBean;
import com.ixberix.qidian.widget.richedit.RichEditor;
import com.luck.picture.lib.entity.LocalMedia;
import com.rmt.qidiannews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Job 32: a media account writes a title and body, picks a cover and a required tag, and publishes;
 * the cover goes up through the upload socket and the article to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {

    @Before
    public void freshStart() throws Exception {
        Screens.freshStart();
    }

    @Test
    public void articleWithCoverIsPublished() throws Exception {
        Screens.signInAsUser1();
        PublishActivity publish = publishWithCover();
        assertTrue(waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 30000));
        assertTrue(publish.isFinishing());
    }

    @Test
    public void rejectedArticleIsToldToTheUser() throws Exception {
        // 13800000002, whose session the server holds as run out (code 109)
        ProjectApplication.setCurrentUser(new Gson().fromJson(
                "{\"userId\":\"2\",\"uid\":\"2\",\"nickName\":\"渭水\",\"phoneNum\":\"13800000002\",\"token\":\"t2\",\"tokenId\":\"k2\",\"canToken\":true}",
                UserBean.class));
        publishWithCover();
        // the screen has closed after the upload, so the toast is all the user sees
        assertTrue(waitFor(() -> "身份信息过期,请重新登录".equals(ShadowToast.getTextOfLatestToast()), 30000));
    }

    /** Writes an article, picks a cover and the required tag, and taps 发布 on the cover screen. */
    private static PublishActivity publishWithCover() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class).putExtra("accountId", "1");
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        ((EditText) publish.findViewById(R.id.edit_name)).setText("社区冬季义诊活动");
        ((RichEditor) publish.findViewById(R.id.rich_Editor)).setHtml("<p>本周六上午在社区广场举行义诊。</p>");
        publish.findViewById(R.id.txt_publish).performClick();
        SelectFengActivity select = (SelectFengActivity) openNext(publish).get();

        // the cover and the required tag the user would pick
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = new LocalMedia();
        picked.setPath(cover.getPath());
        picked.setCutPath(cover.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        // the picture picker's answer to the cover button (request 1005)
        select.onActivityResult(1005, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", result));
        ((TextView) select.findViewById(R.id.tv_select_biaoqian_1)).setText("原创");
        select.findViewById(R.id.txt_publish).performClick();
        return publish;
    }
}
