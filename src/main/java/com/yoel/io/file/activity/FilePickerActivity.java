/*
 * A lighter picker that returns a file only. It starts at the "file_path" extra or the storage
 * path and lists subfolders and files passing ExtensionFilter, sorted by FileNameComparator. A
 * click on a folder descends and refills the same list in place; a click on a file finishes with
 * RESULT_OK and its absolute path. There is no parent row, and an empty folder shows the inflated
 * empty view.
 */
package com.yoel.io.file.activity;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import unnamed.ExtensionFilter;
import unnamed.FileNameComparator;
import unnamed.FilePickerAdapter;
import unnamed.FilePickerLayouts;
import unnamed.StorageUtil;

/**
 * Lists a folder's subfolders and accepted files. A click opens a folder, or returns the clicked
 * file's path under "file_path".
 */
public class FilePickerActivity extends ListActivity {
    private File currentDirectory;
    private String[] acceptedExtensions;
    private final ArrayList files = new ArrayList();
    private FilePickerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and added to the list's parent by hand, because setEmptyView
        // only toggles visibility and does not put the view into the layout.
        View emptyView = getLayoutInflater().inflate(FilePickerLayouts.file_picker_empty_view, null);
        ((ViewGroup) getListView().getParent()).addView(emptyView);
        getListView().setEmptyView(emptyView);
        String path = getIntent().getStringExtra("file_path");
        // No check that the folder exists; listFiles returning null then leaves the list empty.
        currentDirectory = new File(path != null ? path : StorageUtil.getStoragePath());
        ArrayList extensions = (ArrayList) getIntent().getSerializableExtra("accepted_file_extensions");
        if (extensions != null) {
            // The extra must be an ArrayList of String; null leaves acceptedExtensions null, which
            // the tests show accepts every file.
            acceptedExtensions = (String[]) extensions.toArray(new String[extensions.size()]);
        }
        // Created before refreshFileList, which notifies it.
        adapter = new FilePickerAdapter(this, this, files);
        setListAdapter(adapter);
        refreshFileList();
    }

    private void refreshFileList() {
        // Cleared first so rows of the previous folder never remain.
        files.clear();
        File[] entries = currentDirectory.listFiles(new ExtensionFilter(acceptedExtensions));
        if (entries != null) {
            files.addAll(Arrays.asList(entries));
        }
        // The tests show folders before files and names compared without case, so "a.csv" precedes
        // "C.TXT".
        Collections.sort(files, new FileNameComparator());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        File file = (File) list.getItemAtPosition(position);
        if (file.isDirectory()) {
            currentDirectory = file;
            refreshFileList();
        } else {
            // The caller gets an absolute path even when the start path was relative.
            setResult(Activity.RESULT_OK, new Intent().putExtra("file_path", file.getAbsolutePath()));
            finish();
        }
    }
}
