/*
 * Share callback that takes a coursedetail Files item rather than a topic-list file entry.
 */
package com.selmeria.livetextbooksgujstd10.interfaces;

import com.selmeria.livetextbooksgujstd10.models.coursedetail.Files;

public interface TeacherShareClickListener {
    void onItemClickShare(Files item);
}
