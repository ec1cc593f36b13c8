/*
 * Collects a new test-drive review: five star-rating rows built from the questions array and a
 * free-text description with a live character count. Tapping the submit text copies each rating,
 * truncated to int, into a fresh PostCommit. If any rating is 0 it stops with a toast; otherwise
 * it posts through createTestDriveReview and closes on resultCode 0. The readOnly flag is read
 * before the rows are built, because addRatingRow decides then whether each bar is disabled.
 */
package com.pelrolia.ev.ui.control.make;

import android.text.Editable;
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

public class MakeCommitActivity extends CheryBaseActivity {

    @HiView(R.id.mack_commit_container)
    public LinearLayout ratingContainer;

    @HiView(R.id.desc_input)
    public EditText descriptionInput;

    @HiView(R.id.count)
    public TextView wordCountText;

    public HashMap<String, ScaleRatingBar> ratingBars = new HashMap<>();

    /**
     * testDriveId comes from the "id" extra and defaults to 0; readOnly comes from "isLoadData"
     * and disables the bars.
     */
    public int testDriveId;
    public boolean readOnly;
    public int reviewStatus = 5;

    public String[] questions = new String[]{
            "1. 您对试乘试驾车内饰卫生是否满意",
            "2. 在您试乘试驾时，您对车辆性能充分展示的满意度",
            "3. 在您试乘试驾时，您对试驾专员的介绍及和关怀您的感受方面评价",
            "4. 您对试驾专员安排的试驾路线是否满意",
            "5. 您对试驾专员的安全意识是否满意",
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_commit;
    }

    /**
     * Registers each bar under its question text; the submit handler later reads ratings back with
     * the same keys.
     */
    public void addRatingRow(String question) {
        View row = LayoutInflater.from(this).inflate(R.layout.make_commit, null);

        TextView text = row.findViewById(R.id.text);
        ScaleRatingBar ratingBar = row.findViewById(R.id.rb_rating);
        if (readOnly) {
            ratingBar.setEnabled(false);
        }
        ratingBars.put(question, ratingBar);

        text.setText(question);

        ratingContainer.addView(row);
    }

    @Override
    public void initData() {
        showEmptyState("试驾评价", null);

        testDriveId = getIntent().getIntExtra("id", 0);
        readOnly = getIntent().getBooleanExtra("isLoadData", false);
        reviewStatus = getIntent().getIntExtra("getReviewStatus", 5);
        if (reviewStatus > 5) {
            ratingContainer.setVisibility(View.GONE);
        }

        // Rows are added in question order, matching the index-to-item mapping used when
        // submitting.
        for (String question : questions) {
            addRatingRow(question);
        }

        descriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Shows the text length in UTF-16 characters; for example, "很好" shows 2.
                    wordCountText.setText(s.toString().length() + "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.tv_count).setVisibility(View.GONE);
        findViewById(R.id.view_mack_line).setVisibility(View.GONE);

        findViewById(R.id.return_back_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new PostCommit is built on each tap, so a retry after an error sends the
                // current values.
                commitData = new PostCommit();
                commitData.setDescription(descriptionInput.getText().toString());
                commitData.setTestDriveId(testDriveId);

                boolean isVisiable = true;

                for (int i = 0; i < questions.length; i++) {
                    // The cast truncates fractional stars, so 3.5 is sent as 3 and 0.5 becomes 0,
                    // which counts as not rated.
                    int rating = (int) ratingBars.get(questions[i]).getRating();

                    // The loop keeps going after a zero so every item is filled, but the flag then
                    // blocks the request below.
                    if (rating == 0) {
                        isVisiable = false;
                    }

                    // Index i picks the item setter in question order: 0 sets itemOne, 4 sets
                    // itemFive.
                    switch (i) {
                        case 0:
                            commitData.setItemOne(rating);
                            break;
                        case 1:
                            commitData.setItemTwo(rating);
                            break;
                        case 2:
                            commitData.setItemThree(rating);
                            break;
                        case 3:
                            commitData.setItemFour(rating);
                            break;
                        case 4:
                            commitData.setItemFive(rating);
                            break;
                        case 5:
                            commitData.setItemSix(rating);
                            break;
                        case 6:
                            commitData.setItemSeven(rating);
                            break;
                        case 7:
                            commitData.setItemEight(rating);
                            break;
                    }
                }

                if (!isVisiable) {
                    showToast("评价星级不可为空");
                    return;
                }

                startLoading();
                ApiClient.createTestDriveReview(commitData,
                        new ApiCallbacks.ApiCallback() {
                            @Override
                            public void onSuccess(String json) {
                                hideLoading();
                                BaseBean bean = new Gson()
                                        .fromJson(json, BaseBean.class);
                                // A null parse result leaves the screen open with no message; a
                                // non-zero code shows the server's message.
                                if (bean != null) {
                                    if (bean.getResultCode() == 0) {
                                        finish();
                                    } else {
                                        showToast(bean.getResultMsg());
                                    }
                                }
                            }

                            @Override
                            public void onError(int errCode, String errMessage) {
                                hideLoading();
                                showToast(errMessage);
                            }
                        });
            }
        });
    }

    /**
     * Holds the request built by the last submit tap.
     */
    public PostCommit commitData;

}
