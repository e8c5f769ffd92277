/*
 * Shows banner images loaded with Glide and turns a tap into navigation. A tap on a banner with a
 * non-empty URL first reports an event through Utils.AddEventsAnalyticsOnFirebase. Then, only when
 * the URL text contains a web link, type 1 opens SliderRedirectActivity and any other type passes
 * the URL to an ACTION_VIEW intent. containsLink decides the link check word by word.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.activities.SliderRedirectActivity;
import com.selmeria.livetextbooksgujstd10.models.GetBannerListRes;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.Utils;

import java.util.List;

public class BannerListAdapter extends RecyclerView.Adapter<BannerListAdapter.ViewHolder> {

    private Context mContext;
    private List<GetBannerListRes.banner> itemArrayList;

    public BannerListAdapter(Context mContext, List<GetBannerListRes.banner> itemArrayList) {
        this.itemArrayList = itemArrayList;
        this.mContext = mContext;
    }

    @Override
    public BannerListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, parent, false);
        return new BannerListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide loads the image from the banner's path into the row's image view.
        Glide.with(mContext).load(itemArrayList.get(position).getBannerPath()).into(holder.ivBanner);

        holder.ivBanner.setOnClickListener(view -> {
            // A banner without a URL does nothing when tapped, and no event is reported.
            if (!TextUtils.isEmpty(itemArrayList.get(position).getBannerURL())) {
                // The user id is sent as text, and all three event strings are BannerClick
                // followed by the position, so the third banner reports BannerClick2.
                Utils.AddEventsAnalyticsOnFirebase("" + PrefHelper.getInt(AppConstant.USER_ID, 0),
                        "BannerClick" + position, "BannerClick" + position, "BannerClick" + position);

                // The URL text must contain a web link; otherwise the tap ends after the event.
                if (containsLink(itemArrayList.get(position).getBannerURL())) {
                    if(itemArrayList.get(position).getBannerType() == 1)
                    {
                        // Type 1 stays inside the app and passes the URL as the SliderPath extra.
                        Intent intent = new Intent(mContext,SliderRedirectActivity.class);
                        intent.putExtra("SliderPath", "" + itemArrayList.get(position).getBannerURL());
                        mContext.startActivity(intent);
                    }
                    else if(itemArrayList.get(position).getBannerType() == 2)
                    {
                        // Type 2 and every other type hand the URL to whichever app handles
                        // ACTION_VIEW for it.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(itemArrayList.get(position).getBannerURL()));
                        mContext.startActivity(browserIntent);
                    }
                    else {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(itemArrayList.get(position).getBannerURL()));
                        mContext.startActivity(browserIntent);
                    }
                }
            }
        });
    }

    // true if any whitespace-separated word of the input is a web URL
    public static boolean containsLink(String input) {
        boolean result = false;

        // Splitting on runs of whitespace turns hello world into two words, neither a URL, so the
        // result is false; an empty string gives one empty word and is also false.
        String[] parts = input.split("\\s+");

        for (String item : parts) {
            // matches() tests each whole word rather than a part of it, and the loop stops at the
            // first hit.
            if (Patterns.WEB_URL.matcher(item).matches()) {
                result = true;
                break;
            }
        }

        return result;
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows.
        if (itemArrayList == null)
            return 0;
        else
            return itemArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_banner)
        ImageView ivBanner;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
