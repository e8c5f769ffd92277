/*
 * Holds a horizontal RecyclerView that snaps to one row per page. setAdapter starts a main-thread
 * loop that scrolls to the next row every four seconds and reposts itself; detaching from the
 * window stops it.
 */
package com.selmeria.livetextbooksgujstd10.widgets.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A banner strip: the adapter's rows side by side, one shown at a time, sliding on by itself every
 * few seconds and by swipe.
 */
public class BannerLayout extends FrameLayout {

    private static final long INTERVAL = 4000;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts on every run, even with one row or no adapter, so the loop continues until its
     * callbacks are removed.
     */
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                // Wraps to the start: with 3 rows and row 2 shown, next is 0.
                int next = (layoutManager.findFirstVisibleItemPosition() + 1) % adapter.getItemCount();
                recyclerView.smoothScrollToPosition(next);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Snapping makes each swipe or automatic scroll end on a whole row.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // Removing first keeps repeated setAdapter calls from running several loops at once.
        handler.removeCallbacks(autoPlay);
        handler.postDelayed(autoPlay, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so the handler no longer reposts for a view that has left the window.
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
