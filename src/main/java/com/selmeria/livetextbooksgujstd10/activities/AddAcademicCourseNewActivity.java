/*
 * Collects a board, medium, standard, semester and subject through five chained spinners, plus a
 * course name and description, and posts them as a new academic course. The board list loads on
 * create; picking a board, medium or standard empties every lower list, resets the lower IDs and
 * requests the next list, and the reply comes back by request code into onApiResponse. Picking a
 * semester loads subjects through a separate reactive call in getSubjectList. Every list holds a
 * placeholder with ID 0 at index 0, so a spinner position is also the list index and an ID of 0
 * means nothing chosen.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.api.RestClient;
import com.selmeria.livetextbooksgujstd10.models.AddCourseRequest;
import com.selmeria.livetextbooksgujstd10.models.GetBoardListRes;
import com.selmeria.livetextbooksgujstd10.models.GetMediumListRes;
import com.selmeria.livetextbooksgujstd10.models.GetSemesterListRes;
import com.selmeria.livetextbooksgujstd10.models.GetStandardListRes;
import com.selmeria.livetextbooksgujstd10.models.subject.SubjectResponse;
import com.selmeria.livetextbooksgujstd10.network.AppApiHelper;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.MessageUtils;
import com.selmeria.livetextbooksgujstd10.utils.NetUtils;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;
import com.selmeria.livetextbooksgujstd10.utils.ToastHelper;
import com.selmeria.livetextbooksgujstd10.widgets.ProcessDialog;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AddAcademicCourseNewActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.main_toolbar)
    Toolbar mainToolbar;
    @BindView(R.id.spinnerBoard)
    MaterialSpinner spinnerBoard;
    @BindView(R.id.spinnerMedium)
    MaterialSpinner spinnerMedium;
    @BindView(R.id.spinnerStandard)
    MaterialSpinner spinnerStandard;
    @BindView(R.id.spinnerSemester)
    MaterialSpinner spinnerSemester;
    @BindView(R.id.spinnerSubject)
    MaterialSpinner spinnerSubject;
    @BindView(R.id.et_course_name)
    EditText etCourseName;
    @BindView(R.id.et_course_description)
    EditText etCourseDescription;


    /**
     * Selected IDs, 0 while nothing is chosen; a pick at any level resets every ID below it to 0,
     * and onViewClicked rejects 0 for each of them except the semester.
     */
    private int boardID = 0;
    private int mediumID = 0;
    private int standardID = 0;
    private int semesterID = 0;
    private int subjectID = 0;

    /**
     * Last reply of each list request, assigned by the cast in onApiResponse and read only there.
     */
    private GetBoardListRes getBoardListRes = new GetBoardListRes();
    private GetMediumListRes getMediumListRes = new GetMediumListRes();
    private GetStandardListRes getStandardListRes = new GetStandardListRes();
    private GetSemesterListRes getSemesterListRes = new GetSemesterListRes();

    /**
     * Spinner backing lists, each aligned index for index with its spinner's items because the
     * display methods put the placeholder at index 0.
     */
    private List<SubjectResponse> subjectArrayList = new ArrayList<>();

    private List<GetBoardListRes.Board> boardArrayList = new ArrayList<>();
    private List<GetMediumListRes.Medium> mediumArrayList = new ArrayList<>();
    private List<GetStandardListRes.Standard> standardArrayList = new ArrayList<>();
    private List<GetSemesterListRes.Semester> semesterArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_academic_course);
        ButterKnife.bind(this);

        setUpToolBar();
        boardArrayList = new ArrayList<>();
        callGetBoardListAPI();
    }

    /**
     * Puts the "Select Subject" placeholder in front of whatever subjectArrayList holds and
     * refills the spinner from it with the placeholder selected. Callers replace the list first,
     * since running this twice on the same list would insert a second placeholder.
     */
    private void displaySubjectDialog() {
        SubjectResponse subjectRes = new SubjectResponse();
        subjectRes.setSubjectID("0");
        subjectRes.setSubjectName("Select Subject");
        subjectRes.setSubjectStandardID("0");
        subjectArrayList.add(0, subjectRes);
        String[] subjectDetails = new String[subjectArrayList.size()];
        for (int i = 0; i < subjectArrayList.size(); i++) {
            subjectDetails[i] = subjectArrayList.get(i).getSubjectName();
        }
        spinnerSubject.setItems(subjectDetails);
        spinnerSubject.setSelectedIndex(0);
        spinnerSubject.setTextColor(getResources().getColor(R.color.black));
        spinnerSubject.setTextSize(16);
        // The stored ID is the entry's subject-standard ID parsed as an int; the placeholder
        // carries "0", so picking it clears the choice and onViewClicked will refuse to submit.
        spinnerSubject.setOnItemSelectedListener((spinner, position, id, item) ->
                subjectID = Integer.parseInt(subjectArrayList.get(position).getSubjectStandardID()));
    }

    /**
     * Same placeholder-and-refill steps as the subject spinner, but a pick here cascades into the
     * subject list.
     */
    private void displaySemesterDialog() {
        GetSemesterListRes.Semester semesterRes = new GetSemesterListRes.Semester();
        semesterRes.setSemesterId(0);
        semesterRes.setSemesterName("Select Semester");
        semesterArrayList.add(0, semesterRes);
        int k = semesterArrayList.size();
        String[] semesterDetails = new String[k];
        for (int i = 0; i < semesterArrayList.size(); i++) {
            semesterDetails[i] = semesterArrayList.get(i).getSemesterName();
        }
        if (k > 0) {
            spinnerSemester.setItems(semesterDetails);
            spinnerSemester.setSelectedIndex(0);
            spinnerSemester.setTextColor(getResources().getColor(R.color.black));
            spinnerSemester.setTextSize(16);
            // Empties the subject list and spinner and clears the chosen subject before the
            // request, so that subjects from an earlier semester are not kept.
            spinnerSemester.setOnItemSelectedListener((spinner, position, id, item) -> {
                semesterID = semesterArrayList.get(position).getSemesterId();
                subjectArrayList = new ArrayList<>();
                subjectID = 0;
                displaySubjectDialog();
                getSubjectList(semesterID);
            });
        }
    }


    /**
     * Refills the standard spinner from standardArrayList behind a "Select Standard" placeholder
     * and wires the cascade into the semester level.
     */
    private void displayStandardDialog() {
        GetStandardListRes.Standard standardRes = new GetStandardListRes.Standard();
        standardRes.setStandardId(0);
        standardRes.setStandardName("Select Standard");
        standardArrayList.add(0, standardRes);
        String[] standardDetails = new String[standardArrayList.size()];
        for (int i = 0; i < standardArrayList.size(); i++) {
            standardDetails[i] = standardArrayList.get(i).getStandardName();
        }
        spinnerStandard.setItems(standardDetails);
        spinnerStandard.setSelectedIndex(0);
        spinnerStandard.setTextColor(getResources().getColor(R.color.black));
        spinnerStandard.setTextSize(16);
        // Picking a standard empties the semester list and spinner, clears the chosen semester
        // and subject, and requests the semesters again. Picking the placeholder requests with
        // standard ID 0.
        spinnerStandard.setOnItemSelectedListener((spinner, position, id, item) -> {
            standardID = standardArrayList.get(position).getStandardId();
            semesterArrayList = new ArrayList<>();
            semesterID = subjectID = 0;
            displaySemesterDialog();
            callGetSemesterListAPI();
        });
    }

    private void displayMediumDialog() {
        GetMediumListRes.Medium mediumRes = new GetMediumListRes.Medium();
        mediumRes.setMediumId(0);
        mediumRes.setMediumName("Select Medium");
        mediumArrayList.add(0, mediumRes);
        String[] mediumDetails = new String[mediumArrayList.size()];
        for (int i = 0; i < mediumArrayList.size(); i++) {
            mediumDetails[i] = mediumArrayList.get(i).getMediumName();
        }
        spinnerMedium.setItems(mediumDetails);
        spinnerMedium.setSelectedIndex(0);
        spinnerMedium.setTextColor(getResources().getColor(R.color.black));
        spinnerMedium.setTextSize(16);
        // Picking a medium empties the standard list and spinner, clears every choice below it,
        // and requests the standards for this medium. The placeholder sends medium ID 0.
        spinnerMedium.setOnItemSelectedListener((spinner, position, id, item) -> {
            mediumID = mediumArrayList.get(position).getMediumId();
            standardArrayList = new ArrayList<>();
            standardID = semesterID = subjectID = 0;
            displayStandardDialog();
            callGetStandardListAPI();
        });
    }


    /**
     * Refills the board spinner behind a "Select Board" placeholder; a board pick is the top of
     * the cascade and resets all four IDs below it.
     */
    private void displayBoardDialog() {
        GetBoardListRes.Board boardRes = new GetBoardListRes.Board();
        boardRes.setBoardId(0);
        boardRes.setBoardName("Select Board");
        boardArrayList.add(0, boardRes);
        String[] boardDetails = new String[boardArrayList.size()];
        for (int i = 0; i < boardArrayList.size(); i++) {
            boardDetails[i] = boardArrayList.get(i).getBoardName();
        }
        spinnerBoard.setItems(boardDetails);
        spinnerBoard.setSelectedIndex(0);
        spinnerBoard.setTextColor(getResources().getColor(R.color.black));
        spinnerBoard.setTextSize(16);
        // Picking a board empties the medium list and spinner, clears every choice below it,
        // and requests the mediums for this board. The placeholder sends board ID 0.
        spinnerBoard.setOnItemSelectedListener((spinner, position, id, item) -> {
            boardID = boardArrayList.get(position).getBoardId();
            mediumArrayList = new ArrayList<>();
            mediumID = standardID = semesterID = subjectID = 0;
            displayMediumDialog();
            callGetMediumListAPI();
        });

    }

    /**
     * The toolbar's own title is blanked and the screen name goes into the toolbar_title view
     * instead; the back arrow acts as the system back.
     */
    private void setUpToolBar() {
        mainToolbar.setTitle("");
        toolbarTitle.setText("Add Academic Course");
        setSupportActionBar(mainToolbar);
        mainToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mainToolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }

    @OnClick(R.id.btn_continue)
    public void onViewClicked() {
        // Checks run top-down and stop at the first failure. The semester is not required, because
        // getSubjectList falls back to the standard when it is 0.
        if (boardID == 0) {
            Toast.makeText(this, "Please select board detail", Toast.LENGTH_SHORT).show();
        } else if (mediumID == 0) {
            Toast.makeText(this, "Please select medium detail", Toast.LENGTH_SHORT).show();
        } else if (standardID == 0) {
            Toast.makeText(this, "Please select standard detail", Toast.LENGTH_SHORT).show();
        } else if (subjectID == 0) {
            Toast.makeText(appInstance, "Please select subject detail", Toast.LENGTH_SHORT).show();
        } else if (etCourseName.getText().toString().trim().length() == 0) {
            etCourseName.setError("Please enter course name");
            etCourseName.requestFocus();
        } else if (etCourseDescription.getText().toString().trim().length() == 0) {
            etCourseDescription.setError("Please enter course description");
            etCourseDescription.requestFocus();
        } else if (NetUtils.isNetworkAvailable(this)) {

            // The progress dialog is dismissed in both the success and the error callback.
            ProcessDialog.start(AddAcademicCourseNewActivity.this);

            AppApiHelper appApiHelper = new AppApiHelper();

            // Sends the fixed "1", an empty string and the subject ID, plus the user ID (0 if not
            // stored) and school ID ("" if not stored) from preferences.
            appApiHelper.addAcademicCourse(new AddCourseRequest(
                    etCourseName.getText().toString(),
                    etCourseDescription.getText().toString(),
                    "1", "", String.valueOf(subjectID),
                    String.valueOf(PrefHelper.getInt(AppConstant.USER_ID, 0)), PrefHelper.getString(AppConstant.SCHOOL_ID, ""))).subscribe(response -> {
                ProcessDialog.dismiss();
                // Only 200 closes the screen after a toast; 202 shows the message in a cancelable
                // alert and keeps the form open, and any other code just shows the message.
                if (response.getResponseCode() == 200) {
                    Toast.makeText(AddAcademicCourseNewActivity.this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else if (response.getResponseCode() == 202) {
                    new CFAlertDialog.Builder(AddAcademicCourseNewActivity.this)
                            .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                            .setMessage(response.getResponseMessage())
                            .setDialogStyle(CFAlertDialog.CFAlertStyle.BOTTOM_SHEET)
                            .setTextGravity(Gravity.CENTER_HORIZONTAL)
                            .setCancelable(true)
                            .setCornerRadius(10)
                            .setDialogBackgroundColor(getResources().getColor(R.color.white))
                            .addButton("        OK        ", getResources().getColor(R.color.white), getResources().getColor(R.color.colorPrimary), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.CENTER, (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .show();
                } else {
                    Toast.makeText(AddAcademicCourseNewActivity.this, response.getResponseMessage(), Toast.LENGTH_SHORT).show();
                }
            }, throwable -> {
                ProcessDialog.dismiss();
                MessageUtils.handleApiError(AddAcademicCourseNewActivity.this, throwable);
            });
        } else {
            ToastHelper.getInstance().showToast(this, getString(R.string.msgInternetConnectionNotAvailable));
        }
    }

    // region API CALL
    private void callGetBoardListAPI() {
        Call call = RestClient.getApiClient().getBoardList();
        restClient.makeApiRequest(this, call, this, 9890, true);
    }

    private void callGetMediumListAPI() {
        // Uses the current boardID, so a pick of the board placeholder requests mediums for ID 0.
        Call call = RestClient.getApiClient().getMediumList(boardID);
        restClient.makeApiRequest(this, call, this, 9894, true);
    }

    private void callGetStandardListAPI() {
        Call call = RestClient.getApiClient().getStandardList(mediumID);
        restClient.makeApiRequest(this, call, this, 9896, true);
    }

    private void callGetSemesterListAPI() {
        Call call = RestClient.getApiClient().getSemesterList(standardID);
        restClient.makeApiRequest(this, call, this, 9898, true);

    }

    @Override
    public void onApiResponse(Call<Object> call, Response<Object> response, int requestCode) {

        // A 200 reply replaces its own list, empties every list below it, and redisplays those
        // spinners, so each lower one shows only its placeholder until the next pick. Any other
        // code shows a toast and leaves the lists as the last pick left them.
        switch (requestCode) {
            case 9890:
                // The body is cast by request code, so each code must stay paired with the
                // matching request method above.
                getBoardListRes = (GetBoardListRes) response.body();
                if (getBoardListRes.getResponseCode() == 200) {
                    boardArrayList = getBoardListRes.getBoard();
                    mediumArrayList = new ArrayList<>();
                    standardArrayList = new ArrayList<>();
                    semesterArrayList = new ArrayList<>();
                    subjectArrayList = new ArrayList<>();
                    displayBoardDialog();
                    // On first load the four lower spinners get only their placeholders, because
                    // their lists were just emptied.
                    displayMediumDialog();
                    displaySemesterDialog();
                    displayStandardDialog();
                    displaySubjectDialog();
                } else {
                    Toast.makeText(this, "Board not available", Toast.LENGTH_SHORT).show();
                }
                break;

            case 9894:
                getMediumListRes = (GetMediumListRes) response.body();
                if (getMediumListRes.getResponseCode() == 200) {
                    mediumArrayList = getMediumListRes.getMedium();
                    standardArrayList = new ArrayList<>();
                    semesterArrayList = new ArrayList<>();
                    subjectArrayList = new ArrayList<>();
                    displayMediumDialog();
                    displaySemesterDialog();
                    displayStandardDialog();
                    displaySubjectDialog();
                } else {
                    Toast.makeText(this, "Medium not available", Toast.LENGTH_SHORT).show();
                }
                break;

            case 9896:
                getStandardListRes = (GetStandardListRes) response.body();
                if (getStandardListRes.getResponseCode() == 200) {
                    standardArrayList = getStandardListRes.getStandard();
                    semesterArrayList = new ArrayList<>();
                    subjectArrayList = new ArrayList<>();
                    displayStandardDialog();
                    displaySemesterDialog();
                    displaySubjectDialog();
                } else {
                    Toast.makeText(this, "Standard not available", Toast.LENGTH_SHORT).show();
                }
                break;
            case 9898:
                getSemesterListRes = (GetSemesterListRes) response.body();
                if (getSemesterListRes.getResponseCode() == 200) {
                    semesterArrayList = getSemesterListRes.getSemester();
                    subjectArrayList = new ArrayList<>();
                    displaySemesterDialog();
                    displaySubjectDialog();
                } else {
                    Toast.makeText(this, "Semester not available", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onApiError(Call<Object> call, Object errorObject, int requestCode) {
        // Base handling runs first; a failed board request then shows a fixed message, and any
        // other failure shows the error object's text.
        super.onApiError(call, errorObject, requestCode);
        if (requestCode == 9890) {
            Toast.makeText(this, "BMS List not available", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "" + errorObject.toString(), Toast.LENGTH_SHORT).show();
        }
    }
    // endregion

    public void getSubjectList(int semesterID) {
        // Without a selected semester, subjects are looked up by the standard
        if (semesterID == 0) {
            // Only the local parameter changes; the field stays 0. Example: standard 7 with the
            // semester placeholder picked sends getSubject("7").
            semesterID = standardID;
        }
        if (NetUtils.isNetworkAvailable(this)) {

            ProcessDialog.start(AddAcademicCourseNewActivity.this);

            AppApiHelper appApiHelper = new AppApiHelper();
            // The lambda parameter shadows the subjectArrayList field, hence the qualified
            // assignment inside it.
            appApiHelper.getSubject(String.valueOf(semesterID)).subscribe(
                    subjectArrayList -> {
                        ProcessDialog.dismiss();
                        // An empty result leaves the subject spinner as the semester pick left
                        // it, with only its placeholder.
                        if (subjectArrayList.size() != 0) {
                            AddAcademicCourseNewActivity.this.subjectArrayList = subjectArrayList;
                            displaySubjectDialog();
                        }
                    }, throwable -> {
                        ProcessDialog.dismiss();
                        MessageUtils.handleApiError(AddAcademicCourseNewActivity.this, throwable);
                    });
        } else {
            ToastHelper.getInstance().showToast(this, getString(R.string.msgInternetConnectionNotAvailable));
        }
    }
}
