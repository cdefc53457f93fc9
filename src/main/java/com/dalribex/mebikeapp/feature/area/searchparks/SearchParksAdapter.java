/*
 * Shows search results in a RecyclerView. Each row is built in code as a vertical LinearLayout
 * with a larger name line over a smaller address line. The adapter keeps the list it was given by
 * reference, so the page changes that list and then calls refresh. historyMode is only stored and
 * read back here; the page gives it its meaning.
 */
package com.dalribex.mebikeapp.feature.area.searchparks;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebikeapp.data.response.area.SearchParksResponse;

import java.util.List;

/**
 * Rows of the search page: the place name over its address. In history mode the rows are the
 * earlier picks. The page taps rows through ItemClickSupport.
 */
public final class SearchParksAdapter extends RecyclerView.Adapter<SearchParksAdapter.ParkViewHolder> {

    private final Context context;
    private final List<SearchParksResponse> items;
    /**
     * Starts true, so a new adapter is in history mode until the page switches it.
     */
    private boolean historyMode = true;

    public SearchParksAdapter(Context context, List<SearchParksResponse> items) {
        this.context = context;
        this.items = items;
    }

    public void setHistoryMode(boolean historyMode) {
        this.historyMode = historyMode;
    }

    public boolean isHistoryMode() {
        return historyMode;
    }

    /** Redraws every row after the page changed the list. */
    public void refresh() {
        // notifyDataSetChanged rebinds every visible row with no item animations, which suits the
        // page swapping the whole list between history and results.
        notifyDataSetChanged();
    }

    @Override
    public ParkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // Converts 12 dp to pixels with the screen density. For example, on a 3.0-density screen
        // the row gets 36 px of padding on every side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        // RecyclerView.LayoutParams with full width and wrapped height, so each row spans the list
        // and grows to fit its two text lines.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        TextView address = new TextView(context);
        address.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        row.addView(name);
        row.addView(address);
        // The holder keeps both TextViews, so binding doesn't have to search the row for them.
        return new ParkViewHolder(row, name, address);
    }

    @Override
    public void onBindViewHolder(ParkViewHolder holder, int position) {
        SearchParksResponse item = items.get(position);
        holder.name.setText(item.getName());
        holder.address.setText(item.getAddress());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called to read from it.
        return items == null ? 0 : items.size();
    }

    static final class ParkViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        ParkViewHolder(LinearLayout row, TextView name, TextView address) {
            super(row);
            this.name = name;
            this.address = address;
        }
    }
}
