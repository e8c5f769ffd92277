/*
 * Shows live events as a list of tappable titles and reports the tapped event to an ItemListener.
 * The adapter keeps no data of its own. Both the row count and each row's content come from the
 * static HomeFragment.liveEvents list, so changes to that list appear only after this adapter is
 * notified.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.fragments.HomeFragment;
import com.selmeria.livetextbooksgujstd10.models.GetActivateSSMIdListRes;

public class IdealChannelListAdapter extends RecyclerView.Adapter<IdealChannelListAdapter.ViewHolder> {

    protected ItemListener mListener;
    private final Context context;

    public IdealChannelListAdapter( Context context, ItemListener itemListener) {
        this.context = context;
        this.mListener = itemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ideal_channel_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {

        // The event is read once per bind and captured by the click lambda, so a tap reports the
        // event that was shown when the row was bound.
        GetActivateSSMIdListRes.LiveEvent liveEvent = HomeFragment.liveEvents.get(position);
        holder.tvChannelName.setText(liveEvent.getEventTitle());

        holder.llMyOrderItem.setOnClickListener(view -> {
            // A null listener is allowed; taps are then ignored.
            if (mListener != null) {
                mListener.onItemClick(liveEvent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so HomeFragment.liveEvents must be non-null before the
        // RecyclerView asks for the count.
        return HomeFragment.liveEvents.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvChannelName)
        protected TextView tvChannelName;

        @BindView(R.id.llMyOrderItem)
        protected LinearLayout llMyOrderItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the full LiveEvent that was tapped, not its position.
     */
    public interface ItemListener {
        void onItemClick(GetActivateSSMIdListRes.LiveEvent liveEvent);
    }
}
