/*
 * Fetches the tag list, shows it in a three-column grid and keeps the user's picks in mSelected by
 * tag name. Confirming sends a copy of the picks in the background, stores false under
 * POST_BIAOQIAN and opens the main screen; skipping opens it without sending or storing anything.
 * The adapter reads mTags and mSelected directly, so the activity and its adapter share both
 * lists.
 */
package com.ixberix.qidian;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixberix.qidian.bean.BiaoQianBean;
import com.ixberix.qidian.constant.Constants;
import com.ixberix.qidian.module.mine.usecase.GetUserBiaoqianData;
import com.ixberix.qidian.module.mine.usecase.PutUserBiaoqianData;
import com.rmt.qidiannews.R;

import java.util.ArrayList;
import java.util.List;

import net.obvitra.common.UseCase;
import net.obvitra.common.UseCaseHandler;
import net.obvitra.common.template.BaseActivity;
import net.obvitra.common.util.PreferencesUtil;

/**
 * 兴趣标签选择：欢迎页在服务端要求时打开，提交（或跳过）后进入主页
 */
public class BiaoQianActivity extends BaseActivity {

    /**
     * Replaced wholesale on each successful fetch; the adapter reads it by position.
     */
    private final List<BiaoQianBean.TagsBean> mTags = new ArrayList<>();
    /**
     * Holds names, not tag objects, so two tags with the same name share one selected state.
     */
    private final List<String> mSelected = new ArrayList<>();
    private TagAdapter mAdapter;

    public BiaoQianActivity() {
        super(R.layout.act_biaoqian);
    }

    @Override
    protected void getData() {
        UseCaseHandler.getInstance().execute(new GetUserBiaoqianData(), new GetUserBiaoqianData.RequestValues(), new UseCase.UseCaseCallback<GetUserBiaoqianData.ResponseValues>() {
            @Override
            public void onSuccess(GetUserBiaoqianData.ResponseValues response) {
                // A response without a bean or a tag list leaves the current tags, and the grid,
                // unchanged.
                if (response.getBean() != null && response.getBean().getTags() != null) {
                    mTags.clear();
                    mTags.addAll(response.getBean().getTags());
                    // Needs mAdapter, which is created in initView, to be set before this callback
                    // runs.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerView rv_biaoqian = findViewById(R.id.rv_biaoqian);
        rv_biaoqian.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new TagAdapter();
        rv_biaoqian.setAdapter(mAdapter);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提交不等结果，标签在后台保存
                UseCaseHandler.getInstance().execute(new PutUserBiaoqianData(),
                        new PutUserBiaoqianData.RequestValues(new ArrayList<>(mSelected), ProjectApplication.getLocation(), "", ""), null);
                // Only the confirm path writes false here; skip leaves the stored value as it was.
                PreferencesUtil.setPreferences(BiaoQianActivity.this, Constants.POST_BIAOQIAN, false);
                jumpToMain();
            }
        });
        findViewById(R.id.tv_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToMain();
            }
        });
    }

    private void jumpToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes this screen, so going back from the main screen does not return to the
        // tag picker.
        finish();
        // Called after startActivity and finish, so the fade replaces the default animation for
        // this switch.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagHolder> {

        @NonNull
        @Override
        public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TagHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_biaoqian, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final TagHolder holder, int position) {
            final String name = mTags.get(position).getName();
            holder.tv_name.setText(name);
            // Selection is recomputed from mSelected on every bind, so a recycled row shows the
            // state of its current tag.
            holder.tv_name.setSelected(mSelected.contains(name));
            // A new listener on each bind captures this row's name and holder, replacing any
            // listener left from the row's previous tag.
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点一次选中，再点取消
                    if (!mSelected.remove(name)) {
                        mSelected.add(name);
                    }
                    holder.tv_name.setSelected(mSelected.contains(name));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mTags.size();
        }

        class TagHolder extends RecyclerView.ViewHolder {
            private final TextView tv_name;

            TagHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
