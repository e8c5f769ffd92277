package com.selmeria.livetextbooksgujstd10;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.selmeria.livetextbooksgujstd10.activities.*;
import com.selmeria.livetextbooksgujstd10.adapters.ViewPagerSliderAdapter;
import com.selmeria.livetextbooksgujstd10.fragments.ImageFragment;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.StorageUtil;
import com.selmeria.livetextbooksgujstd10.utils.download.DownloadData;
import com.selmeria.livetextbooksgujstd10.utils.download.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ViewersTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T start(Class<T> c, Object... extras) {
        Intent i = new Intent(app, c);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) i.putExtra((String) extras[k], (int) (Integer) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    private String url(Activity a, int id) {
        return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
    }

    @Test
    public void pdfLoadsInViewerAndYoutubeLinkOpensPlayer() {
        PDFViewerActivity a = start(PDFViewerActivity.class, "PDFPath", "https://storage.example/main/de/a.pdf");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Uri.encode("https://storage.example/main/de/a.pdf"), url(a, R.id.wv_pdf));
        WebView wv = a.findViewById(R.id.wv_pdf);
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "https://youtu.be/dQw4w9WgXcQ"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("dQw4w9WgXcQ", next.getStringExtra("youtubeId"));
        assertEquals("p", next.getStringExtra("screen"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void imagesArePagesFromThePosition() {
        ImageViewerActivity a = start(ImageViewerActivity.class, "ImageList", "[\"u0\",\"u1\",\"u2\"]", "position", 1);
        ViewPager vp = a.findViewById(R.id.vp_images);
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals(1, vp.getCurrentItem());
        ImageFragment page = (ImageFragment) ((ViewPagerSliderAdapter) vp.getAdapter()).getItem(1);
        assertEquals("u1", page.getArguments().getString("imagePath"));
    }

    @Test
    public void playerHoldsUriAndBackAsks() {
        IdealVideoPlayerActivity a = start(IdealVideoPlayerActivity.class, "VideoPath", "https://storage.example/a.mp3");
        assertEquals(Uri.parse("https://storage.example/a.mp3"), ((VideoView) a.findViewById(R.id.video_view)).getVideoUri());
        a.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void youtubeLoadsIdInLandscape() {
        YoutubeActivity a = start(YoutubeActivity.class, "youtubeId", "dQw4w9WgXcQ", "screen", "l");
        assertEquals("dQw4w9WgXcQ", ((YouTubePlayerView) a.findViewById(R.id.youtube_player_view)).getVideoId());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
    }

    @Test
    public void webPageOpensMailAndDialLinksOutside() {
        ContactUsActivity a = start(ContactUsActivity.class, "url", "https://school.example/contact");
        assertEquals("https://school.example/contact", url(a, R.id.webContact));
        WebView wv = a.findViewById(R.id.webContact);
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "mailto:help@school.example");
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@school.example", mail.getDataString());
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "tel:123");
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void bannerAndChannelPagesLoad() {
        assertEquals("https://school.example/offer", url(start(SliderRedirectActivity.class, "SliderPath", "https://school.example/offer"), R.id.wvSlider));
        assertEquals("https://live.example/ch1", url(start(VimeoChannelActivity.class, "ChannelURL", "https://live.example/ch1"), R.id.wvVimeo));
    }

    @Test
    public void downloadEndsEncryptedAndPlaysOffline() throws Exception {
        String mfPath = "videos/101/301.mp4";
        File local = new File(StorageUtil.getExternalStoragePath(app) + AppConstant.FOLDER_NAME + "/" + mfPath);
        byte[] video = "not really a video, but bytes".getBytes();
        DownloadData.downloadData(local + DownloadService.TEMP, local.getPath(), "https://datastore.example/main/de/" + mfPath, "Lemma", app);
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        long id = DownloadService.myQueue.get(0);
        DownloadManager dm = app.getSystemService(DownloadManager.class);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(id));
        Files.write(new File(request.getDestination().getPath()).toPath(), video);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        assertFalse(new File(local + DownloadService.TEMP).exists());
        assertFalse(Arrays.equals(video, Files.readAllBytes(local.toPath())));

        IdealPlayOfflineVideoActivity a = start(IdealPlayOfflineVideoActivity.class, "VideoPath", mfPath, "SSMID", 101);
        Uri played = ((VideoView) a.findViewById(R.id.video_view)).getVideoUri();
        assertArrayEquals(video, Files.readAllBytes(new File(played.getPath()).toPath()));
    }
}
