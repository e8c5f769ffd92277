/*
 * Lists a user's purchased packages with name, standard, validity dates, remaining days and a
 * status code that decides which labels and buttons are visible. Each bind fills one row from a
 * UserPackages item. It wires Deactivate to the ItemListener with the package user id and Get
 * Refund with the row position. A tap on the row itself passes the whole list. setListItem swaps
 * in a new list and redraws every row, and parseDateToddMMyyyy turns the timestamp strings into
 * day-month-year text.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.models.MyCoursesListRes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyCousesListAdapter extends RecyclerView.Adapter<MyCousesListAdapter.ViewHolder> {

    private ArrayList<MyCoursesListRes.UserPackages> listMessages;
    private Context mContext;
    /**
     * The listener may be null, and every callback checks it before use.
     */
    protected ItemListener mListener;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvStdSub, tvStartDate, tvStatus, tvPackageStatus, tvExpired, tvStandard;
        public Button btnGetRefund, btnDeactivate;
        /**
         * Holds the adapter's whole list, not this row's item. It is reassigned on every bind.
         */
        public ArrayList<MyCoursesListRes.UserPackages> item;

        public ViewHolder(View v) {
            super(v);
            // Row taps reach onClick, which hands the listener the whole list instead of a
            // position.
            v.setOnClickListener(this);
            tvStdSub = (TextView) v.findViewById(R.id.tvStdSub);
            tvStartDate = (TextView) v.findViewById(R.id.tvStartDate);
            tvStatus = (TextView) v.findViewById(R.id.tvStatus);
            tvExpired = (TextView) v.findViewById(R.id.tvExpired);
            tvStandard = (TextView) v.findViewById(R.id.tvStandard);
            btnGetRefund = (Button) v.findViewById(R.id.btnGetRefund);
            btnDeactivate = (Button) v.findViewById(R.id.btnDeactivate);
            tvPackageStatus = (TextView) v.findViewById(R.id.tvPackageStatus);
        }


        @Override
        public void onClick(View v) {

            if (mListener != null) {
                mListener.onItemClick(item);
            }

        }
    }

    /**
     * Row taps pass the list, refund taps pass the adapter position, and deactivate taps pass the
     * package user id.
     */
    public interface ItemListener {
        void onItemClick(ArrayList<MyCoursesListRes.UserPackages> item);

        void onItemClickForRefund(int position);

        void onItemClickForDeactivate(int uniquePkgID);
    }


    public MyCousesListAdapter(Context context, ArrayList<MyCoursesListRes.UserPackages> listMessages, ItemListener listener) {
        this.listMessages = listMessages;
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Replaces the list reference without copying it. notifyDataSetChanged then rebinds all rows.
     */
    public void setListItem(ArrayList<MyCoursesListRes.UserPackages> listMessages) {
        this.listMessages = listMessages;
        notifyDataSetChanged();
    }

    @Override
    public MyCousesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_my_course, parent, false);
        return new MyCousesListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyCousesListAdapter.ViewHolder holder, int position) {
        final MyCoursesListRes.UserPackages item = listMessages.get(position);
        holder.item = listMessages;
        // Only names containing "Combo Pack" get " - " and the subjects appended. Other names are
        // shown as they are.
        if (item.getPackageName().contains("Combo Pack")) {
            holder.tvStdSub.setText(item.getPackageName() + " - " + item.getSubjects());
        } else {
            holder.tvStdSub.setText(item.getPackageName());
        }
        holder.tvStandard.setText(item.getStandard());
        // When a date cannot be parsed, the helper returns null, and string concatenation prints
        // it as "null" in the validity text.
        holder.tvStartDate.setText("Validity : " + parseDateToddMMyyyy(item.getStartDate()) + " to " + parseDateToddMMyyyy(item.getEndDate()));

        // Negative remaining days are clamped to zero, so an overdue package shows "0 Days
        // Remaining".
        int days = item.getRemainingDays();
        if (days < 0) {
            days = 0;
        }

        holder.tvStatus.setText(days + " Days Remaining");

        // Visibility is set on every bind in both branches because a recycled row keeps whatever
        // state its previous item left.
        if (item.isValidforDeactivate()) {
            holder.btnDeactivate.setVisibility(View.VISIBLE);
        } else {
            holder.btnDeactivate.setVisibility(View.GONE);
        }


        // Status 1 shows either the expired label or the remaining days and never offers a refund.
        // Status 2 is labelled "Deactivated", and status 3 "Exchanged Completed". Any other value
        // sets no visibility here, so those views keep their previous state.
        if (item.getPackageStatus() == 1) {
            if (item.getIsExpired()) {
                holder.tvPackageStatus.setVisibility(View.GONE);
                holder.tvExpired.setVisibility(View.VISIBLE);
                holder.tvStatus.setVisibility(View.GONE);
            } else {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvExpired.setVisibility(View.GONE);
                holder.tvPackageStatus.setVisibility(View.GONE);
            }

            holder.btnGetRefund.setVisibility(View.GONE);
        } else if (item.getPackageStatus() == 2) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvExpired.setVisibility(View.GONE);
            holder.tvPackageStatus.setVisibility(View.VISIBLE);
            holder.tvPackageStatus.setText("Deactivated");
            // A refund is offered only when a deactivation code exists. TextUtils.isEmpty treats
            // null and "" the same way.
            if (!TextUtils.isEmpty(item.getDeactivationCode())) {
                holder.btnGetRefund.setVisibility(View.VISIBLE);
            } else {
                holder.btnGetRefund.setVisibility(View.GONE);
            }
        } else if (item.getPackageStatus() == 3) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvExpired.setVisibility(View.GONE);
            holder.tvPackageStatus.setVisibility(View.VISIBLE);
            holder.tvPackageStatus.setText("Exchanged Completed");
            holder.btnGetRefund.setVisibility(View.GONE);
        }

        // The listeners are replaced on each bind, so each captures the item and position of the
        // row currently shown.
        holder.btnDeactivate.setOnClickListener(v -> {

            if (mListener != null) {
                mListener.onItemClickForDeactivate(item.getPackageUserID());
            }

        });

        holder.btnGetRefund.setOnClickListener(v -> {

            if (mListener != null) {
                // Passes the bound position rather than the item, so the receiver must look the
                // item up in its own copy of the list.
                mListener.onItemClickForRefund(position);
            }

        });

    }

    /**
     * First tries a timestamp with milliseconds, then one without, and formats either as day,
     * abbreviated month and year. If neither pattern matches, it prints the trace and returns
     * null. Both formats use the default locale, so month names follow the device language.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        String outputPattern = "dd-MMM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
            outputPattern = "dd-MMM-yyyy";
            inputFormat = new SimpleDateFormat(inputPattern);
            outputFormat = new SimpleDateFormat(outputPattern);
            try {
                date = inputFormat.parse(time);
                str = outputFormat.format(date);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }

        return str;
    }

    @Override
    public int getItemCount() {
        // Counts whichever list setListItem last supplied.
        return listMessages.size();
    }
}
