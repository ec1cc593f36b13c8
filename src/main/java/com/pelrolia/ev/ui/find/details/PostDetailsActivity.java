/*
 * Shows one post, whose id arrives as the postId intent extra, together with its paged replies.
 * initData wires the views and requests the post, and each successful fetch goes through
 * bindPostInfo. That method fills the header, body and counters, attaches new follow and like
 * listeners that hold the PostInfo, and calls loadReplies. Replies are paged 20 at a time, with
 * lastReplyId and lastUpdateTime as the cursor, so any caller that wants a fresh list resets both
 * to -1 and 0 before rebinding. Follow, favorite, share, report and reply each send a logged-out
 * user to the login screen first.
 */
package com.pelrolia.ev.ui.find.details;

import android.content.Context;
import org.greenrobot.eventbus.EventBus;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.ConvertUtils;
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
import com.pelrolia.ev.ui.find.adapter.PostInfoImageListAdapter;
import com.pelrolia.ev.ui.login.LoginActivity;
import com.pelrolia.ev.ui.user.NewSystemUserActivity;
import com.pelrolia.ev.ui.user.UserInfoActivity;
import com.pelrolia.ev.ui.view.GridSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lib.core.common.callback.ApiCallbacks;
import lib.core.common.log.AppLog;
import lib.core.common.util.DensityUtils;
import app.model.MarkerBean;
import app.ui.dialog.AppHelper;
import braderia.net.api.ApiClient;
import ui.keyboard.BottomInputBar;
import ui.keyboard.ChatPanelListener;
import app.nav.ImageLoader2;
import app.nav.NumberFormatUtils;
import app.nav.UserSession;

import me.curzbin.library.BottomDialog;

import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.ConfirmDialog;
import widget.dialog.sheet.DialogItemListener;
import me.curzbin.library.Item;

/**
 * Implements ChatPanelListener, and of its callbacks only onSendMessage does any work here,
 * posting the typed reply.
 */
public class PostDetailsActivity extends CheryBaseActivity implements ChatPanelListener {
    /**
     * Post id from the launching intent, sent with every request on this screen. It is null when
     * the extra is absent.
     */
    public String postId;
    @HiView(R.id.content)
    public LinearLayout contentContainer;
    //---------------------- post -------------------------------------
    @HiView(R.id.image)
    public ImageView avatarView;                   //头像
    @HiView(R.id.name)
    public TextView authorNameText;                //用户名
    @HiView(R.id.time)
    public TextView createTimeText;                //时间
    @HiView(R.id.title)
    public TextView titleText;                     //标题
    @HiView(R.id.image_list)
    public RecyclerView imageList;                 //图片列表
    @HiView(R.id.text_container)
    public LinearLayout textContainer;

    @HiView(R.id.read_count)
    public TextView readCountText;                 //阅读文章数
    @HiView(R.id.comment_count)
    public TextView replyCountText;                //评论
    @HiView(R.id.like_count)
    public TextView likeCountText;                 //点赞
    @HiView(R.id.state)
    public TextView followButton;
    @HiView(R.id.swipe_layout)
    public SmartRefreshLayout refreshLayout;
    @HiView(R.id.list)
    public RecyclerView replyRecyclerView;
    @HiView(R.id.collect_image)
    public ImageView favoriteIcon;

    @HiView(R.id.vip_icon)
    public ImageView vipIcon;
    @HiView(R.id.share_view)
    public ImageView shareIcon;
    @HiView(R.id.error_view)
    public ImageView reportIcon;

    public BottomInputBar inputPanel;
    /**
     * Reply paging cursor, sent as a decimal string. A value of -1 asks for the first page and
     * makes loadReplies replace the list. After a full page of 20 it holds the id of the last
     * reply.
     */
    public int lastReplyId = -1;
    /**
     * True when the checkState extra is 1 or absent. It sets the starting visibility of the
     * favorite, share and report containers.
     */
    public boolean showActions;
    /**
     * Last model given to bindPostInfo. The avatar click reads the author from here at click time.
     */
    public PostInfo postInfo;
    public ActionSheetItem reportItem;
    /**
     * Built once in initData and reused for every report confirmation.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Cancel entry with no listener, shown beside reportItem in the confirm dialog.
     */
    public ActionSheetItem cancelItem = new ActionSheetItem("取消", null);
    /**
     * Grid adapter, replaced on each bind that has more than one image.
     */
    public PostInfoImageListAdapter imageAdapter;
    /**
     * Inline image URLs in body order. Each image's click passes this list and its own index to
     * saveImages.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Recreated on each share tap so the item callback can dismiss the current sheet.
     */
    public BottomDialog shareDialog;

    // Context accessors for the like listener and its callback
    public static Context getContextForLike(PostDetailsActivity activity) {
        return activity.context;
    }

    /**
     * Returns the same context as getContextForLike. LikeCallback uses it when drawing the unliked
     * icon.
     */
    public static Context getContextForUnlike(PostDetailsActivity activity) {
        return activity.context;
    }

    public static Context getContextForFollow(PostDetailsActivity activity) {
        return activity.context;
    }

    /**
     * Toggles the favorite on the server, and logged-out users go to the login screen instead.
     * Only the icon changes here, set from the data value in the response, where 1 means
     * favorited.
     */
    private void onFavoriteClick(View v) {
        if (!UserSession.isLoggedIn()) {
            openActivity(LoginActivity.class);
            return;
        }
        ApiClient.favoritePost(postId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                BaseBean model = new Gson().fromJson(data, BaseBean.class);
                if (model.getData() == 1) {
                    favoriteIcon.setImageResource(R.drawable.contents_favorites_bt_s);
                } else {
                    favoriteIcon.setImageResource(R.drawable.contents_favorites_bt);
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_post_details;
    }

    @Override
    public void initData() {
        postId = getIntent().getStringExtra("postId");
        // A missing checkState counts as 1. Any other value hides the favorite, share and report
        // icons with their words, though bindPostInfo shows the favorite icon again when the post is checked.
        showActions = (getIntent().getIntExtra("checkState", 1) == 1);
        ((View) favoriteIcon.getParent()).setVisibility(showActions ? View.VISIBLE : View.GONE);
        ((View) shareIcon.getParent()).setVisibility(showActions ? View.VISIBLE : View.GONE);
        ((View) reportIcon.getParent()).setVisibility(showActions ? View.VISIBLE : View.GONE);
        confirmDialog = new ConfirmDialog(this);
        // Report action in the confirm dialog. It shows the loading state, then after 1000 ms, on
        // a Handler bound to the calling thread's looper, shows the success toast and hides
        // loading.
        reportItem = new ActionSheetItem("举报", new DialogItemListener() {
            @Override
            public void onItemClick(ActionSheetItem actionSheetItem) {
                startLoading();
                new Handler().postDelayed(this::onReportSuccess, 1000);
            }

            private void onReportSuccess() {
                showToast("举报成功");
                hideLoading();
            }
        });
        // Report icon: logged-out users go to login, and others get a confirm dialog with the
        // cancel and report entries.
        findViewById(R.id.error_view).setOnClickListener(v -> {
            if (!UserSession.isLoggedIn()) {
                openActivity(LoginActivity.class);
            } else {
                confirmDialog.show(
                        "确定举报吗？",
                        true,
                        cancelItem,
                        reportItem
                );
            }
        });
        // Load-more pages replies with the current cursor. Pull-to-refresh fetches the whole post
        // again and rebuilds the reply list from the first page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadReplies();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ApiClient.getPostDetail(postId, new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String data) {
                        // Load-more is switched back on because loadReplies turns it off after a
                        // short page. The refresh spinner is stopped before parsing, so it also
                        // stops on a non-zero result.
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.finishRefresh();
                        PostInfo postInfo = new Gson().fromJson(data, PostInfo.class);
                        if (postInfo != null && postInfo.getResultCode() == 0) {
                            // The cursor is reset before bindPostInfo because bind calls
                            // loadReplies, and that call must fetch page one and replace the list
                            // rather than append. Example: after paging to reply 57, a refresh
                            // sends -1 and 0 again.
                            lastReplyId = -1;
                            lastUpdateTime = 0;
                            bindPostInfo(postInfo);
                        } else if (postInfo != null) {
                            // A non-zero result only shows the server message and keeps the screen
                            // open.
                            showToast(postInfo.getResultMsg());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        refreshLayout.finishRefresh();
                    }
                });
            }
        });
        // Share icon: for a logged-in user, each tap builds a new platform sheet from
        // dialog_item_share.
        findViewById(R.id.share_view).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    openActivity(LoginActivity.class);
                } else {
                    shareDialog = new BottomDialog(PostDetailsActivity.this);
                    shareDialog.title("请选择分享平台");
                    shareDialog.layout(1);
                    shareDialog.orientation(1);
                    shareDialog.inflateMenu(R.menu.dialog_item_share);
                    shareDialog.itemClick(this::onShareItemSelected);
                    shareDialog.show();
                }
            }

            // Dismisses the sheet first, then asks the server for share data. The two known items
            // make the same request and differ only in the last shareWebpage argument: 1 for
            // share_wechat_circle and 0 for share_wechat_session. Any other id does nothing after
            // the dismiss.
            private void onShareItemSelected(Item item) {
                AppHelper.dismissDialog(shareDialog);
                if (item.getId() == R.id.share_wechat_circle) {
                    ApiClient.sharePost(postId, new ApiCallbacks.ApiCallback() {
                        @Override
                        public void onSuccess(String data) {
                            ShareBean shareBean = new Gson().fromJson(data, ShareBean.class);
                            // A null parse is ignored, and a non-zero result shows the server
                            // message.
                            if (shareBean != null) {
                                if (shareBean.getResultCode() == 0) {
                                    BradeRiaApplication.getInstance().shareWebpage(shareBean.getData().getLink(),
                                            shareBean.getData().getTitle(), shareBean.getData().getImg(), 1);
                                } else {
                                    showToast(shareBean.getResultMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {

                        }
                    });
                }
                if (item.getId() == R.id.share_wechat_session) {
                    ApiClient.sharePost(postId, new ApiCallbacks.ApiCallback() {
                        @Override
                        public void onSuccess(String data) {
                            ShareBean shareBean = new Gson().fromJson(data, ShareBean.class);
                            if (shareBean != null) {
                                if (shareBean.getResultCode() == 0) {
                                    BradeRiaApplication.getInstance().shareWebpage(shareBean.getData().getLink(),
                                            shareBean.getData().getTitle(), shareBean.getData().getImg(), 0);
                                } else {
                                    showToast(shareBean.getResultMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {

                        }
                    });
                }
            }
        });
        // Reply entry: each tap creates a new BottomInputBar, attaches this activity to it and
        // shows it.
        findViewById(R.id.more_actions).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!UserSession.isLoggedIn()) {
                    openActivity(LoginActivity.class);
                    return;
                }
                inputPanel = new BottomInputBar(PostDetailsActivity.this);
                inputPanel.attach(PostDetailsActivity.this);
                inputPanel.show();
            }
        });
        findViewById(R.id.back_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // First load: a zero result binds the post, which also loads the first reply page. Any
        // other result shows the server message and closes the screen.
        ApiClient.getPostDetail(postId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                PostInfo model = new Gson().fromJson(data, PostInfo.class);
                if (model.getResultCode() == 0) {
                    bindPostInfo(model);
                } else {
                    showToast(model.getResultMsg());
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        // The reply list uses a vertical LinearLayoutManager with nested scrolling turned off.
        // loadReplies fills the adapter with replaceChildren on page one and addChildren on later
        // pages.
        commentAdapter = new DscussionRVAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        replyRecyclerView.setLayoutManager(layoutManager);
        replyRecyclerView.setAdapter(commentAdapter);
        replyRecyclerView.setNestedScrollingEnabled(false);
        favoriteIcon.setOnClickListener(this::onFavoriteClick);
    }


    /**
     * Appends one paragraph to textContainer at 15sp with a 30dp line height. The margin is set
     * after addView because a new view has no layout params until it is added, and the cast relies
     * on textContainer being a LinearLayout.
     */
    public void addTextContent(String text) {
        AppCompatTextView tv = new AppCompatTextView(context);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setLineHeight(DensityUtils.dp2px(context, 30f));
        textContainer.addView(tv);
        LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) tv.getLayoutParams();
        pp.topMargin = DensityUtils.dp2px(context, 10f);
    }

    /**
     * Appends an inline image that ImageLoader2 fits to the view width using w and h. index is the
     * list size before the add, so the first image gets 0 and the second gets 1, and a click opens
     * saveImages at that position.
     */
    public void addImageContent(String url, int w, int h) {
        final int index = imageUrls.size();
        imageUrls.add(url);
        ImageView imageView = new ImageView(this.context);
        textContainer.addView(imageView);
        ImageLoader2.loadImageFitWidth(this, url, imageView, w, h);
        LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // This margin is 10 pixels, while text paragraphs use 10dp converted to pixels.
        pp.topMargin = 10;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageLoader2.saveImages(imageUrls, context, index);
            }
        });
    }

    /**
     * Created in initData. replaceChildren starts a fresh list and addChildren appends a page.
     */
    public DscussionRVAdapter commentAdapter;
    /**
     * Update time of the last reply on the previous full page, sent with lastReplyId. It is 0 on
     * the first page.
     */
    public long lastUpdateTime = 0L;

    /**
     * Requests one page of replies after the cursor. A page of 20 or more moves the cursor to its
     * last reply, while a shorter page turns load-more off and ends paging. Example: 20 replies
     * ending with id 57 make the next call send "57" and that reply's update time, whereas 12
     * replies end paging.
     */
    public void loadReplies() {
        ApiClient.getReply(postId, lastUpdateTime, "" + lastReplyId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                // finishLoadMore runs only for later pages, since page one comes from a bind or
                // refresh rather than the load-more gesture. The check reads the cursor before
                // this response moves it.
                if (lastReplyId != -1) {
                    refreshLayout.finishLoadMore();
                }
                ReplyList model = new Gson().fromJson(data, ReplyList.class);
                if (model != null) {
                    if (model.getResultCode() == 0) {
                        // A non-empty page hides the empty view. Page one replaces the adapter
                        // content and later pages are appended.
                        if (model.getData().getChildren().size() > 0) {
                            findViewById(R.id.empty_view).setVisibility(View.GONE);
                            if (lastReplyId == -1) {
                                commentAdapter.replaceChildren(model.getData().getChildren());
                            } else {
                                commentAdapter.addChildren(model.getData().getChildren());
                            }
                            // 如果最后一项数据小于20条，表示加载完毕，没有更多评论了
                            if (model.getData().getChildren().size() >= 20) {
                                lastReplyId = model.getData().getChildren().get(model.getData().getChildren().size() - 1).getReplyId();
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            // An empty later page leaves the current list in place. Only an empty
                            // first page shows the empty view.
                            if (lastReplyId == -1) {
                                findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                            }
                        }
                        // The cursor pair comes from the last reply on the page, its id and its
                        // data's update time, and both go into the next request.
                        if (model.getData().getChildren().size() >= 20) {
                            lastReplyId = model.getData().getChildren().get(model.getData().getChildren().size() - 1).getReplyId();
                            lastUpdateTime = model.getData().getChildren().get(model.getData().getChildren().size() - 1).getData().getUpdateTime();
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        //没有评论的时候加个提示
                        if (model.getData() != null && model.getData().getChildren().size() == 0) {
                            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // The failure is logged, and for later pages the load-more state is ended.
                AppLog.logError(message);
                if (lastReplyId != -1) {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Voice, emoji and panel-visibility callbacks from the input bar have no effect on this
     * screen.
     */
    @Override
    public void onVoiceClick() {

    }

    @Override
    public void onEmojiClick() {
    }

    @Override
    public void onPanelVisibilityChanged(boolean b) {

    }

    /**
     * Sends a reply. Empty text is dropped, and a send already in progress blocks another. On
     * success the cursor is reset and the post is fetched again, so bindPostInfo redraws the
     * counts and reloads replies from page one, and then a MarkerBean is posted on the default
     * EventBus.
     */
    @Override
    public void onSendMessage(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (isLoading()) {
            return;
        }
        startLoading();
        inputPanel.setMode(1);
        ApiClient.createReply(postId, s, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                hideLoading();
                PostReplyResultBean model = new Gson().fromJson(data, PostReplyResultBean.class);
                if (model != null) {
                    if (model.getResultCode() == 0) {
                        lastReplyId = -1;
                        lastUpdateTime = 0;
                        ApiClient.getPostDetail(postId, new ApiCallbacks.ApiCallback() {
                            @Override
                            public void onSuccess(String data) {
                                refreshLayout.finishRefresh();
                                PostInfo postInfo = new Gson().fromJson(data, PostInfo.class);
                                // bindPostInfo ignores a null parse, and in that case replies are
                                // not reloaded.
                                bindPostInfo(postInfo);
                                EventBus.getDefault().post(new MarkerBean());
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                // If the second fetch fails, the reset cursor still lets
                                // loadReplies rebuild the list from page one.
                                refreshLayout.finishRefresh();
                                loadReplies();
                            }
                        });
                    } else {
                        showToast(model.getResultMsg());
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
            }
        });

    }

    /**
     * Fills the header, body, counts and listeners from a post, and reloads replies. It is called
     * on first load, on refresh, after a follow change and after a reply. A null model, or one
     * without data, is ignored.
     */
    public void bindPostInfo(PostInfo model) {
        if (model != null && model.getData() != null) {
            this.postInfo = model;
            // Grid children are cleared here, and the body views are handled separately below.
            imageList.removeAllViews();
            ImageLoader2.loadImage(this.context, model.getData().getAuthor().getAvatarUrl(), avatarView);
            authorNameText.setText(model.getData().getAuthor().getName());
            createTimeText.setText(BoutiqueRVAdapter.formatTime(new Date(model.getData().getCreateTime())));
            titleText.setText(model.getData().getTitle());
            // A checked post shows the authentication badge and brings back the favorite container
            // even if initData hid it.
            if (model.getData().getChecked() == 1) {
                findViewById(R.id.authentication_view).setVisibility(View.VISIBLE);
                ((View) favoriteIcon.getParent()).setVisibility(View.VISIBLE);
            }
            // Counts the img items to choose the layout: exactly one is placed inline with the
            // text, and more than one goes to the grid. Example: text, img, text gives one inline
            // image, while three img items give no inline image and a 3-column grid.
            int imageCount = 0;
            for (PostInfo.DataBean.ContentBean c : model.getData().getContent()) {
                if ("img".equals(c.getType())) imageCount++;
            }
            // Body views are built only when contentContainer has no children. imageUrls is
            // cleared first so click indexes start at 0.
            if (contentContainer.getChildCount() == 0) {
                this.imageUrls.clear();
                contentContainer.removeAllViews();
                textContainer.removeAllViews();
                for (PostInfo.DataBean.ContentBean c : model.getData().getContent()) {
                    if ("text".equals(c.getType())) {
                        addTextContent(c.getContent());
                    } else {
                        // When imageCount is 1, any non-text item is added as an inline image.
                        if (imageCount == 1) {
                            addImageContent(c.getContent(), c.getWidth(), c.getHeight());
                        }
                    }
                }
            }
            if (imageCount > 1) {
                // The span is the image count capped at 3: 2 images give 2 columns and 5 give 3.
                GridLayoutManager layoutManager = new GridLayoutManager(this.context, imageCount > 3 ? 3 : imageCount);
                imageList.setLayoutManager(layoutManager);
                // The spacing decoration is added only once, so repeated binds do not stack
                // spacing.
                if (imageList.getItemDecorationCount() == 0) {
                    imageList.addItemDecoration(new GridSpacesItemDecoration(ConvertUtils.dp2px(3.0F), 3));
                }
                imageAdapter = new PostInfoImageListAdapter(context);
                imageList.setAdapter(imageAdapter);
                // The adapter receives the whole content list, text items included.
                imageAdapter.setContent(model.getData().getContent());
            }
        } else {
            return;
        }
        // Reads the postInfo field at click time. userClass 3 opens the system-user page, other
        // classes open the user profile, and logged-out users go to login.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.isLoggedIn()) {
                    if (postInfo.getData().getAuthor().getUserClass() == 3) {
                        NewSystemUserActivity.launch(postInfo.getData().getAuthor().getUserId(), context);
                    } else {
                        UserInfoActivity.startNewUserActivity(postInfo.getData().getAuthor().getUserId(), context);

                    }
                } else
                    openActivity(LoginActivity.class);
            }
        });
        // The follow button is hidden when the viewer is the post's author.
        if (UserSession.isLoggedIn()) {
            if (model.getData().getAuthor().getUserId().equals(getCurrentUser().getUserId())) {
                followButton.setVisibility(View.INVISIBLE);
            }
        }
        if (model.getData().getAuthor().isVehicleOwner()) {
            findViewById(R.id.car_owner_icon).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.car_owner_icon).setVisibility(View.INVISIBLE);
        }
        // Any userClass above 1 shows the VIP icon, for example 2 or 3.
        if (model.getData().getAuthor().getUserClass() > 1) {
            vipIcon.setVisibility(View.VISIBLE);
        } else {
            vipIcon.setVisibility(View.GONE);
        }
        if (model.getData().getFavorite() == 1) {
            favoriteIcon.setImageResource(R.drawable.contents_favorites_bt_s);
        } else {
            favoriteIcon.setImageResource(R.drawable.contents_favorites_bt);
        }
        // Follow 1 shows the followed text and style. FollowCallback changes this flag and rebinds
        // to redraw it.
        if (model.getData().getFollow() == 1) {
            followButton.setText("已关注");
            followButton.setTextColor(Color.parseColor("#000000"));
            followButton.setBackgroundResource(R.drawable.bg_post_state);
        } else {
            followButton.setText("关注");
            followButton.setTextColor(Color.parseColor("#3BBECC"));
            followButton.setBackgroundResource(R.drawable.bg_post_follow);
        }
        // Each bind creates a new listener holding this model, so follow responses write into the
        // same PostInfo the screen last drew.
        followButton.setOnClickListener(new FollowClickListener(this,model));

        // Counts are formatted by NumberFormatUtils from their decimal strings. LikeCallback later
        // writes the raw like count instead.
        String readCount = NumberFormatUtils.formatCount("" + model.getData().getReadCount());
        String replyCount = NumberFormatUtils.formatCount("" + model.getData().getReplyCount());
        String likeCount = NumberFormatUtils.formatCount("" + model.getData().getLikeCount());
        readCountText.setText("" + readCount);
        replyCountText.setText("" + replyCount);
        likeCountText.setText("" + likeCount);
        // setCompoundDrawables draws nothing without bounds, so each icon is bounded to its
        // minimum size.
        if (model.getData().getLike() == 1) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_like_s);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            likeCountText.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            likeCountText.setCompoundDrawables(drawable, null, null, null);

        }
        // Loads replies from the current cursor. Callers that want a fresh list reset it before
        // binding, and the starting value of -1 covers the first load.
        loadReplies();
        // The like listener also holds this model, which LikeCallback updates in place.
        likeCountText.setOnClickListener(new LikeClickListener(this,model));

    }

}
