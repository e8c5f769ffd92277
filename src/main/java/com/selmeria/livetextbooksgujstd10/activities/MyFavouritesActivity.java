/*
 * Empty activity that adds nothing to what BaseActivity provides.
 */
package com.selmeria.livetextbooksgujstd10.activities;

public class MyFavouritesActivity extends BaseActivity {

}
