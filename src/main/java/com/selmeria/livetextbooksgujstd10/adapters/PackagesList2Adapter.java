/*
 * Binds a list of main packages to cards, each card holding a set of purchase-option rows built by
 * hand inside a LinearLayout. onCreateViewHolder inflates the card once per holder, and
 * onBindViewHolder fills the header fields and then rebuilds every option row from
 * item.getPackageList() on each bind. A tap on an option's buy area goes to the ItemListener with
 * both the card position and the option index, and only for options not yet purchased. The adapter
 * keeps the list and listener given to the constructor and reads them on every bind and tap.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.models.PackagesListRes;

import java.util.ArrayList;

public class PackagesList2Adapter extends RecyclerView.Adapter<PackagesList2Adapter.ViewHolder>{

    /**
     * Read on every bind and by getItemCount, so changes to this list show only after a notify
     * call.
     */
    private ArrayList<PackagesListRes.MainPackageList> listMessages;
    private Context mContext;
    /**
     * Read when a buy area is tapped, not when the row is built, so the listener in place at tap
     * time is the one called.
     */
    protected ItemListener mListener;

    public PackagesList2Adapter(Context context, ArrayList<PackagesListRes.MainPackageList> listMessage, ItemListener mListener) {
        this.listMessages = listMessage;
        this.mContext = context;
        this.mListener = mListener;

    }

    @NonNull
    @Override
    public PackagesList2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_package_list_new2, parent, false);
        return new PackagesList2Adapter.ViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    @Override
    public void onBindViewHolder(PackagesList2Adapter.ViewHolder holder, int position) {
        PackagesListRes.MainPackageList item = listMessages.get(position);
        holder.tvPackageName.setText(item.getPackageName());
        // The count is joined into text, so a value of 12 shows as "12 Topics".
        holder.tvTotalVideo.setText(item.getTotalVideos() + " Topics");
        // Prefixing an empty string turns whatever getSubjects() returns into text, so a null
        // shows as "null".
        holder.tvSubjects.setText(""+item.getSubjects());
        holder.tvSubjects.setVisibility(View.VISIBLE);
        // Both branches set visibility because a recycled holder may still show the badge from
        // another item.
        if (item.isSpecialOffer()) {
            holder.ivSpecialOffer.setVisibility(View.VISIBLE);
        } else {
            holder.ivSpecialOffer.setVisibility(View.GONE);
        }

        // A recycled holder still carries the rows of its previous item
        holder.llMonthlyPackage.removeAllViews();
        // One row per option. An empty option list leaves the container empty, and a null list
        // throws on size().
        for (int i = 0; i < item.getPackageList().size(); i++) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the row has no LayoutParams of its own and addView gives
            // it the container's defaults.
            View rowView = inflater.inflate(R.layout.item_monthly_package_new, null);
            TextView tvPackagePrice = (TextView) rowView.findViewById(R.id.tvPackagePrice);
            TextView tvAccessDays = (TextView) rowView.findViewById(R.id.tvAccessDays);
            TextView tvAlreadyPurchased = (TextView) rowView.findViewById(R.id.tvAlreadyPurchased);
            TextView tvOldPrice = (TextView) rowView.findViewById(R.id.tvOldPrice);
            ImageView ivBuy = (ImageView) rowView.findViewById(R.id.ivBuy);
            View ivView = (View) rowView.findViewById(R.id.view);
            LinearLayout llBuy = (LinearLayout) rowView.findViewById(R.id.llBuy);

            // A purchased option shows the label in place of the buy icon. Both branches run
            // because each row is set from scratch.
            if (item.getPackageList().get(i).getIsPurchased()) {
                tvAlreadyPurchased.setVisibility(View.VISIBLE);
                ivBuy.setVisibility(View.GONE);
            } else {
                tvAlreadyPurchased.setVisibility(View.GONE);
                ivBuy.setVisibility(View.VISIBLE);
            }
            // The strike-through flag is OR-ed onto the existing flags so the others stay. The row
            // is freshly inflated, so the flag is never added twice.
            tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The full amount is shown struck through only when a discount exists. For example,
            // total 500 with discount 100 shows "₹ 500" crossed out.
            if (item.getPackageList().get(i).getDiscPrice() > 0) {
                tvOldPrice.setText("₹ " + item.getPackageList().get(i).getTotalAmount());
                tvOldPrice.setVisibility(View.VISIBLE);
            } else {
                tvOldPrice.setVisibility(View.GONE);
            }

            // Colors the row's strip by index, cycling from color1 to color5 and repeating from
            // index 5. Rows past index 8 keep the layout's own color.
            if(i ==0){
                ivView.setBackgroundColor(mContext.getResources().getColor(R.color.color1));
            }else if(i==1){
                ivView.setBackgroundColor(mContext.getResources().getColor(R.color.color2));
            }else if(i==2){
                ivView.setBackgroundColor(mContext.getResources().getColor(R.color.color3));
            }else if(i==3){
                ivView.setBackgroundColor(mContext.getResources().getColor(R.color.color4));
            }else if(i==4){
                ivView.setBackgroundColor(mContext.getResources().getColor(R.color.color5));
            }else if(i==5){
                ivView.setBackgroundColor(mContext.getResources().getColor(R.color.color1));
            }else if(i==6){
                ivView.setBackgroundColor(mContext.getResources().getColor(R.color.color2));
            }else if(i==7){
                ivView.setBackgroundColor(mContext.getResources().getColor(R.color.color3));
            }else if(i==8){
                ivView.setBackgroundColor(mContext.getResources().getColor(R.color.color4));
            }

            // Holds total minus discount. For example, 500 - 100 gives 400.0, shown below as "₹
            // 400.0" because a double prints with its decimal.
            double discPrice = item.getPackageList().get(i).getTotalAmount() - item.getPackageList().get(i).getDiscPrice();

            // intValue drops any fraction, so 30.0 shows as "30 Days Access".
            tvAccessDays.setText(item.getPackageList().get(i).getNoOfDays().intValue() + " Days Access");
            tvPackagePrice.setText("₹ " + discPrice);

            final int packageIndex = i; // Capture the index for use in listener
            // The lambda captures the bind-time position and this row's index. At tap time the
            // purchase check runs again on the same item object, so a tap on a purchased option
            // does nothing.
            llBuy.setOnClickListener(v -> {
                if (!item.getPackageList().get(packageIndex).getIsPurchased()) {
                    ItemListener mListener = this.mListener;
                    if (mListener != null) {
                        mListener.onItemClick(position, packageIndex);
                    }
                }
            });
            // Rows are added in list order, so the index of a row on screen matches the
            // packageIndex reported on click.
            holder.llMonthlyPackage.addView(rowView);
        }
    }

    @Override
    public int getItemCount() {
        return listMessages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ArrayList<PackagesListRes.MainPackageList> item;
        public TextView  tvPackageName, tvTotalVideo, tvSubjects;
        public LinearLayout llMonthlyPackage;
        public ImageView ivSpecialOffer;

        public ViewHolder(View view) {
            super(view);
            tvPackageName = (TextView) view.findViewById(R.id.tvPackageName);
            tvTotalVideo = (TextView) view.findViewById(R.id.tvTotalVideo);
            tvSubjects = (TextView) view.findViewById(R.id.tvSubjects);
            ivSpecialOffer = (ImageView) view.findViewById(R.id.ivSpecialOffer);
            llMonthlyPackage = (LinearLayout) view.findViewById(R.id.llMonthlyPackage);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public interface ItemListener {
        void onItemClick(int position, int packageIndex);
    }

}
