/*
 * Drives the student screens from the home subject list through chapter, topic and file lists to
 * each viewer, with the backend answering the requests. Each test begins signed in as student 1001
 * of school 7 with subjects 101 and 102 registered. Clearing REGISTERED_SSM_ID later in a test
 * makes the same user one without the package, which is how the free-demo label and the
 * locked-file sheet are reached. The helpers chapters and topics chain taps, and each waits until
 * the new screen's list has an adapter. The download tests first clear DownloadService's static
 * queue so that entries left by earlier tests cannot change the counts.
 */
package com.selmeria.livetextbooksgujstd10;

import android.Manifest;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeria.livetextbooksgujstd10.activities.*;
import com.selmeria.livetextbooksgujstd10.adapters.TopicListAdapter;
import com.selmeria.livetextbooksgujstd10.fragments.BottomSheetFragment;
import com.selmeria.livetextbooksgujstd10.fragments.BottomSheetQRFragment;
import com.selmeria.livetextbooksgujstd10.models.GetTopicListRes;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.StorageUtil;
import com.selmeria.livetextbooksgujstd10.utils.download.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Student 1001 of school 7 (package 501: Maths 101, Science 102) goes from a subject down to its files. */
public class ContentTest extends AppTest {
    @Before
    public void student() {
        // USER_TYPE 2 and the registered subject list must be saved before any screen is built,
        // because the screens read them while they load.
        signIn(1001, "7");
        PrefHelper.setInt(AppConstant.USER_TYPE, 2);
        PrefHelper.setString(AppConstant.REGISTERED_SSM_ID, "101,102");
    }

    /** Home screen, then the chapters of subject i (0 Maths, 1 Science). */
    static ChapterListingNewActivity chapters(int subject) {
        // The home screen is built directly, without launch, so the splash and its 2 s wait are
        // skipped; row waits for the subject answer to arrive.
        Dash2Activity home = Robolectric.buildActivity(Dash2Activity.class).setup().get();
        click(row(home.findViewById(R.id.rvSubjects), subject), 0);
        ChapterListingNewActivity a = next(ChapterListingNewActivity.class);
        // Waiting for the adapter means the chapter request has been answered; row then waits for
        // the particular row it needs.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.rvChapters)).getAdapter() != null);
        return a;
    }

    /** The topics of chapter row c of Maths. */
    static TopicListActivity topics(int c) {
        click(row(chapters(0).findViewById(R.id.rvChapters), c), 0);
        TopicListActivity t = next(TopicListActivity.class);
        waitFor(() -> ((RecyclerView) t.findViewById(R.id.rvTopics)).getAdapter() != null);
        return t;
    }

    /**
     * Calling idle first lets a pending show() commit its fragment transaction, so the check sees
     * a sheet that was just opened.
     */
    static boolean shows(FragmentActivity a, Class<?> sheet) {
        idle();
        return a.getSupportFragmentManager().getFragments().stream().anyMatch(sheet::isInstance);
    }

    @Test
    public void chaptersOfSubject() {
        ChapterListingNewActivity a = chapters(1);
        assertEquals("Science", text(a.getWindow().getDecorView(), R.id.tvSubjectName));
        assertEquals("2 Chapters", text(a.getWindow().getDecorView(), R.id.tvChapterCount));
        RecyclerView rv = a.findViewById(R.id.rvChapters);
        assertEquals("1", text(row(rv, 0), R.id.tvPDF_count));
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.iv_next).getVisibility());
        // click drains the screens started before it, so a null right after this tap means the
        // second chapter started nothing.
        click(row(rv, 1), 0);
        assertNull(shadowOf(app).getNextStartedActivity());
        // tap taps the PDF button of row 0 and fails unless IdealChapterFilesActivity is the
        // screen that was started.
        IdealChapterFilesActivity f = tap(a, R.id.rvChapters, 0, R.id.llPDFNew, IdealChapterFilesActivity.class);
        assertTrue(tap(f, R.id.rv_files, 0, 0, PDFViewerActivity.class).getIntent().getStringExtra("PDFPath").endsWith("main/de/pdf/102/203.pdf"));
        TopicListActivity t = tap(a, R.id.rvChapters, 0, 0, TopicListActivity.class);
        assertEquals("1. Chemical Reactions", text(t.getWindow().getDecorView(), R.id.tvChapterName));
    }

    @Test
    public void topicsOfChapter() throws Exception {
        // The file is written where the app keeps this video, before the list loads, so that the
        // delete on topic row 0 later has a file to remove.
        File saved = new File(StorageUtil.getExternalStoragePath(app) + AppConstant.FOLDER_NAME + "/videos/101/301.mp4");
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), "encrypted lemma".getBytes());
        TopicListActivity t = topics(0);
        RecyclerView rv = t.findViewById(R.id.rvTopics);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("2 Topics", text(t.getWindow().getDecorView(), R.id.tvTopicCount));
        assertEquals("Euclid's Division Lemma", text(row(rv, 0), R.id.tvTopicName));
        assertEquals("2", text(row(rv, 0), R.id.tv_video_count));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tvFreeDemo).getVisibility());

        // The icon is checked by the drawable resource it was created from, because Robolectric
        // draws nothing.
        click(row(rv, 0), R.id.ivFavourites);
        assertEquals(R.drawable.favourite_tick, shadowOf(((android.widget.ImageView) row(rv, 0).findViewById(R.id.ivFavourites)).getDrawable()).getCreatedFromResId());

        click(row(rv, 0), R.id.ivShare);
        // Share goes through a chooser, so the message is in the chooser's EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://school.example/redirect.html?76979871"));

        click(row(rv, 1), R.id.llDownload);
        // Without the storage permission the download tap requests it; the grant comes next,
        // before the delete tap.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(t).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(row(rv, 0), R.id.llDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirm dialog's positive button performs the delete; idle lets posted work finish
        // before the file is checked.
        idle();
        assertFalse(saved.exists());
        IdealTopicFileListActivity v = tap(t, R.id.rvTopics, 0, R.id.llVideo, IdealTopicFileListActivity.class);
        // This video of topic row 0 opens the Vimeo page, while the video of row 1 opens the
        // YouTube player in the next test.
        tap(v, R.id.rv_files, 0, 0, VimeoVideoActivity.class);

        IdealTopicFileListActivity f = tap(t, R.id.rvTopics, 1, R.id.llPDFNew, IdealTopicFileListActivity.class);
        assertEquals(1, ((RecyclerView) f.findViewById(R.id.rv_files)).getAdapter().getItemCount());

        // With no registered subjects only the first topic carries the free-demo label, as the two
        // checks below expect.
        PrefHelper.setString(AppConstant.REGISTERED_SSM_ID, "");
        RecyclerView free = topics(0).findViewById(R.id.rvTopics);
        assertEquals(View.VISIBLE, row(free, 0).findViewById(R.id.tvFreeDemo).getVisibility());
        assertEquals(View.GONE, row(free, 1).findViewById(R.id.tvFreeDemo).getVisibility());
    }

    @Test
    public void eachKindOfFileOpensItsViewerAndLockedOnesShowTheSheet() {
        TopicListActivity t = topics(0);
        IdealTopicFileListActivity v = tap(t, R.id.rvTopics, 1, R.id.llVideo, IdealTopicFileListActivity.class);
        // Each kind of file reaches its own viewer, which next() checks by class; the extra read
        // here is the one that viewer is given.
        assertEquals("dQw4w9WgXcQ", tap(v, R.id.rv_files, 0, 0, YoutubeActivity.class).getIntent().getStringExtra("youtubeId"));
        IdealTopicFileListActivity p = tap(t, R.id.rvTopics, 1, R.id.llPDFNew, IdealTopicFileListActivity.class);
        assertTrue(tap(p, R.id.rv_files, 0, 0, PDFViewerActivity.class).getIntent().getStringExtra("PDFPath").endsWith("main/de/pdf/101/302.pdf"));

        TopicListActivity t2 = topics(1);
        IdealTopicFileListActivity v2 = tap(t2, R.id.rvTopics, 0, R.id.llVideo, IdealTopicFileListActivity.class);
        // Audio of the same topic also opens IdealVideoPlayerActivity, and the two differ only in
        // the VideoPath they are given.
        assertTrue(tap(v2, R.id.rv_files, 0, 0, IdealVideoPlayerActivity.class).getIntent().getStringExtra("VideoPath").endsWith("videos/101/303.mp4"));
        IdealTopicFileListActivity au = tap(t2, R.id.rvTopics, 0, R.id.llAudio, IdealTopicFileListActivity.class);
        assertTrue(tap(au, R.id.rv_files, 0, 0, IdealVideoPlayerActivity.class).getIntent().getStringExtra("VideoPath").endsWith("audio/101/303.mp3"));

        IdealChapterFilesActivity im = tap(chapters(0), R.id.rvChapters, 0, R.id.llImage, IdealChapterFilesActivity.class);
        assertTrue(tap(im, R.id.rv_files, 0, 0, ImageViewerActivity.class).getIntent().getStringExtra("ImageList").contains("img/101/201.png"));

        PrefHelper.setString(AppConstant.REGISTERED_SSM_ID, "");
        // p is an earlier screen that is still alive; once registration is cleared, its PDF row
        // should show BottomSheetFragment and start nothing.
        click(row(p.findViewById(R.id.rv_files), 0), 0);
        assertTrue(shows(p, BottomSheetFragment.class));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void downloadEndsEncryptedThenPlaysOfflineAndQrPackageGetsItsSheet() throws Exception {
        // DownloadService keeps its queue, list and counters in static fields, so they are reset
        // before anything is queued.
        DownloadService.myQueue = null;
        DownloadService.downloadList = null;
        DownloadService.index = DownloadService.listSize = 0;
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TopicListActivity t = topics(0);
        click(row(t.findViewById(R.id.rvTopics), 0), R.id.llVideo);
        Intent toFiles = shadowOf(app).getNextStartedActivity();
        ActivityController<IdealTopicFileListActivity> c = Robolectric.buildActivity(IdealTopicFileListActivity.class, toFiles).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv_files);

        // Package type 2 makes the download tap show the QR sheet instead of downloading; it is
        // set back to 1 before the real download.
        PrefHelper.setInt(AppConstant.USER_PACKGE_TYPE, 2);
        click(row(rv, 0), R.id.llDownload);
        assertTrue(shows(c.get(), BottomSheetQRFragment.class));
        PrefHelper.setInt(AppConstant.USER_PACKGE_TYPE, 1);

        click(row(rv, 0), R.id.llDownload);
        assertEquals("Download started", ShadowToast.getTextOfLatestToast());
        // The tap only queues the file; starting the service hands it to DownloadManager, and its
        // id is the last entry of myQueue.
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        long id = DownloadService.myQueue.get(DownloadService.myQueue.size() - 1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(app.getSystemService(DownloadManager.class)).getRequest(id));
        assertTrue(request.getUri().toString().endsWith("videos/101/301.mp4"));
        byte[] video = "frames of the lemma".getBytes();
        // Writing bytes to the request's destination, marking it successful and broadcasting
        // completion is what DownloadManager does when a download finishes.
        Files.write(new File(request.getDestination().getPath()).toPath(), video);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();

        // Pausing and resuming makes the list refresh, so row 0 is seen as downloaded and opens
        // the offline player.
        c.pause().resume();
        IdealPlayOfflineVideoActivity offline = tap(c.get(), R.id.rv_files, 0, 0, IdealPlayOfflineVideoActivity.class);
        assertEquals("videos/101/301.mp4", offline.getIntent().getStringExtra("VideoPath"));
        File saved = new File(com.selmeria.livetextbooksgujstd10.utils.FileUtil.getExitsFilePath(app, "videos/101/301.mp4"));
        // After completion no temp file is left and the stored bytes differ from those downloaded,
        // so the file was saved encrypted; the player's URI points at a file that holds the
        // original bytes.
        assertFalse(new File(saved + DownloadService.TEMP).exists());
        assertFalse(java.util.Arrays.equals(video, Files.readAllBytes(saved.toPath())));
        Uri played = Uri.parse(shadowOf((android.widget.VideoView) offline.findViewById(R.id.video_view)).getVideoURIString());
        assertArrayEquals(video, Files.readAllBytes(new File(played.getPath()).toPath()));
    }

    /** Seven downloads of a topic: six go out at once; when those six fail, the seventh still goes out. A start with nothing queued stops cleanly. */
    @Test
    public void failedDownloadsMakeWayForTheRestAndAnIdleServiceStops() {
        DownloadService.myQueue = null;
        DownloadService.downloadList = null;
        DownloadService.index = DownloadService.listSize = 0;
        // A service started with nothing queued is created, started and destroyed with no
        // exception, and that is the whole check for the idle case.
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1).destroy();

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView rv = topics(0).findViewById(R.id.rvTopics);
        // Seven taps on the same download button queue seven downloads.
        for (int k = 0; k < 7; k++) click(row(rv, 1), R.id.llDownload);
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        ShadowDownloadManager dm = shadowOf(app.getSystemService(DownloadManager.class));
        // Six go to DownloadManager at once and the seventh waits.
        assertEquals(6, DownloadService.myQueue.size());
        for (long id : new java.util.ArrayList<>(DownloadService.myQueue)) {
            // A failure is reported as DownloadManager reports it: a completion broadcast for an
            // id whose status reads FAILED.
            shadowOf(dm.getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            idle();
        }
        // After six failures only the seventh is in myQueue, and DownloadManager holds a request
        // for it.
        assertEquals(1, DownloadService.myQueue.size());
        assertNotNull(dm.getRequest(DownloadService.myQueue.get(0)));
    }

    @Test
    public void rowsOfferOnlyWhatTheirFilesHave() {
        TopicListActivity t = topics(0);
        IdealTopicFileListActivity v = tap(t, R.id.rvTopics, 1, R.id.llVideo, IdealTopicFileListActivity.class);
        // The video file of topic row 1 is shown with no download button.
        assertEquals(View.GONE, row(v.findViewById(R.id.rv_files), 0).findViewById(R.id.llDownload).getVisibility());

        // A topic that the answer sends with videos alone.
        RecyclerView rv = t.findViewById(R.id.rvTopics);
        // The adapter is given a topic whose JSON has VideoFiles alone, so the video button should
        // show and audio should be hidden.
        rv.setAdapter(new TopicListAdapter(t, new java.util.ArrayList<>(java.util.Arrays.asList(new com.google.gson.Gson().fromJson(
                "[{\"TopicName\":\"Sets\",\"SSMID\":101,\"VideoFiles\":[{\"MFID\":1,\"Title\":\"Sets\"}]}]", GetTopicListRes.Videos[].class))), t));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.llVideo).getVisibility());
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.llAudio).getVisibility());
    }

    @Test
    public void vimeoPageLoadsAndMarksTheFilePlaying() {
        IdealTopicFileListActivity f = tap(topics(0), R.id.rvTopics, 0, R.id.llVideo, IdealTopicFileListActivity.class);
        VimeoVideoActivity v = tap(f, R.id.rv_files, 0, 0, VimeoVideoActivity.class);
        // The page loads the player with the video's number and an "&0" suffix, and opening it
        // sets the static Dash2Activity.MFIDSelected.
        assertEquals(server().url() + "vimeoplayer/vimeo.html?76979871&0", shadowOf((WebView) v.findViewById(R.id.wvVimeo)).getLastLoadedUrl());
        assertEquals(401, Dash2Activity.MFIDSelected);

        // An empty MFVimeoPath makes the page finish at once and show a toast.
        VimeoVideoActivity none = Robolectric.buildActivity(VimeoVideoActivity.class, new Intent(app, VimeoVideoActivity.class).putExtra("MFVimeoPath", "").putExtra("SSMID", 101)).setup().get();
        assertTrue(none.isFinishing());
        assertEquals("Vimeo Path is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vimeoPageOpenedByLinkPlaysTheLinkedVideo() {
        // The query string of this VIEW link appears again in the player URL that is loaded.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://school.example/redirect.html?76979871")).setClass(app, VimeoVideoActivity.class);
        VimeoVideoActivity v = Robolectric.buildActivity(VimeoVideoActivity.class, link).setup().get();
        assertEquals(server().url() + "vimeoplayer/vimeo.html?76979871&0", shadowOf((WebView) v.findViewById(R.id.wvVimeo)).getLastLoadedUrl());
    }

    @Test
    public void sharedLinkOpensItsFile() {
        Dash2Activity home = Robolectric.buildActivity(Dash2Activity.class).setup().get();
        // Building the home screen lets its answer set IS_SCRACTCHCARD_ACTIVTED, and the deep link
        // below opens a file only while that flag is true.
        waitFor(() -> PrefHelper.getBoolean(AppConstant.IS_SCRACTCHCARD_ACTIVTED, false));
        IdealTopicFileListActivity p = tap(topics(0), R.id.rvTopics, 1, R.id.llPDFNew, IdealTopicFileListActivity.class);
        click(row(p.findViewById(R.id.rv_files), 0), R.id.llShare);
        String text = ((Intent) shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The link is the last line of the share text.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(text.substring(text.lastIndexOf("\n") + 1)));
        // resolveActivity checks that the manifest's intent filter sends this link to
        // DeepLinkActivity.
        assertEquals(DeepLinkActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        Robolectric.buildActivity(DeepLinkActivity.class, view).setup();
        assertTrue(next(PDFViewerActivity.class).getIntent().getStringExtra("PDFPath").endsWith("main/de/pdf/101/302.pdf"));

        DeepLinkActivity vimeo = Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://school.example/redirect.html?76979871"))).setup().get();
        // Opened through DeepLinkActivity, a Vimeo link loads the player URL without the "&0"
        // suffix that the direct page adds.
        assertEquals(server().url() + "vimeoplayer/vimeo.html?76979871", shadowOf((WebView) vimeo.findViewById(R.id.wvVimeo)).getLastLoadedUrl());

        // With the flag cleared, the same link shows a dialog and starts no file screen.
        PrefHelper.setBoolean(AppConstant.IS_SCRACTCHCARD_ACTIVTED, false);
        Robolectric.buildActivity(DeepLinkActivity.class, view).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
