/*
 * Lists per-subject progress, one row per entry of pValues, with total, completed and remaining
 * video counts and a percentage. onBindViewHolder only hands the entry to ViewHolder.setData.
 * setData fills the texts, colours the subject name by row index and sets the progress bar from
 * the percentage text.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.models.ViewProfileResponse;
import com.selmeria.livetextbooksgujstd10.widgets.NumberProgressBar;

import java.util.List;

public class ViewProfileAdapter extends RecyclerView.Adapter<ViewProfileAdapter.ViewHolder> {
    Context mContext;
    /**
     * Kept by reference and must not be null, because getItemCount reads its size.
     */
    List<ViewProfileResponse.Progress>pValues;
    public ViewProfileAdapter(Context mContext, List<ViewProfileResponse.Progress> pValues) {
        this.mContext = mContext;
        this.pValues = pValues;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.raw_progress_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)  {
        holder.setData(pValues.get(position));

    }



    @Override
    public int getItemCount() {
        return pValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubName,tvTotalVideo,tvComplete,tvRemaining,tvProgress;
        public LinearLayout llProfile;
        public NumberProgressBar numberProgressBar;
        /**
         * Holds the entry this holder last displayed.
         */
        ViewProfileResponse.Progress item;
        public ViewHolder(View view) {
            super(view);
            tvSubName = view.findViewById(R.id.tvSubName);
            tvTotalVideo = view.findViewById(R.id.tvTotalVideo);
            tvComplete = view.findViewById(R.id.tvComplete);
            tvProgress = view.findViewById(R.id.tvProgress);
            tvRemaining = view.findViewById(R.id.tvRemaining);
            llProfile = view.findViewById(R.id.llProfile);
            numberProgressBar = view.findViewById(R.id.numberProgressBar);

        }
        /**
         * Each call fully refills the row from the given entry, because holders are reused for
         * other positions.
         */
        public void setData(ViewProfileResponse.Progress item){
            this.item = item;
            tvSubName.setText(item.getSubjectName());
            tvTotalVideo.setText(item.getTotalVideos());
            tvComplete.setText(item.getCompletedVideos());
            tvRemaining.setText(item.getRemaoningVideos());
            tvProgress.setText(item.getProgressPercentage()+"%");
            // Rows 0 to 4 get color1 to color5. From the sixth row on no colour is set here, so a
            // reused view keeps the colour it last had. getAdapterPosition gives the bound row
            // here because setData is called from onBindViewHolder.
            if (getAdapterPosition() == 0) {
                tvSubName.setTextColor(mContext.getResources().getColor(R.color.color1));
            } else if (getAdapterPosition() == 1) {
                tvSubName.setTextColor(mContext.getResources().getColor(R.color.color2));
            } else if (getAdapterPosition() == 2) {
                tvSubName.setTextColor(mContext.getResources().getColor(R.color.color3));
            } else if (getAdapterPosition() == 3) {
                tvSubName.setTextColor(mContext.getResources().getColor(R.color.color4));
            } else if (getAdapterPosition() == 4) {
                tvSubName.setTextColor(mContext.getResources().getColor(R.color.color5));
            }

            // The percentage text must parse as a number, since Double.parseDouble throws on null
            // or non-numeric text. The int cast drops the fraction, so "67.9" puts the bar at 67
            // while the label reads "67.9%".
            double dCount = Double.parseDouble(item.getProgressPercentage());
            numberProgressBar.setProgress((int)dCount);


        }
    }



}
