/*
 * Shows a stored test-drive review as read-only star rows. initData reads the review id from the
 * "id" extra and fetches the review with getTestDriveReview. On resultCode 0 it adds one row per
 * question, each with the rating the server returned for it. A reviewStatus extra above 5 hides
 * the rating container, and a request error is shown as a toast.
 */
package com.pelrolia.ev.ui.control.make;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.CommitMackBean;
import com.willy.ratingbar.ScaleRatingBar;

import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks;

import java.util.HashMap;

/**
 * 查看评价
 */
public class MackShowCommitActivity extends CheryBaseActivity {


    @HiView(R.id.mack_commit_container)
    public LinearLayout ratingContainer;

    /**
     * Keyed by question text, so each row's bar can be found by its question.
     */
    public HashMap<String, ScaleRatingBar> ratingBars = new HashMap<>();

    public String commitId;

    /**
     * The default of 5 keeps the ratings visible; only a value above 5 hides them.
     */
    public int reviewStatus = 5;

    /**
     * Order matters: entries 0 to 4 are paired with itemOne to itemFive of the response.
     */
    public String[] questions = new String[]{
            "1. 您对试乘试驾车内饰卫生是否满意",
            "2. 在您试乘试驾时，您对车辆性能充分展示的满意度",
            "3. 在您试乘试驾时，您对试驾专员的介绍及和关怀您的感受方面评价",
            "4. 您对试驾专员安排的试驾路线是否满意",
            "5. 您对试驾专员的安全意识是否满意",
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_mack_show_commit;
    }

    @Override
    public void initData() {
        showEmptyState("试驾评价", null);

        commitId = getIntent().getStringExtra("id");

        getIntent().getBooleanExtra("isLoadData", false);
        reviewStatus = getIntent().getIntExtra("getReviewStatus", 5);
        if (reviewStatus > 5) {
            ratingContainer.setVisibility(View.GONE);
        }
        ratingContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ApiClient.getTestDriveReview("" + commitId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String result) {
                CommitMackBean commitMackBean = new Gson().fromJson(result, CommitMackBean.class);
                // Rows are added only for a parsed response with resultCode 0; any other result
                // leaves the container empty with no message.
                if (commitMackBean != null && commitMackBean.getResultCode() == 0) {
                    addRatingRow(questions[0], commitMackBean.getData().getItemOne());
                    addRatingRow(questions[1], commitMackBean.getData().getItemTwo());
                    addRatingRow(questions[2], commitMackBean.getData().getItemThree());
                    addRatingRow(questions[3], commitMackBean.getData().getItemFour());
                    addRatingRow(questions[4], commitMackBean.getData().getItemFive());
                }
            }

            @Override
            public void onError(int errCode, String errMessage) {
                Toast.makeText(MackShowCommitActivity.this, errMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rows are appended in call order. The rating is the server's integer set directly on the bar,
     * and clicks are turned off so the bar only displays it.
     */
    public void addRatingRow(String question, int rating) {
        View row = LayoutInflater.from(this).inflate(R.layout.make_item_commit, null);

        TextView text = row.findViewById(R.id.text);
        ScaleRatingBar ratingBar = row.findViewById(R.id.rb_rating);
        ratingBar.setClickable(false);

        ratingBar.setRating(rating);
        ratingBars.put(question, ratingBar);

        text.setText(question);

        ratingContainer.addView(row);
    }

}
