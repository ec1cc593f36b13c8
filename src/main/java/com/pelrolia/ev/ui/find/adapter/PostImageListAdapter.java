/*
 * Shows images picked for upload as tiles, up to 9, followed by an add tile while fewer than 9 are
 * present. The add tile reports its position through OnImageActionListener.onImageAdd. A photo
 * tile's delete button removes that image from the list, reports the index through onImageDelete
 * and redraws all tiles. Photos load from each UploadParams' remoteUrl.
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

import java.util.ArrayList;
import java.util.List;

import app.upload.UploadParams;
import app.nav.ImageLoader2;

public class PostImageListAdapter extends RecyclerView.Adapter<PostImageListAdapter.ViewHolder> {

    public Context context;
    public List<UploadParams> images = new ArrayList<>();

    /**
     * Tile callbacks. onImageDelete runs after the image has already been removed from images, so
     * the index refers to the list as it was before removal.
     */
    public interface OnImageActionListener{
        void onImageAdd(int position);
        void onImageDelete(int position);
    }

    public PostImageListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Optional: both click handlers check it for null before calling it.
     */
    public OnImageActionListener listener;

    public static OnImageActionListener getListener(PostImageListAdapter adapter) {
        return adapter.listener;
    }

    public static List getImages(PostImageListAdapter adapter) {
        return adapter.images;
    }

    public void setListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        // 照片
        public ImageView imageView;
        public ImageView deleteButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            deleteButton = itemView.findViewById(R.id.image_delete);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.image_item,parent,false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {

        // The add tile sits at index images.size(), one past the last photo, and only exists below
        // 9 photos. With 3 photos, positions 0 to 2 are photos and position 3 is the add tile.
        if (position == images.size() && images.size()<9){
            // 图片显示为添加按钮
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onImageAdd(position);
                    }
                }
            });
            // The add tile reuses the photo view with a fixed icon. Its delete button is
            // INVISIBLE, which keeps the button's space.
            holder.imageView.setImageResource(R.mipmap.add_image);
            holder.deleteButton.setVisibility(View.INVISIBLE);
        }else {
            // Clears a click listener that a recycled add tile may have left, so tapping a photo
            // tile does not ask for another image.
            holder.itemView.setOnClickListener(null);
            holder.deleteButton.setVisibility(View.VISIBLE);
            // 删除按钮
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured at bind time. The full redraw then rebinds
                    // every tile, so later tiles capture their shifted positions and the add tile
                    // comes back once the count drops below 9.
                    images.remove(position);
                    if (listener!=null){
                        listener.onImageDelete(position);
                    }
                    notifyDataSetChanged();
                }
            });
            // 图片显示

            UploadParams image = images.get(position);
            ImageLoader2.loadImage(context,
                    image.remoteUrl, holder.imageView);
        }

    }

    @Override
    public int getItemCount() {
        // With 9 photos there are 9 tiles and no add tile. With 4 photos there are 5 tiles, the
        // last being the add tile.
        return images.size()==9?images.size():images.size()+1;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == images.size()-1){
            return 2;
        }
        return 1;
    }

    /**
     * 替换图片列表
     * @param images
     */
    public void replaceImages(List<UploadParams> images){
        // The given images replace all earlier ones and are copied into the adapter's own list
        // before the redraw.
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

}
