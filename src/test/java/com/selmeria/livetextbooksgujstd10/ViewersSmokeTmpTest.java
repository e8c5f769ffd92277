package com.selmeria.livetextbooksgujstd10;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.selmeria.livetextbooksgujstd10.activities.*;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ViewersSmokeTmpTest extends AppTest {
    @Test
    public void chaptersTopicsFiles() {
        PrefHelper.setInt(AppConstant.USER_ID, 1);
        PrefHelper.setInt(AppConstant.SSM_ID, 101);
        ChapterListingNewActivity c = Robolectric.buildActivity(ChapterListingNewActivity.class).setup().get();
        RecyclerView rv = c.findViewById(R.id.rvChapters);
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        System.out.println("CHAPTERS " + ((TextView) c.findViewById(R.id.tvChapterCount)).getText());
        rv.getChildAt(0).performClick();
        Intent i = shadowOf(c).getNextStartedActivity();
        System.out.println("NEXT " + i);
        TopicListActivity t = Robolectric.buildActivity(TopicListActivity.class, i).setup().get();
        RecyclerView rt = t.findViewById(R.id.rvTopics);
        waitFor(() -> rt.getAdapter() != null && rt.getChildCount() > 0);
        System.out.println("TOPICS " + ((TextView) t.findViewById(R.id.tvTopicCount)).getText());
        rt.getChildAt(0).findViewById(R.id.ivFavourites).performClick();
        idle();
        rt.getChildAt(0).findViewById(R.id.llVideo).performClick();
        Intent f = shadowOf(t).getNextStartedActivity();
        System.out.println("FILES " + f + " " + f.getStringExtra("Files"));
        IdealTopicFileListActivity fa = Robolectric.buildActivity(IdealTopicFileListActivity.class, f).setup().get();
        RecyclerView rf = fa.findViewById(R.id.rv_files);
        idle();
        System.out.println("FILEROWS " + rf.getChildCount());
        rf.getChildAt(0).performClick();
        idle();
        System.out.println("PLAY " + shadowOf(fa).getNextStartedActivity());
    }
}
