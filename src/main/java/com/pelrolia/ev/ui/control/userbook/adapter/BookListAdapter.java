/*
 * RecyclerView adapter for the car-type rows of the handbook list. Each row shows the car type
 * name and cover image, and a tap opens UserBookInfoActivity with that row's handbook id and name.
 * replaceData swaps the whole content and redraws.
 */
package com.pelrolia.ev.ui.control.userbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.BookList;
import com.pelrolia.ev.ui.control.userbook.UserBookInfoActivity;

import java.util.ArrayList;
import java.util.List;

import app.nav.ImageLoader2;

public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.ViewHolder> {

    /**
     * The same list instance is kept for the adapter's life; replaceData empties and refills it.
     */
    public List<BookList.DataBean> dataList = new ArrayList<>();;

    public Context context;

    public BookListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given entries, so later changes to the caller's list do not reach the rows; the
     * argument must be non-null, because ArrayList.addAll throws on null.
     */
    public void replaceData(List<BookList.DataBean> dataList){
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public BookListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_user_book_car, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(BookListAdapter.ViewHolder holder, int position) {

    }

    /**
     * 绑定在此重载中完成，上面的两参数方法留空
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position,List<Object> payloads) {

        final BookList.DataBean bean = dataList.get(position);

        // The car type name is both the row title and the title passed to the detail screen.
        holder.titleView.setText(bean.getCarTypeName());

        ImageLoader2.loadImage(context,bean.getCarTypeImage(), holder.coverImage);

        // The listener is rebound on every bind so a recycled view opens the book of its current
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String concatenation turns the handbook id into the String form that start
                // takes.
                UserBookInfoActivity.start(bean.getHandbookId()+"",bean.getCarTypeName(),v.getContext());
            }
        });

    }


    /**
     * Holds the cover and title views found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView coverImage;

        public TextView titleView;

        public ViewHolder(@NonNull View view) {
            super(view);
            coverImage = view.findViewById(R.id.coverImageView);
            titleView = view.findViewById(R.id.titleTextView);
        }

    }

}
