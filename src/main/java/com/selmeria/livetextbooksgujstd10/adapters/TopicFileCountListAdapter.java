/*
 * Shows one row per topic from the shared static list AppConstant.mCourseTopic, with the topic's
 * number and name and the counts of its video, image, audio and PDF files. Tapping a non-empty
 * media section opens TopicViewFilesActivity with that file list serialised to JSON, plus the
 * course, chapter and topic identifiers. The add section opens UploadActivity and is shown only
 * when the stored user type is 1. The list must be filled before the adapter is built and bound,
 * because the constructor takes no list and every bind reads entries by position.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.activities.TopicViewFilesActivity;
import com.selmeria.livetextbooksgujstd10.activities.UploadActivity;
import com.selmeria.livetextbooksgujstd10.models.coursedetail.Topic;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

import java.util.List;

public class TopicFileCountListAdapter extends RecyclerView.Adapter<TopicFileCountListAdapter.ViewHolder> {

    /**
     * These values are passed through unchanged into every launched Intent, and chapterName also
     * becomes the subtitle of the file screens.
     */
    private String  SSMID, courseId,chapterName;
    private Context mContext;
    /**
     * Holds whichever list AppConstant.mCourseTopic referenced when this adapter object was
     * created. Row text and IDs come from it, while the file counts and file lists below are read
     * from AppConstant.mCourseTopic directly.
     */
    private List<Topic> itemArrayList = AppConstant.mCourseTopic;

    public TopicFileCountListAdapter(Context mContext, String SSMID, String courseId,String chapterName)
    {
        this.mContext = mContext;
        this.SSMID = SSMID;
        this.courseId = courseId;
        this.chapterName= chapterName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view;
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_topic_count, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position)
     {
         holder.tvTopicNo.setText(itemArrayList.get(position).getTopicNo());
         holder.tvTopicName.setText(itemArrayList.get(position).getTopicName());
         // Each count is the size of that topic's file list turned into text; for example, a topic
         // with 3 videos shows "3". String.valueOf is needed because setText(int) would treat the
         // number as a string resource id.
         holder.tvVideoCount.setText(String.valueOf(AppConstant.mCourseTopic.get(position).getVideoFiles().size()));
         holder.tvImageCount.setText(String.valueOf(AppConstant.mCourseTopic.get(position).getImageFiles().size()));
         holder.tvAudioCount.setText(String.valueOf(AppConstant.mCourseTopic.get(position).getAudioFiles().size()));
         holder.tvPDFCount.setText(String.valueOf(AppConstant.mCourseTopic.get(position).getPDFFiles().size()));

         // The add screen receives chapterTopic as the chapter name and topic name on two lines,
         // for example "Chapter 1\nTopic A". The row's position is captured when the row is bound.
         holder.llAdd.setOnClickListener(view -> holder.itemView.getContext().startActivity(new Intent(mContext, UploadActivity.class)
                 .putExtra("SSMID",SSMID)
                 .putExtra("ChapterID",itemArrayList.get(position).getChapterID())
                 .putExtra("TopicID",itemArrayList.get(position).getTopicID())
                 .putExtra("TitleName", itemArrayList.get(position).getTopicName())
                 .putExtra("chapterTopic", chapterName+"\n"+itemArrayList.get(position).getTopicName())
                 .putExtra("CourseId",courseId)));

         // The add button is shown only for user type 1
         if (PrefHelper.getInt(AppConstant.USER_TYPE,1) == 1)
         {
             holder.llAdd.setVisibility(View.VISIBLE);
         }
         else
         {
             // Both branches set visibility explicitly because a recycled holder may still carry
             // the state left by the previous row. GONE also removes the button's space from the
             // row.
             holder.llAdd.setVisibility(View.GONE);
         }

         // A tap on a section with zero files does nothing. Otherwise the file screen gets the
         // type label "Videos", the row position and the whole video list as a JSON string under
         // "Files", so the screen does not have to look the topic up again.
         holder.llVideo.setOnClickListener(view -> {

            if (itemArrayList.get(position).getVideoFiles().size()!=0)
            {
                holder.itemView.getContext().startActivity(new Intent(mContext, TopicViewFilesActivity.class)
                        .putExtra("fileType", "Videos")
                        .putExtra("CourseId",courseId)
                        .putExtra("ChapterID",itemArrayList.get(position).getChapterID())
                        .putExtra("TitleName",itemArrayList.get(position).getTopicName())
                        .putExtra("SubTitleName",chapterName)
                        .putExtra("position",position)
                        .putExtra("Files", new Gson().toJson(AppConstant.mCourseTopic.get(position).getVideoFiles()))
                        .putExtra("TopicID",itemArrayList.get(position).getTopicID()));
            }
        });

         // Same launch as the video section, with "Images" and the topic's image list.
         holder.llImage.setOnClickListener(view -> {
            if (itemArrayList.get(position).getImageFiles().size()!=0)
            {
                holder.itemView.getContext().startActivity(new Intent(mContext, TopicViewFilesActivity.class)
                        .putExtra("fileType", "Images")
                        .putExtra("CourseId",courseId)
                        .putExtra("ChapterID",itemArrayList.get(position).getChapterID())
                        .putExtra("TitleName",itemArrayList.get(position).getTopicName())
                        .putExtra("SubTitleName",chapterName)
                        .putExtra("position",position)
                        .putExtra("Files", new Gson().toJson(AppConstant.mCourseTopic.get(position).getImageFiles()))
                        .putExtra("TopicID",itemArrayList.get(position).getTopicID()));
            }
        });

         // Same launch as the video section, with "Audios" and the topic's audio list.
         holder.llAudio.setOnClickListener(view -> {
            if (itemArrayList.get(position).getAudioFiles().size()!=0)
            {
                holder.itemView.getContext().startActivity(new Intent(mContext, TopicViewFilesActivity.class)
                        .putExtra("fileType", "Audios")
                        .putExtra("CourseId",courseId)
                        .putExtra("ChapterID",itemArrayList.get(position).getChapterID())
                        .putExtra("TitleName",itemArrayList.get(position).getTopicName())
                        .putExtra("SubTitleName",chapterName)
                        .putExtra("position",position)
                        .putExtra("Files", new Gson().toJson(AppConstant.mCourseTopic.get(position).getAudioFiles()))
                        .putExtra("TopicID",itemArrayList.get(position).getTopicID()));
            }
        });

         // Same launch as the video section, with "PDFs" and the topic's PDF list.
         holder.llPDF.setOnClickListener(view ->
        {
            if (itemArrayList.get(position).getPDFFiles().size()!=0)
            {
                holder.itemView.getContext().startActivity(new Intent(mContext, TopicViewFilesActivity.class)
                        .putExtra("fileType", "PDFs")
                        .putExtra("CourseId",courseId)
                        .putExtra("ChapterID",itemArrayList.get(position).getChapterID())
                        .putExtra("TitleName",itemArrayList.get(position).getTopicName())
                        .putExtra("SubTitleName",chapterName)
                        .putExtra("position",position)
                        .putExtra("Files", new Gson().toJson(AppConstant.mCourseTopic.get(position).getPDFFiles()))
                        .putExtra("TopicID",itemArrayList.get(position).getTopicID()));
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // A list that was still null when the adapter was created yields no rows rather than a
        // NullPointerException.
        if (itemArrayList == null)
        {
            return 0;
        }
        else
        {
         return itemArrayList.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tvTopicNo)
        TextView tvTopicNo;
        @BindView(R.id.tvTopicName)
        TextView tvTopicName;
        @BindView(R.id.tv_video_count)
       TextView tvVideoCount;
        @BindView(R.id.tv_image_count)
        TextView tvImageCount;
        @BindView(R.id.tv_audio_count)
        TextView tvAudioCount;
        @BindView(R.id.tvPDF_count)
        TextView tvPDFCount;
        @BindView(R.id.llAdd)
        LinearLayout llAdd;
        @BindView(R.id.llVideo)
        LinearLayout llVideo;
        @BindView(R.id.llImage)
        LinearLayout llImage;
        @BindView(R.id.llAudio)
        LinearLayout llAudio;
        @BindView(R.id.llPDF)
        LinearLayout llPDF;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            // Fills every @BindView field from this row's view; each id must exist in
            // item_topic_count or the bind fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
