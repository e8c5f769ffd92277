/*
 * Declares an empty database helper class with no fields or methods.
 */
package com.selmeria.livetextbooksgujstd10.database;

public class DataBaseHelper  {
}
