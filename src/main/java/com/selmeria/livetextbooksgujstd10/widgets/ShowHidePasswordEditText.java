/*
 * A password field whose end compound drawable is an eye icon. init masks the text,
 * setPasswordVisible swaps the transformation and the icon's opacity and remembers the state, and
 * onTouchEvent toggles that state when a touch is lifted over the icon.
 */
package com.selmeria.livetextbooksgujstd10.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A password field with an eye icon at its end: a tap on the icon shows or hides the password.
 */
public class ShowHidePasswordEditText extends AppCompatEditText {

    private boolean isShowingPassword = false;

    public ShowHidePasswordEditText(Context context) {
        super(context);
        init();
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Sets the password input type first, then the masked state, so the field starts hidden
        // with a faded eye.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setPasswordVisible(false);
    }

    /**
     * Shows the password as plain text (true) or masked (false), keeping the cursor position.
     */
    public void setPasswordVisible(boolean visible) {
        isShowingPassword = visible;
        // Changing the transformation method can move the cursor, so its position is read first
        // and restored when it is still within the text.
        int selection = getSelectionEnd();
        setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        if (selection >= 0 && getText() != null && selection <= getText().length()) {
            setSelection(selection);
        }
        Drawable eye = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_view);
        if (eye != null) {
            // mutate gives this field its own drawable state, so the alpha change does not alter
            // the same icon used elsewhere.
            eye = eye.mutate();
            // Fully opaque while the password is shown, faded while it is masked.
            eye.setAlpha(visible ? 255 : 110);
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, eye, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the relative compound drawables is the end one.
        Drawable eye = getCompoundDrawablesRelative()[2];
        // Only a lift within the icon's width of the right padding edge toggles; returning true
        // keeps that event from the field's own touch handling.
        if (event.getAction() == MotionEvent.ACTION_UP && eye != null
                && event.getX() >= getWidth() - getPaddingRight() - eye.getBounds().width()) {
            setPasswordVisible(!isShowingPassword);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
