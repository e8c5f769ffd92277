/*
 * Declares an empty public handler class with no fields or methods.
 */
package com.selmeria.livetextbooksgujstd10.handlers;

public class ChapterHandler {
}
