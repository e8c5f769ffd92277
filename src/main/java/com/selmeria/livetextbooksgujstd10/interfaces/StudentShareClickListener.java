/*
 * Share callback that takes a topic-list IdealFiles item; TeacherShareClickListener uses the same
 * method name with a different parameter type.
 */
package com.selmeria.livetextbooksgujstd10.interfaces;

import com.selmeria.livetextbooksgujstd10.models.GetTopicListRes;

public interface StudentShareClickListener {
    void onItemClickShare(GetTopicListRes.Videos.IdealFiles item);
}
