/*
 * Shows a list of feed posts in a RecyclerView and wires each card's follow, like, report, delete
 * and open-details actions. getItemViewType picks a layout from the post's video and image count,
 * onCreateViewHolder inflates it, and the payload overload of onBindViewHolder fills every view
 * from dataList. Follow, like and delete requests go through ApiClient, and their callbacks update
 * the shared dataList or the bean they captured, then call notifyDataSetChanged so the cards draw
 * again. The context must be an Activity, because the constructor casts it to build the report
 * dialog.
 */
package com.pelrolia.ev.ui.find.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.CircleImageView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.TimeUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.FindList;
import com.pelrolia.ev.model.RefreshData;
import com.pelrolia.ev.ui.find.details.FindDetailsActivity;
import com.pelrolia.ev.ui.find.details.PostDetailsActivity;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.dialog.TwoButtonDialog;
import app.nav.ImageLoader2;
import app.nav.NumberFormatUtils;
import app.nav.ToastUtil;
import app.nav.UserSession;
import app.ui.dialog.AppHelper;
import braderia.net.api.ApiClient;

import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.ConfirmDialog;
import widget.dialog.sheet.DialogItemListener;

import org.greenrobot.eventbus.EventBus;

public class BoutiqueRVAdapter extends RecyclerView.Adapter<BoutiqueRVAdapter.ViewHolder>
{
    /**
     * Used to inflate layouts, load images, start activities and read the session. The constructor
     * casts it to Activity, so it must be one.
     */
    public Context context;

    /**
     * Rebuilt on each delete-button tap and read again by the confirm and cancel listeners and by
     * resizeDeleteDialog.
     */
    public TwoButtonDialog deleteDialog;

    /**
     * Backing list for every position. The paging and replace methods change it in place and never
     * swap the reference, so holders and callbacks keep the same list.
     */
    public List<FindList.DataBean> dataList = new ArrayList<>();

    public BoutiqueRVAdapter(Context context)
    {
        this.context = context;

        // The cast throws ClassCastException when the adapter is made with a non-Activity context
        // such as the application context.
        reportDialog = new ConfirmDialog((Activity) context);

        // The report entry only shows a toast when picked. No request is sent.
        reportAction = new ActionSheetItem("举报", new DialogItemListener() {
            @Override
            public void onItemSelected(ActionSheetItem selectedItem) {
                ToastUtil.showToast(context, "举报成功！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public ConfirmDialog reportDialog;

    public ActionSheetItem reportAction;

    /**
     * Has a null listener, so picking it just closes the sheet. Field initialisers run before the
     * constructor body, so this item exists by the time reportDialog is shown.
     */
    public ActionSheetItem cancelAction = new ActionSheetItem("取消", null);

    /**
     * Turns a post time into a relative label by comparing whole seconds with now. For example,
     * 150 s gives "2分钟前" and 9000 s gives "2小时前" through integer division. Past four hours it
     * prints an absolute date.
     */
    public static String formatTime(Date date)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        long today = new Date().getTime() / 1000;
        long time = date.getTime() / 1000;
        long deltaSeconds = today - time;

        // A time in the future gives a negative delta and also falls in this branch.
        if (deltaSeconds <= 60) {
            return "刚刚";
        }

        if (deltaSeconds <= 3600) {
            return deltaSeconds / 60 + "分钟前";
        }

        if (deltaSeconds <= 4 * 3600) {
            return deltaSeconds / 3600 + "小时前";
        }

        // Adds the year to the pattern only when the post's year differs from the current one. A
        // same-year post shows as MM-dd HH:mm.
        int compareYear = TimeUtils.getValueByCalendarField(date, Calendar.YEAR);
        int nowYear = TimeUtils.getValueByCalendarField(Calendar.YEAR);
        String format = "MM-dd HH:mm";
        if (compareYear != nowYear) {
            format = "yyyy-MM-dd HH:mm";
        }
        return TimeUtils.millis2String(date.getTime(), format);
    }

    /**
     * Posts of type 5 open PostDetailsActivity and every other type opens FindDetailsActivity.
     * Both get the post id and its checked state as extras.
     */
    private void openDetails(FindList.DataBean bean, View view)
    {
        Class clz = FindDetailsActivity.class;
        if (bean.getType() == 5)
        {
            clz = PostDetailsActivity.class;
        }
        Intent intent = new Intent(this.context, clz);
        intent.putExtra("postId", bean.getPostId());
        intent.putExtra("checkState", bean.getChecked());
        this.context.startActivity(intent);
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position).getVideo() != null) {
            return 0;
        }
        if (dataList.get(position).getImgs().size() > 0) {
            return dataList.get(position).getImgs().size();
        }
        return 0;
    }

    /**
     * Adds a loaded page after the current items. Redrawing the whole list also refreshes cards
     * that were already bound.
     */
    public void appendData(List<FindList.DataBean> items) {
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Maps each adapter position to the holder that was last bound there. Each bind overwrites the
     * entry for its position.
     */
    public HashMap<Integer, ViewHolder> holderMap = new HashMap<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_boutique_grid, parent,false);
        if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.item_boutique_grid_2, parent,false);
        }
        if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.item_boutique_grid_3, parent,false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads)
    {
        final FindList.DataBean item = dataList.get(position);
        holderMap.put(position, holder);

        //图片3种展示方式
        if (item.getImgs().size() > 0) {
            // The guarded setter is used because the chosen layout may not contain every image
            // view.
            setViewVisibility(holder.firstImage, View.VISIBLE);
            ImageLoader2.loadImage(context, item.getImgs().get(0).getUrl(), holder. firstImage);

            if (item.getImgs().size() > 1) {
                setViewVisibility(holder.secondImage, View.VISIBLE);
                ImageLoader2.loadImage(context, item.getImgs().get(1).getUrl(), holder.secondImage);
            } else {
                setViewVisibility(holder.secondImage, View.GONE);
            }

            if (item.getImgs().size() > 2) {
                setViewVisibility(holder.thirdImage, View.VISIBLE);
                ImageLoader2.loadImage(context, item.getImgs().get(2).getUrl(), holder.thirdImage);
            } else {
                setViewVisibility(holder.thirdImage, View.GONE);
            }
        }
        else {
            if (TextUtils.isEmpty(item.getMajorImg())) {
                setViewVisibility(holder.firstImage, View.GONE);
            } else {
                setViewVisibility(holder.firstImage, View.VISIBLE);
                ImageLoader2.loadImage(context, item.getMajorImg(), holder.firstImage);
            }

            setViewVisibility(holder.secondImage, View.GONE);
            setViewVisibility(holder.thirdImage, View.GONE);
        }

        //头像
        ImageLoader2.loadImage(context, item.getAuthor().getAvatarUrl(), holder.avatarView);

        // The read, reply and like counters and the report entry appear only when getChecked() is
        // 1.
        int videoVisibility = item.getChecked() == 1 ? View.VISIBLE : View.GONE;
        setViewVisibility(holder.readCountView, videoVisibility);
        setViewVisibility(holder.replyCountView, videoVisibility);
        setViewVisibility(holder.likeCountView, videoVisibility);
        setViewVisibility(holder.reportView, videoVisibility);

        //元素
        holder.titleView.setText(item.getTitle());

        String readCount = "" + item.getReadCount();
        String replyCount = "" + item.getReplyCount();
        String likeCount = "" + item.getLikeCount();

        // The counts are turned to text and then passed through NumberFormatUtils for display.
        readCount = NumberFormatUtils.formatCount(readCount);
        replyCount = NumberFormatUtils.formatCount(replyCount);
        likeCount = NumberFormatUtils.formatCount(likeCount);

        holder.readCountView.setText(readCount);
        holder.replyCountView.setText(replyCount);
        holder.likeCountView.setText(likeCount);
        holder.authorNameView.setText(item.getAuthor().getName());
        holder.dateView.setText(formatTime(new Date(item.getCreateTime())));

        //设置点击响应
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetails(item, view);
            }
        });

        if (item.getVideo() != null) {
            holder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            holder.videoIcon.setVisibility(View.INVISIBLE);
        }

        if (item.getAuthor().isVehicleOwner()) {
            holder.ownerBadge.setVisibility(View.VISIBLE);
        } else {
            holder.ownerBadge.setVisibility(View.INVISIBLE);
        }

        if (item.getLike() == 1) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // first set to its minimum size.
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.likeCountView.setCompoundDrawables(drawable, null, null, null);

        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_0);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.likeCountView.setCompoundDrawables(drawable, null, null, null);
        }

        // A follow value of 1 shows the followed label in black. Any other value shows the follow
        // label in the accent colour.
        if (item.getFollow() == 1) {
            holder.followButton.setText("已关注");
            holder.followButton.setTextColor(Color.parseColor("#000000"));
            holder.followButton.setBackgroundResource(R.drawable.bg_boutique_grid_item_3);
        } else {
            holder.followButton.setText("关注");
            holder.followButton.setTextColor(Color.parseColor("#3BBECC"));
            holder.followButton.setBackgroundResource(R.drawable.bg_boutique_grid_item_2);
        }

        // When the logged-in user wrote the post, the follow button is hidden, and the delete
        // button appears only in manage mode. For any other author, or with no session, follow
        // shows and delete is hidden.
        if (UserSession.getUser(context) != null &&
                item.getAuthor().getUserId().equals(UserSession.getUser(context).getUserId())) {
            holder.followButton.setVisibility(View.INVISIBLE);
            if (manageMode) {
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog = new TwoButtonDialog(context);

                        TwoButtonDialog dlg = deleteDialog;
                        dlg.setTitleText("删除帖子");
                        dlg.setMessage("确定要删除这个帖子吗？");
                        // The confirming label sits in the negative slot. Tapping it closes the
                        // dialog and sends the delete request.
                        dlg.setNegativeButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteDialog.dismiss();

                                ApiClient.deletePost(item.getPostId(), new ApiCallbacks.ApiCallback() {
                                    @Override
                                    public void onSuccess(String posJson) {
                                        BaseBean bean = new Gson().fromJson(posJson, BaseBean.class);
                                        // Nothing changes unless the response parses and its
                                        // result code is 0.
                                        if (bean == null || bean.getResultCode() != 0) {
                                            return;
                                        }
                                        // The item is removed by identity, so the card goes away
                                        // even if positions moved while the request was pending.
                                        // RefreshData is then posted so that other EventBus
                                        // subscribers can reload.
                                        dataList.remove(item);
                                        BoutiqueRVAdapter.this.notifyDataSetChanged();

                                        //发送刷新的消息
                                        EventBus.getDefault().post(new RefreshData());
                                    }

                                    @Override
                                    public void onFailure(int resultCode, String message) {

                                    }
                                });
                            }
                        });
                        dlg.setPositiveButton("我再想想", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteDialog.dismiss();
                            }
                        });
                        dlg.show();
                        // Runs after show() so that the size change applies to the dialog on
                        // screen.
                        resizeDeleteDialog();
                    }
                });
            } else {
                holder.deleteButton.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.INVISIBLE);
        }

        holder.reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportDialog.showConfirmDialog("确定举报吗？", true, cancelAction, reportAction);
            }
        });

        // The class badge shows only when the author's user class is above 1.
        if (dataList.get(position).getAuthor().getUserClass() > 1) {
            holder.classBadge.setVisibility(View.VISIBLE);
        } else {
            holder.classBadge.setVisibility(View.INVISIBLE);
        }

        // New listeners are made on each bind so that they hold the bean now at this position and
        // not one from a recycled holder.
        holder.followButton.setOnClickListener(new FollowClickListener(item));

        holder.likeCountView.setOnClickListener(new LikeClickListener(item));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // dataList is never set to null by the code here. The check only guards a direct
        // assignment to the public field.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 替换数据
     */
    public void replaceData(List<FindList.DataBean> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public boolean manageMode = false;

    /**
     * Redraws every card so that the owner's delete buttons appear or hide at once.
     */
    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        notifyDataSetChanged();
    }

    /**
     * Looks up every view once. An ID that is missing from the inflated layout leaves its field
     * null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public CircleImageView avatarView;
        public ImageView firstImage;
        public ImageView secondImage;
        public ImageView thirdImage;
        public ImageView videoIcon;
        public TextView titleView;
        public TextView readCountView;
        public TextView replyCountView;
        public TextView likeCountView;
        public ImageView deleteButton;
        public TextView authorNameView;
        public TextView dateView;
        public TextView followButton;
        public ImageView classBadge;
        public View ownerBadge;
        public View reportView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            firstImage = itemView.findViewById(R.id.image_1);
            secondImage = itemView.findViewById(R.id.image_2);
            thirdImage = itemView.findViewById(R.id.image_3);
            videoIcon = itemView.findViewById(R.id.boutique_grid_item_video);
            titleView = itemView.findViewById(R.id.title);
            readCountView = itemView.findViewById(R.id.readCount);
            replyCountView = itemView.findViewById(R.id.replyCount);
            likeCountView = itemView.findViewById(R.id.likeCount);
            deleteButton = itemView.findViewById(R.id.deleteButton);
            authorNameView = itemView.findViewById(R.id.user_name);
            dateView = itemView.findViewById(R.id.date);
            followButton = itemView.findViewById(R.id.follow);
            classBadge = itemView.findViewById(R.id.classBadge);
            ownerBadge = itemView.findViewById(R.id.ownerBadge);
            reportView = itemView.findViewById(R.id.report);
        }
    }

    /**
     * Works on the dialog the delete button built last, so it needs deleteDialog to have been
     * created and shown. It centres the dialog and fixes its width at 330dp, converted to pixels.
     */
    public void resizeDeleteDialog()
    {
        WindowManager.LayoutParams params = deleteDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtils.dpToPx(this.context, 330F);
        deleteDialog.getWindow().setAttributes(params);
    }

    /**
     * Holds the bean it was bound with, so the response updates that post even after the holder is
     * rebound.
     */
    private class FollowClickListener implements View.OnClickListener {
        final FindList.DataBean bean;

        FollowClickListener(FindList.DataBean bean) {
            this.bean = bean;
        }

        private class FollowCallback extends ApiCallbacks.ApiCallback {
            @Override
            public void onSuccess(String posJson) {
                BaseBean bean = new Gson().fromJson(posJson, BaseBean.class);
                // Stores the server's data value as the new follow state, and the full redraw
                // updates the button label.
                BoutiqueRVAdapter.FollowClickListener.this.bean.setFollow(bean.getData());
                BoutiqueRVAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int resultCode, String message) {

            }
        }

        @Override
        public void onClick(View view) {
            // Stops when the helper returns true, meaning it redirected to login. Otherwise it
            // sends the follow request for the post's author.
            if (AppHelper.redirectToLoginIfNeeded(context, 0)) {
                return;
            }

            ApiClient.followUser(bean.getAuthor().getUserId(), new FollowCallback());
        }
    }

    private class LikeClickListener implements View.OnClickListener {
        final FindList.DataBean bean;

        LikeClickListener(FindList.DataBean bean) {
            this.bean = bean;
        }

        private class LikeCallback extends ApiCallbacks.ApiCallback {
            @Override
            public void onSuccess(String posJson) {
                BaseBean bean = new Gson().fromJson(posJson, BaseBean.class);
                // The returned value becomes the new like state and also sets the count's
                // direction. For example, with 10 likes, a reply of 1 gives 11 and any other value
                // gives 9.
                BoutiqueRVAdapter.LikeClickListener.this.bean.setLike(bean.getData());

                if (bean.getData() == 1) {
                    BoutiqueRVAdapter.LikeClickListener.this.bean.setLikeCount(BoutiqueRVAdapter.LikeClickListener.this.bean.getLikeCount() + 1);
                } else {
                    BoutiqueRVAdapter.LikeClickListener.this.bean.setLikeCount(BoutiqueRVAdapter.LikeClickListener.this.bean.getLikeCount() - 1);
                }

                BoutiqueRVAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int resultCode, String message) {

            }
        }

        @Override
        public void onClick(View view) {
            if (AppHelper.redirectToLoginIfNeeded(context, 0)) {
                return;
            }

            ApiClient.likePost(bean.getPostId(), new LikeCallback());
        }
    }

    /**
     * Skips null views, which findViewById returns for IDs missing from the inflated layout, so
     * one bind path can serve every layout.
     */
    public final void setViewVisibility(View view, int visibility) {
        if (view == null) return;
        view.setVisibility(visibility);
    }
}
