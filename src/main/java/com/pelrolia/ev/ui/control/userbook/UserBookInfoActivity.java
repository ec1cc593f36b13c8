/*
 * Shows one user handbook, reached through start() with its id and title. initData fetches the
 * handbook with ApiClient.getHandbookById, parses it with Gson, and for each entry appends a text
 * view and then an image view to the container, keeping server order. When attachments exist, the
 * files row is made visible. Tapping it serializes the attachment infos to JSON and opens
 * BookFilesActivity with the title and that JSON.
 */
package com.pelrolia.ev.ui.control.userbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.BookInfo;

import java.util.List;

import braderia.net.api.ApiClient;

import app.nav.ImageLoader2;

import lib.core.common.callback.ApiCallbacks;

public class UserBookInfoActivity extends CheryBaseActivity {

    @HiView(R.id.container)
    public LinearLayout container;

    public String bookId;

    /**
     * Filled by the request callback and read later by the files click listener.
     */
    public BookInfo bookInfo;

    /**
     * The extra keys "id" and "title" are the ones initData reads back.
     */
    public static void start(String id,String title,Context context)
    {
        final  Intent intent = new Intent(context,UserBookInfoActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    public void addDescription(String description){
        // Uses the context field from the base activity; text is 15 dip.
        TextView textView = new TextView(context);
        textView.setText(description);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
        container.addView(textView);
    }


    public void addImage(String url){
        ImageView iv = new ImageView(context);

        // The image is loaded into the view by ImageLoader2 with this activity.
        ImageLoader2.loadImage(this,url, iv);

        container.addView(iv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_book_info;
    }

    @Override
    public void initData() {

        bookId = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");

        showEmptyState(title,null);

        // onFailure shows the error message; the screen otherwise keeps only its title.
        ApiClient.getHandbookById(bookId, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();

                 bookInfo = gson.fromJson(result,BookInfo.class);

                // 获取用户手册
                if(bookInfo!=null) {
                    List<BookInfo.DataBean.HandbookInfosBean> itemList = bookInfo.getData().getHandbookInfos();

                    // 输出说明
                    for (BookInfo.DataBean.HandbookInfosBean item : itemList) {
                        addDescription(item.getDescription());
                        addImage(item.getImage());
                    }

                    // Visibility depends on attachUrls, while the click below sends attachInfos.
                    if (bookInfo.getData().getAttachUrls().size() > 0)
                        findViewById(R.id.rl_files).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

            }
        });

        // The listener is set right away, before the request returns, and reads bookInfo only when
        // tapped.
        findViewById(R.id.ll_files).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title",title);
                // The keys "title" and "urls" match the extras BookFilesActivity reads.
                bundle.putString("urls",new Gson().toJson(bookInfo.getData().getAttachInfos()));
                openActivityWithBundle(BookFilesActivity.class,bundle);


            }
        });

    }

}
