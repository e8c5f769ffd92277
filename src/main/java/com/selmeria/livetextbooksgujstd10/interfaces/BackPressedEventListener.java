/*
 * Single callback contract that takes no arguments and returns nothing, for back-press events.
 */
package com.selmeria.livetextbooksgujstd10.interfaces;

public interface BackPressedEventListener {
    void onBackPressed();
}
