/*
 * Shows Lst devices as a list of checkboxes in a RecyclerView and collects the ids of the ones the
 * user ticked. onBindViewHolder puts each item's name and checked flag on a row, and it writes
 * checkbox changes back into the same Lst objects. The list passed to the constructor is therefore
 * the shared state, and getDevice later reads its flags.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.models.Lst;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {

    /**
     * The constructor keeps this reference without copying it, so checked flags set by the rows
     * change the caller's Lst objects too.
     */
    private List<Lst> itemArrayList;
    private Context mContext;

    public DeviceListAdapter(Context context,
                           List<Lst> itemArrayList) {
        this.itemArrayList = itemArrayList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_device_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.chkDevice.setText(itemArrayList.get(position).getDeviceName());

        // The listener updates the shared list, so the checked state is kept in the Lst items, not
        // in the CheckBox views; each bind shows the item's own state.
        holder.chkDevice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                itemArrayList.get(position).setChecked(true);
            } else {
                itemArrayList.get(position).setChecked(false);
            }
        });
        holder.chkDevice.setChecked(itemArrayList.get(position).isChecked());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return itemArrayList == null ? 0 : itemArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chk_device)
        CheckBox chkDevice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the deviceInfoId of each checked item in list order. For example, flags [true,
     * false, true] give the ids of the first and third items. If nothing is checked, the result is
     * an empty list. Unlike getItemCount, this method needs a non-null list.
     */
    public List<Long> getDevice() {
        List<Long> arrDeviceInfoId = new ArrayList<>();
        for (int i = 0; i < itemArrayList.size(); i++) {
            if (itemArrayList.get(i).isChecked()) {

                arrDeviceInfoId.add(  itemArrayList.get(i).getDeviceInfoId());
            }
        }
        return arrDeviceInfoId;
    }
}
