/*
 * Turns raw touches on a RecyclerView into row taps and long presses. It does this by feeding
 * every intercepted event to a GestureDetector and mapping the touch point to the child view and
 * its adapter position. The constructor does not attach itself, so the caller must pass it to
 * addOnItemTouchListener. A null listener makes every gesture a no-op.
 */
package com.dalribex.mebikeapp.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on the rows of a RecyclerView with the row view and its adapter position. Scrolls
 * and flings are left to the list.
 */
public class ItemClickSupport implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final GestureDetector gestureDetector;

    public ItemClickSupport(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap between rows or past the last row finds no child and reports nothing.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    // NO_POSITION is skipped, so rows being removed or not yet laid out are not
                    // reported.
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(child, position);
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemLongClick(child, position);
                    }
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // The detector only watches events here; returning false never claims the gesture, so the
        // list still scrolls and flings and the row views still get their own touches.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
