/*
 * Shows one row per chapter from the shared AppConstant.mCourseChapters list, with its number,
 * name and four file counts, and turns taps into activity launches. A row tap opens
 * TopicFileCountDetailsActivity with the chapter's topics serialized by Gson, or shows a toast
 * when the chapter has none. The add area opens UploadActivity at chapter level and is shown only
 * for stored user type 1. Each media area opens ChapterViewFilesActivity with its file list as
 * JSON, and only when that list is non-empty. The courseId given to the constructor travels as the
 * "CourseId" extra in every launch.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.activities.ChapterViewFilesActivity;
import com.selmeria.livetextbooksgujstd10.activities.TopicFileCountDetailsActivity;
import com.selmeria.livetextbooksgujstd10.activities.UploadActivity;
import com.selmeria.livetextbooksgujstd10.models.coursedetail.Chapter;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

import java.util.List;

public class ChapterFileCountListAdapter extends RecyclerView.Adapter<ChapterFileCountListAdapter.ViewHolder> {
    /**
     * Used to inflate rows and as the Intent's package context; the launches themselves go through
     * the row view's context.
     */
    private Context mContext;
    private String courseId;

    /**
     * This holds the list reference taken when the adapter is built. If
     * AppConstant.mCourseChapters is later given a new list, this adapter keeps the old one, and
     * every row and tap reads this one.
     */
    private List<Chapter> itemArrayList = AppConstant.mCourseChapters;


    /**
     * Takes no list of its own; courseId is forwarded unchanged into every Intent the rows build.
     */
    public ChapterFileCountListAdapter(Context context, String courseId) {
        this.mContext = context;
        this.courseId = courseId;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_chapter_count, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvChapterNo.setText(itemArrayList.get(position).getChapterNumber());
        holder.tvChapterName.setText(itemArrayList.get(position).getChapterName());


        // The four counts come from the Chapter's count getters, not from the sizes of the file
        // lists that the media taps check, so the number shown and whether a tap opens anything
        // come from separate fields.
        holder.tvVideoCount.setText(itemArrayList.get(position).getVideoCount());
        holder.tvImageCount.setText(itemArrayList.get(position).getImageCount());
        holder.tvAudioCount.setText(itemArrayList.get(position).getAudioCount());
        holder.tvPDFCount.setText(itemArrayList.get(position).getPDFCount());

        // The lambda captures the bind-time position and looks up the chapter again when tapped,
        // so it acts on whatever element sits at that index of itemArrayList at that moment.
        holder.itemView.setOnClickListener(view -> {
            // An empty topic list shows a toast instead; otherwise the topics go across as one
            // JSON string under "topicData", together with the chapter's SSMID and name.
            if (itemArrayList.get(position).getTopics().size() != 0) {
                holder.itemView.getContext().startActivity(new Intent(mContext, TopicFileCountDetailsActivity.class)
                        .putExtra("topicData", new Gson().toJson(itemArrayList.get(position).getTopics()))
                        .putExtra("SSMID", itemArrayList.get(position).getSubjectStandardID())
                        .putExtra("TitleName", itemArrayList.get(position).getChapterName())
                        .putExtra("CourseId", courseId)

                );

            } else {
                Toast.makeText(mContext, "No Topic Found", Toast.LENGTH_SHORT).show();
            }

        });

        // Uploads are filed against the chapter itself: TopicID is the fixed string "0" and
        // chapterTopic repeats the chapter name. This launch has no emptiness check.
        holder.llAdd.setOnClickListener(view -> { //chapter files uploading
            holder.itemView.getContext().startActivity(new Intent(mContext, UploadActivity.class)
                    .putExtra("SSMID", itemArrayList.get(position).getSubjectStandardID())
                    .putExtra("ChapterID", itemArrayList.get(position).getChapterID())
                    .putExtra("TitleName", itemArrayList.get(position).getChapterName())
                    .putExtra("TopicID", "0")
                    .putExtra("chapterTopic", itemArrayList.get(position).getChapterName())
                    .putExtra("CourseId", courseId));
        });


        // A missing preference reads as 1, so the add area is shown by default. Visibility is set
        // on every bind because recycled rows keep the state a previous chapter left.
        if ((PrefHelper.getInt(AppConstant.USER_TYPE, 1) == 1)) {
            holder.llAdd.setVisibility(View.VISIBLE);
        } else {
            holder.llAdd.setVisibility(View.GONE);
        }

        // The four media listeners build the same extras and differ only in the fileType label and
        // which list is serialized into "Files". An empty list makes the tap do nothing, with no
        // message.
        holder.llVideo.setOnClickListener(view -> {
            if (itemArrayList.get(position).getVideoFiles().size() != 0) {
                holder.itemView.getContext().startActivity(new Intent(mContext, ChapterViewFilesActivity.class)
                        .putExtra("fileType", "Videos")
                        .putExtra("CourseId", courseId)
                        .putExtra("ChapterID", itemArrayList.get(position).getChapterID())
                        .putExtra("TitleName", itemArrayList.get(position).getChapterName())
                        .putExtra("position", position)
                        .putExtra("Files", new Gson().toJson(itemArrayList.get(position).getVideoFiles()))
                        .putExtra("TopicID", "0")
                );
            }
        });

        holder.llImage.setOnClickListener(view -> {
            if (itemArrayList.get(position).getImageFiles().size() != 0) {
                holder.itemView.getContext().startActivity(new Intent(mContext, ChapterViewFilesActivity.class)
                        .putExtra("fileType", "Images")
                        .putExtra("CourseId", courseId)
                        .putExtra("ChapterID", itemArrayList.get(position).getChapterID())
                        .putExtra("TitleName", itemArrayList.get(position).getChapterName())
                        .putExtra("position", position)
                        .putExtra("Files", new Gson().toJson(itemArrayList.get(position).getImageFiles()))
                        .putExtra("TopicID", "0")
                );
            }
        });

        holder.llAudio.setOnClickListener(view -> {
            if (itemArrayList.get(position).getAudioFiles().size() != 0) {
                holder.itemView.getContext().startActivity(new Intent(mContext, ChapterViewFilesActivity.class)
                        .putExtra("fileType", "Audios")
                        .putExtra("CourseId", courseId)
                        .putExtra("ChapterID", itemArrayList.get(position).getChapterID())
                        .putExtra("TitleName", itemArrayList.get(position).getChapterName())
                        .putExtra("position", position)
                        .putExtra("Files", new Gson().toJson(itemArrayList.get(position).getAudioFiles()))
                        .putExtra("TopicID", "0")
                );
            }
        });

        holder.llPDF.setOnClickListener(view -> {
            if (itemArrayList.get(position).getPDFFiles().size() != 0) {
                holder.itemView.getContext().startActivity(new Intent(mContext, ChapterViewFilesActivity.class)
                        .putExtra("fileType", "PDFs")
                        .putExtra("CourseId", courseId)
                        .putExtra("ChapterID", itemArrayList.get(position).getChapterID())
                        .putExtra("TitleName", itemArrayList.get(position).getChapterName())
                        .putExtra("Files", new Gson().toJson(itemArrayList.get(position).getPDFFiles()))
                        .putExtra("position", position)
                        .putExtra("TopicID", "0"));
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null shared list gives zero rows, so the adapter can be created before
        // AppConstant.mCourseChapters is filled, and onBindViewHolder is then never called.
        return itemArrayList == null ? 0 : itemArrayList.size();
    }

    /**
     * Fields are package-private so the binding class in the same package can assign and clear
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvChapterNo)
        TextView tvChapterNo;
        @BindView(R.id.tvChapterName)
        TextView tvChapterName;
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field; onBindViewHolder depends on this having run in the
            // constructor.
            ButterKnife.bind(this, itemView);
        }
    }


}
