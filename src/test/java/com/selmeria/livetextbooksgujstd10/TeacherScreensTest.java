/*
 * Robolectric tests that drive the teacher screens against BackendServer and then check what it
 * stored. teacher() writes the signed-in user, school and user type before each test, so every
 * screen starts as that teacher. The course tests fill the spinners through chain(), press the
 * screen's button and wait for the screen to finish before reading the store. The upload tests
 * drive UploadActivity, and the last one collects each MediaPlayer it makes to check that all of
 * them are released.
 */
package com.selmeria.livetextbooksgujstd10;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.selmeria.livetextbooksgujstd10.activities.*;
import com.selmeria.livetextbooksgujstd10.filepicker.filter.entity.AudioFile;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A teacher of school 7 (user 1002) adds, edits and removes courses and uploads a link to chapter 201 of course 601. */
public class TeacherScreensTest extends AppTest {
    @Before
    public void teacher() {
        // BackendServer's course routes accept only a type-1 user whose OnlineSchoolId equals the
        // school sent with the request, so user 1002 of school "7" as type 1 is what these calls
        // need.
        PrefHelper.setInt(AppConstant.USER_ID, 1002);
        PrefHelper.setString(AppConstant.SCHOOL_ID, "7");
        PrefHelper.setInt(AppConstant.USER_TYPE, 1);
    }

    @Test
    public void addAcademicCourse() {
        AddAcademicCourseNewActivity a = chain();
        type(a, R.id.et_course_name, "Std 6 Gujarati - Sem 1");
        click(a, R.id.btn_continue);
        // With a name but no description, Continue must flag the description field instead of
        // submitting.
        assertNotNull(((EditText) a.findViewById(R.id.et_course_description)).getError());
        type(a, R.id.et_course_description, "Poems read aloud");
        click(a, R.id.btn_continue);
        // Finishing is the sign that the submit went through, so the store is read only after it.
        waitFor(a::isFinishing);
        JsonObject c = find("courses", "CourseName", "Std 6 Gujarati - Sem 1", true);
        // BackendServer copies SubjectStandardMappId into SSMId and the creator's iClassUserId
        // into CreatedbyTeacherId, so these two values check the subject pick and the teacher.
        assertEquals(104, c.get("SSMId").getAsInt());
        assertEquals(1002, c.get("CreatedbyTeacherId").getAsInt());
    }

    /** The course screen with GSEB, Gujarati medium, Std 6, semester 1 and the subject picked. */
    private static AddAcademicCourseNewActivity chain() {
        AddAcademicCourseNewActivity a = start(AddAcademicCourseNewActivity.class);
        pick(a, R.id.spinnerBoard, 1);
        pick(a, R.id.spinnerMedium, 1);
        pick(a, R.id.spinnerStandard, 2);
        pick(a, R.id.spinnerSemester, 1);
        pick(a, R.id.spinnerSubject, 2);
        return a;
    }

    /** The chain of addAcademicCourse, named and described, ready to submit. */
    private static AddAcademicCourseNewActivity fullChain() {
        AddAcademicCourseNewActivity a = chain();
        type(a, R.id.et_course_name, "Old chain");
        type(a, R.id.et_course_description, "d");
        return a;
    }

    @Test
    public void courseLevelPickedAgainKeepsNothingOfTheOldChain() {
        // "Select Semester" again: subjects of the standard itself, of which there are none
        AddAcademicCourseNewActivity a = fullChain();
        pick(a, R.id.spinnerSemester, 0);
        // The loader is captured right after the pick, and the subject count is read only once it
        // closes, so the old list is not the one counted.
        Dialog loader = ShadowDialog.getLatestDialog();
        waitFor(() -> !loader.isShowing());
        assertEquals(1, ((MaterialSpinner) a.findViewById(R.id.spinnerSubject)).getItems().size());
        click(a, R.id.btn_continue);
        assertEquals("Please select subject detail", ShadowToast.getTextOfLatestToast());

        // another board, and submit without picking its lower levels
        AddAcademicCourseNewActivity b = fullChain();
        pick(b, R.id.spinnerBoard, 2);
        // Mediums arrive from the backend after the board pick, and reaching two items is what
        // shows the reload is done.
        waitFor(() -> ((MaterialSpinner) b.findViewById(R.id.spinnerMedium)).getItems().size() == 2);
        click(b, R.id.btn_continue);
        assertEquals("Please select medium detail", ShadowToast.getTextOfLatestToast());
        assertFalse(b.isFinishing());
        // Both a and b were named "Old chain", so one null lookup shows that neither screen
        // submitted.
        assertNull(find("courses", "CourseName", "Old chain"));

        // another standard while its semesters cannot be had
        AddAcademicCourseNewActivity c = fullChain();
        // With every network removed, the semesters for the newly picked standard cannot be
        // loaded, which leaves only the placeholder.
        shadowOf(app.getSystemService(ConnectivityManager.class)).clearAllNetworks();
        pick(c, R.id.spinnerStandard, 1);
        assertEquals(1, ((MaterialSpinner) c.findViewById(R.id.spinnerSemester)).getItems().size());
        click(c, R.id.btn_continue);
        assertEquals("Please select subject detail", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editThenRemoveCourse() {
        // The insert holds the server's lock, the same one BackendServer holds while routing a
        // request, so it never interleaves with a request being handled.
        synchronized (server()) {
            // School "7" and creator 1002 are needed, because BackendServer answers 404 for a
            // course of another school and 403 for a course of another creator.
            server().data().getAsJsonArray("courses").add(com.google.gson.JsonParser.parseString("{\"CourseId\": 690, \"CourseName\": \"Old name\", "
                    + "\"CourseDescription\": \"d\", \"CourseType\": \"1\", \"SSMId\": 101, \"SchoolId\": \"7\", \"CreatedbyTeacherId\": 1002}"));
        }
        Object[] extras = {"CourseId", "690", "CourseName", "Old name", "CourseDescription", "d", "CourseBMS", "GSEB-Maths"};
        EditAcademicCourseActivity a = start(EditAcademicCourseActivity.class, extras);
        type(a, R.id.et_course_name, "New name");
        click(a, R.id.btn_update);
        waitFor(a::isFinishing);
        // BackendServer overwrites CourseName only with a non-blank name, so this shows the new
        // text arrived.
        assertEquals("New name", find("courses", "CourseId", "690").get("CourseName").getAsString());

        EditAcademicCourseActivity b = start(EditAcademicCourseActivity.class, extras);
        click(b, R.id.btn_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(b::isFinishing);
        assertNull(find("courses", "CourseId", "690"));
    }

    @Test
    public void uploadYoutubeLinkToChapter() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UploadActivity a = start(UploadActivity.class, "SSMID", "101", "ChapterID", "201", "TopicID", "0", "CourseId", "601",
                "TitleName", "Real Numbers", "chapterTopic", "Real Numbers");
        pick(a, R.id.spinnerType, 5);
        // BackendServer stores any path holding youtube.com or youtu.be as a video and copies the
        // path into YouTubeLink.
        type(a, R.id.tv_file_path, "https://www.youtube.com/watch?v=dQw4w9WgXcQ");
        type(a, R.id.et_description, "Revision video");
        click(a, R.id.btn_upload);
        waitFor(a::isFinishing);
        assertEquals("201", find("files", "Description", "Revision video", true).get("ChapterId").getAsString());
    }

    @Test
    public void audioPreviewLetsGoOfEachPlayer() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener runs for each MediaPlayer made, so players keeps every shadow in creation
        // order, released ones included.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // This registers a 60-second clip with no preparation delay, because the shadow player
        // rejects a data source it has no media info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/poem.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // An ActivityController is used instead of start() so the same screen can be paused,
        // stopped and destroyed at the end.
        ActivityController<UploadActivity> c = Robolectric.buildActivity(UploadActivity.class, new Intent(app, UploadActivity.class)
                .putExtra("SSMID", "101").putExtra("ChapterID", "201").putExtra("CourseId", "601")).setup();
        UploadActivity a = c.get();
        pick(a, R.id.spinnerType, 3);
        click(a, R.id.btn_browse);
        AudioFile poem = new AudioFile();
        poem.setPath("/sdcard/Music/poem.mp3");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ResultPickAudio", new ArrayList<>(Collections.singletonList(poem))));
        click(a, R.id.btn_play_audio);
        click(a, R.id.btn_play_audio);
        click(a, R.id.btn_play_audio);
        // Three presses must leave exactly two players made, the first released (END) and the
        // second still playing, so no press leaves a live player behind.
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        // Tearing the screen down must release the player that is still playing.
        c.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }
}
