/*
 * Connects UploadActivity's layout to its fields and click handlers. The constructor looks up each
 * view by ID, stores it in the matching field, and attaches listeners that call onPlayAudio,
 * onViewPDF, onViewClicked and onUpload. The four clickable views are kept so that unbind can
 * detach their listeners after clearing every field. A binding can be unbound only once.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.tommykw.tagview.TagView;
import com.selmeria.livetextbooksgujstd10.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public class UploadActivity_ViewBinding implements Unbinder {
  private UploadActivity target;

  /**
   * These four view fields exist only so unbind can remove the listeners set on them.
   */
  private View playAudioClickView;

  private View viewPdfClickView;

  private View browseClickView;

  private View uploadClickView;

  /**
   * Uses the window's decor view as the lookup root, so every ID is searched across the whole
   * activity layout.
   */
  public UploadActivity_ViewBinding(UploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadActivity_ViewBinding(UploadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has another type, naming the
    // field in the message. A layout mismatch therefore fails at bind time instead of as a null
    // field later.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", Toolbar.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinnerType, "field 'spinnerType'", MaterialSpinner.class);
    target.tvFilePath = Utils.findRequiredViewAsType(source, R.id.tv_file_path, "field 'tvFilePath'", EditText.class);
    target.tvVideoView = Utils.findRequiredViewAsType(source, R.id.tv_video_view, "field 'tvVideoView'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    // A view that has both a field and a click method is found once, cast for the field, and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.btn_play_audio, "field 'btnPlayAudio' and method 'onPlayAudio'");
    target.btnPlayAudio = Utils.castView(view, R.id.btn_play_audio, "field 'btnPlayAudio'", Button.class);
    playAudioClickView = view;
    // The debouncing listener ignores a click that follows another before clicks are enabled
    // again, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_pdf, "field 'btnViewPdf' and method 'onViewPDF'");
    target.btnViewPdf = Utils.castView(view, R.id.btn_view_pdf, "field 'btnViewPdf'", Button.class);
    viewPdfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPDF();
      }
    });
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.tvChapterTopicName = Utils.findRequiredViewAsType(source, R.id.tv_chapter_topic_name, "field 'tvChapterTopicName'", TextView.class);
    target.tvSelectFile = Utils.findRequiredViewAsType(source, R.id.tv_select_file, "field 'tvSelectFile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_browse, "field 'btnBrowse' and method 'onViewClicked'");
    target.btnBrowse = Utils.castView(view, R.id.btn_browse, "field 'btnBrowse'", Button.class);
    browseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.youtubeView = Utils.findRequiredViewAsType(source, R.id.youtube_view, "field 'youtubeView'", YouTubePlayerView.class);
    target.tagviewCategory = Utils.findRequiredViewAsType(source, R.id.tagviewCategory, "field 'tagviewCategory'", TagView.class);
    // The upload button has no field in UploadActivity, only a click method.
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onUpload'");
    uploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpload();
      }
    });
  }

  @Override
  public void unbind() {
    UploadActivity target = this.target;
    // Clearing target right after this check makes a second unbind call throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views, so they no longer
    // stay reachable through the activity.
    target.toolbarTitle = null;
    target.mainToolbar = null;
    target.spinnerType = null;
    target.tvFilePath = null;
    target.tvVideoView = null;
    target.videoView = null;
    target.imageView = null;
    target.btnPlayAudio = null;
    target.btnViewPdf = null;
    target.etDescription = null;
    target.tvChapterTopicName = null;
    target.tvSelectFile = null;
    target.btnBrowse = null;
    target.youtubeView = null;
    target.tagviewCategory = null;

    // Each listener refers to target, so it is removed from its view before the view reference is
    // dropped.
    playAudioClickView.setOnClickListener(null);
    playAudioClickView = null;
    viewPdfClickView.setOnClickListener(null);
    viewPdfClickView = null;
    browseClickView.setOnClickListener(null);
    browseClickView = null;
    uploadClickView.setOnClickListener(null);
    uploadClickView = null;
  }
}
