/*
 * Robolectric tests for the screens that show content. Each test starts a viewer with the extras
 * it reads and checks what its WebView, VideoView, ViewPager or YouTube player received. The
 * WebView tests also call the installed WebViewClient directly to check which links leave the page
 * as intents. The drawing test renders a TouchPaintDrawView into bitmaps to see a stroke appear
 * and then vanish after deleteAll().
 */
package com.selmeria.livetextbooksgujstd10;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.selmeria.livetextbooksgujstd10.activities.*;
import com.selmeria.livetextbooksgujstd10.adapters.ViewPagerSliderAdapter;
import com.selmeria.livetextbooksgujstd10.fragments.ImageFragment;
import com.selmeria.livetextbooksgujstd10.widgets.TouchPaintDrawView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ViewersTest extends AppTest {
    /**
     * Reads, through the view's shadow, the URL last handed to the WebView; nothing is fetched, so
     * this is only the requested address.
     */
    private String url(Activity a, int id) {
        return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
    }

    @Test
    public void pdfLoadsInViewerAndYoutubeLinkOpensPlayer() {
        PDFViewerActivity a = start(PDFViewerActivity.class, "PDFPath", "https://storage.example/main/de/a.pdf");
        // Moves the main looper's clock forward two seconds so that any work the viewer posts with
        // a delay of up to two seconds has run before the URL is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The PDF is shown through the Google Docs viewer, with the file's address percent-encoded
        // as its url parameter.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Uri.encode("https://storage.example/main/de/a.pdf"), url(a, R.id.wv_pdf));
        WebView wv = a.findViewById(R.id.wv_pdf);
        // A youtu.be link must be taken over (true) and opened in the player with the id after the
        // slash and screen "p", while this viewer finishes.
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
        // The fragment for page 1 must carry the second URL, so pages follow the order of the
        // list.
        ImageFragment page = (ImageFragment) ((ViewPagerSliderAdapter) vp.getAdapter()).getItem(1);
        assertEquals("u1", page.getArguments().getString("imagePath"));
    }

    @Test
    public void playerHoldsUriAndBackAsks() {
        IdealVideoPlayerActivity a = start(IdealVideoPlayerActivity.class, "VideoPath", "https://storage.example/a.mp3");
        assertEquals("https://storage.example/a.mp3", shadowOf((VideoView) a.findViewById(R.id.video_view)).getVideoURIString());
        // Back asks before leaving: a dialog is showing and the activity has not finished.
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
        // The return value is not checked; what counts is the intent the client started, which is
        // recorded on the application's shadow.
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "mailto:help@school.example");
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@school.example", mail.getDataString());
        shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "tel:123");
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void clearedDrawingLeavesAnEmptyPicture() {
        TouchPaintDrawView v = new TouchPaintDrawView(app);
        v.layout(0, 0, 100, 100);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down at (10, 50), then move and up at (90, 50), draws one horizontal stroke across
            // the middle that passes through the pixel (50, 50) read below.
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 10 : 90, 50, 0));
        }
        // A fresh ARGB_8888 bitmap is all 0 (transparent), so any nonzero value means the stroke
        // was drawn there.
        assertNotEquals(0, frame(v).getPixel(50, 50));
        v.deleteAll();
        Bitmap shown;
        // Frames are drawn until one finishes without the view invalidating itself again, so a
        // clearing spread over several frames is complete before the check.
        do {
            shadowOf(v).clearWasInvalidated();
            shown = frame(v);
        } while (shadowOf(v).wasInvalidated());
        // A value of 0 means the pixel stayed transparent, so nothing of the stroke is left.
        assertEquals(0, shown.getPixel(50, 50));
    }

    /** The view drawn as its window draws it, for as long as it asks to be drawn again. */
    private static Bitmap frame(View v) {
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    @Test
    public void bannerAndChannelPagesLoad() {
        assertEquals("https://school.example/offer", url(start(SliderRedirectActivity.class, "SliderPath", "https://school.example/offer"), R.id.wvSlider));
        assertEquals("https://live.example/ch1", url(start(VimeoChannelActivity.class, "ChannelURL", "https://live.example/ch1"), R.id.wvVimeo));
    }
}
