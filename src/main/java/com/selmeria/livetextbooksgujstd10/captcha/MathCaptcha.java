/*
 * Builds a captcha bitmap that shows a one-digit arithmetic problem and stores the result as a
 * string in answer. The constructor sets the size and options, then calls image(). image() fills
 * the background, picks two operands from 1 to 9 and an operator, computes the answer, and draws
 * the three characters at random positions. oper maps an operator index to its symbol, and
 * MathOptions decides whether multiplication can be chosen.
 */
package com.selmeria.livetextbooksgujstd10.captcha;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.selmeria.livetextbooksgujstd10.MyApplication;
import com.selmeria.livetextbooksgujstd10.R;

import java.util.ArrayList;
import java.util.Random;

public class MathCaptcha extends Captcha {

    protected MathOptions options;

    public MathCaptcha(int width, int height, MathOptions options) {
        this.height = height;
        this.setWidth(width);
        this.options = options;
        this.usedColors = new ArrayList<>();
        // Called last because image() reads options, height and the width set above.
        this.image = this.image();
    }

    @Override
    protected Bitmap image() {
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setColor(MyApplication.getInstance().getResources().getColor(R.color.colorPrimary));
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), this.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, this.getWidth(), this.height, paint);
        Paint textPaint = new Paint();
        textPaint.setDither(true);
        // Integer division: a 300 by 100 captcha gives 3 * 20 = 60.
        textPaint.setTextSize((this.getWidth() / this.height) * 20);
        Random random = new Random(System.currentTimeMillis());
        int n = 1 + random.nextInt(9);
        int m = 1 + random.nextInt(9);
        // 0 is plus, 1 is minus and 2 is times; 2 can only be drawn under PLUS_MINUS_MULTIPLY.
        int oper = random.nextInt((this.options == MathCaptcha.MathOptions.PLUS_MINUS_MULTIPLY) ? 3 : 2);
        // keep the larger operand first so subtraction never goes negative
        if (n < m) {
            Integer tmp = n;
            n = m;
            m = tmp;
        }
        switch (oper) {
            case 0:
                this.answer = "" + (n + m);
                break;
            case 1:
                this.answer = "" + (n - m);
                break;
            case 2:
                this.answer = "" + (n * m);
                break;
        }
        // Operands stay within 1..9, so the first char of each is the whole number; for example 7,
        // operator 1 and 3 give '7', '-', '3' with answer "4".
        char[] chars = new char[]{String.valueOf(n).toCharArray()[0], MathCaptcha.oper(oper), String.valueOf(m).toCharArray()[0]};
        for (int i = 0; i < 3; ++i) {
            // x keeps accumulating, so each glyph lands further right than the previous one by a
            // random step, while y is picked afresh for each glyph.
            this.x += 30 + (Math.abs(random.nextInt()) % 65);
            this.y = 50 + (Math.abs(random.nextInt()) % 50);
            Canvas c = new Canvas(bitmap);
            // Only the two digits are skewed; the operator at index 1 is drawn upright.
            if (i != 1) {
                textPaint.setTextSkewX(random.nextFloat() - random.nextFloat());
            }
            c.drawText(chars, i, 1, this.x, this.y, textPaint);
            // Reset so that the skew of one digit does not carry over to the next glyph.
            textPaint.setTextSkewX(0);
        }
        return bitmap;
    }

    /**
     * Any index other than 0, 1 or 2 falls back to '+'.
     */
    public static char oper(Integer index) {
        switch (index) {
            case 0:
                return '+';
            case 1:
                return '-';
            case 2:
                return '*';
            default:
                return '+';
        }
    }

    public enum MathOptions {
        PLUS_MINUS,
        PLUS_MINUS_MULTIPLY
    }

}
