/*
 * Builds one IdealCourseFragment page per IdealCourse for a ViewPager. Each page gets its index,
 * its standards as JSON and its medium id through the arguments Bundle. The page count comes from
 * the constructor, not from the list, so it must not exceed idealCourse.size(). Otherwise getItem
 * fails with an index error.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;
import com.selmeria.livetextbooksgujstd10.fragments.IdealCourseFragment;
import com.selmeria.livetextbooksgujstd10.models.idealcourse.IdealCourse;

import java.util.List;

public class IdealCourseFragmentAdapter extends FragmentStatePagerAdapter {
    private  int mNumOfTabs;
    private List<IdealCourse> idealCourse;

    public IdealCourseFragmentAdapter(FragmentManager fm, int NumOfTabs, List<IdealCourse> idealCourse) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.idealCourse = idealCourse;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("subjectData", new Gson().toJson(idealCourse.get(position).getStandards()));
        bundle.putString("mediumId",idealCourse.get(position).getMediumId());
        Fragment fragment = IdealCourseFragment.newInstance();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

}
