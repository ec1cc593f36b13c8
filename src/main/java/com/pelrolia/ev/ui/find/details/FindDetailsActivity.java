/*
 * Shows one post's detail page. It reads the post id and check state from the launching intent,
 * fetches the post, and renders the author, the title, the text and image blocks in order, an
 * optional video, the counters, and the favorite, follow and like states. bindPostInfo is the one
 * rendering path, and the first load, pull-to-refresh and following the author all feed it. Each
 * bind resets the reply cursor (lastReplyId, lastUpdateTime) and reloads replies from page one
 * through loadReplies, and load-more then continues from that cursor in pages of 20. Sending a
 * reply through the bottom input bar, which calls back through ChatPanelListener, also restarts
 * paging and raises the shown reply count.
 */
package com.pelrolia.ev.ui.find.details;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.BradeRiaApplication;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.PostInfo;
import com.pelrolia.ev.model.PostReplyResultBean;
import com.pelrolia.ev.model.ReplyList;
import com.pelrolia.ev.model.ShareBean;
import com.pelrolia.ev.ui.find.adapter.BoutiqueRVAdapter;
import com.pelrolia.ev.ui.find.adapter.DscussionRVAdapter;
import com.pelrolia.ev.ui.login.LoginActivity;
import com.pelrolia.ev.ui.user.NewSystemUserActivity;
import com.pelrolia.ev.ui.user.UserInfoActivity;
import com.pelrolia.ev.ui.view.SControlPanel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;
import lib.core.common.util.DensityUtils;
import braderia.net.api.ApiClient;
import app.model.MarkerBean;
import app.ui.dialog.AppHelper;
import ui.keyboard.BottomInputBar;
import ui.keyboard.ChatPanelListener;
import app.nav.ImageLoader2;
import app.nav.NumberFormatUtils;
import app.nav.UserSession;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import me.curzbin.library.BottomDialog;

import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

import org.greenrobot.eventbus.EventBus;

import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.ConfirmDialog;
import widget.dialog.sheet.DialogItemListener;

/**
 * 帖子详情
 */
public class FindDetailsActivity extends CheryBaseActivity implements ChatPanelListener {

    /**
     * onDestroy pauses the player and sets this field to null, and onPause checks for null before
     * pausing.
     */
    @HiView(R.id.video_player) public VideoView videoPlayer;

    @HiView(R.id.avatar_view) public ImageView avatarView;
    @HiView(R.id.author_name_text) public TextView authorNameText;
    @HiView(R.id.create_time_text) public TextView createTimeText;
    @HiView(R.id.title_text) public TextView titleText;
    @HiView(R.id.content_layout) public LinearLayout contentLayout;

    @HiView(R.id.read_count_text) public TextView readCountText;
    @HiView(R.id.reply_count_text) public TextView replyCountText;
    @HiView(R.id.like_count_text) public TextView likeCountText;

    @HiView(R.id.reply_list) public RecyclerView replyList;

    @HiView(R.id.favorite_button) public ImageView favoriteButton;
    @HiView(R.id.share_image_view) public ImageView shareButton;
    @HiView(R.id.report_button) public ImageView reportButton;

    /**
     * Set to INVISIBLE when the logged-in user is the author. Otherwise it shows the follow state
     * and calls followAuthor on click.
     */
    @HiView(R.id.follow_text) public TextView followText;

    @HiView(R.id.vip_badge) public ImageView vipBadge;

    /**
     * Handles both pull-to-refresh, which refetches the post, and load-more, which fetches the
     * next reply page. Load-more is turned off when a page has fewer than 20 replies and turned
     * back on whenever the cursor resets.
     */
    @HiView(R.id.image_refresh) public SmartRefreshLayout refreshLayout;

    /**
     * 查询参数
     */
    public String postId;
    /**
     * Reply paging cursor. The value -1 marks the first page: loadReplies then replaces the
     * adapter's list and may show the empty tip, and any other value appends. It is sent to the
     * server as a string, so the first request carries "-1".
     */
    public int lastReplyId = -1;
    /**
     * Update time of the last reply on the previous full page, sent with lastReplyId. It is 0 for
     * the first page.
     */
    public long lastUpdateTime = 0;
    /**
     * A new bar is created on each tap of the send-reply button, and onSendMessage calls setMode
     * on it.
     */
    public BottomInputBar replyPanel;

    /**
     * True when the intent's "checkState" is 1 or missing. When false, the parent views of the
     * favorite, share and report buttons are hidden.
     */
    public boolean checkPassed;

    /**
     * The post last bound by bindPostInfo. The avatar click reads it at click time, and
     * onSendMessage stops with a failure toast while it is still null.
     */
    public PostInfo postInfo;

    /**
     * Has no listener. It is shown beside reportItem in the report confirmation.
     */
    public ActionSheetItem cancelItem = new ActionSheetItem("取消",null);
    public ActionSheetItem reportItem;
    public ConfirmDialog dialogHelper;

    public DscussionRVAdapter replyAdapter;

    public BottomDialog shareDialog;

    /**
     * 数据适配
     */
    public List<String> imageUrls = new ArrayList<>();

    // 供同包的点赞监听器取得 context
    public static Context getLikeContext(FindDetailsActivity activity) {
        // All three static accessors return the same context field. This one is used by
        // LikeClickListener before it sends a like.
        return activity.context;
    }

    /**
     * Used by LikeResponseCallback to load the liked icon.
     */
    public static Context getResourceContext(FindDetailsActivity activity) {
        return activity.context;
    }

    /**
     * Used for the avatar navigation in bindPostInfo and for the not-liked icon in
     * LikeResponseCallback.
     */
    public static Context getHostContext(FindDetailsActivity activity) {
        return activity.context;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_find_details;
    }

    /**
     * Sets things up in this order: intent extras, button visibility, the report dialog, the
     * refresh and load-more listeners, the share, reply and back clicks, the first detail request,
     * the reply list adapter, and the favorite click.
     */
    @Override public void initData() {
        postId = getIntent().getStringExtra("postId");
        // The default is 1, so a launch without the extra counts as passed.
        checkPassed = getIntent().getIntExtra("checkState",1) == 1 ? true: false;

        ((View) favoriteButton.getParent()).setVisibility(checkPassed?View.VISIBLE:View.GONE);
        ((View) shareButton.getParent()).setVisibility(checkPassed?View.VISIBLE:View.GONE);
        ((View) reportButton.getParent()).setVisibility(checkPassed?View.VISIBLE:View.GONE);

        // One ConfirmDialog is created here and reused for every report tap.
        dialogHelper = new ConfirmDialog(this);
        reportItem = new ActionSheetItem("举报", new DialogItemListener() {
            @Override public void onItemClick(ActionSheetItem item) {
                startLoading();
                // new Handler() binds to the looper of the current (UI) thread, so the toast and
                // hideLoading run on that thread 1000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        showToast("举报成功");
                        hideLoading();
                    }
                },1000);
            }
        });
        findViewById(R.id.report_button).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View view) {
                // The report, share, send-reply and favorite taps check login first and open
                // LoginActivity instead of acting.
                if(!UserSession.isLoggedIn()){
                    openActivity(LoginActivity.class);
                    return;
                }
                dialogHelper.show("确定举报吗？",true,cancelItem,reportItem);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Continues from the current cursor without refetching the post.
                loadReplies();
            }

            @Override public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Pull-to-refresh requests the whole post again, and bindPostInfo then rebinds it
                // and restarts the replies.
                ApiClient.getPostDetail(postId, new ApiCallbacks.ApiCallback() {

                    @Override public void onError(final int code, final String errMsg) {
                        // Only ends the spinner; the page keeps what it already shows.
                        refreshLayout.finishRefresh();
                    }

                    @Override public void onSuccess(final String responseString) {
                        // bindPostInfo resets the cursor before it calls loadReplies, so the first
                        // page replaces the list; a refused post keeps the list and its cursor.
                        // Load-more may have been turned off by an earlier short page, so it is
                        // turned back on here.
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.finishRefresh();
                        // Unlike the first load, a non-zero result code here only shows the server
                        // message and keeps the page open.
                        PostInfo info  = new Gson().fromJson(responseString, PostInfo.class);
                        // A null result passes this check and goes to bindPostInfo, which returns
                        // early on null.
                        if(info != null && info.getResultCode() != 0){
                            showToast(info.getResultMsg());
                            return;
                        }
                        bindPostInfo(info);
                    }
                });
            }
        });

        findViewById(R.id.share_image_view).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View view) {
                if(!UserSession.isLoggedIn()){
                    openActivity(LoginActivity.class);
                    return;
                }
                // A new BottomDialog is built on every tap.
                shareDialog =  new BottomDialog(FindDetailsActivity.this);
                shareDialog.title("请选择分享平台");
                shareDialog.layout(1);
                shareDialog.orientation(1);
                shareDialog.inflateMenu(R.menu.dialog_share);
                shareDialog.itemClick(bottomMenuItem -> {

                        // The dialog is closed before the share request starts, for either menu
                        // item.
                        AppHelper.dismissDialog(shareDialog);

                        // Both branches request the post's share data the same way. They differ
                        // only in the last shareWebpage argument: 0 for bg_wx and 1 for bg_pyq.
                        switch (bottomMenuItem.getId()){
                            case R.id.bg_wx : {
                                ApiClient.sharePost(postId, new ApiCallbacks.ApiCallback() {
                                    // On error nothing is shown.
                                    @Override public void onError(final int i, final String s) {

                                    }

                                    @Override public void onSuccess(final String s) {
                                        final ShareBean shareBean = new Gson().fromJson(s, ShareBean.class);
                                        if(shareBean!=null){
                                            if(shareBean.getResultCode() == 0){
                                                // The link, title and image all come from the
                                                // server's share data for this post.
                                                BradeRiaApplication.getInstance().shareWebpage(shareBean.getData().getLink(),shareBean.getData() .getTitle(),
                                                    shareBean.getData().getImg(), 0);
                                            } else{
                                                showToast(shareBean.getResultMsg());
                                            }
                                        }
                                    }
                                });

                            } break ;
                            case R.id.bg_pyq : {
                                ApiClient.sharePost(postId, new ApiCallbacks.ApiCallback() {
                                    @Override public void onError(final int i, final String s) {

                                    }

                                    @Override public void onSuccess(final String s) {
                                        final ShareBean shareBean = new Gson().fromJson(s, ShareBean.class);
                                        if(shareBean!=null){
                                            if(shareBean.getResultCode() == 0){
                                                BradeRiaApplication.getInstance().shareWebpage(shareBean.getData().getLink(),shareBean.getData() .getTitle(),
                                                    shareBean.getData().getImg(), 1);
                                            } else{
                                                showToast(shareBean.getResultMsg());
                                            }
                                        }
                                    }
                                });
                            }
                            break ;
                        }
                });
                shareDialog.show();
            }
        });

        findViewById(R.id.send_reply_button).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                if(!UserSession.isLoggedIn()){
                    openActivity(LoginActivity.class);
                    return;
                }
                // The bar is attached with this activity as its listener, so sent text comes back
                // through onSendMessage.
                replyPanel = new BottomInputBar(FindDetailsActivity.this);
                replyPanel.attach(FindDetailsActivity.this);
                replyPanel.show();
            }
        });

        findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                onBackPressed();
            }
        });

        // On the first load, a non-zero result code shows the server message and closes the
        // activity. A request error leaves the views empty.
        ApiClient.getPostDetail(postId, new ApiCallbacks.ApiCallback() {

            @Override public void onError(final int code, final String errMsg) {
            }

            @Override public void onSuccess(final String responseString) {
                PostInfo info  = new Gson().fromJson(responseString, PostInfo.class);
                if(info.getResultCode()==0) {
                    bindPostInfo(info);
                }
                else {
                    showToast(info.getResultMsg());
                    finish();
                }
            }

        });

        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // its parent.
        replyAdapter = new DscussionRVAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        replyList.setLayoutManager(layoutManager);
        replyList.setAdapter(replyAdapter);
        replyList.setNestedScrollingEnabled(false);

        favoriteButton.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(final View view) {
                if(!UserSession.isLoggedIn()){
                    openActivity(LoginActivity.class);
                    return;
                }
                // The icon follows the server's answer: data 1 shows the favorited icon and any
                // other value shows the other icon. postInfo's favorite field is left unchanged.
                ApiClient.favoritePost(postId,new ApiCallbacks.ApiCallback() {

                    @Override public void onError(final int code, final String errMsg) {
                    }

                    @Override public void onSuccess(final String responseString) {
                        BaseBean baseBean = new Gson().fromJson(responseString, BaseBean.class);
                        if( baseBean.getData() == 1){
                            favoriteButton.setImageResource(R.mipmap.find_collection_yes);
                        }else{
                            favoriteButton.setImageResource(R.mipmap.find_collection_no);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends a follow request for the author's user id and writes the returned data value into info
     * as the follow state. It then posts a MarkerBean on EventBus and rebinds the whole page,
     * which also rebuilds the content blocks and reloads replies from page one.
     */
    private void followAuthor(PostInfo info ,View view){
        ApiClient.followUser(info.getData().getAuthor().getUserId(), new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(final int code, final String errMsg) {
            }

            @Override
            public void onSuccess(final String responseString) {
                BaseBean baseBean = new Gson().fromJson(responseString, BaseBean.class);
                info.getData().setFollow(baseBean.getData());
                EventBus.getDefault().post(new MarkerBean());
                bindPostInfo(info);
            }
        });
    }

    /**
     * 添加文本段落
     * @param text
     */
    public void addTextBlock( String text ){
        // Text blocks are added in content order. The size is 15sp and the line height is 30dp
        // converted to pixels.
        AppCompatTextView textView = new AppCompatTextView(context);
        textView.setText(text);
        textView.setTextSize(15);
        textView.setLineHeight( DensityUtils.dp2px(context,30));
        contentLayout.addView(textView);
        // getLayoutParams is only set once addView has given the view default
        // LinearLayout.LayoutParams. The 10dp top margin is written into that object before the
        // first layout pass.
        LinearLayout.LayoutParams candidatesLayoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        candidatesLayoutParams.topMargin = DensityUtils.dp2px(context,10);
    }

    /**
     * 添加图片段落
     * @param url
     */
    public void addImageBlock( String url, final int width, final int height ){
        // index is the position this URL takes in imageUrls. For example, the third image block
        // gets index 2, so tapping it opens the preview of all post images at that image. This
        // relies on bindPostInfo clearing imageUrls before it rebuilds the blocks.
        final int index = imageUrls.size();
        imageUrls.add(url);

        ImageView imageView = new ImageView(context);
        contentLayout.addView(imageView);
        ImageLoader2.loadImage(this,url,imageView,width,height);
        LinearLayout.LayoutParams candidatesLayoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // This top margin is 10 raw pixels, while text blocks use 10dp.
        candidatesLayoutParams.topMargin = 10;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View view) {
                ImageLoader2.previewImages(imageUrls,context,index);
            }
        });
    }

    /**
     * 加载子贴列表
     */
    public void loadReplies(){
        // For example, the first page is requested with lastUpdateTime 0 and id "-1". Later pages
        // send the values of the last reply on the previous full page.
        ApiClient.getReply(postId, lastUpdateTime, lastReplyId + "", new ApiCallbacks.ApiCallback() {

            @Override public void onError(final int code, final String errMsg) {
                AppLog.e(errMsg);
                // finishLoadMore is called only past the first page, because the first page is
                // loaded by a bind or a new reply, not by the load-more gesture.
                if(lastReplyId !=-1){
                    refreshLayout.finishLoadMore();
                }
            }

            @Override public void onSuccess(final String responseString) {
                if(lastReplyId !=-1){
                    refreshLayout.finishLoadMore();
                }
                ReplyList replyList = new Gson().fromJson(responseString, ReplyList.class);
                if(replyList!=null){
                    if(replyList.getResultCode()==0){
                        // On a non-empty page the empty tip is hidden. The first page replaces the
                        // adapter's list and later pages append to it.
                        if(replyList.getData().getChildren().size() > 0){
                            findViewById(R.id.no_reply_tips).setVisibility(View.GONE);
                            if(lastReplyId ==-1){
                                replyAdapter.replaceChildren(replyList.getData().getChildren());
                            }else{
                                replyAdapter.addChildren(replyList.getData().getChildren());
                            }
                            // A page of 20 or more moves lastReplyId to the last reply's id. A
                            // shorter page turns load-more off.
                            if(replyList.getData().getChildren().size() >= 20){
                                lastReplyId = replyList.getData().getChildren().get(replyList.getData().getChildren().size() - 1).getReplyId();
                            }else{
                                refreshLayout.setEnableLoadMore(false);
                            }
                        }else{
                            // 首页没有回复时显示空提示
                            if(lastReplyId ==-1){
                                findViewById(R.id.no_reply_tips).setVisibility(View.VISIBLE);
                            }
                        }

                        // This runs for empty pages too, where size 0 turns load-more off. For a
                        // full page of 20, both cursor fields take the 20th reply's id and update
                        // time for the next request.
                        if(replyList.getData().getChildren().size() >= 20){
                            lastReplyId = replyList.getData().getChildren().get(replyList.getData().getChildren().size() - 1).getReplyId();
                            lastUpdateTime = replyList.getData().getChildren().get(replyList.getData().getChildren().size() - 1).getData().getUpdateTime();
                        }else{
                            refreshLayout.setEnableLoadMore(false);
                        }
                    }else{

                        // A failed result code still shows the empty tip when the response carries
                        // an empty reply list.
                        if(replyList.getData().getChildren().size()==0){
                            findViewById(R.id.no_reply_tips).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * 绑定帖子信息
     * @param info
     */
    public void bindPostInfo(final PostInfo info ) {
        // Returns early when a response arrives after the activity is destroyed, or when parsing
        // produced no object.
        if(isDestroyed() || info == null){
            return;
        }
        if(info!=null){
            this.postInfo = info;
            // Old blocks are removed here, and imageUrls is cleared below, so a rebind replaces
            // the content instead of adding to it.
            contentLayout.removeAllViews();
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(final View view) {
                    if(UserSession.isLoggedIn()){
                        // Authors of user class 3 open NewSystemUserActivity and all others open
                        // UserInfoActivity. The postInfo field is read at click time, so the
                        // latest bound post is used.
                        if(postInfo.getData().getAuthor().getUserClass() == 3){
                            NewSystemUserActivity.launch(postInfo.getData().getAuthor().getUserId(),getHostContext(FindDetailsActivity.this));
                        } else {
                            UserInfoActivity.startNewUserActivity(postInfo.getData().getAuthor().getUserId(),getHostContext(FindDetailsActivity.this));
                        }
                    } else {
                        openActivity(LoginActivity.class);
                    }
                }
            });
            // Nothing else in this class makes the follow button visible again.
            if(UserSession.isLoggedIn() && info.getData().getAuthor().getUserId().equals(getCurrentUser() .getUserId())){
                    followText.setVisibility(View.INVISIBLE);
            }

            ImageLoader2.loadAvatar(context,info.getData().getAuthor().getAvatarUrl(),avatarView);
            authorNameText.setText(info .getData().getAuthor().getName());
            // getCreateTime is used as epoch milliseconds and formatted by the helper in
            // BoutiqueRVAdapter.
            createTimeText.setText(BoutiqueRVAdapter.formatTime(new Date(info .getData().getCreateTime())));
            titleText.setText(info.getData().getTitle());

            imageUrls.clear();
            // Content items are added in order. Items whose type is neither "text" nor "img" are
            // skipped.
            for (PostInfo.DataBean.ContentBean contentBean : info.getData().getContent()) {
                if("text".equals(contentBean.getType())){
                    addTextBlock(contentBean.getContent());
                }else if("img".equals(contentBean.getType())){
                    addImageBlock(contentBean.getContent(),contentBean.getWidth(),contentBean.getHeight());
                }
            }

            // When the post has a video, a new control panel with the post's major image as cover
            // is set, and playback starts at once on every bind.
            if(info.getData().getVideo() != null ){
                SControlPanel controlPanel = new SControlPanel(this);
                controlPanel.setCoverURL(info.getData().getMajorImg());
                videoPlayer.setControlPanel(controlPanel);
                videoPlayer.setUp(info.getData().getVideo().getUrl());
                videoPlayer.start();
                videoPlayer.setVisibility(View.VISIBLE);
            }
        }

        // INVISIBLE keeps the badge's space in the layout.
        if(info.getData().getAuthor().isVehicleOwner()){
            findViewById(R.id.vehicle_owner_image).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.vehicle_owner_image).setVisibility(View.INVISIBLE);
        }

        // User class 2 or higher shows the badge. Class 3 also changes where the avatar click
        // goes.
        if(info.getData().getAuthor().getUserClass() > 1){
            vipBadge.setVisibility(View.VISIBLE);
        }else{
            vipBadge.setVisibility(View.GONE);
        }

        // Only an exact 1 counts as favorited.
        if(info.getData().getFavorite() == 1){
            favoriteButton.setImageResource(R.mipmap.find_collection_yes);
        }else{
            favoriteButton.setImageResource(R.mipmap.find_collection_no);
        }

        if(info.getData().getFollow() == 1){
            followText.setText("已关注");
            followText.setTextColor(Color.parseColor("#000000"));
            followText.setBackgroundResource(R.drawable.card_gradus_followed);
        }else{
            followText.setText("关注");
            followText.setTextColor(Color.parseColor("#3BBECC"));
            followText.setBackgroundResource(R.drawable.card_gradus_unfallow);
        }
        // The listener holds this info object, so followAuthor writes the new follow state into it
        // and passes it back to bindPostInfo.
        followText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View view) {
                followAuthor(info,view);
            }
        });

        // Counts are turned into strings and passed through NumberFormatUtils before they are
        // shown.
        String readCountText = NumberFormatUtils.formatCount(info.getData() .getReadCount() + "");
        String replyCountText = NumberFormatUtils.formatCount(info.getData() .getReplyCount() + "");
        String likeCountText = NumberFormatUtils.formatCount(info.getData() .getLikeCount() + "");

        this.readCountText.setText( readCountText + "");
        this.replyCountText.setText(replyCountText + "");
        this.likeCountText.setText(likeCountText + "");

        if(info.getData().getLike() == 1){
            Drawable drawable = context.getResources().getDrawable(R.mipmap.square_has_like);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.likeCountText.setCompoundDrawables(drawable, null, null, null);
        }else{
            Drawable drawable = context.getResources().getDrawable(R.mipmap.square_has_noklike);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.likeCountText.setCompoundDrawables(drawable, null, null, null);
        }

        // Replies reload from page one on every bind, so the cursor is reset first.
        lastReplyId = -1;
        lastUpdateTime = 0;
        // Turned back on because a short page from an earlier bind may have turned load-more off.
        refreshLayout.setEnableLoadMore(true);
        loadReplies();
        // The listener holds this activity and info. Its response callback changes the like icon,
        // the count in info and likeCountText.
        this.likeCountText.setOnClickListener(new LikeClickListener(this, info));
    }


    /**
     * The player is paused and set to null, then MediaPlayerManager releases the player and views
     * tied to this activity.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if(videoPlayer!=null){
            videoPlayer.pause();
            videoPlayer = null;
        }
        MediaPlayerManager.instance().releasePlayerAndView(this);
    }

    /**
     * Pauses this page's player and the shared MediaPlayerManager playback.
     */
    @Override public void onPause() {
        super.onPause();
        if(videoPlayer!=null){
            videoPlayer.pause();
        }
        MediaPlayerManager.instance().pause();
    }

    // 评论相关
    @Override public void onSendMessage(final String msg) {
        // Empty text is ignored. A message sent while a request is loading is also dropped, so one
        // tap cannot send two replies.
        if(TextUtils.isEmpty(msg)){ return ; }
        if(isLoading()){ return ; }
        startLoading();
        replyPanel.setMode(1);
        ApiClient.createReply(postId, msg, new ApiCallbacks.ApiCallback() {
            @Override
            public void onError(int i, String s) {
                hideLoading();
            }
            @Override public void onSuccess(final String s) {
                hideLoading();
                PostReplyResultBean replyList = new Gson().fromJson(s, PostReplyResultBean.class);
                if(replyList!=null){
                    if(replyList .getResultCode()==0){
                        // Without a bound post, only the failure toast is shown and the replies
                        // are not reloaded.
                        if(postInfo == null){
                            showToast("页面刷新失败！");
                            return ;
                        }
                        // The cursor is reset and the first page is reloaded, which replaces the
                        // list.
                        lastReplyId = -1;
                        lastUpdateTime = 0;
                        refreshLayout.setEnableLoadMore(true);
                        loadReplies();
                        // addReply puts the returned reply into the adapter right away. The first
                        // page from loadReplies replaces the adapter's list through
                        // replaceChildren when it arrives.
                        replyAdapter.addReply(replyList.getData());
                        // The reply count is raised locally without refetching the post, for
                        // example from 9 to 10, and then formatted for display.
                        postInfo.getData().setReplyCount(postInfo.getData() .getReplyCount()+1);

                        String replyCount = NumberFormatUtils.formatCount(postInfo.getData() .getReplyCount() + "");
                        replyCountText .setText(replyCount + "");

                        // A reply, a like and a follow each post a MarkerBean on EventBus.
                        EventBus.getDefault().post(new MarkerBean());
                        findViewById(R.id.no_reply_tips).setVisibility(View.GONE);
                    } else {
                        showToast(replyList.getResultMsg());
                    }
                }
            }
        });
    }

    /**
     * Voice, emoji and panel-visibility events from the input bar are not handled.
     */
    @Override public void onVoiceClick() { }

    @Override public void onEmojiClick() {  }

    @Override public void onPanelVisibilityChanged(final boolean visible) { }

}
