package com.lib.widget.rv.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The row holder of the X adapters.
 */
public class XBaseViewHolder extends BaseViewHolder {

    public XBaseViewHolder(@NonNull View view) {
        super(view);
    }
}
