/*
 * Parses the standards list from the arguments and gives it, with the medium id, to a two-column
 * grid adapter. Missing arguments or JSON that parses to null leave an empty grid with medium "0".
 */
package com.selmeria.livetextbooksgujstd10.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.adapters.IdealSubjectListAdapter;
import com.selmeria.livetextbooksgujstd10.models.idealcourse.Standard;

import java.util.ArrayList;
import java.util.List;

/**
 * One course tab of the standard selection: the course's standards (argument "subjectData", JSON)
 * for its medium (argument "mediumId"), each tapped to choose it.
 */
public class IdealCourseFragment extends Fragment {

    /**
     * Returns a fragment with no arguments. The caller must set "subjectData" and "mediumId"
     * before it is shown, or the grid stays empty.
     */
    public static IdealCourseFragment newInstance() {
        return new IdealCourseFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ideal_course, container, false);
        RecyclerView rvStandards = rootView.findViewById(R.id.rvStandards);

        List<Standard> standards = new ArrayList<>();
        String mediumId = "0";
        if (getArguments() != null) {
            // Gson returns null for a null or empty string, which the check below turns into an
            // empty list; malformed JSON throws JsonSyntaxException here.
            List<Standard> list = new Gson().fromJson(getArguments().getString("subjectData"),
                    new TypeToken<List<Standard>>() {
                    }.getType());
            if (list != null) {
                standards = list;
            }
            // Bundle returns the default "0" both when the key is missing and when it maps to
            // null.
            mediumId = getArguments().getString("mediumId", "0");
        }

        // The 2 is the column count of the grid.
        rvStandards.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvStandards.setAdapter(new IdealSubjectListAdapter(getActivity(), standards, mediumId));
        return rootView;
    }
}
