/*
 * Lists topics as cards with a thumbnail, and highlights the card whose MFID equals the static
 * Dash2Activity.MFIDSelected. A coming-soon label shows when the topic has no Vimeo path. A tap on
 * a card passes the topic at the holder's current adapter position to the ItemListener.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.activities.Dash2Activity;
import com.selmeria.livetextbooksgujstd10.models.GetTopicListRes;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;

import java.util.ArrayList;

public class TopicListFromVimeoScreenAdapter extends RecyclerView.Adapter<TopicListFromVimeoScreenAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<GetTopicListRes.Videos> topicList;
    protected ItemListener mListener;

    public interface ItemListener {
        void onItemClickViewedVideos(GetTopicListRes.Videos videos, int position);
    }

    public TopicListFromVimeoScreenAdapter(Context mContext, ArrayList<GetTopicListRes.Videos> topicList, ItemListener mListener) {
        this.topicList = topicList;
        this.mContext = mContext;
        this.mListener = mListener;
    }

    public void setListItem(ArrayList<GetTopicListRes.Videos> topicList) {
        this.topicList = topicList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvTopicName;
        public TextView tvComingSoon;
        public ImageView ivTopic;
        private CardView cardView;

        public ViewHolder(View view) {
            super(view);
            // The whole row is the click target, and the holder itself handles the click.
            view.setOnClickListener(this);

            tvTopicName = itemView.findViewById(R.id.tvTopicName);
            ivTopic = itemView.findViewById(R.id.ivTopic);
            tvComingSoon = itemView.findViewById(R.id.tvComingSoon);
            cardView = itemView.findViewById(R.id.cardView);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null)
                mListener.onItemClickViewedVideos(topicList.get(getAdapterPosition()), getAdapterPosition());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topic_list_vimeo_screen, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GetTopicListRes.Videos videos = topicList.get(position);
        holder.tvTopicName.setText(videos.getTopicName());

        // The thumbnail URL is the constant prefix plus the topic's path, with every ".mp4"
        // replaced by ".png". For example, a path "ch1/t1.mp4" becomes the prefix plus
        // "ch1/t1.png". Glide then loads it into the row's image without blocking the bind.
        String thumbImage = AppConstant.IP_FILE_THUMB_PATH + videos.getMFPath();
        thumbImage = thumbImage.replace(".mp4", ".png");

        Glide.with(mContext)
                .load(thumbImage)
                .into(holder.ivTopic);

        // The highlight is decided only while binding, so after MFIDSelected changes the rows must
        // be rebound, for example through setListItem, before the new highlight appears.
        if (Dash2Activity.MFIDSelected == videos.getMFID()) {
            holder.cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorForAveragePerformance));
        } else {
            holder.cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // TextUtils.isEmpty treats null and "" alike, so either one shows the coming-soon label.
        if (!TextUtils.isEmpty(videos.getMFVimeoPath())) {
            holder.tvComingSoon.setVisibility(View.GONE);
        } else {
            holder.tvComingSoon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return topicList.size();
    }

}
