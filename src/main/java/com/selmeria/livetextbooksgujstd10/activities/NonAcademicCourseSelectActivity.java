/*
 * Screen where the user picks a non-academic category from a fixed spinner and continues to
 * UploadActivity. onCreate binds the annotated views with ButterKnife before setting up the
 * toolbar and spinner, since both use those fields. The continue button, wired through the
 * generated view binding, starts the upload screen.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmeria.livetextbooksgujstd10.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class NonAcademicCourseSelectActivity extends AppCompatActivity {

    @BindView(R.id.spinnerCategory)
    MaterialSpinner spinnerCategory;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.main_toolbar)
    Toolbar mainToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_non_academic_course_select);
        ButterKnife.bind(NonAcademicCourseSelectActivity.this);
        setUpToolBar();
        displayCategoryDialog();
    }

    private void displayCategoryDialog() {
        // The first entry is a prompt label, not a category.
        String s[] = {"Choose Category","Yoga","Art","Music"};
        spinnerCategory.setItems(s);
        spinnerCategory.setTextColor(getResources().getColor(R.color.black));
        spinnerCategory.setTextSize(16);
        spinnerCategory.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
        });
    }

    private void setUpToolBar() {
        // The built-in title is blanked so only the custom toolbar_title text shows.
        mainToolbar.setTitle("");
        toolbarTitle.setText("Select Non Academic Course");
        setSupportActionBar(mainToolbar);
        // The navigation arrow acts like the system back button.
        mainToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mainToolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }

    @OnClick(R.id.btn_continue)
    public void onViewClicked() {
        startActivity(new Intent(NonAcademicCourseSelectActivity.this, UploadActivity.class));
    }
}
