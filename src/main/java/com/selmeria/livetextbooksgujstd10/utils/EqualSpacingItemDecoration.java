/*
 * Each item gets spacing on its leading side and top. Only the last item, or in a grid the last
 * column and the last row, adds the trailing gap, so neighbours share a single gap.
 */
package com.selmeria.livetextbooksgujstd10.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every row the same spacing on all sides, outer edges included, without doubling the gap
 * between neighbours. Modes: 0 horizontal list, 1 vertical list, 2 grid.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;
    private final int spacing;
    private final int displayMode;

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        if (displayMode == HORIZONTAL) {
            // Example with spacing 8 and 3 items: items 0 and 1 get right 0 and item 2 gets right
            // 8, so every gap and both edges are 8.
            outRect.set(spacing, spacing, position == itemCount - 1 ? spacing : 0, spacing);
        } else if (displayMode == VERTICAL) {
            outRect.set(spacing, spacing, spacing, position == itemCount - 1 ? spacing : 0);
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int cols = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // Ceiling division: 7 items in 3 columns give (7+2)/3=3 rows. Position 6 falls in row
            // 6/3=2, the last row, so it gets a bottom gap; this assumes each item takes one span.
            int rows = (itemCount + cols - 1) / cols;
            outRect.set(spacing, spacing, position % cols == cols - 1 ? spacing : 0, position / cols == rows - 1 ? spacing : 0);
        }
    }
}
