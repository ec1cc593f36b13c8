/*
 * Shows the images embedded in a post's content. setContent keeps only blocks whose type is "img",
 * storing each as an ImgsBean and its URL in imgUrls in the same order, so one position indexes
 * both lists. The row layout depends on how many images there are. Tapping an image hands the full
 * URL list and the tapped position to ImageLoader2.saveImages.
 */
package com.pelrolia.ev.ui.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.PostInfo;
import com.pelrolia.ev.ui.view.CImageView;

import java.util.ArrayList;
import java.util.List;

import app.nav.ImageLoader2;

public class PostInfoImageListAdapter extends RecyclerView.Adapter<PostInfoImageListAdapter.ViewHolder> {

    public List<PostInfo.DataBean.ImgsBean> imgBeans = new ArrayList<>();
    public List<String> imgUrls = new ArrayList<>();
    public Context context;
    public PostInfoImageListAdapter(Context context) {
        this.context = context;
    }

    public static List getImageUrls(PostInfoImageListAdapter adapter) {
        return adapter.imgUrls;
    }

    public static Context getContext(PostInfoImageListAdapter adapter) {
        return adapter.context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        // 照片
        public CImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            ImageView deleteButton = itemView.findViewById(R.id.image_delete);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen from the total image count when a holder is created: 1 image gives
        // image_item_1, 2 give image_item_3, and 3 or more give image_item_12. For example, with 2
        // images the default is replaced by image_item_3 since 2 < 3, and the < 2 test then fails.
        View v = LayoutInflater.from(context).inflate(R.layout.image_item_12,parent,false);
        if (imgBeans.size() < 3){
            v = LayoutInflater.from(context).inflate(R.layout.image_item_3,parent,false);
        }
        if (imgBeans.size() < 2){
            v = LayoutInflater.from(context).inflate(R.layout.image_item_1,parent,false);
        }
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {

        PostInfo.DataBean.ImgsBean imgsBean = imgBeans.get(position);

        ImageLoader2.loadImage(
                context,
                imgsBean.getUrl(),
                holder.imageView
        );

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bind-time position matches imgUrls because both lists are filled together in
                // the same order.
                ImageLoader2.saveImages(imgUrls, context, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgBeans.size();
    }

    public void setContent(List<PostInfo.DataBean.ContentBean> contentBeans){
        // Both lists are cleared together so they keep the same length and order. Content blocks
        // of any other type are skipped and leave no gaps in positions.
        imgBeans.clear();
        imgUrls.clear();
        for (PostInfo.DataBean.ContentBean bean : contentBeans){
            if ("img".equals(bean.getType())){
                PostInfo.DataBean.ImgsBean imgsBean = new PostInfo.DataBean.ImgsBean();
                imgsBean.setUrl(bean.getContent());
                imgBeans.add(imgsBean);
                imgUrls.add(bean.getContent());
            }
        }
        notifyDataSetChanged();
    }
}
