/*
 * RecyclerView adapter that always reports one item and binds it as an add-picture button.
 * onCreateViewHolder inflates item_picshow and caches its two image views. onBindViewHolder shows
 * the pic_add image, hides the close image and attaches PicAddClickListener and
 * PicCloseClickListener with the bound position.
 */
package com.dalribex.mebikeapp.feature.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.mmuu.travel.client.R;

/**
 * 添加图片适配器
 */
public class PicShowAdapter extends RecyclerView.Adapter {

    @Override
    public final int getItemCount() {
        // Fixed at 1, so only position 0 is ever bound.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder;
        holder = (ViewHolder) viewHolder;
        holder.closeImage.setVisibility(View.VISIBLE);
        final ImageView picImage = holder.picImage;
        picImage.setVisibility(View.VISIBLE);
        final ImageView closeImage = holder.closeImage;
        // The close image was made visible a few lines above; this second call leaves it hidden,
        // so only the add image shows.
        closeImage.setVisibility(View.GONE);
        AppUtils.loadResource(R.mipmap.pic_add, picImage);
        picImage.setOnClickListener(new PicAddClickListener(this, position));
        closeImage.setOnClickListener(new PicCloseClickListener(this, position));
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_picshow, null);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The holder's image fields are filled here, not in its constructor, so binding relies on
        // holders that come from this method.
        viewHolder.picImage = (ImageView) view.findViewById(R.id.iv_picshow_pic);
        viewHolder.closeImage = (ImageView) view.findViewById(R.id.iv_picshow_close);
        return viewHolder;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView picImage;
        public ImageView closeImage;

        public ViewHolder(final View view) {
            super(view);
        }
    }
}
