/*
 * Page with two tappable holders. The left one opens the recruitment page and the right one opens
 * the franchise page, each in WebActivity with a fixed URL and title.
 */
package com.pelrolia.ev.ui.my;

import android.view.View;

import com.common.aac.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.ui.web.WebActivity;

public class JoinCheryActivity extends CheryBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_qr;
    }

    @Override
    public void initData() {
        showEmptyState("加入示例汽车", null);
        // Method references route the left and right holders to their page openers.
        findViewById(R.id.holder_left).setOnClickListener(this::openRecruitPage);
        findViewById(R.id.holder_right).setOnClickListener(this::openAlliancePage);
    }

    private void openRecruitPage(View view) {
        String url = "http://www.company.example/home/jrwm/rczp/index.shtml";
        WebActivity.start(url, "人才招聘", this.context);
    }

    private void openAlliancePage(View view) {
        String url = "http://www.company.example/home/jrwm/zsjm/index.shtml";
        WebActivity.start(url, "招商加盟", this.context);
    }
}
