/*
 * Lists course files of one kind (videos, PDFs, audio or images) in a RecyclerView and opens the
 * matching viewer activity when a row is tapped. The kind is fixed for each adapter by the type
 * string passed to the constructor. onBindViewHolder switches on that string to choose the
 * thumbnail, the play overlay and the activity that a tap opens. Rows created by the signed-in
 * user also get a delete icon. After the user confirms, the file and its type go to
 * DeleteFileClickListener, and the share area sends the file to TeacherShareClickListener. The
 * adapter never removes items itself.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.activities.IdealVideoPlayerActivity;
import com.selmeria.livetextbooksgujstd10.activities.ImageViewerActivity;
import com.selmeria.livetextbooksgujstd10.activities.PDFViewerActivity;
import com.selmeria.livetextbooksgujstd10.activities.VimeoVideoActivity;
import com.selmeria.livetextbooksgujstd10.activities.YoutubeActivity;
import com.selmeria.livetextbooksgujstd10.interfaces.DeleteFileClickListener;
import com.selmeria.livetextbooksgujstd10.interfaces.TeacherShareClickListener;
import com.selmeria.livetextbooksgujstd10.models.coursedetail.Files;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {

    private List<Files> itemArrayList;
    private Context mContext;
    private DeleteFileClickListener mDeleteFileClickListener;
    /**
     * Scratch value that only the Videos branch writes, and that branch reads it straight away. It
     * carries nothing from one row to the next.
     */
    private String videoThumb;
    /**
     * The switch compares this by exact string: "Videos", "PDFs" and "Audios" each get their own
     * branch. Any other value, including a different letter case, is shown as images. A null value
     * would throw when the switch runs.
     */
    private String fileType;
    private TeacherShareClickListener mTeacherShareClickListener;

    public FileListAdapter(Context context, List<Files> itemArrayList, DeleteFileClickListener deleteFileClickListener, String type,
                           TeacherShareClickListener teacherShareClickListener) {
        this.itemArrayList = itemArrayList;
        this.mContext = context;
        this.mDeleteFileClickListener = deleteFileClickListener;
        this.fileType = type;
        this.mTeacherShareClickListener = teacherShareClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_file_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvDiscription.setText(itemArrayList.get(position).getDescription());

        switch (fileType) {
            case "Videos": {
                holder.ivPlay.setVisibility(View.VISIBLE);
                // A YouTube link takes precedence for the thumbnail. Otherwise the thumbnail path
                // comes from the stored file path. For example, an AWS path of lesson1.mp4 becomes
                // AWS_FILE_THUMB_PATH followed by lesson1.png.
                if (!TextUtils.isEmpty(itemArrayList.get(position).getYouTubeLink())) {
                    videoThumb = Utils.getYoutubeThumbnail(Utils.getVideoIdFromYoutubeUrl(itemArrayList.get(position).getYouTubeLink()));
                } else {
                    videoThumb = AppConstant.AWS_FILE_THUMB_PATH + itemArrayList.get(position).getAWSPath();
                    videoThumb = videoThumb.replace(".mp4", ".png");

                }

                Glide.with(mContext)
                        .load(videoThumb)
                        .into(holder.ivFile);

                holder.itemView.setOnClickListener(v -> {
                    // On a tap, the player is chosen in a fixed order: a Vimeo id first, then a
                    // YouTube link, then direct playback of the stored file. The thumbnail choice
                    // above ignores the Vimeo id. So a file with both a Vimeo id and a YouTube
                    // link shows the YouTube thumbnail but plays through the Vimeo activity.
                    if (!TextUtils.isEmpty(itemArrayList.get(position).getVimeoId())) {
                        Intent intent = new Intent(mContext, VimeoVideoActivity.class);
                        intent.putExtra("SSMID", 0);
                        intent.putExtra("MFVimeoPath", itemArrayList.get(position).getVimeoId());
                        mContext.startActivity(intent);
                    } else if (!TextUtils.isEmpty(itemArrayList.get(position).getYouTubeLink())) {
                        Intent intent = new Intent(mContext, YoutubeActivity.class);
                        intent.putExtra("youtubeId", Utils.getVideoIdFromYoutubeUrl(itemArrayList.get(position).getYouTubeLink()));
                        intent.putExtra("screen", "l");
                        mContext.startActivity(intent);
                    } else {
                        mContext.startActivity(new Intent(mContext, IdealVideoPlayerActivity.class)
                                .putExtra("VideoPath", "https://storage.example/schoolchannel/de/" + itemArrayList.get(position).getAWSPath()));
                    }

                });
            }
            break;

            case "PDFs": {
                // Every branch except Videos hides the play icon. A recycled holder that last
                // showed a video would otherwise keep the overlay.
                holder.ivPlay.setVisibility(View.GONE);
                // The fixed icon is set on every bind, because a recycled holder may still show an
                // image loaded for a different row.
                holder.ivFile.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pdf));

                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, PDFViewerActivity.class);

                    intent.putExtra("PDFPath", "https://storage.example/schoolchannel/de/" + itemArrayList.get(position).getAWSPath());
                    mContext.startActivity(intent);
                });
            }
            break;

            case "Audios": {
                holder.ivPlay.setVisibility(View.GONE);
                holder.ivFile.setImageDrawable(mContext.getResources().getDrawable(R.drawable.mp3));

                // Audio files open in the same player and with the same VideoPath extra as stored
                // videos.
                holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, IdealVideoPlayerActivity.class)
                        .putExtra("VideoPath", "https://storage.example/schoolchannel/de/" + itemArrayList.get(position).getAWSPath())));
            }
            break;
            default: {
                holder.ivPlay.setVisibility(View.GONE);

                Glide.with(mContext)
                        .load("https://storage.example/schoolchannel/de/" + itemArrayList.get(position).getAWSPath())
                        .into(holder.ivFile);

                // A tap opens the viewer on the whole list, not just this file. All URLs are sent
                // as a JSON array, with position marking the starting image. For example, tapping
                // the third of five rows sends five URLs and position 2.
                holder.itemView.setOnClickListener(v -> {
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < itemArrayList.size(); i++) {
                        images.add("https://storage.example/schoolchannel/de/" + itemArrayList.get(i).getAWSPath());
                    }
                    Intent intent = new Intent(mContext, ImageViewerActivity.class);
                    intent.putExtra("ImageList", new Gson().toJson(images));
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                });
            }
            break;

        }

        // The delete icon shows only when the file's createdBy equals the stored user id. Both
        // branches set the visibility because recycled holders keep the state of the previous row.
        if (PrefHelper.getInt(AppConstant.USER_ID, 1) == itemArrayList.get(position).getCreatedBy()) {
            holder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.GONE);
        }

        holder.tvAddedBySchool.setVisibility(View.VISIBLE);

        holder.llDownload.setVisibility(View.GONE);

        // The share and delete callbacks look up the item by the position this row was bound with.
        holder.llShare.setOnClickListener(view -> {
            mTeacherShareClickListener.onItemClickShare(itemArrayList.get(position));
        });

        // Deletion happens only after the user picks Yes. The adapter passes the file and fileType
        // to the listener and leaves itemArrayList unchanged, so removing the row is up to the
        // listener.
        holder.ivDelete.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("Are you sure to want to delete this file?");
            builder.setPositiveButton("Yes", (dialog, which) -> {
                mDeleteFileClickListener.onDeleteClick(itemArrayList.get(position), fileType);
                dialog.dismiss();
            });

            builder.setNegativeButton("No", (dialog, which) -> {
                // Do nothing
                dialog.dismiss();
            });
            builder.create();

            builder.show();
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return itemArrayList == null ? 0 : itemArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file)
        ImageView ivFile;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.fl_file)
        FrameLayout flFile;
        @BindView(R.id.tv_discription)
        TextView tvDiscription;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_added_by_school)
        TextView tvAddedBySchool;
        @BindView(R.id.llShare)
        LinearLayout llShare;
        @BindView(R.id.llDownload)
        LinearLayout llDownload;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
