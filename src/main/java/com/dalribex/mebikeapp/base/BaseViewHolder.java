/*
 * RecyclerView holder that wraps one item view. Its helpers look up a child by id under rootView
 * and set that child's text, color, image, background or visibility. It also offers a throttled
 * child-click hookup for use with BaseCommonAdapter. The short-named methods delegate to the
 * longer ones.
 */
package com.dalribex.mebikeapp.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import clickstream.ClickObservable;

import java.util.concurrent.TimeUnit;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both fields refer to the same item view.
     */
    public final View rootView;
    /** The item view, under the name some adapters use. */
    public final View convertView;

    public BaseViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        this.convertView = rootView;
    }

    /** Same as setChildClickListener. */
    public final void setOnItemChildClickListener(BaseCommonAdapter adapter, int resId, int position) {
        setChildClickListener(adapter, resId, position);
    }

    /** Same as setText2. */
    public final void tv(int resId, String text) {
        setText2(resId, text);
    }

    /** Same as setTextColor2 (a resolved color value). */
    public final void tvColor(int resId, int color) {
        setTextColor2(resId, color);
    }

    /**
     * A child click is wired only when the view exists and the adapter already has a child
     * listener, so set that listener before binding. The first click in each one-second window
     * goes to ChildViewClickAction with the adapter, the view and the position.
     */
    public final void setChildClickListener(BaseCommonAdapter adapter,int resId, int position) {
        View view = rootView.findViewById(resId);
        if (view != null && adapter != null && adapter.itemChildClickListener != null) {
            ClickObservable.clicks(view).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new ChildViewClickAction(adapter, view, position));
        }
    }
    public final void setBackgroundRes(int viewId, int backgroundRes) {
        // The lookups here and below are not null-checked. An id missing from the item layout
        // throws, whereas setChildClickListener simply skips it.
        View view = rootView.findViewById(viewId);
        view.setBackgroundResource(backgroundRes);
    }

    public final void setImageRes(int resId, int imageRes) {
        ImageView iv = rootView.findViewById(resId);
        iv.setImageResource(imageRes);
    }

    /**
     * The data string is handed to ImageLoader together with the placeholder resource.
     */
    public final void loadImageWithPlaceholder(int resId, int placeholderId, String data) {
        ImageView view = rootView.findViewById(resId);
        ImageLoader.loadWithPlaceholder(placeholderId, view, data);
    }

    public final void loadImageUrl(int resId, String data) {
        ImageView view = rootView.findViewById(resId);
        ImageLoader.loadImage(view, data);
    }


    public final void setText2(int resId, String text) {
        TextView view = rootView.findViewById(resId);
        view.setText(text);
    }

    /**
     * Despite the parameter name, this takes a resolved color value, not a resource id.
     */
    public final void setTextColor2(int resId, int colorId) {
        TextView tv = rootView.findViewById(resId);
        tv.setTextColor(colorId);
    }

    public final void setVisible(int resId, boolean isVisible) {
        View view = rootView.findViewById(resId);
        // false uses GONE, so the view gives up its layout space.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
