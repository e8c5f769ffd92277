package com.selmeria.livetextbooksgujstd10;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selmeria.livetextbooksgujstd10.activities.*;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A teacher of school 7 (user 1002) adds, edits and removes courses and uploads a link to chapter 201 of course 601. */
public class TeacherScreensTest extends AppTest {
    @Before
    public void teacher() {
        PrefHelper.setInt(AppConstant.USER_ID, 1002);
        PrefHelper.setString(AppConstant.SCHOOL_ID, "7");
        PrefHelper.setInt(AppConstant.USER_TYPE, 1);
    }

    @Test
    public void addAcademicCourse() {
        AddAcademicCourseNewActivity a = start(AddAcademicCourseNewActivity.class);
        pick(a, R.id.spinnerBoard, 1);
        pick(a, R.id.spinnerMedium, 1);
        pick(a, R.id.spinnerStandard, 2);
        pick(a, R.id.spinnerSemester, 1);
        pick(a, R.id.spinnerSubject, 2);
        type(a, R.id.et_course_name, "Std 6 Gujarati - Sem 1");
        click(a, R.id.btn_continue);
        assertNotNull(((EditText) a.findViewById(R.id.et_course_description)).getError());
        type(a, R.id.et_course_description, "Poems read aloud");
        click(a, R.id.btn_continue);
        waitFor(a::isFinishing);
        JsonObject c = find("courses", "CourseName", "Std 6 Gujarati - Sem 1", true);
        assertEquals(104, c.get("SSMId").getAsInt());
        assertEquals(1002, c.get("CreatedbyTeacherId").getAsInt());
    }

    @Test
    public void editThenRemoveCourse() {
        synchronized (server()) {
            server().data().getAsJsonArray("courses").add(com.google.gson.JsonParser.parseString("{\"CourseId\": 690, \"CourseName\": \"Old name\", "
                    + "\"CourseDescription\": \"d\", \"CourseType\": \"1\", \"SSMId\": 101, \"SchoolId\": \"7\", \"CreatedbyTeacherId\": 1002}"));
        }
        Object[] extras = {"CourseId", "690", "CourseName", "Old name", "CourseDescription", "d", "CourseBMS", "GSEB-Maths"};
        EditAcademicCourseActivity a = start(EditAcademicCourseActivity.class, extras);
        type(a, R.id.et_course_name, "New name");
        click(a, R.id.btn_update);
        waitFor(a::isFinishing);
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
        type(a, R.id.tv_file_path, "https://www.youtube.com/watch?v=dQw4w9WgXcQ");
        type(a, R.id.et_description, "Revision video");
        click(a, R.id.btn_upload);
        waitFor(a::isFinishing);
        assertEquals("201", find("files", "Description", "Revision video", true).get("ChapterId").getAsString());
    }
}
