/*
 * Runs the picture-post form. The base fragment supplies the picked files and the title and text
 * fields, and this class adds the circle, the subject chips, the tag labels and the originality
 * switch. Pickers answer on the event bus: a HotDepartmentBean goes to onCircleEvent, while a
 * HotClassBean becomes a subject chip or goes to the base department handling, depending on
 * isPickHuati. Submitting checks the title, the agreement, the text length and that at least one
 * picture is chosen. It then uploads every picture and the cover, counts the answers and calls
 * submitCircleNew with the collected ids, subjects, circle, originality and tag keys. A hidden tab
 * ignores events, so only the visible tab reacts to a pick.
 */
package com.ixberix.qidian.module.hotline.issue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.CdnBean;
import com.ixberix.qidian.bean.HotClassBean;
import com.ixberix.qidian.bean.HotDepartmentBean;
import com.ixberix.qidian.bean.NewsNoticeBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.circle.circleTopicList.CircleTopicClassActivity;
import com.ixberix.qidian.module.circle.select.SelectClassActivity;
import com.ixberix.qidian.util.socket.UpLoadUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.rmt.qidiannews.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import net.obvitra.common.util.DensityUtil;
import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.MyGlideUtils;
import net.obvitra.common.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * 图文: the picture-post tab of IssueMainActivity, posting under the chosen media account
 * (setUserAccontData). Title, text, up to nine pictures or one video plus eight pictures, an
 * optional cover, and the circle options of a post: circle, subjects, tags, originality.
 */
public class HotIssueNewFragment extends BaseHotIssueFragment {
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.rv_common)
    RecyclerView rv_common;
    @BindView(R.id.tv_name_hao)
    TextView tv_name_hao;
    @BindView(R.id.tv_select_biaoqian)
    TextView tv_select_biaoqian;
    @BindView(R.id.tv_select_biaoqian_1)
    TextView tv_select_biaoqian_1;
    @BindView(R.id.iv_icon_hao)
    ImageView iv_icon_hao;
    @BindView(R.id.hs_scroll)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.tv_select_huati)
    TextView tv_select_huati;
    @BindView(R.id.cb_origen)
    CheckBox cb_origen;
    @BindView(R.id.cb_publish_circle)
    CheckBox cb_publish_circle;
    @BindView(R.id.ll_topic_con)
    LinearLayout ll_topic_con;
    @BindView(R.id.ll_cb_circle)
    LinearLayout ll_cb_circle;
    @BindView(R.id.ll_cb_yuanchang)
    LinearLayout ll_cb_yuanchang;

    /**
     * Subject oids as strings, kept in step with topicLists. addHuati appends to both lists and a
     * chip tap removes from both; this list is sent as the subjects on submit.
     */
    private List<String> subjectId = new ArrayList<>();
    /**
     * The chosen subjects. onMessageEvent skips a subject already here, as judged by contains, so
     * picking it again adds no second chip.
     */
    private List<HotClassBean> topicLists = new ArrayList<>();
    /**
     * The circle to post into, or null when none or the placeholder was chosen. Submit sends its
     * oid only if it is set and cb_publish_circle is checked; otherwise it sends an empty string.
     */
    private HotDepartmentBean hotDepartmentBean;
    /**
     * DepartmentClassActivity and CircleTopicClassActivity both answer with a HotClassBean, so the
     * picker opened last tells a department from a subject.
     */
    private boolean isPickHuati;

    /**
     * Hands the picture-post layout to the base fragment.
     */
    public HotIssueNewFragment() {
        super(R.layout.frg_issue_pic);
    }

    /**
     * The accounts the user may post under; the current one is ProjectApplication.nowAcountId.
     */
    @Override
    public void setUserAccontData(List<NewsNoticeBean> list) {
        super.setUserAccontData(list);
        // Refreshes the header at once. showAccount returns early if the views are not bound yet,
        // and initView shows the header again later.
        showAccount();
    }

    /**
     * Shows the list entry of the current account; nowMemberData, when set, is shown instead.
     */
    protected void showAccount() {
        // Views are null until binding, which is the case when setUserAccontData arrives before
        // initView.
        if (tv_name_hao == null) return;
        // The loop does not stop at a match, so when several entries share the current id the last
        // one is shown.
        for (NewsNoticeBean bean : list) {
            if (ProjectApplication.nowAcountId == bean.getId()) {
                MyGlideUtils.loadIvCircleBitmap(getContext(), bean.getAvatar(), iv_icon_hao);
                tv_name_hao.setText(bean.getAtName());
            }
        }
        // Applied after the loop, so it overrides any match from the list.
        if (ProjectApplication.nowMemberData != null) {
            MyGlideUtils.loadIvCircleBitmap(getContext(), ProjectApplication.nowMemberData.getAvatar(), iv_icon_hao);
            tv_name_hao.setText(ProjectApplication.nowMemberData.getName());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The current account lives in ProjectApplication, so the header is read again each time
        // the tab comes back into view.
        if (!hidden) showAccount();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initFileList(rv_common);
        // Opens the circle picker; a HotDepartmentBean posted on the event bus is handled by
        // onCircleEvent.
        tv_select.setOnClickListener(v -> IntentUtil.startIntent(getContext(), SelectClassActivity.class));
        tv_select_huati.setOnClickListener(v -> {
            // Set before the picker opens, so the HotClassBean that comes back is treated as a
            // subject rather than a department.
            isPickHuati = true;
            IntentUtil.startIntent(getContext(), new Intent(getContext(), CircleTopicClassActivity.class).putExtra("isIssue", true));
        });
        // The whole row toggles its checkbox, not only the box itself.
        ll_cb_circle.setOnClickListener(v -> cb_publish_circle.setChecked(!cb_publish_circle.isChecked()));
        ll_cb_yuanchang.setOnClickListener(v -> cb_origen.setChecked(!cb_origen.isChecked()));
        // The required tag is a single choice shown in tv_select_biaoqian_1; the optional tags on
        // the next line are a multi-choice shown in tv_select_biaoqian.
        tv_select_biaoqian_1.setOnClickListener(v -> showTags(getRequiredTags(), tv_select_biaoqian_1, false));
        tv_select_biaoqian.setOnClickListener(v -> showTags(getOptionalTags(), tv_select_biaoqian, true));
        // A circle or subject page that opened the publisher hands its circle or subject over
        // through Constants; IssueMainActivity clears both when it closes.
        if (Constants.hotDepartmentBean != null) {
            // onCircleEvent returns early while the fragment is hidden, so the handed-over circle
            // is applied only if this tab is visible at this point.
            onCircleEvent(Constants.hotDepartmentBean);
        }
        if (Constants.hotClassBean != null) {
            addHuati(Constants.hotClassBean);
        }
        showAccount();
    }

    private List<CdnBean.Tags> getRequiredTags() {
        // Tags from ProjectApplication win, and the Constants list is the fallback when that list
        // is empty. The dialog and the submit use the same getter, so the names shown and the keys
        // sent come from one list.
        return ProjectApplication.requiredTags.size() == 0 ? Constants.requiredTags : ProjectApplication.requiredTags;
    }

    private List<CdnBean.Tags> getOptionalTags() {
        return ProjectApplication.optionalTags.size() == 0 ? Constants.optionalTags : ProjectApplication.optionalTags;
    }

    /**
     * Required tag: one choice. Optional tags: several, written one after the other into the
     * label, as getTags reads them back by name.
     */
    private void showTags(List<CdnBean.Tags> tags, TextView label, boolean multi) {
        String[] names = new String[tags.size()];
        boolean[] checked = new boolean[tags.size()];
        for (int i = 0; i < tags.size(); i++) {
            names[i] = tags.get(i).getName();
            // Pre-checks every tag whose name already appears in the label, so reopening the
            // dialog shows the earlier choice.
            checked[i] = label.getText().toString().contains(names[i]);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(multi ? "选择标签" : "选择分类");
        if (multi) {
            // Changes go only to the local checked array. The label changes only on 确定, so
            // cancelling keeps the earlier text.
            builder.setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                    .setPositiveButton("确定", (dialog, which) -> {
                        StringBuilder text = new StringBuilder();
                        for (int i = 0; i < names.length; i++) {
                            if (checked[i]) text.append(names[i]);
                        }
                        // Names are joined in list order with no separator: picking the first and
                        // third of tags A, B and C gives "AC". Picking none restores the
                        // placeholder.
                        label.setText(text.length() == 0 ? "选择标签" : text.toString());
                    });
        } else {
            // A tap sets the label to that one name, and setItems closes the dialog after the tap.
            builder.setItems(names, (dialog, which) -> label.setText(names[which]));
        }
        builder.show();
    }

    /**
     * Tag keys of every tag whose name is in the label text.
     */
    private List<String> getTags(List<CdnBean.Tags> tags, String filterItem) {
        List<String> strings = new ArrayList<>();
        for (CdnBean.Tags tag : tags) {
            // Matching is by substring. For the label "AC" and tags named A, B and C, the result
            // is the keys of A and C. A placeholder label gives an empty list unless some tag name
            // occurs in it.
            if (filterItem.contains(tag.getName())) {
                strings.add(tag.getTag());
            }
        }
        return strings;
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_department:
                // Cleared so that the HotClassBean answer from the department picker falls through
                // to the base handler instead of becoming a subject chip.
                isPickHuati = false;
                super.onViewClicked(view);
                break;
            case R.id.rl_bianji:
                // Picture posts crop the cover to 16:9; the video tab uses 9:16.
                pickCover(16, 9);
                break;
            case R.id.tv_submit:
                // The checks run in order and only the first failure shows a toast; upload starts
                // only when all of them pass.
                if (!tvSubmit.isSelected()) {
                    ToastUtil.showToast("请输入标题");
                } else if (!tvfqxz.isSelected()) {
                    ToastUtil.showToast("请阅读并同意创作公约");
                } else if (Constants.imageContentLength > 0 && etDes.getText().toString().length() > Constants.imageContentLength) {
                    ToastUtil.showToast("内容最多" + Constants.imageContentLength + "个字");
                } else if (mSelectList.size() == 0) {
                    ToastUtil.showToast("请选择图片上传");
                } else {
                    upload();
                }
                break;
            default:
                super.onViewClicked(view);
        }
    }

    /**
     * Uploads the files and the cover, then submits the post once every upload succeeded.
     */
    private void upload() {
        // A copy, so adding the covers leaves mSelectList unchanged. For example, three pictures
        // and one cover give four uploads.
        List<LocalMedia> files = new ArrayList<>(mSelectList);
        files.addAll(mFengImage);
        // The cover's answers are marked, as the video tab's are, to tell its id from the files'.
        UpLoadUtil.LoadCallBack callBack = uploadCallBack(files.size(), (sourceId, msg) -> {
            if (msg.endsWith("封面")) {
                thumbId = sourceId;
            } else {
                // Any answer without the cover marker is taken as a picture id.
                mSelectFileId.add(sourceId);
            }
        }, () -> presenter.submitCircleNew(etTitle.getText().toString(), "", etDes.getText().toString(), 72, thumbId, accountId,
                mSelectFileId, subjectId, hotDepartmentBean != null && cb_publish_circle.isChecked() ? hotDepartmentBean.getOid() + "" : "",
                cb_origen.isChecked() ? "1" : "0",
                getTags(getRequiredTags(), tv_select_biaoqian_1.getText().toString()),
                getTags(getOptionalTags(), tv_select_biaoqian.getText().toString())));
        for (LocalMedia media : files) {
            // A cover is recognised by its presence in mFengImage, because both lists were merged
            // above.
            boolean isCover = mFengImage.contains(media);
            // A cover uploads its cropped file when one exists; pictures and uncropped covers use
            // pathOf.
            String path = isCover && !TextUtils.isEmpty(media.getCutPath()) ? media.getCutPath() : pathOf(media);
            // A cover gets a wrapping callback that appends the 封面 marker, while pictures use the
            // shared callback as it is.
            new UpLoadUtil(accountId, 5114).uploadFile(new File(path),
                    isCover ? (sourceId, msg) -> callBack.loadFinish(sourceId, msg + "封面") : callBack);
        }
    }

    @Subscribe
    @Override
    public void onMessageEvent(HotClassBean hotClassBean) {
        // Only a visible tab acts on a picked bean.
        if (isHidden()) return;
        if (isPickHuati) {
            // The return keeps subject picks out of the base department handling. isPickHuati
            // stays true until ll_department is tapped.
            if (!topicLists.contains(hotClassBean)) addHuati(hotClassBean);
            return;
        }
        super.onMessageEvent(hotClassBean);
    }

    /**
     * The placeholder name "选择圈子 >" clears the chosen circle.
     */
    @Subscribe
    public void onCircleEvent(HotDepartmentBean bean) {
        if (isHidden()) return;
        // Every pick checks cb_publish_circle and shows the bean's name, the placeholder included.
        hotDepartmentBean = TextUtils.equals(bean.getName(), "选择圈子 >") ? null : bean;
        cb_publish_circle.setChecked(true);
        tv_select.setText(bean.getName());
    }

    /**
     * Adds a subject chip; tapping the chip removes the subject again.
     */
    private void addHuati(HotClassBean topic) {
        ll_topic_con.setGravity(Gravity.CENTER_VERTICAL);
        topicLists.add(topic);
        subjectId.add(topic.getOid() + "");
        // Inflated with no parent, so the layout params are set by hand below, with an 8 dp gap on
        // the left.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.topic_circle, null);
        textView.setText(topic.getName());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtil.dip2px(8), 0, 0, 0);
        textView.setLayoutParams(params);
        // Removes the first equal entry from each list (the topic and its oid string), then
        // removes the chip itself.
        textView.setOnClickListener(v -> {
            topicLists.remove(topic);
            subjectId.remove(topic.getOid() + "");
            ll_topic_con.removeView(v);
        });
        ll_topic_con.addView(textView);
    }

    @Override
    protected void onPicked(int requestCode, List<LocalMedia> localMedia) {
        // Request 1005 is the cover crop and every other request goes to the base class. An empty
        // cover result changes nothing.
        if (requestCode != 1005) {
            super.onPicked(requestCode, localMedia);
        } else if (localMedia.size() > 0) {
            setCover(localMedia.get(0));
            // Once a cover is set, the edit prompt is hidden.
            tv_bianji.setVisibility(View.GONE);
        }
    }
}
