/*
 * Drives the course screens end to end under Robolectric against the test server reached through
 * AppTest. It covers the teacher's and the student's course lists, a course's chapter counts,
 * viewing, sharing and deleting files, and picture uploads through BackgroundNotificationService.
 * The helpers chain in a fixed order: as() signs a user in, courses() opens the list from the home
 * card, and details() opens course 601 from that list. Each step starts the next screen from the
 * intent the previous one recorded. Tests that change the server's data or the shared storage
 * client put them back in finally blocks, so a failed wait still restores them.
 */
package com.selmeria.livetextbooksgujstd10;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmeria.livetextbooksgujstd10.activities.*;
import com.selmeria.livetextbooksgujstd10.filepicker.ImagePickActivity;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.AwsUtil;
import com.selmeria.livetextbooksgujstd10.utils.Constants;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Teacher 1002 and student 1001 of school 7 with the school's courses 601 (academic, Maths) and 603 (other). */
public class CoursesTest extends AppTest {

    /**
     * Signs in to school "7" and only then writes the user type, so the type given here is the
     * last value written; the tests pass 1 with teacher 1002 and 2 with student 1001.
     */
    private void as(int user, int type) {
        signIn(user, "7");
        PrefHelper.setInt(AppConstant.USER_TYPE, type);
    }

    /** The home screen's "my course" card. */
    private ActivityController<CoursesActivity> courses() {
        // Robolectric records a started activity instead of launching it, so the intent is taken
        // from the application's shadow and CoursesActivity is built from it, keeping the extras
        // the home card put in.
        Dash2Activity home = Robolectric.buildActivity(Dash2Activity.class).setup().get();
        click(home, R.id.cv_my_course);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(CoursesActivity.class.getName(), i.getComponent().getClassName());
        ActivityController<CoursesActivity> c = Robolectric.buildActivity(CoursesActivity.class, i).setup();
        // Lets queued main-thread work run so the list pages exist before callers look for them.
        idle();
        return c;
    }

    private static View pageView(CoursesActivity a, boolean academic) {
        // Fragments are attached through posted work, so the looper is drained before they are
        // listed.
        idle();
        // Picks the page whose "academic" argument matches; if none matches, the AssertionError
        // below fails the test with "no page".
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getBoolean("academic") == academic) return f.getView();
        }
        throw new AssertionError("no page");
    }

    private static RecyclerView page(CoursesActivity a, boolean academic) {
        return pageView(a, academic).findViewById(R.id.rv_courses);
    }

    /** Course 601's details, opened from the academic list. */
    private ActivityController<CourseDetailsActivity> details() {
        // Row 0 of the academic page is course 601, which the CourseId check confirms before the
        // details screen is built.
        click(row(page(courses().get(), true), 0), 0);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals("601", i.getStringExtra("CourseId"));
        ActivityController<CourseDetailsActivity> c = Robolectric.buildActivity(CourseDetailsActivity.class, i).setup();
        // The chapter list only gets its adapter once the details have loaded, so callers can read
        // rows as soon as this returns.
        waitFor(() -> ((RecyclerView) c.get().findViewById(R.id.rv_chapters)).getAdapter() != null);
        return c;
    }

    @Test
    public void courseListsEditAndAdd() {
        as(1002, 1);
        ActivityController<CoursesActivity> c = courses();
        RecyclerView academic = page(c.get(), true), other = page(c.get(), false);
        // Each page loads separately, so the test waits for both adapters before counting rows.
        waitFor(() -> academic.getAdapter() != null && other.getAdapter() != null);
        assertEquals(2, academic.getAdapter().getItemCount());
        assertEquals("Course Name: Drawing club", text(row(other, 0), R.id.tv_course_name));
        // The teacher sees the edit icon on row 0, which opens EditAcademicCourseActivity for
        // course 601, but not on row 1.
        assertEquals(View.GONE, row(academic, 1).findViewById(R.id.iv_edit).getVisibility());
        click(row(academic, 0), R.id.iv_edit);
        assertEquals("601", next(EditAcademicCourseActivity.class).getIntent().getStringExtra("CourseId"));

        click(pageView(c.get(), false), R.id.fab_add_course);
        AddOtherCourseActivity add = next(AddOtherCourseActivity.class);
        type(add, R.id.et_course_name, "Chess club");
        type(add, R.id.et_course_description, "Fridays");
        // With a name and a description but no category chosen, continuing only shows the toast;
        // choosing spinner position 1 lets the second continue finish the screen.
        click(add, R.id.btn_continue);
        assertEquals("Please select all the details", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.spinnerCategory, 1);
        click(add, R.id.btn_continue);
        waitFor(add::isFinishing);
        // Pausing and resuming makes the list reload, and the other page grows from one course to
        // two; the new course is stored with CourseCategoryId "1", matching spinner position 1.
        c.pause().resume();
        waitFor(() -> other.getAdapter().getItemCount() == 2);
        assertEquals("1", find("courses", "CourseName", "Chess club", true).get("CourseCategoryId").getAsString());

        // Switching to student 1001 with type 2 hides both the edit icon and the add button on the
        // academic page.
        as(1001, 2);
        CoursesActivity student = courses().get();
        RecyclerView rv = page(student, true);
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.iv_edit).getVisibility());
        assertEquals(View.GONE, pageView(student, true).findViewById(R.id.fab_add_course).getVisibility());
    }

    @Test
    public void courseDetailsCountsTopicsAndUpload() {
        as(1002, 1);
        ActivityController<CourseDetailsActivity> c = details();
        RecyclerView rv = c.get().findViewById(R.id.rv_chapters);
        // Course 601 has two chapters; chapter row 0 shows one video and row 1 shows one PDF.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Real Numbers", text(row(rv, 0), R.id.tvChapterName));
        assertEquals("1", text(row(rv, 0), R.id.tv_video_count));
        assertEquals("1", text(row(rv, 1), R.id.tvPDF_count));
        // Tapping the image cell of row 0 starts no screen.
        click(row(rv, 0), R.id.llImage);
        assertNull(shadowOf(app).getNextStartedActivity());

        // The add cell of chapter 201 opens UploadActivity for the whole chapter, which the intent
        // marks with TopicID "0".
        click(row(rv, 0), R.id.llAdd);
        Intent up = shadowOf(app).getNextStartedActivity();
        assertEquals(UploadActivity.class.getName(), up.getComponent().getClassName());
        assertEquals("201", up.getStringExtra("ChapterID"));
        assertEquals("0", up.getStringExtra("TopicID"));
        assertEquals("601", up.getStringExtra("CourseId"));

        // Row 0 of the chapter list opens its topics; the first topic's video cell passes a Files
        // extra holding the path of teacher 1002's video.
        TopicFileCountDetailsActivity t = tap(c.get(), R.id.rv_chapters, 0, 0, TopicFileCountDetailsActivity.class);
        RecyclerView topics = t.findViewById(R.id.rv_topics);
        assertEquals(2, topics.getAdapter().getItemCount());
        assertEquals("1", text(row(topics, 0), R.id.tv_video_count));
        assertTrue(tap(t, R.id.rv_topics, 0, R.id.llVideo, TopicViewFilesActivity.class).getIntent().getStringExtra("Files").contains("1002/video/1002_1.mp4"));
        assertNotNull(tap(c.get(), R.id.rv_chapters, 1, R.id.llPDF, ChapterViewFilesActivity.class));

        // The new file record is added while holding the server object's lock, so the change does
        // not interleave with other code that locks the same object.
        synchronized (server()) {
            // File 4990 is a PDF in chapter 202 of course 601, so after the reload the PDF count
            // of chapter row 1 rises from "1" to "2".
            server().data().getAsJsonArray("files").add(JsonParser.parseString("{\"MFID\": 4990, \"SSMID\": 101, \"ChapterId\": 202, \"TopicId\": 0, \"Type\": \"pdf\", "
                    + "\"Title\": \"Extra\", \"MFPath\": \"1002/pdf/x.pdf\", \"CourseId\": 601, \"UploadedById\": 1002}"));
        }
        c.pause().resume();
        waitFor(() -> "2".equals(text(row(rv, 1), R.id.tvPDF_count)));
        find("files", "MFID", 4990, true);

        as(1001, 2);
        // The student's chapter rows show no add cell.
        RecyclerView s = details().get().findViewById(R.id.rv_chapters);
        assertEquals(View.GONE, row(s, 0).findViewById(R.id.llAdd).getVisibility());
    }

    @Test
    public void courseFilesOpenShareAndOnlyTheirTeacherMayDelete() {
        as(1002, 1);
        ActivityController<CourseDetailsActivity> c = details();
        ChapterViewFilesActivity pdfs = tap(c.get(), R.id.rv_chapters, 1, R.id.llPDF, ChapterViewFilesActivity.class);
        RecyclerView rv = pdfs.findViewById(R.id.rv_files);
        // Row 0 of chapter row 1's PDFs opens the viewer with a path ending in teacher 1002's PDF
        // under schoolchannel/de.
        assertTrue(tap(pdfs, R.id.rv_files, 0, 0, PDFViewerActivity.class).getIntent().getStringExtra("PDFPath").endsWith("schoolchannel/de/1002/pdf/1002_2.pdf"));
        click(row(rv, 0), R.id.llShare);
        // Sharing starts a chooser; the intent it wraps under EXTRA_INTENT is the share itself,
        // aimed at one app package, with text that ends in a heading line and a redirect link to
        // the file's path.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Maths Std 10 - Class A -> Polynomials\n\nhttp://school.example/redirect.html?schoolchannel/de/1002/pdf/1002_2.pdf"));
        click(row(rv, 0), R.id.iv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button cancels the delete, so the list keeps its one row and file 412 stays
        // on the server.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertNotNull(find("files", "MFID", 412));

        TopicFileCountDetailsActivity t = tap(c.get(), R.id.rv_chapters, 0, 0, TopicFileCountDetailsActivity.class);
        TopicViewFilesActivity v = tap(t, R.id.rv_topics, 0, R.id.llVideo, TopicViewFilesActivity.class);
        // A video row opens IdealVideoPlayerActivity with the stored path of teacher 1002's video.
        assertTrue(tap(v, R.id.rv_files, 0, 0, IdealVideoPlayerActivity.class).getIntent().getStringExtra("VideoPath").endsWith("schoolchannel/de/1002/video/1002_1.mp4"));

        as(1001, 2);
        // For the student, the delete icon on the same PDF is hidden.
        ChapterViewFilesActivity s = tap(details().get(), R.id.rv_chapters, 1, R.id.llPDF, ChapterViewFilesActivity.class);
        assertEquals(View.GONE, row(s.findViewById(R.id.rv_files), 0).findViewById(R.id.iv_delete).getVisibility());
    }

    @Test
    public void teacherUploadsImageToChapterFindsAndDeletesIt() throws Exception {
        as(1002, 1);
        ActivityController<CourseDetailsActivity> c = details();
        click(row(c.get().findViewById(R.id.rv_chapters), 0), R.id.llAdd);
        Intent toUpload = shadowOf(app).getNextStartedActivity();
        // Writes a 64 by 48 RGB picture as a PNG under DCIM so the picker has a file to list.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/board.png");
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Granting the permissions beforehand keeps the upload and picker screens from asking for
        // them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UploadActivity a = Robolectric.buildActivity(UploadActivity.class, toUpload).setup().get();
        pick(a, R.id.spinnerType, 1);
        click(a, R.id.btn_browse);
        // Browse starts the picker for a result; the test builds the picker from that intent, taps
        // its first file and hands the picker's result back to UploadActivity.
        Intent toPicker = shadowOf(a).getNextStartedActivityForResult().intent;
        ImagePickActivity picker = Robolectric.buildActivity(ImagePickActivity.class, toPicker).setup().get();
        ((ListView) picker.findViewById(R.id.lv_files)).performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(a).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        type(a, R.id.et_description, "Board photo");
        click(a, R.id.btn_upload);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button confirms the upload; once the looper runs, the upload screen is
        // finishing and has started the service.
        idle();
        assertTrue(a.isFinishing());
        // Robolectric only records started services, so the recorded intent is run here with
        // handleIntent.
        Robolectric.buildIntentService(BackgroundNotificationService.class, shadowOf(app).getNextStartedService()).handleIntent();
        waitFor(() -> find("files", "Description", "Board photo") != null);
        JsonObject f = find("files", "Description", "Board photo");
        assertEquals(201, f.get("ChapterId").getAsInt());
        assertEquals("image", f.get("Type").getAsString());
        // Stored objects are keyed by the "idealdatastore/schoolchannel/de/" prefix followed by
        // the MFPath the server recorded.
        byte[] stored = server().uploads().get("idealdatastore/schoolchannel/de/" + f.get("MFPath").getAsString());
        // Masking each byte with 0xFF stops sign extension, so bytes 0xFF and 0xD8 combine to
        // 0xFF00 | 0xD8 = 0xFFD8, the marker every JPEG starts with; the stored bytes also differ
        // from the PNG on disk, so the picture was re-encoded before upload.
        assertEquals("a JPEG", 0xFFD8, (stored[0] & 0xFF) << 8 | stored[1] & 0xFF);
        assertFalse(Arrays.equals(Files.readAllBytes(photo.toPath()), stored));
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // "android.text" is the key of a notification's main text; the wait ends when the first
        // notification reads "File Uploaded".
        waitFor(() -> "File Uploaded".equals(shadowOf(nm).getAllNotifications().get(0).extras.getString("android.text")));

        c.pause().resume();
        RecyclerView rv = c.get().findViewById(R.id.rv_chapters);
        // After the reload, chapter row 0 counts one image, and the image cell then lists it with
        // its description.
        waitFor(() -> "1".equals(text(row(rv, 0), R.id.tv_image_count)));
        ChapterViewFilesActivity images = tap(c.get(), R.id.rv_chapters, 0, R.id.llImage, ChapterViewFilesActivity.class);
        RecyclerView files = images.findViewById(R.id.rv_files);
        assertEquals("Board photo", text(row(files, 0), R.id.tv_discription));
        click(row(files, 0), R.id.iv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the delete empties the list and removes the record from the server.
        waitFor(() -> files.getAdapter().getItemCount() == 0);
        assertNull(find("files", "Description", "Board photo"));
    }

    /** Picks a picture on the upload screen of chapter 201 of the course and confirms; returns the upload service's intent. */
    private static Intent upload(String courseId, String description) throws Exception {
        // Uses the same picture and permissions as the test above; the upload screen is started
        // directly with SSMID 101, chapter 201 and topic 0, so the course id and the description
        // are the only inputs that change between calls.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/board.png");
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UploadActivity a = start(UploadActivity.class, "SSMID", "101", "ChapterID", "201", "TopicID", "0", "CourseId", courseId, "TitleName", "Real Numbers");
        pick(a, R.id.spinnerType, 1);
        click(a, R.id.btn_browse);
        Intent toPicker = shadowOf(a).getNextStartedActivityForResult().intent;
        ImagePickActivity picker = Robolectric.buildActivity(ImagePickActivity.class, toPicker).setup().get();
        ((ListView) picker.findViewById(R.id.lv_files)).performItemClick(null, 0, 0);
        shadowOf(a).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        type(a, R.id.et_description, description);
        click(a, R.id.btn_upload);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The service intent is returned without being run, so the caller decides when and on
        // which service instance it runs.
        return shadowOf(app).getNextStartedService();
    }

    /** Whether upload notifications are shown and each has ended with the text. */
    private static boolean uploadsEnded(String text) {
        List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // An empty notification list gives false, so a wait on this cannot pass before any upload
        // has posted a notification.
        return !all.isEmpty() && all.stream().allMatch(n -> text.equals(n.extras.getString("android.text")));
    }

    @Test
    public void secondUploadStartedBeforeTheFirstEndsLeavesTheFirstItsOwn() throws Exception {
        as(1002, 1);
        Intent first = upload("601", "First photo"), second = upload("601", "Second photo");
        // Runs the first upload and then hands the second intent to the same service instance,
        // while the first may still be in progress.
        BackgroundNotificationService s = Robolectric.buildIntentService(BackgroundNotificationService.class, first).handleIntent().get();
        s.onHandleIntent(second);
        try {
            waitFor(() -> find("files", "Description", "First photo") != null && find("files", "Description", "Second photo") != null);
            waitFor(() -> uploadsEnded("File Uploaded"));
        } finally {
            // These calls run whether or not the waits succeed.
            find("files", "Description", "First photo", true);
            find("files", "Description", "Second photo", true);
            find("files", "Description", "Second photo", true);
        }
    }

    @Test
    public void uploadThatFailsEndsItsNotificationAsFailed() throws Exception {
        as(1002, 1);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // the server fails while registering the stored file
        JsonElement files;
        // Removing the whole "files" array makes the server fail when the stored file is
        // registered; the finally block puts the same element back.
        synchronized (server()) {
            files = server().data().remove("files");
        }
        try {
            Robolectric.buildIntentService(BackgroundNotificationService.class, upload("601", "Unregistered photo")).handleIntent();
            waitFor(() -> uploadsEnded("Upload failed"));
        } finally {
            synchronized (server()) {
                server().data().add("files", files);
            }
        }
        // the course is gone by the time the file is stored
        nm.cancelAll();
        // Course 699 is not in the server data, so registration fails after the file has been
        // stored.
        Robolectric.buildIntentService(BackgroundNotificationService.class, upload("699", "Photo of a removed course")).handleIntent();
        waitFor(() -> uploadsEnded("Upload failed"));
        // the storage cannot be reached
        nm.cancelAll();
        // The storage client is shared, so it is pointed at port 1 on the loopback address, where
        // no storage service answers, and set back to the server's "s3/" path in finally even if
        // the wait fails.
        AwsUtil.getS3Client().setEndpoint("http://127.0.0.1:1/s3/");
        try {
            Robolectric.buildIntentService(BackgroundNotificationService.class, upload("601", "Lost photo")).handleIntent();
            waitFor(() -> uploadsEnded("Upload failed"));
        } finally {
            AwsUtil.getS3Client().setEndpoint(Constants.SERVER_URL + "s3/");
        }
    }
}
