/*
 * Checks start-up paths under Robolectric: a slider page opened with no address, the application
 * class and district list once the first screen is up, the database helper upgrading an older
 * file, and the topic-detail query grouping subtopics under topics. The last two tests build their
 * own databases, one at the app's database path and one in memory that is handed to the query
 * object by reflection.
 */
package com.selmeria.livetextbooksgujstd10;

import com.selmeria.livetextbooksgujstd10.activities.MyFavouritesActivity;
import com.selmeria.livetextbooksgujstd10.activities.SliderRedirectActivity;
import android.webkit.WebView;
import android.database.sqlite.SQLiteDatabase;

import com.selmeria.livetextbooksgujstd10.database.DBQuery;
import com.selmeria.livetextbooksgujstd10.database.DatabaseHelperAssess;
import com.selmeria.livetextbooksgujstd10.database.DistrictHandler;
import com.selmeria.livetextbooksgujstd10.models.DistrictModel;
import com.selmeria.livetextbooksgujstd10.models.TopicSubTopicModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends AppTest {

    @Test
    public void sliderPageStartedWithoutAnAddressOpensItsDefault() {
        SliderRedirectActivity a = start(SliderRedirectActivity.class);
        // Robolectric's WebView shadow records the last URL given to loadUrl, so this reads the
        // page that was loaded when start passed no extras.
        assertEquals("http://www.app-host.example/app", shadowOf((WebView) a.findViewById(R.id.wvSlider)).getLastLoadedUrl());
    }

    @Test
    public void appStartsAndReadsDistrictsFromCopiedDatabase() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // setup() takes the screen through create, start and resume, so the districts are read
        // only after the screen has come all the way up.
        MyFavouritesActivity activity = Robolectric.buildActivity(MyFavouritesActivity.class).setup().get();

        ArrayList<DistrictModel> districts = new DistrictHandler(activity).getAllDistrict();
        // the placeholder, then the active districts only
        assertEquals(6, districts.size());
        // Entry 0 is the placeholder with ID 0 and real districts begin at index 1, so a size of 6
        // means five active districts.
        assertEquals(0, districts.get(0).getDistrictID());
        assertEquals("Ahmedabad", districts.get(1).getDistrictName());
    }

    @Test
    public void helperAddsTheLocationColumnsToAnOlderDatabase() {
        File file = app.getDatabasePath(DatabaseHelperAssess.DB_NAME);
        file.getParentFile().mkdirs();
        file.delete();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("create table CheckInCheckOut (Id integer)");
        // SQLiteOpenHelper upgrades a file whose version is below the helper's, so this file with
        // one single-column table has to go through the helper's upgrade.
        old.setVersion(2);
        old.close();

        DatabaseHelperAssess helper = new DatabaseHelperAssess(app);
        // A rawQuery that names a missing column throws, so closing the cursor without an error is
        // the check that all four columns were added.
        helper.getWritableDatabase().rawQuery("select StartTimeLatitude, StartTimeLongitude, EndTimeLatitude, EndTimeLongitude from CheckInCheckOut", null).close();
        helper.close();
    }

    @Test
    public void topicDetailListsEachTopicThenItsSubtopics() throws Exception {
        // create(null) gives an in-memory database, so these tables and rows exist only for this
        // test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("create table ChapterMaster (ChapterID integer, ChapterNumber integer, ChapterName text)");
        db.execSQL("create table TopicMaster (TopicID integer, TopicNumber text, TopicName text, ChapterID integer)");
        db.execSQL("create table SubTopicMaster (STMSubTopicID integer, STMTopicID integer, STMSubTopicNo integer, STMSubTopicName text)");
        db.execSQL("create table MediaFileMaster (MFId integer, MFChapterID integer, MFTopicID integer, MFSubTopicID integer, MFExtension text, MFPath text, MFOriginalName text, MFSystemName text, MFSequence integer)");
        db.execSQL("insert into ChapterMaster values (1, 1, 'Light')");
        db.execSQL("insert into TopicMaster values (10, '1', 'Reflection', 1), (11, '2', 'Refraction', 1)");
        db.execSQL("insert into SubTopicMaster values (100, 10, 1, 'Plane mirrors'), (110, 11, 1, 'Lenses')");
        // topic 10 has subtopic videos only; topic 11 has its own video and a subtopic video
        db.execSQL("insert into MediaFileMaster values (1, 1, 10, 100, '.mp4', 'Ch1/mirrors.mp4', 'mirrors.mp4', 'm1', 1),"
                + " (2, 1, 11, 0, '.mp4', 'Ch1/refraction.mp4', 'refraction.mp4', 'm2', 1), (3, 1, 11, 110, '.mp4', 'Ch1/lenses.mp4', 'lenses.mp4', 'm3', 2)");
        // nothing in the app opens the content database, so the query is handed this one
        DBQuery query = new DBQuery(app);
        Field field = DBQuery.class.getDeclaredField("db");
        field.setAccessible(true);
        // The string must match the field's declared name in DBQuery, or getDeclaredField throws
        // NoSuchFieldException.
        field.set(query, db);

        ArrayList<TopicSubTopicModel> rows = query.getAllTopicDetail(1);
        // Each of the two topics gives a SECTION row followed by its one subtopic, for 4 rows in
        // all; topic 11's own video (subtopic 0) adds no row.
        assertEquals(4, rows.size());
        assertEquals(TopicSubTopicModel.SECTION, rows.get(0).getType());
        assertEquals("Reflection", rows.get(0).getTopicName());
        assertEquals("Plane mirrors", rows.get(1).getSubTopicName());
        assertEquals(TopicSubTopicModel.SECTION, rows.get(2).getType());
        assertEquals("Refraction", rows.get(2).getTopicName());
        assertEquals("Lenses", rows.get(3).getSubTopicName());
    }
}
