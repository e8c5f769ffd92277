/*
 * Shows a swipeable gallery of images. A JSON array of image paths arrives as the "ImageList"
 * extra, and each path becomes an ImageFragment inside a ViewPager. The pager opens at the
 * "position" extra, which defaults to 0. A toolbar titled "View Image" sends its back arrow to
 * onBackPressed.
 */
package com.selmeria.livetextbooksgujstd10.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.adapters.ViewPagerSliderAdapter;
import com.selmeria.livetextbooksgujstd10.fragments.ImageFragment;

import java.lang.reflect.Type;
import java.util.List;

public class ImageViewerActivity extends BaseActivity {
    @BindView(R.id.main_toolbar)
    Toolbar mainToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.vp_images)
    ViewPager vpImages;
    private List<String> imagelist;
    private int position;
    private ViewPagerSliderAdapter viewPagerSliderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // TypeToken captures List<String> as a generic Type, so Gson turns the JSON string
            // into a list of strings.
            Type type = new TypeToken<List<String>>() {
            }.getType();
            this.imagelist = new Gson().fromJson(getIntent().getStringExtra("ImageList"), type);
            this.position = getIntent().getIntExtra("position", 0);
        }
        setUpToolBar();
        // The adapter field is null on each new instance, so this block builds the adapter once
        // per creation. Each fragment gets its path under the "imagePath" argument key and an
        // empty page title.
        if (viewPagerSliderAdapter == null) {
            viewPagerSliderAdapter = new ViewPagerSliderAdapter(getSupportFragmentManager());
            for (int i = 0; i < imagelist.size(); ++i) {
                Bundle bundle = new Bundle();
                ImageFragment fragment = new ImageFragment();
                bundle.putString("imagePath", imagelist.get(i));
                fragment.setArguments(bundle);
                viewPagerSliderAdapter.addFragment(fragment, "");
            }
            vpImages.setAdapter(viewPagerSliderAdapter);
        }
        // Example: with three paths and position 2, the pager opens on the third image.
        vpImages.setCurrentItem(position);
    }

    private void setUpToolBar() {
        // Clearing the toolbar's own title leaves toolbar_title as the only visible heading.
        mainToolbar.setTitle("");
        toolbarTitle.setText("View Image");
        setSupportActionBar(mainToolbar);
        mainToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mainToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
