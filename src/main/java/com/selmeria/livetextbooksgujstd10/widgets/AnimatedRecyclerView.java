package com.selmeria.livetextbooksgujstd10.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeria.livetextbooksgujstd10.R;

/**
 * A RecyclerView whose rows fall into place one after another; scheduleLayoutAnimation() replays it
 * after new data is bound.
 */
public class AnimatedRecyclerView extends RecyclerView {

    public AnimatedRecyclerView(Context context) {
        this(context, null);
    }

    public AnimatedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutAnimation() == null) {
            setLayoutAnimation(AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down));
        }
    }
}
