// Stand-in for belka's ToggleSwitch (belka.us:androidtoggleswitch): a row of labelled buttons, one checked, reporting the user's choice.
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Labels come only from the three text attributes, and any that are missing are skipped; the
 * checked button gets fixed blue and grey colours rather than colours read from layout attributes.
 */
public class ToggleSwitch extends LinearLayout {

    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }

    private OnToggleSwitchChangeListener listener;
    private int checkedPosition = 0;

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        ArrayList<String> labels = new ArrayList<>();
        for (String name : new String[]{"textToggleLeft", "textToggleCenter", "textToggleRight"}) {
            int id = getResources().getIdentifier(name, "attr", context.getPackageName());
            if (id == 0) continue;
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            String label = a.getString(0);
            a.recycle();
            if (label != null) labels.add(label);
        }
        setLabels(labels);
    }

    public void setLabels(ArrayList<String> labels) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            TextView button = new TextView(getContext());
            button.setText(labels.get(i));
            button.setGravity(Gravity.CENTER);
            button.setPadding(16, 16, 16, 16);
            button.setOnClickListener(v -> {
                if (position != checkedPosition) {
                    setCheckedTogglePosition(position);
                    if (listener != null) listener.onToggleSwitchChangeListener(position, true);
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCheckedTogglePosition(checkedPosition);
    }

    public void setCheckedTogglePosition(int position) {
        checkedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView button = (TextView) getChildAt(i);
            button.setSelected(i == position);
            button.setBackgroundColor(i == position ? Color.parseColor("#1565C0") : Color.parseColor("#E0E0E0"));
            button.setTextColor(i == position ? Color.WHITE : Color.parseColor("#424242"));
        }
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        this.listener = listener;
    }
}
