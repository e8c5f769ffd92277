// Stand-in for tommykw's TagView (com.github.tommykw:tagview): shows the tags as a row of labels and reports a tapped one.
package com.github.tommykw.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Tags are plain padded TextViews in one horizontal row that does not wrap.
 */
public class TagView extends LinearLayout {

    public interface DataTransform<T> {
        String transfer(T item);
    }

    public interface TagClickListener<T> {
        void onTagClick(T item);
    }

    private TagClickListener<Object> clickListener;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public <T> void setTags(List<T> items, DataTransform<T> transform) {
        removeAllViews();
        for (final T item : items) {
            TextView tag = new TextView(getContext());
            tag.setText(transform.transfer(item));
            tag.setPadding(16, 8, 16, 8);
            tag.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onTagClick(item);
            });
            addView(tag);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void setClickListener(TagClickListener<T> listener) {
        clickListener = (TagClickListener<Object>) listener;
    }
}
