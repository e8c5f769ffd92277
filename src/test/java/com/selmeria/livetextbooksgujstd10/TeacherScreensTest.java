package com.selmeria.livetextbooksgujstd10;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.selmeria.livetextbooksgujstd10.activities.*;
import com.selmeria.livetextbooksgujstd10.filepicker.ImagePickActivity;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: a teacher of school 7 (user 1002) adds, edits and removes courses and uploads to chapter 201 of course 601. */
public class TeacherScreensTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void teacher() {
        PrefHelper.setInt(AppConstant.USER_ID, 1002);
        PrefHelper.setString(AppConstant.SCHOOL_ID, "7");
        PrefHelper.setInt(AppConstant.USER_TYPE, 1);
    }

    private <T extends Activity> T start(Class<T> c, String... extras) {
        Intent i = new Intent(app, c);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Picks item i of a spinner still on its first item, as a tap in its drop-down does. */
    private void pick(Activity a, int id, int i) {
        MaterialSpinner s = a.findViewById(id);
        waitFor(() -> s.getItems() != null && s.getItems().size() > i);
        s.getListView().performItemClick(null, i - 1, 0);
        idle();
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** The store's entry of a list whose key holds the value, or null; removed from the store when asked. */
    private JsonObject find(String list, String key, String value, boolean remove) {
        synchronized (server()) {
            for (JsonElement e : server().data().getAsJsonArray(list)) {
                if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) {
                    if (remove) server().data().getAsJsonArray(list).remove(e);
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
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
    public void addOtherCourse() {
        AddOtherCourseActivity a = start(AddOtherCourseActivity.class);
        type(a, R.id.et_course_name, "Cricket club");
        type(a, R.id.et_course_description, "Nets on Saturday");
        click(a, R.id.btn_continue);
        assertEquals("Please select all the details", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.spinnerCategory, 1);
        click(a, R.id.btn_continue);
        waitFor(a::isFinishing);
        assertEquals("1", find("courses", "CourseName", "Cricket club", true).get("CourseCategoryId").getAsString());
    }

    @Test
    public void editThenRemoveCourse() {
        synchronized (server()) {
            server().data().getAsJsonArray("courses").add(com.google.gson.JsonParser.parseString("{\"CourseId\": 690, \"CourseName\": \"Old name\", "
                    + "\"CourseDescription\": \"d\", \"CourseType\": \"1\", \"SSMId\": 101, \"SchoolId\": \"7\", \"CreatedbyTeacherId\": 1002}"));
        }
        String[] extras = {"CourseId", "690", "CourseName", "Old name", "CourseDescription", "d", "CourseBMS", "GSEB-Maths"};
        EditAcademicCourseActivity a = start(EditAcademicCourseActivity.class, extras);
        type(a, R.id.et_course_name, "New name");
        click(a, R.id.btn_update);
        waitFor(a::isFinishing);
        assertEquals("New name", find("courses", "CourseId", "690", false).get("CourseName").getAsString());

        EditAcademicCourseActivity b = start(EditAcademicCourseActivity.class, extras);
        click(b, R.id.btn_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(b::isFinishing);
        assertNull(find("courses", "CourseId", "690", false));
    }

    private UploadActivity upload(int type) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UploadActivity a = start(UploadActivity.class, "SSMID", "101", "ChapterID", "201", "TopicID", "0", "CourseId", "601",
                "TitleName", "Real Numbers", "chapterTopic", "Real Numbers");
        pick(a, R.id.spinnerType, type);
        return a;
    }

    @Test
    public void uploadImageToChapter() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/board.png");
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        UploadActivity a = upload(1);
        click(a, R.id.btn_browse);
        Intent toPicker = shadowOf(a).getNextStartedActivityForResult().intent;
        ImagePickActivity picker = Robolectric.buildActivity(ImagePickActivity.class, toPicker).setup().get();
        ListView files = picker.findViewById(R.id.lv_files);
        files.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(a).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(new File(((EditText) a.findViewById(R.id.tv_file_path)).getText().toString()).exists());

        type(a, R.id.et_description, "Number line");
        click(a, R.id.btn_upload);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
        Robolectric.buildIntentService(BackgroundNotificationService.class, shadowOf(app).getNextStartedService()).handleIntent();
        waitFor(() -> find("files", "Description", "Number line", false) != null);
        JsonObject f = find("files", "Description", "Number line", true);
        assertEquals(201, f.get("ChapterId").getAsInt());
        assertEquals("image", f.get("Type").getAsString());
        assertTrue(server().uploads().containsKey("idealdatastore/schoolchannel/de/" + f.get("MFPath").getAsString()));
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        waitFor(() -> "File Uploaded".equals(shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text")));
    }

    @Test
    public void uploadYoutubeLinkToChapter() {
        UploadActivity a = upload(5);
        type(a, R.id.tv_file_path, "https://www.youtube.com/watch?v=dQw4w9WgXcQ");
        type(a, R.id.et_description, "Revision video");
        click(a, R.id.btn_upload);
        waitFor(a::isFinishing);
        assertEquals("201", find("files", "Description", "Revision video", true).get("ChapterId").getAsString());
    }
}
