// Stand-in for CFAlertDialog (com.crowdfire:cfalertdialog): an AppCompat AlertDialog whose buttons call their listeners.
package com.crowdfire.cfalertdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows a plain AppCompat AlertDialog, so there is at most one positive and one negative button,
 * and button alignment is ignored.
 */
public class CFAlertDialog {

    public enum CFAlertStyle { ALERT, BOTTOM_SHEET }

    public enum CFAlertActionStyle { NEGATIVE, POSITIVE }

    public enum CFAlertActionAlignment { CENTER }

    public static class Builder {
        private final AlertDialog.Builder builder;
        private int textGravity = -1;
        private float cornerRadius;
        private Integer backgroundColor;
        private final int[][] buttonColors = new int[2][];

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /**
         * The style is ignored, so a bottom sheet shows as a centred alert.
         */
        public Builder setDialogStyle(CFAlertStyle style) {
            return this;
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setTextGravity(int gravity) {
            textGravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setCornerRadius(float radius) {
            cornerRadius = radius;
            return this;
        }

        public Builder setDialogBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        /**
         * A second button of the same style replaces the first, and any style that is not POSITIVE
         * becomes the negative button.
         */
        public Builder addButton(String text, int textColor, int backgroundColor, CFAlertActionStyle style,
                                 CFAlertActionAlignment alignment, DialogInterface.OnClickListener listener) {
            if (style == CFAlertActionStyle.POSITIVE) {
                builder.setPositiveButton(text, listener);
                buttonColors[0] = new int[]{textColor, backgroundColor};
            } else {
                builder.setNegativeButton(text, listener);
                buttonColors[1] = new int[]{textColor, backgroundColor};
            }
            return this;
        }

        public AlertDialog show() {
            AlertDialog dialog = builder.show();
            if (backgroundColor != null && dialog.getWindow() != null) {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(backgroundColor);
                bg.setCornerRadius(cornerRadius);
                dialog.getWindow().setBackgroundDrawable(bg);
            }
            int[] which = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
            for (int i = 0; i < 2; i++) {
                Button button = dialog.getButton(which[i]);
                if (buttonColors[i] != null && button != null) {
                    button.setTextColor(buttonColors[i][0]);
                    button.setBackgroundColor(buttonColors[i][1]);
                }
            }
            TextView message = dialog.findViewById(android.R.id.message);
            if (textGravity != -1 && message != null) {
                message.setGravity(textGravity);
            }
            return dialog;
        }
    }
}
