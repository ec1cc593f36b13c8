/*
 * Service review screen: it builds one star-rating row per entry in questions, plus a free-text
 * comment with a length counter. On submit it sends either the full rating set or only the
 * comment, depending on the review status passed in the intent. Rating bars are stored in
 * ratingBars, keyed by question text, and read back in questions order, which ties each answer to
 * a fixed PostCommit field. The intent extras must be read before the rows are built, because
 * addRatingItem checks readOnly. Status 5 posts ratings and comment through updateReview, status
 * 10 posts only the comment through appendReview, and any other status sends nothing.
 */
package com.pelrolia.ev.ui.serviceui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BaseBean;
import com.pelrolia.ev.model.PostCommit;
import com.willy.ratingbar.ScaleRatingBar;

import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;

import java.util.HashMap;

public class ServiceCommitActivity extends CheryBaseActivity {
    @HiView(R.id.row_container)
    public LinearLayout itemContainer;

    @HiView(R.id.txt_reason)
    public EditText commentInput;

    @HiView(R.id.countText)
    public TextView countText;

    public PostCommit commit;
    public String orderId;
    public boolean readOnly;
    /**
     * Keyed by question text, so the entries in questions must stay distinct; otherwise a later
     * row would replace an earlier bar, and the earlier row would never be read.
     */
    public HashMap<String,ScaleRatingBar> ratingBars = new HashMap<>();

    /**
     * Defaults to 5 when the intent carries no status; 5 and 10 are the only values that lead to a
     * request.
     */
    public int reviewStatus = 5;

    /**
     * Order matters: position z is written to the z-th PostCommit item field, so reordering or
     * inserting an entry shifts the answers that are sent.
     */
    public String[] questions = {"1.请问您对本次履约享受到的专属顾问、预约工位是否满意",
            "2.请问您对服务顾问接待的及时性是否满意",
            "3.请问您对客休区的环境是否满意",
            "4.请问您在客休区休息时，服务人员是否给您提供免费饮品和小食了吗？您是否满意",
            "5.请问您本次进站维修保养项目是否按时按质完成",
            "6.请问您对本次维保的项目解释/收费是否满意",
            "7.请问服务顾问是否对您的车辆进行清理",
            "8.请问是否接到服务顾问的三日内维修回访电话"
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_commit;
    }

    public void addRatingItem(String content) {
        View viewRoot = LayoutInflater.from(this).inflate(R.layout.row_commit,null);
        TextView itemText = viewRoot.findViewById(R.id.btn_item);
        ScaleRatingBar ratingBar = viewRoot.findViewById(R.id.ratingBar);
        // In read-only mode the bars are still created and registered, but they cannot be changed.
        if(readOnly){
            ratingBar.setEnabled(false);
        }
        ratingBars.put(content,ratingBar);

        itemText.setText(content);
        itemContainer.addView(viewRoot);
    }

    @Override
    public void initData() {
        showEmptyState("服务评价",null);
        orderId = getIntent().getStringExtra("id");
        // Must come before the row loop below, because addRatingItem reads readOnly.
        readOnly = getIntent().getBooleanExtra("isLoadData",false);
        reviewStatus = getIntent().getIntExtra("getReviewStatus",5);
        // A status above 5 hides the ratings and leaves only the comment visible; the hidden bars
        // still exist and are still read on submit.
        if(reviewStatus > 5){
            itemContainer.setVisibility(View.GONE);
        }
        for(String content : questions){
            addRatingItem(content);
        }

        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s != null){
                    countText.setText(""+s.toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String comment = commentInput.getText().toString();

                // A comment is required for both statuses.
                if(TextUtils.isEmpty(comment)){
                    showToast("评价未填写");
                    return;
                }
                commit = new PostCommit();
                commit.setDescription(comment);
                boolean hasRated = true;
                for(int z = 0;z < questions.length;z++){
                    // Fractional stars are truncated, so 3.5 becomes 3; any bar that reads 0 marks
                    // the set as incomplete.
                    int rating = (int) ratingBars.get(questions[z]).getRating();
                    if(rating == 0){
                        hasRated = false;
                    }

                    // questions has 8 entries, so z runs from 0 to 7 and each case below is hit
                    // exactly once.
                    switch(z){
                        case 0:
                            commit.setItemOne(rating); break;
                        case 1:
                            commit.setItemTwo(rating);break;
                        case 2:
                            commit.setItemThree(rating);break;
                        case 3:
                            commit.setItemFour(rating);break;
                        case 4:
                            commit.setItemFive(rating);break;
                        case 5:
                            commit.setItemSix(rating);break;
                        case 6:
                            commit.setItemSeven(rating);break;
                        case 7:
                            commit.setItemEight(rating);break;
                    }
                }

                // status 5: first review with star ratings; status 10: follow-up comment only
                if(reviewStatus == 5) {
                    // Empty stars are checked only here, so a status-10 follow-up is sent even
                    // when no stars are set.
                    if (!hasRated) {
                        showToast("评价星级不可为空");
                        return;

                    }

                    // The loader is shown only for this request, and both of its callbacks hide
                    // it.
                    startLoading();
                    ApiClient.updateReview(commit,orderId, new ApiCallbacks.ApiCallback() {
                        @Override
                        public void onFailure(int code, String msg) {
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String data) {
                            hideLoading();
                            BaseBean baseBean = new Gson().fromJson(data, BaseBean.class);
                            if (baseBean != null) {
                                if (baseBean.getResultCode() == 0) {

                                    finish();
                                } else {
                                    showToast(baseBean.getResultMsg());
                                }


                            }
                        }
                    });
                }else if(reviewStatus == 10){
                    // Only the description is posted; the ratings gathered above are not sent with
                    // this request.
                    ApiClient.appendReview(commit.getDescription(), orderId, new ApiCallbacks.ApiCallback() {
                        @Override
                        public void onFailure(int code, String msg) {
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String data) {
                            hideLoading();
                            BaseBean baseBean = new Gson().fromJson(data, BaseBean.class);
                            if (baseBean != null) {
                                if (baseBean.getResultCode() == 0) {

                                    finish();
                                } else {
                                    showToast(baseBean.getResultMsg());
                                }


                            }
                        }
                    });
                }
            }
        });
    }
}
