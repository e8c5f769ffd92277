/*
 * Callback contract that hands one coursedetail Files item, together with a path string, to its
 * implementer.
 */
package com.selmeria.livetextbooksgujstd10.interfaces;

import com.selmeria.livetextbooksgujstd10.models.coursedetail.Files;

public interface DeleteFileClickListener {
    void onDeleteClick(Files item, String path);
}
