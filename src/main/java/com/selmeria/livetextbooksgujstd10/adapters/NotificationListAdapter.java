/*
 * Shows notifications with a title, an HTML-rendered description and a formatted date, and opens a
 * notification's link when its topic area is tapped. Binding reads one Notifications item per row.
 * A tap elsewhere on the row reports the whole list to the ItemListener instead. setListItem
 * replaces the list and refreshes all rows.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.models.GetActivateSSMIdListRes.Notifications;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    private ArrayList<Notifications> listMessages;
    private Context mContext;
    protected ItemListener mListener;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvTitle;
        public TextView tvDescription;
        public TextView tvDate;
        public LinearLayout llTopic;
        /**
         * Set to the adapter's whole list on each bind and handed to the listener on a row tap.
         */
        ArrayList<Notifications> item;

        public ViewHolder(View v) {
            super(v);
            // The whole row is clickable, while llTopic gets its own listener in each bind to open
            // the link.
            v.setOnClickListener(this);
            tvTitle = (TextView) v.findViewById(R.id.tvTitle);
            tvDescription = (TextView) v.findViewById(R.id.tvDescription);
            tvDate = (TextView) v.findViewById(R.id.tvDate);
            llTopic = (LinearLayout) v.findViewById(R.id.llTopic);
        }


        @Override
        public void onClick(View v) {

            // Passes the list shown, which each bind gives the holder.
            if (mListener != null) {
                mListener.onItemClick(item);
            }

        }
    }

    public interface ItemListener {
        void onItemClick(ArrayList<Notifications> item);
    }


    public NotificationListAdapter(Context context, ArrayList<Notifications> listMessages, ItemListener listener) {
        this.listMessages = listMessages;
        this.mContext = context;
        this.mListener = listener;
    }

    public void setListItem(ArrayList<Notifications> listMessages) {
        this.listMessages = listMessages;
        notifyDataSetChanged();
    }

    @Override
    public NotificationListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_notifications_list, parent, false);
        return new NotificationListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NotificationListAdapter.ViewHolder holder, int position) {
        final Notifications item = listMessages.get(position);
        holder.item = listMessages;
        holder.tvTitle.setText(item.getNotificationName());
        // Html.fromHtml turns markup in the description into styled text instead of showing raw
        // tags.
        holder.tvDescription.setText(Html.fromHtml(item.getNotificationDescription()));
        // Shows null-derived empty or "null" text when the date cannot be parsed, because the
        // helper returns null on failure.
        holder.tvDate.setText(parseDateToddMMyyyy(item.getDate()));

        // Only a non-empty link starts an ACTION_VIEW intent, which goes to whichever app handles
        // that URI. Without a link the tap does nothing.
        holder.llTopic.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getNotificationLink())) {
                String url = item.getNotificationLink();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                mContext.startActivity(i);
            }
        });

    }

    /**
     * Accepts only timestamps with milliseconds. Any other input prints a trace and returns null.
     * The output uses a 12-hour clock with an AM/PM marker in the default locale.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        String outputPattern = "dd MMM, yyyy hh:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor or to setListItem.
        return listMessages.size();
    }
}
