/*
 * Builds a vertical list whose adapter gets only the context and this fragment as click listener.
 * It shows the empty-state text when HomeFragment.liveEvents is empty, and a tap starts
 * VimeoChannelActivity for the tapped event.
 */
package com.selmeria.livetextbooksgujstd10.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.activities.VimeoChannelActivity;
import com.selmeria.livetextbooksgujstd10.adapters.IdealChannelListAdapter;
import com.selmeria.livetextbooksgujstd10.models.GetActivateSSMIdListRes;

/**
 * Lists the live events the home screen received (HomeFragment.liveEvents); a tap opens the channel.
 */
public class IdealChannelListFragment extends Fragment implements IdealChannelListAdapter.ItemListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ideal_channel_list, container, false);
        RecyclerView rvChannels = view.findViewById(R.id.rvChannels);
        TextView tvNoChannels = view.findViewById(R.id.tvNoChannels);
        rvChannels.setLayoutManager(new LinearLayoutManager(getActivity()));
        // No list is handed to the adapter here; the fragment itself receives the item clicks
        // through onItemClick.
        rvChannels.setAdapter(new IdealChannelListAdapter(getActivity(), this));
        // The static list is read once, while the view is built, so the empty text does not follow
        // later changes to liveEvents; the list must not be null at this point.
        tvNoChannels.setVisibility(HomeFragment.liveEvents.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onItemClick(GetActivateSSMIdListRes.LiveEvent liveEvent) {
        Intent intent = new Intent(getActivity(), VimeoChannelActivity.class);
        // The extra is named "ChannelURL" but carries the event's video tag, so the receiving
        // activity must read this same key.
        intent.putExtra("ChannelURL", liveEvent.getVideoTag());
        startActivity(intent);
    }
}
