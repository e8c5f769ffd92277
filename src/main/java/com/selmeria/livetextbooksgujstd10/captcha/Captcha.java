/*
 * Holds the state shared by captcha kinds: the rendered bitmap, its answer (empty until set),
 * size, drawing offsets and used colours. Subclasses implement image() to draw, and getImage
 * returns whatever the image field holds.
 */
package com.selmeria.livetextbooksgujstd10.captcha;

import android.graphics.Bitmap;

import java.util.List;

/**
 * A question drawn into a bitmap, with its answer.
 */
public abstract class Captcha {

    protected Bitmap image;
    protected String answer = "";
    private int width;
    protected int height;
    protected int x = 0;
    protected int y = 0;
    protected List<Integer> usedColors;

    protected abstract Bitmap image();

    public Bitmap getImage() {
        return this.image;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
