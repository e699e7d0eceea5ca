/*
 * Builds and sends one hotline message from a form whose fields, chosen files, loading dialog and
 * presenter are held by BaseHotIssueFragment. On start it reads the host activity's intent to hide
 * the department or topic row and show a passed-in topic. Only when no topic came in does it offer
 * to restore a draft. The selected state of tvSubmit is the submit gate, and isShowSubmit
 * recomputes it from title length, description and agreement whenever one of them may have
 * changed. Submitting uploads each chosen file, gathers the returned ids in mSelectFileId, then
 * hands text, topicId, columnId and ids to the presenter; drafts are Gson JSON kept under the
 * issue_save_bean_json preference.
 */
package com.ixberix.qidian.module.hotline.issue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.ProjectApplication;
import com.ixberix.qidian.bean.IssueSaveBean;
import com.ixberix.qidian.eventbus.OnLineBeginEvent;
import com.ixberix.qidian.util.socket.UpLoadUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.rmt.qidiannews.R;

import java.io.File;

import butterknife.BindView;

import net.obvitra.common.util.IntentUtil;
import net.obvitra.common.util.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 七点热线问政: the hotline message tab of IssueMainActivity, the fragment form of HotIssueActivity.
 * Title (5 to 29 characters), description, up to nine pictures or one video plus eight pictures,
 * department and topic; files go up through UpLoadUtil, then the message goes to the hotline.
 */
public class HotLineIssueFragment extends BaseHotIssueFragment {
    /**
     * Shown only while mSelectList has entries; updateSelectFile switches its visibility after
     * each change to the list.
     */
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    /**
     * Holds a topic passed in by intent; while it is visible, nothingSelected reports that
     * something is chosen.
     */
    @BindView(R.id.tv_hot_topic)
    TextView tv_hot_topic;

    public HotLineIssueFragment() {
        super(R.layout.activity_hot_issue);
    }

    @Override
    protected void initCommonView(Bundle savedInstanceState) {
        super.initCommonView(savedInstanceState);
        // The opening screen (a circle or topic page) hands its topic and switches to
        // IssueMainActivity, as HotIssueActivity reads them from its own intent.
        Intent intent = getActivity().getIntent();
        String topicName = intent.getStringExtra("topicName");
        // Only the exact value "on" hides the row; a missing extra or any other value leaves it
        // shown.
        if (TextUtils.equals("on", intent.getStringExtra("objButtonSwtich"))) {
            ll_department.setVisibility(View.GONE);
        }
        if (TextUtils.equals("on", intent.getStringExtra("topicButtonSwtich"))) {
            ll_topic.setVisibility(View.GONE);
        }
        // A passed-in topic wins over a draft, and topicId falls back to 0 when its extra is
        // absent. An empty stored draft string means no restore prompt at all.
        if (!TextUtils.isEmpty(topicName)) {
            topicId = intent.getIntExtra("topicId", 0);
            llSelect.setVisibility(View.VISIBLE);
            tv_hot_topic.setVisibility(View.VISIBLE);
            tv_hot_topic.setText(topicName);
        } else if (!TextUtils.isEmpty(PreferencesUtil.getStringPreferences(getContext(), "issue_save_bean_json"))) {
            showSaveData(false);
        }
    }

    @Override
    protected void showNotice() {
        showNotice("同意《起点新闻网友发帖须知》", "https://assets.news.example/static/html/userNotice.html", "#3B89FF");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Checked when focus leaves the title: 4 characters or 30 show a hint, 12 hides it and
        // rechecks submit. Invalid lengths leave the button as it is, and isShowSubmit repeats the
        // same 5 to 29 range anyway.
        etTitle.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                tvHint.setVisibility(View.GONE);
            } else {
                String title = etTitle.getText().toString();
                if (title.length() < 5) {
                    tvHint.setText("标题不能少于5个字");
                    tvHint.setVisibility(View.VISIBLE);
                } else if (title.length() >= 30) {
                    tvHint.setText("标题不能大于30个字");
                    tvHint.setVisibility(View.VISIBLE);
                } else {
                    tvHint.setVisibility(View.GONE);
                    isShowSubmit();
                }
            }
        });
        etDes.addTextChangedListener(watcher);
        initFileList(rvFile);
    }

    @Override
    protected void onTextEdited(Editable s) {
        // Re-evaluates the submit state for each text change the base class reports, so emptying
        // the description disables submit at once.
        isShowSubmit();
    }

    @Override
    public void onViewClicked(View view) {
        // super runs first, so the base class has handled the click before the agreement state is
        // read for tv_fqxz.
        super.onViewClicked(view);
        // The selected state of tv_submit is the enabled flag that isShowSubmit sets.
        if (view.getId() == R.id.tv_submit && tvSubmit.isSelected()) {
            submit();
        } else if (view.getId() == R.id.tv_fqxz) {
            isShowSubmit();
        }
    }

    @Override
    protected boolean nothingSelected() {
        // A visible passed-in topic makes this false even when the base check finds nothing
        // chosen.
        return super.nothingSelected() && tv_hot_topic.getVisibility() == View.GONE;
    }

    /**
     * Uploads every chosen file, then submits the message with the file ids once all of them
     * succeeded; a text-only message is submitted at once.
     */
    private void submit() {
        // The lambda reads title, description, nickname and ids when it runs, which on the upload
        // path is after the uploads, not when submit was tapped.
        Runnable send = () -> presenter.submit(etTitle.getText().toString(), etDes.getText().toString(),
                topicId, columnId, tvNickName.getText().toString(), mSelectFileId);
        // A text-only message skips uploading and shows the loading dialog here before sending.
        if (mSelectList.size() <= 0) {
            mLoadingDialog.show();
            send.run();
            return;
        }
        // One callback is shared by all uploads, given the file count; each returned sourceId is
        // appended to mSelectFileId, the list that send passes on.
        UpLoadUtil.LoadCallBack callBack = uploadCallBack(mSelectList.size(), (sourceId, msg) -> mSelectFileId.add(sourceId), send);
        for (LocalMedia localMedia : mSelectList) {
            // Each file gets its own UpLoadUtil; the local path comes from the base pathOf for
            // that media entry.
            new UpLoadUtil("upload.news.example").uploadFile(new File(pathOf(localMedia)), callBack);
        }
    }

    @Override
    protected void updateSelectFile() {
        super.updateSelectFile();
        isShowSubmit();
        // With 0 files the list is hidden; with 1 or more it is shown.
        rvFile.setVisibility(mSelectList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Submit is enabled only for a title of 5 to 29 characters, a non-empty description and the
     * notice agreed to.
     */
    private void isShowSubmit() {
        // Example: a 10-character title, description "a" and the notice agreed give true; a
        // 4-character or 30-character title gives false whatever else holds.
        tvSubmit.setSelected(etTitle.getText().toString().length() >= 5
                && etTitle.getText().toString().length() < 30
                && etDes.getText().toString().length() > 0
                && tvfqxz.isSelected());
    }

    @Override
    public void onSubmitSuccess() {
        // The loading dialog shown in submit is dismissed, the event is posted before the success
        // screen opens, and the host activity is finished last.
        mLoadingDialog.dismiss();
        EventBus.getDefault().post(new OnLineBeginEvent());
        IntentUtil.startIntent(getContext(), HotIssueSuccessActivity.class);
        getActivity().finish();
    }

    /**
     * On leaving (isClose) the draft is kept or dropped and the screen closes; on opening, the kept
     * draft is restored or dropped.
     */
    private void showSaveData(boolean isClose) {
        // isClose true means the save button keeps the draft and closes the screen; false means
        // the confirm button restores the stored draft.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        dialog.setContentView(R.layout.dia_hint_layout);
        TextView tv_text = dialog.findViewById(R.id.tv_text);
        TextView tv_enter = dialog.findViewById(R.id.tv_enter);
        tv_text.setText(isClose ? "保留此次编辑吗?" : "继续上次的编辑?");
        tv_enter.setText(isClose ? "保存" : "确认");
        // Night mode is shown through the selected state of the dialog's panel and its two divider
        // lines.
        dialog.findViewById(R.id.ll_modify_phone).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line1).setSelected(ProjectApplication.isInNightMode());
        dialog.findViewById(R.id.iv_line2).setSelected(ProjectApplication.isInNightMode());
        tv_enter.setOnClickListener(v -> {
            if (isClose) {
                // Writing replaces any earlier draft, since a single preference key holds it.
                PreferencesUtil.setPreferences(getContext(), "issue_save_bean_json", getSaveJson());
                dialog.dismiss();
                getActivity().finish();
            } else {
                String json = PreferencesUtil.getStringPreferences(getContext(), "issue_save_bean_json");
                disassembleData(new Gson().fromJson(json, IssueSaveBean.class));
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Cancel clears the draft in both modes, so leaving without saving also drops an older
            // draft; only in leaving mode does it then finish.
            PreferencesUtil.setPreferences(getContext(), "issue_save_bean_json", "");
            dialog.dismiss();
            if (isClose) {
                getActivity().finish();
            }
        });
        dialog.show();
    }

    /**
     * topicName and columnName are the current texts of tvTopic and tvDepartment; disassembleData
     * treats a non-empty name as the sign that its id was chosen.
     */
    private String getSaveJson() {
        IssueSaveBean issueSaveBean = new IssueSaveBean();
        issueSaveBean.setTitle(etTitle.getText().toString());
        issueSaveBean.setDes(etDes.getText().toString());
        issueSaveBean.setmSelectList(mSelectList);
        issueSaveBean.setColumnId(columnId);
        issueSaveBean.setTopicId(topicId);
        issueSaveBean.setTopicName(tvTopic.getText().toString());
        issueSaveBean.setColumnName(tvDepartment.getText().toString());
        return new Gson().toJson(issueSaveBean);
    }

    private void disassembleData(IssueSaveBean issueSaveBean) {
        etTitle.setText(issueSaveBean.getTitle());
        etDes.setText(issueSaveBean.getDes());
        // Restored files are appended to whatever mSelectList already holds.
        mSelectList.addAll(issueSaveBean.getmSelectList());
        // An id is restored only together with a non-empty name, so an id saved with an empty
        // label keeps the current value.
        if (!TextUtils.isEmpty(issueSaveBean.getTopicName())) {
            topicId = issueSaveBean.getTopicId();
            llSelect.setVisibility(View.VISIBLE);
            tvTopic.setVisibility(View.VISIBLE);
            tvTopic.setText(issueSaveBean.getTopicName());
        }
        if (!TextUtils.isEmpty(issueSaveBean.getColumnName())) {
            columnId = issueSaveBean.getColumnId();
            llSelect.setVisibility(View.VISIBLE);
            tvDepartment.setVisibility(View.VISIBLE);
            tvDepartment.setText(issueSaveBean.getColumnName());
        }
        // Runs last so the file list and the submit state reflect the restored text and files.
        updateSelectFile();
    }

    /**
     * On leaving, the draft dialog asks first.
     */
    @Override
    protected void leave() {
        // Closing is left to the dialog: both save and cancel finish the activity, and dismissing
        // it otherwise keeps the screen open.
        showSaveData(true);
    }
}
