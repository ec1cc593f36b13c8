/*
 * Shows a read-only view of a submitted service review: initData reads the review id and a status
 * from the launching Intent and fetches the review through ApiClient.getReview. When the reply's
 * result code is 0, addRatingItem adds one non-clickable rating row per question to
 * ratingContainer, pairing the eight question strings by index with the review's itemOne to
 * itemEight scores, and the overall description is filled in. If the review has appended text,
 * that text and its label are shown; otherwise the append button is shown and opens
 * ServiceCommitActivity for the same record.
 */
package com.pelrolia.ev.ui.serviceui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.CommitBean;
import com.willy.ratingbar.ScaleRatingBar;

import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;

import java.util.HashMap;

/**维修保养，检查评价展示**/
public class ServiceShowCommitActivity extends CheryBaseActivity {
    public String commitId;
    public String[] questions;
    /**
     * Keyed by question text, so calling addRatingItem again with the same question replaces the
     * stored bar.
     */
    public HashMap<String,ScaleRatingBar> ratingBars = new HashMap<>();
    /**
     * Defaults to 5; a larger value, passed in as the getReviewStatus extra, hides the rating
     * rows.
     */
    public int reviewStatus = 5;

    @HiView(R.id.llRoot)
    public LinearLayout ratingContainer;
    @HiView(R.id.tvCommitDescription)
    public TextView descriptionView;
    @HiView(R.id.txtAppendReview)
    public TextView appendReviewView;
    @HiView(R.id.txtAppendReviewLabel)
    public TextView appendReviewLabel;
    @HiView(R.id.btnAppendReview)
    public Button appendReviewButton;

    public ServiceShowCommitActivity() {
        // Order matters: initData shows index 0 with getItemOne and index 7 with getItemEight, so
        // the array must keep exactly eight entries in this order.
        questions = new String[]{
                "1.请问您对本次履约享受到的专属顾问、预约工位是否满意",
                "2.请问您对服务顾问接待的及时性是否满意",
                "3.请问您对客休区的环境是否满意",
                "4.请问您在客休区休息时，服务人员是否给您提供免费饮品和小食了吗？您是否满意",
                "5.请问您本次进站维修保养项目是否按时按质完成",
                "6.请问您对本次维保的项目解释/收费是否满意",
                "7.请问服务顾问是否对您的车辆进行清理",
                "8.请问是否接到服务顾问的三日内维修回访电话"
        };
    }

    public void addRatingItem(String question,int rating){
        // Inflated with a null parent, so layout attributes on the item's root are ignored and
        // addView gives the row default layout params in ratingContainer.
        View ratingView = LayoutInflater.from(this).inflate(R.layout.item_commit_rating,null);
        TextView tvQuestion = ratingView.findViewById(R.id.tvQuestion);
        ScaleRatingBar ratingBar = ratingView.findViewById(R.id.rbBar);
        // Made non-clickable and given the stored score, so the row only displays the rating; a
        // score of 4 shows a rating of 4.
        ratingBar.setClickable(false);
        ratingBar.setRating(rating);
        ratingBars.put(question,ratingBar);
        tvQuestion.setText(question);
        ratingContainer.addView(ratingView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_show;
    }

    @Override
    public void initData() {
        showEmptyState("服务评价",null);
        commitId = getIntent().getStringExtra("id");
        boolean isHideCommit = getIntent().getBooleanExtra("isLoadData",false);
        // A missing extra falls back to 5, which keeps the ratings visible; launch() passes no
        // status, so screens opened through it show them.
        reviewStatus= getIntent().getIntExtra("getReviewStatus",5);
        if(reviewStatus>5){
            ratingContainer.setVisibility(View.GONE);
        }
        // The listener returns false, so touches are not consumed and still reach the rows inside
        // the container.
        ratingContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Rows are added only after a successful reply whose result code is 0; the error callback
        // does nothing.
        ApiClient.getReview(commitId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                final CommitBean commit = new Gson().fromJson(data, CommitBean.class);
                if (commit != null) {
                    if (commit.getResultCode() == 0) {
                        addRatingItem(questions[0], commit.getData().getItemOne());
                        addRatingItem(questions[1], commit.getData().getItemTwo());
                        addRatingItem(questions[2], commit.getData().getItemThree());
                        addRatingItem(questions[3], commit.getData().getItemFour());
                        addRatingItem(questions[4], commit.getData().getItemFive());
                        addRatingItem(questions[5], commit.getData().getItemSix());
                        addRatingItem(questions[6], commit.getData().getItemSeven());
                        addRatingItem(questions[7], commit.getData().getItemEight());
                        descriptionView.setText(commit.getData().getDescription());
                        // When appended text exists it is shown with its label and the button is
                        // hidden; otherwise the button is offered instead.
                        if(!TextUtils.isEmpty(commit.getData().getAppendReviewDesc())){
                            appendReviewView.setText(commit.getData().getAppendReviewDesc());
                            appendReviewView.setVisibility(View.VISIBLE);
                            appendReviewLabel.setVisibility(View.VISIBLE);
                            appendReviewButton.setVisibility(View.GONE);
                        }else{
                            appendReviewButton.setVisibility(View.VISIBLE);
                            appendReviewButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends getMtId() concatenated into a string together with a
                                    // status of 10; commit is final so this listener can still
                                    // read it after the callback has returned.
                                    Intent intent = new Intent(context,ServiceCommitActivity.class);
                                    intent.putExtra("id",""+commit.getData().getMtId());
                                    intent.putExtra("getReviewStatus",10);
                                    context.startActivity(intent);
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Starts this screen with only the id extra, so reviewStatus stays at its default of 5.
     */
    public static void launch(String id, Context c){
        Intent intent =  new Intent(c,ServiceShowCommitActivity.class);
        intent.putExtra("id",id);
        c.startActivity(intent);
    }
}
