/*
 * Shows the raw text of a scanned QR code. Text containing "http" is shown as a link with a button
 * that opens it in WebActivity. Any other text appears in a plain text view, where a long press
 * copies it to the clipboard.
 */
package com.pelrolia.ev.ui.all;

import android.content.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import chen.lion.hilib.view.bind.HiView;

import com.common.aac.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.ui.web.WebActivity;

public class ScanResultActivity extends CheryBaseActivity {

    @HiView(com.pelrolia.ev.R.id.scan_login_tv)
    public LinearLayout resultLayout;
    @HiView(com.pelrolia.ev.R.id.url_tv)
    public TextView urlView;
    /**
     * This id is resolved through the imported com.common.aac.R, while the other views use
     * com.pelrolia.ev.R by full name.
     */
    @HiView(R.id.content_tv)
    public TextView contentText;
    @HiView(com.pelrolia.ev.R.id.login_btn)
    public Button openButton;

    @Override
    public int getLayoutId() {
        return com.pelrolia.ev.R.layout.activity_scan_result;
    }

    @Override
    public void initData() {
        showEmptyState("扫描结果", null);

        String content = getIntent().getStringExtra("result");

        // With a missing or empty result none of the views are changed, so only the layout's
        // defaults are visible.
        if (!TextUtils.isEmpty(content)) {
            // A plain substring test, so any text containing "http" anywhere takes the link
            // branch, not only text that starts with a URL.
            if (content.contains("http")) {
                resultLayout.setVisibility(View.VISIBLE);
                urlView.setVisibility(View.VISIBLE);

                openButton.setVisibility(View.VISIBLE);
                // Hidden in the link branch, so the copy-on-long-press below can only be reached
                // for plain text.
                contentText.setVisibility(View.GONE);

                urlView.setText(content);
                openButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opened with an empty title; the scanned text is passed as the URL as it
                        // is.
                        WebActivity.start(content, "", context);
                    }
                });
            } else {
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(content);
            }
        }

        contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ScanResultActivity.this.showToast("已复制");
                ClipboardManager clipboard = (ClipboardManager) getSystemService(
                        CLIPBOARD_SERVICE);
                // The copied text is trimmed first, so surrounding spaces never reach the
                // clipboard.
                clipboard.setText(contentText.getText().toString().trim());
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }
}
