/*
 * Shows a driving-report ranking screen with the current user's avatar, their own rank number and
 * a list of ranked drivers, where the user's own row is highlighted. initParams reads the rank and
 * the list from the launching Intent, and initData binds them to the views. RankAdapter numbers
 * each row by its position and colors it by comparing that 1-based number with the user's rank.
 */
package com.pelrolia.ev.ui.pelvivan.use;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.aac.BaseVCActivity;
import com.pelrolia.ev.R;
import com.lib.widget.SimpleBaseAdapter;
import com.pelrolia.ev.databinding.ActivityReportRankBinding;
import com.pelrolia.ev.model.UserClass;
import com.pelrolia.ev.tbox.bean.DrivingRankBean;

import java.util.List;

import app.nav.ImageLoader2;
import app.nav.UserSession;

/***
 * 用车报告－排行
 */
public class UseReportRankActivity extends BaseVCActivity<ActivityReportRankBinding> {

    /**
     * Ranked entries from the Intent extra. Their list order is the displayed rank, since rows are
     * numbered by position rather than by a bean field.
     */
    public List<DrivingRankBean> rankList;
    /**
     * The user's own 1-based rank. It is -1 when the extra is absent, which matches no row because
     * row numbers start at 1.
     */
    public int rank;

    public RankAdapter adapter;

    @Override
    public void initData(View view) {
        UserClass.DataBean.UserBean user = UserSession.getUser(mContext);
        if (user != null) {
            ImageLoader2.loadImage(mContext, user.getAvatar(), mViewBinding.headPortrait);
        }

        //设置自己排行
        mViewBinding.rankNum.setText(String.valueOf(rank));

        adapter = new RankAdapter(mContext, rankList);
        mViewBinding.rankLv.setAdapter(adapter);
    }

    @Override
    public void initParams() {
        // rank and rankList are set only here, so initData depends on this having run first.
        rank = getIntent().getIntExtra("key.rank.num", -1);
        rankList = getIntent().getParcelableArrayListExtra("key.model");
    }

    @Override
    public String initTitle() {
        return getString(com.pelrolia.ev.R.string.edrive_driving_report_rank);
    }

    @Override
    public boolean supportRootBgColorSet() {
        return true;
    }

    @Override
    public void setRootBgColor(View view) {
        view.setBackgroundResource(com.pelrolia.ev.R.mipmap.report_top_bg);
    }

    @Override
    public int getTitleBarColorResId() {
        return com.pelrolia.ev.R.color.transparent;
    }

    @Override
    public boolean transparentStatusBar() {
        return true;
    }

    public class RankAdapter extends SimpleBaseAdapter<DrivingRankBean, ViewHolder> {

        public RankAdapter(Context context, List<DrivingRankBean> data) {
            super(context, data);
        }

        @Override
        public View getItemView() {
            return UseReportRankActivity.this.inflate(com.pelrolia.ev.R.layout.item_model_rank, null);
        }

        @Override
        public ViewHolder initHolder(View itemConvertView) {
            ViewHolder holder = new ViewHolder();
            holder.rootView = itemConvertView;
            holder.nameText = (TextView) itemConvertView.findViewById(com.pelrolia.ev.R.id.item_rank_name);
            holder.phoneText = (TextView) itemConvertView.findViewById(com.pelrolia.ev.R.id.item_rank_phone);
            holder.rankText = (TextView) itemConvertView.findViewById(com.pelrolia.ev.R.id.rankText);
            return holder;
        }

        @Override
        public void bindData(ViewHolder holder, DrivingRankBean data, int position, boolean isLastData, boolean calculated) {
            // The rank text comes from the position, not from the bean: position 0 shows "1".
            holder.rankText.setText(String.valueOf(position + 1));
            holder.nameText.setText(data.name);
            holder.phoneText.setText(data.phone);

            // Example: with rank 3, only position 2 gets the white text and the highlighted
            // background; every other row gets the regular rank color.
            boolean isSelf = (rank == position + 1);
            int color = UseReportRankActivity.this.getResources().getColor(isSelf ? R.color.white : com.pelrolia.ev.R.color.reportListItemRank);

            // Resource 0 clears the background. This matters because a recycled item view may
            // still carry the highlight from a previous row.
            holder.rootView.setBackgroundResource(isSelf ? com.pelrolia.ev.R.drawable.report_ranking_item_bg : 0);
            holder.rankText.setTextColor(color);
            holder.nameText.setTextColor(color);
            holder.phoneText.setTextColor(color);
        }
    }

    public static class ViewHolder {
        public View rootView;
        public TextView rankText;
        public TextView nameText;
        public TextView phoneText;
    }

}
