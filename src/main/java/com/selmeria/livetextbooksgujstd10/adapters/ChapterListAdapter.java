/*
 * Lists Chapters objects supplied by the caller and replaced through setListItem. Each row shows
 * the chapter number, the name and the size of each of four file lists. The whole count strip is
 * hidden when all four lists are empty; otherwise only the non-empty types are shown. Tapping a
 * shown type opens IdealChapterFilesActivity with that list as JSON, an empty CourseId and the
 * chapter's SSMID. Tapping the row hands the chapter to ItemListener, and ivNext appears only for
 * chapters with a nonzero topic count.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.activities.IdealChapterFilesActivity;
import com.selmeria.livetextbooksgujstd10.models.GetChapterListRes.Chapters;

import java.util.ArrayList;

public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ViewHolder> {

    /**
     * May be null; the holder's onClick checks it before calling.
     */
    protected ItemListener mListener;
    private ArrayList<Chapters> chaptersList;
    private Context mContext;

    /**
     * Keeps the caller's ArrayList reference itself, so later edits to that list are seen at the
     * next bind.
     */
    public ChapterListAdapter(Context context, ArrayList<Chapters> chaptersList, ItemListener clickListener) {
        this.chaptersList = chaptersList;
        this.mContext = context;
        this.mListener = clickListener;
    }

    /**
     * Swaps the list reference and redraws every row with notifyDataSetChanged; there is no
     * per-item diffing.
     */
    public void setListItem(ArrayList<Chapters> chaptersList) {
        this.chaptersList = chaptersList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_chapters_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Chapters chapters = chaptersList.get(position);
        // Formatting with %s turns the number into text whatever its type; a null number is shown
        // as "null".
        holder.tvChapterNo.setText(String.format("%s", chapters.getChapterNumber()));
        holder.tvChapterName.setText(chapters.getChapterName());

        // When a file list is null, its count TextView is left unchanged and keeps the text it
        // already had. Otherwise the text is the list size, for example "3" for three videos and
        // "0" for none.
        if (chapters.getVideoFiles() != null) {
            if (chapters.getVideoFiles().size() > 0) {
                holder.tvVideoCount.setText("" + chapters.getVideoFiles().size());
            } else {
                holder.tvVideoCount.setText("0");
            }
        }

        if (chapters.getAudioFiles() != null) {
            if (chapters.getAudioFiles().size() > 0) {
                holder.tvAudioCount.setText("" + chapters.getAudioFiles().size());
            } else {
                holder.tvAudioCount.setText("0");
            }
        }

        if (chapters.getPDFFiles() != null) {
            if (chapters.getPDFFiles().size() > 0) {
                holder.tvPDFCount.setText("" + chapters.getPDFFiles().size());
            } else {
                holder.tvPDFCount.setText("0");
            }
        }

        if (chapters.getImageFiles() != null) {

            if (chapters.getImageFiles().size() > 0) {
                holder.tvImageCount.setText("" + chapters.getImageFiles().size());
            } else {
                holder.tvImageCount.setText("0");
            }
        }

        // Example: 2 videos and no other files makes the strip visible with only llVideo shown; no
        // files of any type hides the strip, and the per-type visibilities are then left as they
        // were.
        if (chapters.getVideoFiles().size() == 0 && chapters.getImageFiles().size() == 0
                && chapters.getAudioFiles().size() == 0 && chapters.getPDFFiles().size() == 0) {
            holder.llFileCount.setVisibility(View.GONE);
        } else {
            holder.llFileCount.setVisibility(View.VISIBLE);
            if (chapters.getImageFiles().size() != 0) {
                holder.llImage.setVisibility(View.VISIBLE);
            } else {
                holder.llImage.setVisibility(View.GONE);
            }

            if (chapters.getVideoFiles().size() != 0) {
                holder.llVideo.setVisibility(View.VISIBLE);
            } else {
                holder.llVideo.setVisibility(View.GONE);
            }

            if (chapters.getAudioFiles().size() != 0) {
                holder.llAudio.setVisibility(View.VISIBLE);
            } else {
                holder.llAudio.setVisibility(View.GONE);
            }

            if (chapters.getPDFFiles().size() != 0) {
                holder.llPDFNew.setVisibility(View.VISIBLE);
            } else {
                holder.llPDFNew.setVisibility(View.GONE);
            }

        }

        // The listener captures the Chapters object rather than the position, so a tap opens the
        // chapter that was bound. ChapterID and TitleName are joined with "" to send them as
        // strings.
        holder.llVideo.setOnClickListener(view -> {
            if (chapters.getVideoFiles().size() > 0) {
                holder.itemView.getContext().startActivity(new Intent(mContext, IdealChapterFilesActivity.class)
                        .putExtra("fileType", "Videos")
                        .putExtra("CourseId", "")
                        .putExtra("ChapterID", "" + chapters.getChapterID())
                        .putExtra("TitleName", "" + chapters.getChapterName())
                        .putExtra("Files", new Gson().toJson(chapters.getVideoFiles()))
                        .putExtra("SSMID", chapters.getSSMID())
                );
            }
        });

        holder.llImage.setOnClickListener(view -> {
            if (chapters.getImageFiles().size() != 0) {
                holder.itemView.getContext().startActivity(new Intent(mContext, IdealChapterFilesActivity.class)
                        .putExtra("fileType", "Images")
                        .putExtra("CourseId", "")
                        .putExtra("ChapterID", "" + chapters.getChapterID())
                        .putExtra("TitleName", "" + chapters.getChapterName())
                        .putExtra("SSMID", chapters.getSSMID())
                        .putExtra("Files", new Gson().toJson(chapters.getImageFiles()))
                );
            }
        });

        holder.llAudio.setOnClickListener(view -> {
            if (chapters.getAudioFiles().size() != 0) {
                holder.itemView.getContext().startActivity(new Intent(mContext, IdealChapterFilesActivity.class)
                        .putExtra("fileType", "Audios")
                        .putExtra("CourseId", "")
                        .putExtra("ChapterID", "" + chapters.getChapterID())
                        .putExtra("TitleName", "" + chapters.getChapterName())
                        .putExtra("SSMID", chapters.getSSMID())
                        .putExtra("Files", new Gson().toJson(chapters.getAudioFiles()))
                );
            }
        });

        holder.llPDFNew.setOnClickListener(view -> {
            if (chapters.getPDFFiles().size() != 0) {
                holder.itemView.getContext().startActivity(new Intent(mContext, IdealChapterFilesActivity.class)
                        .putExtra("fileType", "PDFs")
                        .putExtra("CourseId", "")
                        .putExtra("ChapterID", "" + chapters.getChapterID())
                        .putExtra("TitleName", "" + chapters.getChapterName())
                        .putExtra("SSMID", chapters.getSSMID())
                        .putExtra("Files", new Gson().toJson(chapters.getPDFFiles()))
                );
            }
        });

        // ivNext is hidden for chapters that report zero topics and shown for any other count.
        if (chapters.getTopicCount() != 0) {
            holder.ivNext.setVisibility(View.VISIBLE);
        } else {
            holder.ivNext.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // chaptersList must be non-null, both here and in setListItem.
        return chaptersList.size();
    }

    /**
     * Callback for whole-row taps; it receives the Chapters at the row's current adapter position.
     */
    public interface ItemListener {
        void onItemClick(Chapters chapters);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * These six fields are found with findViewById in the constructor rather than bound by
         * ButterKnife; findViewById returns null for an ID the row layout lacks.
         */
        public TextView tvChapterNo;
        public TextView tvChapterName;
        public CardView cardView;
        public LinearLayout llELearning;
        public LinearLayout llPDF;
        public View viewLine;

        @BindView(R.id.tv_video_count)
        TextView tvVideoCount;
        @BindView(R.id.tv_image_count)
        TextView tvImageCount;
        @BindView(R.id.tv_audio_count)
        TextView tvAudioCount;
        @BindView(R.id.tvPDF_count)
        TextView tvPDFCount;

        @BindView(R.id.ll_files_count)
        LinearLayout llFileCount;

        @BindView(R.id.llVideo)
        LinearLayout llVideo;
        @BindView(R.id.llImage)
        LinearLayout llImage;
        @BindView(R.id.llPDFNew)
        LinearLayout llPDFNew;
        @BindView(R.id.llAudio)
        LinearLayout llAudio;

        @BindView(R.id.iv_next)
        ImageView ivNext;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row becomes the click target and routes to onClick below, separate from
            // the type-area listeners set in onBindViewHolder.
            itemView.setOnClickListener(this);
            tvChapterNo = (TextView) itemView.findViewById(R.id.tvChapterNo);
            tvChapterName = (TextView) itemView.findViewById(R.id.tvChapterName);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            llELearning = (LinearLayout) itemView.findViewById(R.id.llELearning);
            llPDF = (LinearLayout) itemView.findViewById(R.id.llPDF);
            viewLine = (View) itemView.findViewById(R.id.viewLine);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // getAdapterPosition is read at tap time, so after setListItem the listener gets
                // the element at the row's present index in the current list.
                mListener.onItemClick(chaptersList.get(getAdapterPosition()));
            }
        }
    }
}
