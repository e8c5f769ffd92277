/*
 * Callback contract that passes an output file string plus two integers, a request type and a
 * position.
 */
package com.selmeria.livetextbooksgujstd10.interfaces;

public interface AsyncTaskCompleteListener {
    void onTaskCompleted(String outputFile,int requestType,int position);
}
