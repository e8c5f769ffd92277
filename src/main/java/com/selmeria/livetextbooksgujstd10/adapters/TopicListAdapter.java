/*
 * Shows one row per topic, with counts of its video, image, audio and PDF files, a favourite mark,
 * a free-demo label and download, delete and share buttons. onBindViewHolder reads the topic at
 * the row's position, sets file flags, fills the views and attaches click handlers. Download and
 * share go to the ItemListener, favourite goes out as an in-app broadcast, and delete passes
 * through a confirmation dialog to deleteFile. The media chips start IdealTopicFileListActivity
 * with the matching file list as JSON.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selmeria.livetextbooksgujstd10.BuildConfig;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.activities.IdealTopicFileListActivity;
import com.selmeria.livetextbooksgujstd10.models.GetTopicListRes;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.FileUtil;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.ViewHolder> {

    /**
     * Must be an Activity, because the download and delete handlers cast it to one to request the
     * storage permission.
     */
    private Context mContext;
    /**
     * Must not be null, because getItemCount and every bind read it directly. The caller's list is
     * kept by reference, so the caller's later changes show only after a notify call.
     */
    private ArrayList<GetTopicListRes.Videos> listMessages;
    /**
     * May be null; download and share clicks then do nothing.
     */
    protected ItemListener mListener;

    public interface ItemListener {
        void onItemClickDownloadVideos(GetTopicListRes.Videos videos, int position);
        void onItemClickShareVideos(GetTopicListRes.Videos videos, int position);
    }

    public TopicListAdapter(Context mContext, ArrayList<GetTopicListRes.Videos> listMessages, ItemListener mListener) {
        this.listMessages = listMessages;
        this.mContext = mContext;
        this.mListener = mListener;
    }

    /**
     * Swaps in the new list reference and redraws every row; no per-item change events are sent.
     */
    public void setListItem(ArrayList<GetTopicListRes.Videos> listMessages) {
        this.listMessages = listMessages;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvTopicName;
        public TextView tvAdded;
        public ImageView ivFavourites;
        public ImageView ivShare;
        public LinearLayout llDownload;
        public LinearLayout llDelete;
        public LinearLayout llVideo;
        public LinearLayout llPDFNew;
        public LinearLayout llAudio;
        public LinearLayout llImage;
        public TextView tvComingSoon;
        private TextView tvFreeDemo;

        @BindView(R.id.ll_files_count)
        LinearLayout llFileCount;

        @BindView(R.id.tv_video_count)
        TextView tvVideoCount;

        @BindView(R.id.tv_image_count)
        TextView tvImageCount;

        @BindView(R.id.tv_audio_count)
        TextView tvAudioCount;

        @BindView(R.id.tvPDF_count)
        TextView tvPDFCount;

        public ViewHolder(View view) {
            super(view);
            // Must run before any use of the count fields, and it throws if the row layout lacks
            // one of their ids.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);

            tvTopicName = itemView.findViewById(R.id.tvTopicName);
            tvAdded = itemView.findViewById(R.id.tvAdded);
            ivFavourites = itemView.findViewById(R.id.ivFavourites);
            ivShare = itemView.findViewById(R.id.ivShare);
            llDownload = itemView.findViewById(R.id.llDownload);
            llDelete = itemView.findViewById(R.id.llDelete);
            llVideo = itemView.findViewById(R.id.llVideo);
            llPDFNew = itemView.findViewById(R.id.llPDFNew);
            llAudio = itemView.findViewById(R.id.llAudio);
            llImage = itemView.findViewById(R.id.llImage);
            tvFreeDemo = itemView.findViewById(R.id.tvFreeDemo);
            tvComingSoon = itemView.findViewById(R.id.tvComingSoon);
        }

        @Override
        public void onClick(View v) { }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topic_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GetTopicListRes.Videos videos = listMessages.get(position);

        // Only the videos of the first topic are marked as free
        if (videos != null && count(videos.getVideoFiles()) > 0) {
            // Flags each video file of the topic, not the topic itself. The topic's own isFree(),
            // which drives the ISFREE extra and tvFreeDemo, is not changed here. The flags are
            // written into the shared model objects, so they stay set after the row scrolls away.
            if (position == 0) {
                for (int index = 0; index < videos.getVideoFiles().size(); index++) {
                    videos.getVideoFiles().get(index).setFree(true);
                }
            } else {
                for (int index = 0; index < videos.getVideoFiles().size(); index++) {
                    videos.getVideoFiles().get(index).setFree(false);
                }
            }
        }

        holder.tvTopicName.setText(videos.getTopicName());

        if (videos.isFavouriteVideo()) {
            holder.ivFavourites.setImageResource(R.drawable.favourite_tick);
        } else {
            holder.ivFavourites.setImageResource(R.drawable.favourites);
        }

        if (videos.isClientVideo()) {
            holder.tvAdded.setVisibility(View.VISIBLE);
        } else {
            holder.tvAdded.setVisibility(View.GONE);
        }

        // Each label is set from its list size, so three video files give "3". A null list leaves
        // the label as it was, and the visibility block below hides that chip because count
        // returns 0 for it.
        if (videos.getVideoFiles() != null) {
            if (videos.getVideoFiles().size() > 0) {
                holder.tvVideoCount.setText("" + videos.getVideoFiles().size());
            } else {
                holder.tvVideoCount.setText("0");
            }
        }
        if (videos.getAudioFiles() != null) {
            if (videos.getAudioFiles().size() > 0) {
                holder.tvAudioCount.setText("" + videos.getAudioFiles().size());
            } else {
                holder.tvAudioCount.setText("0");
            }
        }
        if (videos.getPDFFiles() != null) {
            if (videos.getPDFFiles().size() > 0) {
                holder.tvPDFCount.setText("" + videos.getPDFFiles().size());
            } else {
                holder.tvPDFCount.setText("0");
            }
        }
        if (videos.getImageFiles() != null) {
            if (videos.getImageFiles().size() > 0) {
                holder.tvImageCount.setText("" + videos.getImageFiles().size());
            } else {
                holder.tvImageCount.setText("0");
            }
        }

        // The whole count strip is hidden when all four lists are empty or absent. Otherwise each
        // media chip shows only when its own list is non-empty.
        if (count(videos.getVideoFiles()) == 0 && count(videos.getImageFiles()) == 0 && count(videos.getAudioFiles()) == 0 && count(videos.getPDFFiles()) == 0) {
            holder.llFileCount.setVisibility(View.GONE);
        } else {
            holder.llFileCount.setVisibility(View.VISIBLE);
            // Example: 3 videos, no images, a null audio list and 2 PDFs show the strip with only
            // the video and PDF chips.
            if (count(videos.getImageFiles()) != 0) {
                holder.llImage.setVisibility(View.VISIBLE);
            } else {
                holder.llImage.setVisibility(View.GONE);
            }
            if (count(videos.getVideoFiles()) != 0) {
                holder.llVideo.setVisibility(View.VISIBLE);
            } else {
                holder.llVideo.setVisibility(View.GONE);
            }
            if (count(videos.getAudioFiles()) != 0) {
                holder.llAudio.setVisibility(View.VISIBLE);
            } else {
                holder.llAudio.setVisibility(View.GONE);
            }
            if (count(videos.getPDFFiles()) != 0) {
                holder.llPDFNew.setVisibility(View.VISIBLE);
            } else {
                holder.llPDFNew.setVisibility(View.GONE);
            }
        }


        // The captured position is the one from bind time. setPackage limits the broadcast to this
        // app's own receivers. They get the row index under "Position", not the topic.
        holder.ivFavourites.setOnClickListener(view -> {
            Intent favouriteIntent = new Intent();
            favouriteIntent.setAction("AddFavouritesFromTopicList");
            favouriteIntent.putExtra("Position", position);
            favouriteIntent.setPackage(BuildConfig.APPLICATION_ID);
            mContext.sendBroadcast(favouriteIntent);
        });

        holder.llDownload.setOnClickListener(view -> {
            // With the storage permission granted, the listener gets the topic now found at this
            // index. Otherwise the permission is requested and this click does nothing more, so
            // the user must tap again after granting.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                holder.llDownload.setVisibility(View.VISIBLE);
                if (mListener != null)
                    mListener.onItemClickDownloadVideos(listMessages.get(position), position);
            } else {
                // An adapter built with a Context that is not an Activity throws at this cast.
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 49374);
            }
        });

        holder.llDelete.setOnClickListener(view -> {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Passes the topic's raw MFPath; the dialog resolves it with
                // FileUtil.getExitsFilePath only when the user confirms.
                showDeleteDialog(videos.getMFPath(), position);
            } else {
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 49374);
            }
        });

        holder.ivShare.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onItemClickShareVideos(listMessages.get(position), position);
        });

        // Opens the file list screen with the intent built by videoFilesIntent, the same one used
        // from outside this adapter.
        holder.llVideo.setOnClickListener(view -> {
            if (videos.getVideoFiles().size() > 0) {
                holder.itemView.getContext().startActivity(videoFilesIntent(mContext, videos));
            }
        });

        holder.llImage.setOnClickListener(view -> {
            if (videos.getImageFiles().size() != 0) {
                // The image, audio and PDF chips build the same extras as videoFilesIntent. Only
                // fileType and the list that Gson serializes into "Files" differ.
                holder.itemView.getContext().startActivity(new Intent(mContext, IdealTopicFileListActivity.class).
                        putExtra("fileType", "Images").
                        putExtra("CourseId", "").
                        putExtra("ChapterID", "" + videos.getMFChapterID()).
                        putExtra("TitleName", "" + videos.getTopicName()).
                        putExtra("SubTitleName", "" + videos.getChapterName()).
                        putExtra("Files", new Gson().toJson(videos.getImageFiles())).
                        putExtra("SSMID", videos.getSSMID()).
                        putExtra("ISFREE", videos.isFree()).
                        putExtra("TopicID", "" + videos.getMFTopicID()));
            }
        });

        holder.llAudio.setOnClickListener(view -> {
            if (videos.getAudioFiles().size() != 0) {
                holder.itemView.getContext().startActivity(new Intent(mContext, IdealTopicFileListActivity.class).
                        putExtra("fileType", "Audios").
                        putExtra("CourseId", "").
                        putExtra("ChapterID", "" + videos.getMFChapterID()).
                        putExtra("TitleName", "" + videos.getTopicName()).
                        putExtra("SubTitleName", "" + videos.getChapterName()).
                        putExtra("Files", new Gson().toJson(videos.getAudioFiles())).
                        putExtra("SSMID", videos.getSSMID()).
                        putExtra("ISFREE", videos.isFree()).
                        putExtra("TopicID", "" + videos.getMFTopicID()));
            }
        });

        holder.llPDFNew.setOnClickListener(view -> {
            if (videos.getPDFFiles().size() != 0) {
                holder.itemView.getContext().startActivity(new Intent(mContext, IdealTopicFileListActivity.class).
                        putExtra("fileType", "PDFs").
                        putExtra("CourseId", "").
                        putExtra("ChapterID", "" + videos.getMFChapterID()).
                        putExtra("TitleName", "" + videos.getTopicName()).
                        putExtra("SubTitleName", "" + videos.getChapterName()).
                        putExtra("Files", new Gson().toJson(videos.getPDFFiles())).
                        putExtra("SSMID", videos.getSSMID()).
                        putExtra("ISFREE", videos.isFree()).
                        putExtra("TopicID", "" + videos.getMFTopicID()));
            }
        });

        // The free-demo label shows only for a topic flagged free whose SSMID Utils.checkIfExists
        // does not find among the saved registered IDs split on commas. Non-free topics always
        // hide it.
        if (videos.isFree()) {
            if (Utils.checkIfExists(PrefHelper.getString(AppConstant.REGISTERED_SSM_ID, "").split(","), "" + videos.getSSMID())) {
                holder.tvFreeDemo.setVisibility(View.GONE);
            } else {
                holder.tvFreeDemo.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvFreeDemo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Relies on the list being non-null, as the constructor and setListItem must ensure.
        return listMessages.size();
    }

    /**
     * The number of files in a list, 0 for a list the answer left out.
     */
    private static int count(List<GetTopicListRes.Videos.IdealFiles> files) {
        return files == null ? 0 : files.size();
    }

    /**
     * Changes the row only if File.delete reports success. It then clears the topic's file-exists
     * flag and redraws all rows. A failed delete, or a file that is not there, changes nothing.
     * position must still be valid in the current list.
     */
    public void deleteFile(String path, int position) {
        File file = new File(path);
        if (file.delete()) {
            listMessages.get(position).setFileExist(false);
            notifyDataSetChanged();
        }
    }

    private void showDeleteDialog(String path, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Are you sure you want to delete this topic?");

        // The path is resolved only when "Yes" is tapped, and deleteFile then uses the position
        // captured when the row was bound.
        builder.setPositiveButton(
                "Yes",
                (dialog, which) -> deleteFile(FileUtil.getExitsFilePath(mContext, path), position));

        builder.setNegativeButton(
                "No",
                (dialog, which) -> dialog.dismiss());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Opens the videos of a topic; ActivateLicenceActivity opens a scanned page's topic the same way.
     */
    public static Intent videoFilesIntent(Context context, GetTopicListRes.Videos videos) {
        // Ids and names are made strings by concatenation with "", so a null one is sent as
        // "null". CourseId is always empty, and the file list is sent as Gson JSON under "Files".
        return new Intent(context, IdealTopicFileListActivity.class).
                putExtra("fileType", "Videos").
                putExtra("CourseId", "").
                putExtra("ChapterID", "" + videos.getMFChapterID()).
                putExtra("TitleName", "" + videos.getTopicName()).
                putExtra("SubTitleName", "" + videos.getChapterName()).
                putExtra("Files", new Gson().toJson(videos.getVideoFiles())).
                putExtra("SSMID", videos.getSSMID()).
                putExtra("ISFREE", videos.isFree()).
                putExtra("TopicID", "" + videos.getMFTopicID());
    }
}
