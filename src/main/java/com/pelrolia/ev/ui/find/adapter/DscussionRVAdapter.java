/*
 * Binds a list of reply entries to rows of the discussion_item layout, filling in author name,
 * avatar, content, a formatted like count, a relative time and a like icon. The adapter owns its
 * list. replaceChildren, addChildren and addReply change it and then redraw every row. Tapping the
 * avatar opens either the login screen or an author page. Tapping the like count calls
 * ApiClient.likeReply, and on success it updates the stored count and, if the row still shows the
 * same reply, the icon and text.
 */
package com.pelrolia.ev.ui.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.ReplyList;
import com.pelrolia.ev.ui.login.LoginActivity;
import com.pelrolia.ev.ui.user.NewSystemUserActivity;
import com.pelrolia.ev.ui.user.UserInfoActivity;

import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks;

import app.nav.ImageLoader2;
import app.nav.NumberFormatUtils;
import app.nav.ToastUtil;
import app.nav.UserSession;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DscussionRVAdapter extends RecyclerView.Adapter<DscussionRVAdapter.ViewHolder> {

    public Context context;
    /**
     * Row order of the list: index 0 is the top row, which is where addReply puts new entries.
     */
    public List<ReplyList.DataBeanX.ChildrenBean> children = new ArrayList<>();

    public DscussionRVAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static accessor used from the anonymous API callback, where the adapter is only reachable as
     * DscussionRVAdapter.this.
     */
    public static Context getContext(DscussionRVAdapter adapter) {
        return adapter.context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        // 头像
        public ImageView avatarImage;
        // 名称
        public TextView nameText;
        // 内容
        public TextView contentText;
        // 点赞
        public TextView likeText;
        // 时间
        public TextView timeText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name_text);
            avatarImage = itemView.findViewById(R.id.avatar_image);
            contentText = itemView.findViewById(R.id.content_text);
            likeText = itemView.findViewById(R.id.like_text);
            timeText = itemView.findViewById(R.id.time_text);
        }
    }

    @NonNull
    @Override
    public DscussionRVAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.discussion_item,parent,false);

        return new ViewHolder(v);
    }

    /**
     * RecyclerView calls the payload overload, whose default forwards here. Because that overload
     * is overridden below, all binding happens there and this one stays empty.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        ReplyList.DataBeanX.ChildrenBean child = children.get(position);
        holder.nameText.setText(child.getData().getAuthor().getName());
        holder.contentText.setText(child.getData().getContent());
        ImageLoader2.loadImageWithPlaceholder(
                context,
                child.getData().getAuthor().getAvatarUrl(),
                R.mipmap.avatar_default,
                holder.avatarImage
        );
        // The number is turned into a string before formatting. toggleLike formats it the same
        // way, so a toggled count looks like a freshly bound one.
        String likeCount = NumberFormatUtils.formatCount("" + child.getData().getLikeCount());

        holder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logged-in users reach a profile. Authors with userClass 3 open
                // NewSystemUserActivity and all others open UserInfoActivity, both given the
                // author's userId.
                if (UserSession.isLoggedIn()){
                    if (child.getData().getAuthor().getUserClass()==3){
                        NewSystemUserActivity.launch(child.getData().getAuthor().getUserId(), context);
                    }else {
                        UserInfoActivity.startNewUserActivity(child.getData().getAuthor().getUserId(), context);
                    }

                }else {
                    Intent intent=new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        holder.likeText.setText(""+likeCount);
        // getCreateTime is a date string (e.g. "2024/05/01 10:00:00") that Date parses.
        holder.timeText.setText(BoutiqueRVAdapter.formatTime(new Date(child.getData().getCreateTime())));
        // A like flag of 1 selects the light applause icon, and any other value, including 0,
        // selects the dark one. Both branches run on every bind, so a recycled holder never keeps
        // the previous reply's icon.
        if (child.getData().getLike()==1){
            Drawable drawableRight = context.getResources().getDrawable(R.mipmap.applause_light);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first. The icon goes in the left slot.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            holder.likeText.setCompoundDrawables(drawableRight, null, null, null);
        }else {
            Drawable drawableRight = context.getResources().getDrawable(R.mipmap.applause_dark);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            holder.likeText.setCompoundDrawables(drawableRight, null, null, null);
        }

        // INVISIBLE rather than GONE keeps the flag's space, so the row layout does not shift
        // between vehicle owners and others.
        if (child.getData().getAuthor().isVehicleOwner()){
            holder.itemView.findViewById(R.id.userflag).setVisibility(View.VISIBLE);
        }else {
            holder.itemView.findViewById(R.id.userflag).setVisibility(View.INVISIBLE);
        }

        // The listener captures this row's child and holder. toggleLike checks the holder again
        // later because the response can arrive after the row has been recycled.
        holder.likeText.setOnClickListener(v -> {
            toggleLike(child, holder, v);
        });
    }
    /**
     * 对回复点赞或取消点赞，并根据返回结果更新图标和点赞数
     */
    private void toggleLike(ReplyList.DataBeanX.ChildrenBean child, ViewHolder holder, View v) {

        // The reply id is sent as a string, and the result arrives asynchronously in the callback
        // below.
        ApiClient.likeReply(
                child.getReplyId()+"",
                new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // 处理成功的响应
                BaseBean baseBeanlike = new Gson().fromJson(response, BaseBean.class);
                // Result codes above 1 only show the server message as a toast. Codes of 1 or
                // below are handled as success.
                if (baseBeanlike.getResultCode() > 1){
                    ToastUtil.showToast(getContext(DscussionRVAdapter.this), baseBeanlike.getResultMsg(), Toast.LENGTH_SHORT).show();
                }else {
                    int pos = holder.getAdapterPosition();
                    // While the request ran, the holder may have been recycled for another reply.
                    // So the icon and text are touched only if the holder sits at a valid position
                    // whose list entry is this same child object, compared by identity.
                    boolean shown = pos != RecyclerView.NO_POSITION && pos < children.size() && children.get(pos) == child;
                    if (shown && baseBeanlike.getData() == 1) {
                        Drawable drawableRight = getContext(DscussionRVAdapter.this).getResources().getDrawable(R.mipmap.applause_light);
                        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                        holder.likeText.setCompoundDrawables(drawableRight, null, null, null);
                    } else if (shown) {
                        Drawable drawableRight = getContext(DscussionRVAdapter.this).getResources().getDrawable(R.mipmap.applause_dark);
                        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                        holder.likeText.setCompoundDrawables(drawableRight, null, null, null);
                    }
                    // The stored count changes whether or not the row is shown, so the next bind
                    // displays the new value. For example, a count of 5 becomes 6 when data is 1,
                    // and 4 for any other data.
                    if (baseBeanlike.getData()==1){
                        child.getData().setLikeCount(child.getData().getLikeCount()+1);
                    }else {
                        child.getData().setLikeCount(child.getData().getLikeCount()-1);
                    }
                    if (shown) {
                        holder.likeText.setText(NumberFormatUtils.formatCount("" + child.getData().getLikeCount()));
                    }
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {

            }
        });


    }

    @Override
    public int getItemCount() {
        // The list field is public and could be set to null, in which case the adapter reports no
        // rows.
        return children == null ? 0 : children.size();
    }

    /**
     * The given list's elements are copied into the adapter's own list after it is cleared, so the
     * caller's list object is not kept. A full redraw follows.
     */
    public void replaceChildren(List<ReplyList.DataBeanX.ChildrenBean> children){
        this.children.clear();
        this.children.addAll(children);
        notifyDataSetChanged();
    }
    /**
     * Appends after the existing entries, then redraws all rows, so positions of earlier rows do
     * not change.
     */
    public void addChildren(List<ReplyList.DataBeanX.ChildrenBean> children){
        this.children.addAll(children);
        notifyDataSetChanged();
    }

    /**
     * Wraps a bare reply body in a new list entry, copying its reply id so toggleLike can send it
     * later. It inserts the entry at index 0 so it shows as the top row.
     */
    public void addReply(ReplyList.DataBeanX.ChildrenBean.DataBean child){
        ReplyList.DataBeanX.ChildrenBean beanX = new ReplyList.DataBeanX.ChildrenBean();
        beanX.setReplyId(child.getReplyId());
        beanX.setData(child);
        children.add(0,beanX);
        notifyDataSetChanged();
    }


}
