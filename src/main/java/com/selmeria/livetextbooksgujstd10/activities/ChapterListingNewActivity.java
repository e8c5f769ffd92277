/*
 * Chapter list screen for the subject whose id is saved in preferences. On create it shows a
 * full-screen layout and, if the network is up, sends a chapter request with that subject id and
 * the user id under request code 1058. The reply reaches onApiResponse, which stores the chapters,
 * shows the count and binds them to a one-column grid. An empty list, a non-200 code or an error
 * shows the no-chapters message instead. Tapping a chapter that has topics opens TopicListActivity
 * with that chapter's details.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.adapters.ChapterListAdapter;
import com.selmeria.livetextbooksgujstd10.api.RestClient;
import com.selmeria.livetextbooksgujstd10.models.GetChapterListReq;
import com.selmeria.livetextbooksgujstd10.models.GetChapterListRes;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.widgets.AnimatedRecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ChapterListingNewActivity extends BaseActivity implements ChapterListAdapter.ItemListener {

    private AnimatedRecyclerView recyclerView;
    private TextView tvNoChapters,tvSubjectName,tvChapterCount;
    private LinearLayout llBack;
    private ArrayList<GetChapterListRes.Chapters> chapterTopicArrayList = new ArrayList<>();
    /**
     * Subject id read in initialiseViews, sent in the request and passed on to the topic screen.
     */
    private int SSMID = 0;
    //FULLSCREENPARAMS
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_chapter_list);
        initialiseViews();

    }

    public void initialiseViews() {
        // 0 when no subject id is saved.
        SSMID = PrefHelper.getInt(AppConstant.SSM_ID,0);
        recyclerView = (AnimatedRecyclerView) findViewById(R.id.rvChapters);
        tvNoChapters = (TextView) findViewById(R.id.tvNoChapters);
        tvSubjectName = (TextView) findViewById(R.id.tvSubjectName);
        tvChapterCount = (TextView) findViewById(R.id.tvChapterCount);
        llBack = (LinearLayout) findViewById(R.id.llBack);
        tvSubjectName.setText(PrefHelper.getString(AppConstant.SUBJECT_NAME, ""));

        GridLayoutManager mLayoutManager =  new GridLayoutManager(this,1);
        recyclerView.setLayoutManager(mLayoutManager);
        // One column, with spacing on both sides and below each item, and above the first item
        // only.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With no network, nothing is requested and only a toast is shown.
        if(NetUtils.isNetworkAvailable(this)){
            callGetChapterTopicVideosListAPI();
        }else {
            Toast.makeText(this, "" + getResources().getString(R.string.no_internet_connection_messgae), Toast.LENGTH_SHORT).show();
        }

        llBack.setOnClickListener(view -> {
            finish();
        });

    }

    @Override
    public void onItemClick(GetChapterListRes.Chapters item) {
        // A chapter with no topics ignores the tap.
        if(item.getTopicCount()!=0){
            Intent intent = new Intent(ChapterListingNewActivity.this,TopicListActivity.class);
            intent.putExtra("ChapterID",item.getChapterID());
            intent.putExtra("ChapterName",item.getChapterName());
            // The chapter number is concatenated into a String, so the receiving screen must read
            // it as a string extra.
            intent.putExtra("ChapterNo",""+item.getChapterNumber());
            intent.putExtra("SSMID",SSMID);
            intent.putExtra("FROMID",1);
            startActivity(intent);
        }
    }

    /**
     * Splits a fixed spacing across grid columns so that columns get equal total padding and gaps
     * stay even.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With edges included, outer sides get the full spacing and inner gaps are shared.
                // For example, with spanCount 3 and spacing 30, column 0 gets left 30 and right
                // 10, column 1 gets 20 and 20, and column 2 gets 10 and 30. With spanCount 1, as
                // here, both sides get the full spacing.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, outer sides get 0 and each inner gap sums to spacing. For
                // example, with spanCount 3 and spacing 30, column 0 gets left 0 and right 20, and
                // column 1 gets 10 and 10.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    private int dpToPx() {
        Resources r = getResources();
        // Converts a fixed 10dp to pixels for the screen density, rounded to the nearest pixel.
        // For example, density 2.0 gives 20px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, r.getDisplayMetrics()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void bindChapterList() {
        // A null or empty list leaves the view unchanged.
        if (chapterTopicArrayList != null && chapterTopicArrayList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            ChapterListAdapter mAdapter = (ChapterListAdapter) recyclerView.getAdapter();
            // Reuses an adapter that already holds items by handing it the new list. Otherwise it
            // builds a new adapter and runs the layout animation.
            if (mAdapter != null && mAdapter.getItemCount() > 0) {
                mAdapter.setListItem(chapterTopicArrayList);
            } else {
                ChapterListAdapter adapter = new ChapterListAdapter(this, chapterTopicArrayList,this);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                recyclerView.scheduleLayoutAnimation();

            }
        }
    }

    private void callGetChapterTopicVideosListAPI() {
        GetChapterListReq req = new GetChapterListReq();
        req.setSSMID(SSMID);
        req.setUserId(PrefHelper.getInt(AppConstant.USER_ID, 0));
        // restClient routes the reply back to this activity's onApiResponse or onApiError with
        // code 1058.
        Call<GetChapterListRes> call = RestClient.getApiClient().getChapterTopicVideosList(req);
        restClient.makeApiRequest(ChapterListingNewActivity.this, call, this, 1058, true);
    }

    @Override
    public void onApiResponse(Call<Object> call, Response<Object> response, int requestCode) {
        if (requestCode == 1058) {
            // The cast holds because code 1058 is used only by callGetChapterTopicVideosListAPI.
            GetChapterListRes res = (GetChapterListRes) response.body();
            switch (res.getResponseCode()) {
                case 200:
                    // Copies the returned chapters into a new list, which the adapter then
                    // receives.
                    chapterTopicArrayList = new ArrayList<>(res.getChapters());
                    if (chapterTopicArrayList.size() > 0) {
                        tvNoChapters.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // For example, 12 chapters show "12 Chapters".
                        tvChapterCount.setText(chapterTopicArrayList.size()+" Chapters");
                        bindChapterList();
                    } else {
                        tvNoChapters.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    break;

                // Any response code other than 200 shows the no-chapters message.
                default:
                    tvNoChapters.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    break;

            }
        }
    }

    @Override
    public void onApiError(Call<Object> call, Object error, int requestCode) {
        // The base implementation is empty. Errors for other request codes show their text in a
        // toast.
        super.onApiError(call, error, requestCode);
        if(requestCode == 1058){
            tvNoChapters.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            Toast.makeText(this, "" + error.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
