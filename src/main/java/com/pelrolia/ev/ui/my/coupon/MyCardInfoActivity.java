/*
 * Shows one card in detail, read from the JSON in the "json" intent extra, which is the form the
 * list adapter writes when a row is tapped. It binds the plain view fields and styles them from
 * the card the same way a list row is styled. It then shows the grant code in the code view and
 * requests the card's descriptions from the server by that grant code, appending them as a
 * numbered list.
 */
package com.pelrolia.ev.ui.my.coupon;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import chen.lion.hilib.view.bind.HiView;

import braderia.net.api.ApiClient;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.CardInfo;
import com.pelrolia.ev.model.CouponbyStatus;
import com.pelrolia.ev.ui.view.CodeText;

import lib.core.common.callback.ApiCallbacks;

import java.util.Date;

public class MyCardInfoActivity extends CheryBaseActivity {

    @HiView(R.id.code_view)
    public CodeText codeView;

    @HiView(R.id.description_text)
    public TextView descriptionText;

    public TextView validityText;
    public TextView instructionsText;
    public TextView costText;
    public TextView costLabel;
    public TextView nameText;
    public LinearLayout container;
    public ImageView expiredIcon;

    public CouponbyStatus.DataBean.ListBean card;

    /**
     * Must run before initData fills in the card fields, because these view fields are assigned
     * only here.
     */
    public void bindViews() {
        container = findViewById(R.id.container);
        nameText = findViewById(R.id.name_text);
        validityText = findViewById(R.id.validity_text);
        costText = findViewById(R.id.cost_text);
        costLabel = findViewById(R.id.cost_label);
        instructionsText = findViewById(R.id.instructions_text);
        expiredIcon = findViewById(R.id.expired_icon);
    }

    @Override
    public void initData() {
        showEmptyState("优惠卡券",null);
        String json = getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            card = new Gson().fromJson(json, CouponbyStatus.DataBean.ListBean.class);
        }

        bindViews();

        // The theme color string must be in a format Color.parseColor accepts, or this line throws
        // IllegalArgumentException.
        int bgColor = Color.parseColor(card.getThemeColor());
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(bgColor);
        gd.setCornerRadius(15);
        container.setBackground(gd);
        costLabel.setTextColor(bgColor);
        costText.setTextColor(bgColor);
        costLabel.setTextColor(bgColor);

        nameText.setText(card.getCpName());

        validityText.setText("有效期至" + dateFormat.format(new Date(card.getExpireEnd())));
        // INVISIBLE keeps the label's space in the layout, while the instructions below use GONE,
        // which collapses their space.
        if (card.getCost() > 0) {
            costText.setText(card.getCost() + "");
            costLabel.setVisibility(View.VISIBLE);
        } else {
            costLabel.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(card.getInstructions())) {
            instructionsText.setVisibility(View.VISIBLE);
            instructionsText.setText(card.getInstructions());
        } else {
            instructionsText.setVisibility(View.GONE);
        }
        // The expiry icon is shown only when the card is flagged as about to expire.
        if (card.isWillExpire()) {
            expiredIcon.setVisibility(View.VISIBLE);
        } else {
            expiredIcon.setVisibility(View.GONE);
        }

        codeView.setCode(card.getGrantCode());
        // Descriptions are appended only when the response parses and its result code is 0. On an
        // error, the description text is left unchanged.
        ApiClient.getCoupon(card.getGrantCode(), new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String t) {
                CardInfo cradInfo = new Gson().fromJson(t, CardInfo.class);
                if (cradInfo != null && cradInfo.getResultCode() == 0) {
                    int i = 0;
                    for (String s : cradInfo.getData().getDescriptions()) {
                        // The pre-increment numbers items from 1: descriptions ["A", "B"] append
                        // "1.A\n2.B\n".
                        descriptionText.append((++i) + "." + s + "\n");
                    }
                }
            }

            @Override
            public void onError(int code, String info) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_card_activity_info;
    }
}
