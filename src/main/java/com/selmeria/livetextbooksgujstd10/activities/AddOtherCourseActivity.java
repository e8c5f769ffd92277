/*
 * Lets the user add a course under a category instead of a subject: the category list is fetched
 * on create into a spinner, and the continue button posts the typed name and description with the
 * chosen category. The spinner and its listener are only set up when the category request returns
 * at least one entry. categoryID starts at "0" and stays there until a real category is picked,
 * and "0" blocks submission.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.models.AddCourseRequest;
import com.selmeria.livetextbooksgujstd10.models.CategoryResponse;
import com.selmeria.livetextbooksgujstd10.network.AppApiHelper;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.CustomDialog;
import com.selmeria.livetextbooksgujstd10.utils.MessageUtils;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.ToastHelper;
import com.selmeria.livetextbooksgujstd10.widgets.ProcessDialog;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.List;

public class AddOtherCourseActivity extends AppCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.main_toolbar)
    Toolbar mainToolbar;
    @BindView(R.id.spinnerCategory)
    MaterialSpinner spinnerCategory;
    @BindView(R.id.et_course_name)
    EditText etCourseName;
    @BindView(R.id.et_course_description)
    EditText etCourseDescription;

    /**
     * Category entries aligned with the spinner items, with the "Choose Category" placeholder at
     * index 0; stays null if the request fails or returns nothing.
     */
    private List<CategoryResponse> mCategoryResponseList;
    /**
     * ID of the picked category as text; "0" means none, which is also the placeholder's ID.
     */
    private String categoryID = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_other_course);
        ButterKnife.bind(this);

        setUpToolBar();
        displayCategoryDialog();
    }

    /**
     * Without a network only a toast is shown and the spinner is never filled, so the form cannot
     * be submitted until the screen is opened again.
     */
    private void displayCategoryDialog() {
        if (NetUtils.isNetworkAvailable(this)) {

            ProcessDialog.start(AddOtherCourseActivity.this);

            AppApiHelper appApiHelper = new AppApiHelper();
            appApiHelper.getCategory().subscribe(
                    mCategoryResponseLists -> {
                        ProcessDialog.dismiss();
                        // An empty result leaves the spinner unfilled and categoryID at "0".
                        if (mCategoryResponseLists.size() != 0) {
                            mCategoryResponseList = mCategoryResponseLists;
                            CategoryResponse categoryRes = new CategoryResponse();
                            categoryRes.setCourseCategory("Choose Category");
                            categoryRes.setCourseCategoryId("0");
                            categoryRes.setIsActive(false);
                            // The placeholder goes in front so a spinner position indexes straight
                            // into mCategoryResponseList.
                            mCategoryResponseList.add(0, categoryRes);

                            String[] categoryDetails = new String[mCategoryResponseList.size()];
                            for (int i = 0; i < mCategoryResponseList.size(); i++) {
                                categoryDetails[i] = mCategoryResponseList.get(i).getCourseCategory();
                            }
                            spinnerCategory.setItems(categoryDetails);
                            spinnerCategory.setTextColor(getResources().getColor(R.color.black));
                            spinnerCategory.setTextSize(16);
                            // Picking the placeholder sets categoryID back to "0", which
                            // onViewClicked treats as no choice.
                            spinnerCategory.setOnItemSelectedListener((spinner, position, id, item) ->
                                    categoryID = mCategoryResponseList.get(position).getCourseCategoryId());
                        }
                    }, throwable -> {
                        ProcessDialog.dismiss();
                        MessageUtils.handleApiError(AddOtherCourseActivity.this, throwable);
                    });
        } else {
            ToastHelper.getInstance().showToast(this, getString(R.string.msgInternetConnectionNotAvailable));
        }
    }

    private void setUpToolBar() {
        mainToolbar.setTitle("");
        toolbarTitle.setText("Add Other Course");
        setSupportActionBar(mainToolbar);
        mainToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mainToolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }

    @OnClick(R.id.btn_continue)
    public void onViewClicked() {

        // Name and description are checked before the category, each trimmed only for the check;
        // the request sends the raw text.
        if (etCourseName.getText().toString().trim().length() == 0) {
            etCourseName.setError("Please enter course name");
            etCourseName.requestFocus();
        } else if (etCourseDescription.getText().toString().trim().length() == 0) {
            etCourseDescription.setError("Please enter course description");
            etCourseDescription.requestFocus();
        } else if (!categoryID.equals("0")) {

            if (NetUtils.isNetworkAvailable(this)) {
                ProcessDialog.start(AddOtherCourseActivity.this);
                AppApiHelper appApiHelper = new AppApiHelper();
                // Sends the fixed "2", the category ID and an empty string where
                // AddAcademicCourseNewActivity sends "1", an empty string and the subject ID, with
                // the same user and school IDs from preferences.
                appApiHelper.addAcademicCourse(new AddCourseRequest(
                        etCourseName.getText().toString(), etCourseDescription.getText().toString(),
                        "2", categoryID, "",
                        String.valueOf(PrefHelper.getInt(AppConstant.USER_ID, 0)), PrefHelper.getString(AppConstant.SCHOOL_ID, ""))).subscribe(
                        response -> {
                            ProcessDialog.dismiss();
                            // A 200 reply hides the shared CustomDialog, shows the message and
                            // closes the screen; any other code shows the message and keeps the
                            // form open.
                            if (response.getResponseCode() == 200) {
                                CustomDialog.getInstance().hide();
                                Toast.makeText(AddOtherCourseActivity.this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(AddOtherCourseActivity.this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
                            }


                        }, throwable -> {
                            ProcessDialog.dismiss();
                            MessageUtils.handleApiError(AddOtherCourseActivity.this, throwable);
                        });
            } else {
                ToastHelper.getInstance().showToast(this, getString(R.string.msgInternetConnectionNotAvailable));
            }
        } else {
            // Reached when both text fields are filled but no category is picked.
            Toast.makeText(this, "Please select all the details", Toast.LENGTH_SHORT).show();
        }

    }
}
