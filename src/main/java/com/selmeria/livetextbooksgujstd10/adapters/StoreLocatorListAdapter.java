/*
 * Shows a searchable list of stores and reports taps to an ItemListener. getFilter matches the
 * search text against storeList, and publishResults swaps the visible list, while setListItem
 * swaps it directly. Binding, counting and holder clicks all read the visible list. A tap on a
 * row's whole view gives the listener the visible list, while a tap on the location area gives it
 * that row's store.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.models.StoreLocatorListRes;

import java.util.ArrayList;

/**
 * storeList holds the full set of stores. storeListFiltered holds the rows on screen, and
 * every position refers to it.
 */
public class StoreLocatorListAdapter extends RecyclerView.Adapter<StoreLocatorListAdapter.ViewHolder> implements Filterable {

    private ArrayList<StoreLocatorListRes> storeList;
    private ArrayList<StoreLocatorListRes> storeListFiltered;
    private Context mContext;
    protected ItemListener mListener;

    public StoreLocatorListAdapter(Context context, ArrayList<StoreLocatorListRes> storeList, ItemListener mListener) {
        this.storeList = storeList;
        // Both fields start as the same list object. Filtering replaces storeListFiltered and
        // never edits storeList.
        this.storeListFiltered = storeList;
        this.mContext = context;
        this.mListener = mListener;

    }

    /**
     * This replaces only the visible list. The next filter still searches storeList.
     */
    public void setListItem(ArrayList<StoreLocatorListRes> list) {
        // Keeps the caller's reference, so later edits to that list are what the rows read.
        storeListFiltered = list;
        notifyDataSetChanged();
    }

    @Override
    public StoreLocatorListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_locator, parent, false);
        return new StoreLocatorListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreLocatorListAdapter.ViewHolder holder, int position) {
        StoreLocatorListRes item = storeListFiltered.get(position);
        // Every holder gets the whole visible list, not its own row, and the row tap in onClick
        // passes that list on.
        holder.item = storeListFiltered;
        holder.tvStoreName.setText(item.getStoreName());
        holder.tvAddress.setText(String.format("Address - %s", item.getAddress()));
        // The distance must parse as a double, since the parse runs before the view is hidden
        // below. For example, "3.14159" becomes "Distance - 3.14 KM".
        holder.tvDistance.setText(String.format("Distance - %s KM", String.format("%.2f", Double.parseDouble(item.getDistance()))));
        holder.tvContactNo.setText(String.format("Contact No - %s", item.getContactNumber()));
        holder.tvDistance.setVisibility(View.GONE);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the email line. Both
        // branches set visibility because holders are recycled.
        if (!TextUtils.isEmpty(item.getEmail())){
            holder.tvEmail.setVisibility(View.VISIBLE);
            holder.tvEmail.setText("Email - "+item.getEmail());
        }else {
            holder.tvEmail.setVisibility(View.GONE);

        }

        // The lambda captures this bind's item, so a tap reports the store shown at bind time.
        holder.llLocation.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClickRedirection(item);
            }
        });
    }
    @Override
    public int getItemCount() {
        return storeListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // android.widget.Filter runs this on a worker thread, so it only reads storeList
                // and builds a new list. The visible list is replaced in publishResults on the
                // main thread.
                String charString = charSequence.toString();
                ArrayList<StoreLocatorListRes> filtered;
                if (charString.isEmpty()) {
                    // An empty query shows storeList itself, which restores every store and
                    // replaces any list set by setListItem.
                    filtered = storeList;
                } else {
                    ArrayList<StoreLocatorListRes> filteredList = new ArrayList<>();
                    for (StoreLocatorListRes row : storeList) {

                        // The name match ignores case, but the contact match does not. For
                        // example, the query "ram" matches "Shriram Books", and "98" matches a
                        // contact number of 9876543210 through String.valueOf.
                        if (row.getStoreName().toLowerCase().contains(charString.toLowerCase()) || String.valueOf(row.getContactNumber()).contains(charSequence)) {
                            filteredList.add(row);

                        }
                    }
                    filtered = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering always stores an ArrayList in values.
                storeListFiltered = (ArrayList<StoreLocatorListRes>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ArrayList<StoreLocatorListRes> item;
        public TextView tvStoreName, tvAddress, tvDistance, tvContactNo, tvEmail;
        public LinearLayout llLocation;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole card is a click target, and llLocation gets its own listener at bind time.
            itemView.setOnClickListener(this);

            tvStoreName = (TextView) itemView.findViewById(R.id.tvStoreName);
            tvAddress = (TextView) itemView.findViewById(R.id.tvAddress);
            tvDistance = (TextView) itemView.findViewById(R.id.tvDistance);
            tvContactNo = (TextView) itemView.findViewById(R.id.tvContactNo);
            tvEmail = (TextView) itemView.findViewById(R.id.tvEmail);
            llLocation = (LinearLayout) itemView.findViewById(R.id.llLocation);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(item);
            }
        }
    }

    public interface ItemListener {
        void onItemClick(ArrayList<StoreLocatorListRes> item);
        void onItemClickRedirection(StoreLocatorListRes item);

    }
}
