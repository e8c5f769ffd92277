// Stand-in for mukesh's OtpView (com.mukesh:otpview): an EditText of itemCount digits (XML app:itemCount, default 4) that reports when full.
package com.mukesh;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A plain text field limited to itemCount characters, not drawn as the library's separate digit
 * boxes.
 */
public class OtpView extends AppCompatEditText {

    private int itemCount = 4;
    private OnOtpCompletionListener onOtpCompletionListener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int id = getResources().getIdentifier("itemCount", "attr", context.getPackageName());
        if (id != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            itemCount = a.getInt(0, itemCount);
            a.recycle();
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        onOtpCompletionListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onOtpCompletionListener != null && text.length() == itemCount) {
            onOtpCompletionListener.onOtpCompleted(text.toString());
        }
    }
}
