/*
 * Subclasses supply the entity type, result key, MediaStore table, accepted extensions and an
 * optional capture action. onCreate builds the whole list once, synchronously, before showing the
 * names in a plain ListView. loadFiles merges MediaStore paths and a recursive storage scan into
 * one map keyed by path, so a file found both ways with the same path appears once; it then sorts
 * the result by modification time. A captured file replaces any earlier picks and returns at once.
 */
package com.selmeria.livetextbooksgujstd10.filepicker;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.selmeria.livetextbooksgujstd10.BuildConfig;
import com.selmeria.livetextbooksgujstd10.R;
import com.selmeria.livetextbooksgujstd10.filepicker.filter.entity.BaseFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Lists the device's files of one kind, newest first: those MediaStore knows, then any more found
 * in the storage folders. A tap picks a file; once MaxNumber files are picked they go back as a
 * ParcelableArrayList under the picker's result key. When the capture extra is set, a button
 * opens the camera or recorder and its file is picked.
 */
public abstract class BasePickActivity<T extends BaseFile> extends AppCompatActivity {

    /**
     * Lets onActivityResult tell the capture result apart from other results.
     */
    private static final int REQUEST_CAPTURE = 257;

    private final ArrayList<T> files = new ArrayList<>();
    /**
     * Picks in tap order. Tapping the same row twice adds it twice.
     */
    private final ArrayList<T> selected = new ArrayList<>();
    /**
     * Taken from the MaxNumber extra, 1 by default. A value of 0 or less also finishes on the
     * first tap, since size >= maxNumber then holds.
     */
    private int maxNumber;
    /**
     * Set by startCapture and read in onActivityResult. If the activity is recreated in between it
     * is null again, and only the returned Uri can supply the file.
     */
    private File captureFile;

    protected abstract T newFile();

    protected abstract String resultKey();

    protected abstract Uri contentUri();

    protected abstract String[] suffixes();

    /**
     * The camera or recorder intent and the name of its extra, or null when the picker has none.
     */
    protected String[] capture() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_pick);
        Toolbar mainToolbar = findViewById(R.id.main_toolbar);
        mainToolbar.setTitle("");
        ((TextView) findViewById(R.id.toolbar_title)).setText(getTitle());
        setSupportActionBar(mainToolbar);
        mainToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mainToolbar.setNavigationOnClickListener(v -> onBackPressed());
        maxNumber = getIntent().getIntExtra("MaxNumber", 1);

        String[] capture = capture();
        Button btnCapture = findViewById(R.id.btn_capture);
        // Index 0 is the intent action and index 1 the boolean extra that must be true for the
        // button to show.
        if (capture != null && getIntent().getBooleanExtra(capture[1], false)) {
            btnCapture.setVisibility(View.VISIBLE);
            btnCapture.setOnClickListener(v -> startCapture(capture[0]));
        }

        // Runs in onCreate on the main thread, so a large storage tree delays the first frame.
        loadFiles();
        // names is built in the same order as files, so a row position indexes files directly in
        // the click listener.
        ArrayList<String> names = new ArrayList<>();
        for (T file : files) {
            names.add(file.getName());
        }
        ListView lvFiles = findViewById(R.id.lv_files);
        lvFiles.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        lvFiles.setEmptyView(findViewById(R.id.tv_no_record_found));
        lvFiles.setOnItemClickListener((parent, view, position, id) -> pick(files.get(position)));
    }

    private void loadFiles() {
        Map<String, File> found = new LinkedHashMap<>();
        // Asks only for the DATA column, the file path. Rows with a null path, an unmatched
        // extension or no file on disk are skipped. Try-with-resources skips close for a null
        // cursor.
        try (Cursor cursor = getContentResolver().query(contentUri(), new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && hasSuffix(path) && new File(path).exists()) {
                    found.put(path, new File(path));
                }
            }
        } catch (Exception e) {
            // A failed query leaves the MediaStore part empty, and the storage scan still runs.
            e.printStackTrace();
        }
        // Merges into the same map: a path already found keeps its place, and the scan only adds
        // new paths.
        scan(Environment.getExternalStorageDirectory(), found, 0);
        ArrayList<File> list = new ArrayList<>(found.values());
        // Sorts descending by lastModified, so files modified at 300 and 100 come out as 300
        // first. Equal times keep map order because the sort is stable.
        Collections.sort(list, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : list) {
            files.add(toEntity(file));
        }
    }

    private void scan(File dir, Map<String, File> found, int depth) {
        // The root is depth 0 and directories down to depth 6 are listed; one at depth 7 is not.
        // listFiles returns null for an unreadable directory, which ends that branch.
        File[] children = dir == null || depth > 6 ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Folders whose name starts with a dot are skipped; files starting with a dot are not.
            if (child.isDirectory() && !child.getName().startsWith(".")) {
                scan(child, found, depth + 1);
            } else if (child.isFile() && hasSuffix(child.getName())) {
                found.put(child.getAbsolutePath(), child);
            }
        }
    }

    private boolean hasSuffix(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : suffixes()) {
            // Compares in lower case with a leading dot, so "Song.MP3" matches "mp3" but "xmp3"
            // does not.
            if (lower.endsWith("." + suffix.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private T toEntity(File file) {
        // newFile() gives the subclass's concrete type, so the result list holds AudioFile,
        // ImageFile and so on.
        T entity = newFile();
        entity.setName(file.getName());
        entity.setPath(file.getAbsolutePath());
        return entity;
    }

    private void pick(T file) {
        selected.add(file);
        // With MaxNumber 3, the first two taps only collect and the third returns all three.
        if (selected.size() >= maxNumber) {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(resultKey(), selected));
            finish();
        }
    }

    private void startCapture(String action) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
        // The name is CAP_ plus the millisecond clock and the first suffix, such as .jpg for
        // images or .mp4 for video.
        captureFile = new File(dir, "CAP_" + System.currentTimeMillis() + "." + suffixes()[0]);
        // The authority is the application id plus ".provider". getUriForFile throws
        // IllegalArgumentException when no provider with that authority covers the file.
        Uri output = FileProvider.getUriForFile(this, BuildConfig.APPLICATION_ID + ".provider", captureFile);
        Intent intent = new Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Launched only when some app handles the action; otherwise the tap does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled captures leave the current picks untouched.
        if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK) {
            return;
        }
        File file = captureFile;
        // A recorder ignores the output and hands back the content Uri of what it saved.
        if ((file == null || file.length() == 0) && data != null && data.getData() != null) {
            // Finds the saved file's path through the DATA column of the returned Uri.
            try (Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    file = new File(cursor.getString(0));
                }
            }
        }
        // The captured file is returned alone: earlier picks are cleared and maxNumber is set to
        // 1, so pick() finishes at once.
        if (file != null && file.exists()) {
            selected.clear();
            maxNumber = 1;
            pick(toEntity(file));
        }
    }
}
