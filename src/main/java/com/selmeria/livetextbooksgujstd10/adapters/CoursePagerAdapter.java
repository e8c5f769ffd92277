/*
 * Supplies a two-tab adapter whose page count and titles come from TITLES. Page 0 builds an
 * academic CoursesListFragment and page 1 an other-courses one. Each fragment stores its kind in
 * its arguments bundle, so the choice survives the FragmentManager recreating it. On each resume
 * the fragment checks the network, shows a process dialog and calls the matching AppApiHelper
 * request with the user and BMS ids from preferences. On success it binds a new academic or other
 * adapter and shows the empty text for a null or empty list; on error it dismisses the dialog and
 * passes the error to MessageUtils if the fragment still has an activity.
 */
package com.selmeria.livetextbooksgujstd10.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.activities.AddAcademicCourseNewActivity;
import com.selmeria.livetextbooksgujstd10.activities.AddOtherCourseActivity;
import com.selmeria.livetextbooksgujstd10.models.CourseResponse;
import com.selmeria.livetextbooksgujstd10.network.AppApiHelper;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.MessageUtils;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.ToastHelper;
import com.selmeria.livetextbooksgujstd10.widgets.ProcessDialog;

import java.util.List;

/**
 * The two tabs of the course list screen: academic courses, then other courses, each a
 * CoursesListFragment.
 */
public class CoursePagerAdapter extends FragmentPagerAdapter {

    /**
     * Sets both the page count and the tab order, so a new tab also needs a matching branch in
     * getItem.
     */
    private static final String[] TITLES = {"Academic Courses", "Other Courses"};

    public CoursePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the other-courses page.
        return CoursesListFragment.newInstance(position == 0);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException outside 0..1; the pager only asks for positions
        // below getCount.
        return TITLES[position];
    }

    /**
     * One page of CoursesActivity: the user's academic courses or other courses for the selected
     * standard, fetched again on every resume so a course added or edited meanwhile shows. A teacher
     * (USER_TYPE 1) gets the add button, which opens the matching add-course screen.
     */
    public static class CoursesListFragment extends Fragment {

        private static final String ARG_ACADEMIC = "academic";

        private boolean academic;
        private RecyclerView rvCourses;
        private TextView tvNoRecordFound;

        /**
         * The flag goes into arguments rather than a constructor parameter because the system
         * recreates fragments with the no-argument constructor and restores only the arguments.
         */
        public static CoursesListFragment newInstance(boolean academic) {
            CoursesListFragment fragment = new CoursesListFragment();
            Bundle args = new Bundle();
            args.putBoolean(ARG_ACADEMIC, academic);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_courses_list, container, false);
            // Missing arguments fall back to the other-courses kind.
            academic = getArguments() != null && getArguments().getBoolean(ARG_ACADEMIC);
            rvCourses = view.findViewById(R.id.rv_courses);
            tvNoRecordFound = view.findViewById(R.id.tv_no_record_found);
            rvCourses.setLayoutManager(new LinearLayoutManager(getActivity()));

            FloatingActionButton fabAdd = view.findViewById(R.id.fab_add_course);
            // Decided once per view creation, so a change of user type only shows after the view
            // is rebuilt.
            fabAdd.setVisibility(PrefHelper.getInt(AppConstant.USER_TYPE, 0) == 1 ? View.VISIBLE : View.GONE);
            // Reads academic when the button is tapped, which is after it was set above.
            fabAdd.setOnClickListener(v -> startActivity(new Intent(getActivity(),
                    academic ? AddAcademicCourseNewActivity.class : AddOtherCourseActivity.class)));
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            // Fetching here rather than in onCreateView means courses added from the add screens
            // appear on return.
            getCourses();
        }

        private void getCourses() {
            // When offline, the previous list and empty text stay as they were.
            if (!NetUtils.isNetworkAvailable(getActivity())) {
                ToastHelper.getInstance().showToast(getActivity(), getString(R.string.msgInternetConnectionNotAvailable));
                return;
            }
            // 0 is sent for either id when preferences hold none.
            String userId = String.valueOf(PrefHelper.getInt(AppConstant.USER_ID, 0));
            String bmsId = String.valueOf(PrefHelper.getInt(AppConstant.BMS_ID, 0));
            AppApiHelper appApiHelper = new AppApiHelper();
            // Started before the request and dismissed in both callbacks, so a finished request
            // always closes it.
            ProcessDialog.start(getActivity());
            (academic ? appApiHelper.getStudentAcademicCourse(userId, bmsId) : appApiHelper.getStudentOtherCourse(userId, bmsId))
                    .subscribe(courses -> {
                        ProcessDialog.dismiss();
                        // The reply can arrive after the fragment has left its activity;
                        // getActivity() is then null and the views are left alone.
                        if (getActivity() == null) {
                            return;
                        }
                        showCourses(courses);
                    }, throwable -> {
                        ProcessDialog.dismiss();
                        if (getActivity() != null) {
                            MessageUtils.handleApiError(getActivity(), throwable);
                        }
                    });
        }

        private void showCourses(List<CourseResponse> courses) {
            // A new adapter per load keeps the rows in step with the latest reply. The list is
            // handed over as received.
            rvCourses.setAdapter(academic ? new AcademicCoursesListAdapter(getActivity(), courses)
                    : new OtherCoursesListAdapter(getActivity(), courses));
            tvNoRecordFound.setVisibility(courses == null || courses.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
