/*
 * Shows the attachment files of one handbook, using the JSON list passed in the "urls" extra and
 * the screen title in "title". It first asks for storage permission and then parses the list with
 * Gson. The refresh listener is the only place that puts the parsed list into FileListAdapter, and
 * autoRefresh fires it once so the first fill uses the same path as a manual pull. onDestroy ends
 * the adapter's download registration.
 */
package com.pelrolia.ev.ui.control.userbook;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BookInfo;
import com.pelrolia.ev.ui.control.userbook.adapter.FileListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BookFilesActivity  extends CheryBaseActivity {

    @HiView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public FileListAdapter adapter;

    @HiView(R.id.recyclerview)
    public RecyclerView recyclerView;

    /**
     * Only the write permission is checked below, but when it is missing both entries are
     * requested together under request code 1.
     */
    public static String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                           Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 检查写入外部存储权限
     */
    public static void requestStoragePermission(Activity activity) {
        int permission = 0;
        try {
            permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The permission request is asynchronous, so initData goes on building the list
            // without waiting for the user's answer.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(activity, permissions,1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
       return  R.layout.activity_book_info_files;
    }

    @Override
    public void initData() {

        requestStoragePermission(this);

        String urls = getIntent().getStringExtra("urls");
        ArrayList<BookInfo.DataBean.AttachInfosBean> attachments=new ArrayList<>();

        Gson gson = new Gson();
        // The list type is passed through a TypeToken so Gson knows the element class; if the
        // extra is absent, Gson returns null, and setDataList later ignores the null, leaving the
        // list empty.
        attachments = gson.fromJson(urls, new TypeToken<ArrayList<BookInfo.DataBean.AttachInfosBean>>(){}.getType());

        String title = getIntent().getStringExtra("title");

        showEmptyState(title,null);
        // Load-more is off because the whole list arrives in the extra at once.
        refreshLayout.setEnableLoadMore(false);

        // This local copy lets the anonymous listener capture the parsed list.
        ArrayList<BookInfo.DataBean.AttachInfosBean> finalAttachments = attachments;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Each pull resets the rows to the same parsed list without any network call, so
                // the indicator is finished right away.
                adapter.setDataList(finalAttachments);
                adapter.notifyDataSetChanged();
                layout.finishRefresh();
            }
        });

        // The adapter is created before autoRefresh because the listener reads the field when it
        // fires.
        adapter = new FileListAdapter(this);

        LinearLayoutManager layoutManager =
            new LinearLayoutManager(BookFilesActivity.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.autoRefresh();

    }

    @Override
    public void onDestroy() {
        // The null check covers an activity destroyed before initData reached the adapter's
        // creation.
        if(adapter!=null)
            adapter.unregisterDownload();
        super.onDestroy();
    }

}
