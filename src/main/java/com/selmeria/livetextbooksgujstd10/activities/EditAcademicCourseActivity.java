/*
 * Lets the user change the name and description of one academic course, or delete it, through the
 * network API. onCreate fills the form from intent extras and keeps the course id. The update and
 * delete buttons then share one click handler. That handler checks input and connectivity, shows a
 * progress dialog, and sends a request carrying the course id plus the user and school ids read
 * from preferences. For either request, response code 200 shows the server message and closes the
 * screen; any other code leaves the screen open with the message, and a thrown error goes to
 * MessageUtils.handleApiError.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.models.DeleteCourseRequest;
import com.selmeria.livetextbooksgujstd10.models.EditCourseRequest;
import com.selmeria.livetextbooksgujstd10.network.AppApiHelper;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.MessageUtils;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.ToastHelper;
import com.selmeria.livetextbooksgujstd10.widgets.ProcessDialog;

public class EditAcademicCourseActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.main_toolbar)
    Toolbar mainToolbar;
    /**
     * Set only from the "CourseId" extra in onCreate and sent unchanged with both update and
     * delete; it stays null if that extra is absent.
     */
    private String courseId;
    @BindView(R.id.tv_course_bms_detail)
    TextView tvCourseBmsDetail;
    @BindView(R.id.et_course_name)
    EditText etCourseName;
    @BindView(R.id.et_course_description)
    EditText etCourseDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_academic_course);
        ButterKnife.bind(this);
        setUpToolBar();

        // The BMS text is only displayed; it is not part of either request.
        if (getIntent() != null) {
            courseId = getIntent().getStringExtra("CourseId");
            etCourseName.setText(getIntent().getStringExtra("CourseName"));
            etCourseDescription.setText(getIntent().getStringExtra("CourseDescription"));
            tvCourseBmsDetail.setText(getIntent().getStringExtra("CourseBMS"));
        }
    }

    private void setUpToolBar() {
        mainToolbar.setTitle("");
        toolbarTitle.setText("Edit Academic Course");
        setSupportActionBar(mainToolbar);
        mainToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mainToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @OnClick({R.id.btn_update, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                // Emptiness is tested on trimmed text but the untrimmed text is sent, so "  Maths
                // " passes and goes out with its spaces; only the first empty field gets the error
                // and focus.
                if (etCourseName.getText().toString().trim().length() == 0) {
                    etCourseName.setError("Please enter course name");
                    etCourseName.requestFocus();
                } else if (etCourseDescription.getText().toString().trim().length() == 0) {
                    etCourseDescription.setError("Please enter course description");
                    etCourseDescription.requestFocus();
                } else {
                    // Without a connection nothing is sent and only a toast appears.
                    if (NetUtils.isNetworkAvailable(this)) {
                        ProcessDialog.start(this);
                        // USER_ID is stored as an int and sent as a string, so a missing value
                        // goes out as "0".
                        new AppApiHelper().editAcademicCourse(new EditCourseRequest(
                                courseId,
                                String.valueOf(PrefHelper.getInt(AppConstant.USER_ID, 0)),
                                PrefHelper.getString(AppConstant.SCHOOL_ID, ""),
                                etCourseName.getText().toString(),
                                etCourseDescription.getText().toString()
                        )).subscribe(editCourseResponse -> {
                            // The progress dialog is dismissed first in both callbacks so it never
                            // stays up after a reply or an error.
                            ProcessDialog.dismiss();
                            // Only code 200 closes the screen; any other code keeps the typed
                            // values so the user can try again.
                            if (editCourseResponse.getResponseCode() == 200) {
                                Toast.makeText(this, editCourseResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(this, editCourseResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }, throwable -> {
                            ProcessDialog.dismiss();
                            MessageUtils.handleApiError(EditAcademicCourseActivity.this, throwable);
                        });

                    } else {
                        ToastHelper.getInstance().showToast(this, getString(R.string.msgInternetConnectionNotAvailable));
                    }
                }
                break;
            case R.id.btn_delete:
                // Deletion is confirmed first; the request is sent only from the Yes button, and
                // No just closes the dialog.
                AlertDialog.Builder deleteDialog = new AlertDialog.Builder(this);
                deleteDialog.setTitle("Are you sure to want to delete this course?");
                deleteDialog.setPositiveButton("Yes", (dialog, which) -> {
                    if (NetUtils.isNetworkAvailable(this)) {
                        ProcessDialog.start(this);
                        // Delete carries the same course, user and school ids as update but no
                        // name or description.
                        new AppApiHelper().deleteAcademicCourse(new DeleteCourseRequest(
                                courseId,
                                String.valueOf(PrefHelper.getInt(AppConstant.USER_ID, 0)),
                                PrefHelper.getString(AppConstant.SCHOOL_ID, "")
                        )).subscribe(deleteCourseResponse -> {
                            ProcessDialog.dismiss();
                            if (deleteCourseResponse.getResponseCode() == 200) {
                                // On success the confirmation dialog is dismissed before finish()
                                // closes the activity.
                                dialog.dismiss();
                                Toast.makeText(this, deleteCourseResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(this, deleteCourseResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }, throwable -> {
                            ProcessDialog.dismiss();
                            MessageUtils.handleApiError(EditAcademicCourseActivity.this, throwable);
                        });

                    } else {
                        ToastHelper.getInstance().showToast(this, getString(R.string.msgInternetConnectionNotAvailable));
                    }
                });
                deleteDialog.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
                deleteDialog.create();
                deleteDialog.show();
                break;
        }
    }
}
