/*
 * Shows up to three picked ad images in a RecyclerView, with an add tile after them while fewer
 * than three are held. The owner fills the list through setImages, and each bind uses the position
 * to decide whether the cell is the add tile or an image. Add-tile taps and deletions are reported
 * through ImageActionListener, and a deletion shrinks the list here before every cell is redrawn.
 */
package com.pelrolia.ev.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.ImageLoader2;
import app.upload.UploadParams;

import com.pelrolia.ev.R;

import java.util.ArrayList;
import java.util.List;

public class AdImageListAdapter extends RecyclerView.Adapter<AdImageListAdapter.ViewHolder> {
    public List<UploadParams> images = new ArrayList<>();
    public Context context;

    public AdImageListAdapter(Context context) {
        this.context = context;
    }

    public interface ImageActionListener{
        void onAddClicked(int index);
        void onItemRemoved(int index);
    }

    public ImageActionListener listener;

    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView deleteButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            deleteButton = itemView.findViewById(R.id.upIcon);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one cell for the add tile until three images are held: 2 images give 3 cells, and 3
        // images also give 3 cells, with no tile.
        return images.size() == 3 ? images.size() : images.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == images.size() - 1) {
            return 2;
        } else {
            return 1;
        }
    }
    @NonNull
    @Override
    public AdImageListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.data_ad_image_item, parent, false);
        return new AdImageListAdapter.ViewHolder(view);
    }

    /**
     * Copies the items into this adapter's own list, so later removals here leave the caller's
     * list as it was, then redraws every cell.
     */
    public void setImages(List<UploadParams> images){
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }
    /**
     * Left empty because RecyclerView calls the payload overload below, which does all of the
     * binding.
     */
    @Override
    public void onBindViewHolder(@NonNull AdImageListAdapter.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull AdImageListAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The cell just after the last image is the add tile: with 2 images it is position 2, and
        // with 3 images no position passes this test.
        if(position == images.size() && images.size()<3){
            // 加号，添加图片
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.onAddClicked(position);
                    }
                }
            });
            holder.image.setImageResource(R.mipmap.gray_add16);
            holder.deleteButton.setVisibility(View.INVISIBLE);
        }else{
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping an image cell hands that image's remote URL and view to
                    // ImageLoader2.saveImage.
                    ImageLoader2.saveImage(images.get(position).remoteUrl,context,holder.image);
                }
            });
            // 删除现有的图片
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item leaves this list before the listener is told, so the owner already
                    // sees the shorter list. The index passed is the one captured when the cell
                    // was bound.
                    images.remove(position);
                    if(listener!=null){
                        listener.onItemRemoved(position);
                    }
                    // Redraws all cells so that positions and the add tile are worked out again
                    // after the removal.
                    notifyDataSetChanged();
                }
            });
            // 加载图片
            UploadParams item = images.get(position);
            ImageLoader2.loadImage(context,item.remoteUrl,holder.image);
        }
    }
}
