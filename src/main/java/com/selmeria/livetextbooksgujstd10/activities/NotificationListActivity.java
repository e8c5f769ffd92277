/*
 * Shows the notifications saved in preferences under NOTIFICATION_LIST, with no network call.
 * onCreate clears the new-notification flag and loads the saved list through
 * storeNotificationsData. It then either binds the list to the RecyclerView or shows the
 * empty-state text. The back image closes the screen.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.adapters.NotificationListAdapter;
import com.selmeria.livetextbooksgujstd10.models.GetActivateSSMIdListRes;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

import java.util.ArrayList;

public class NotificationListActivity extends BaseActivity implements NotificationListAdapter.ItemListener {

    private RecyclerView rvPackages;
    private TextView tvNoPackages;

    private ArrayList<GetActivateSSMIdListRes.Notifications> listMessages=new ArrayList<>();

    private ImageView ivBack;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_notifications);

        rvPackages = findViewById(R.id.rvPackages);
        tvNoPackages = findViewById(R.id.tvNoPackages);
        ivBack = findViewById(R.id.ivBack);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPackages.setLayoutManager(layoutManager);

        // Opening this screen marks pending notifications as seen by clearing
        // IS_NOTIFICATION_COME.
        PrefHelper.setBoolean(AppConstant.IS_NOTIFICATION_COME, false);
        storeNotificationsData();
        // The null check matters because storeNotificationsData may have replaced the initial
        // empty list with null from preferences.
        if (listMessages!=null && listMessages.size() > 0) {
            rvPackages.setVisibility(View.VISIBLE);
            tvNoPackages.setVisibility(View.GONE);
            bindPackagesList();
        } else {

            rvPackages.setVisibility(View.GONE);
            tvNoPackages.setVisibility(View.VISIBLE);
        }

        ivBack.setOnClickListener(view -> {
            finish();
        });
    }


    public void storeNotificationsData() {
        // Replaces listMessages with the stored list, which may be null. The count is saved only
        // when the list has rows, so an empty or null list leaves the earlier NOTIFICATION_COUNT
        // in place.
        listMessages=PrefHelper.getNotificationListResponse(AppConstant.NOTIFICATION_LIST);
        if(listMessages!=null && listMessages.size()>0) {
            PrefHelper.setInt(AppConstant.NOTIFICATION_COUNT, listMessages.size());
        }
    }

    private void bindPackagesList() {
        if (listMessages != null && listMessages.size() > 0) {
            rvPackages.setVisibility(View.VISIBLE);
            NotificationListAdapter notificationsAdapter = (NotificationListAdapter) rvPackages.getAdapter();
            // An existing adapter with rows takes the new list; otherwise a new adapter is
            // attached.
            if (notificationsAdapter != null && notificationsAdapter.getItemCount() > 0) {
                notificationsAdapter.setListItem(listMessages);
            } else {
                NotificationListAdapter mAdapter = new NotificationListAdapter(this, listMessages, this);
                rvPackages.setAdapter(mAdapter);
            }
        }

    }


    @Override
    public void onItemClick(ArrayList<GetActivateSSMIdListRes.Notifications> listMessages) {

    }
}
