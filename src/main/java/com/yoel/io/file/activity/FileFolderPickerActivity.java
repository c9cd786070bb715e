/*
 * Lets the user browse folders from a start folder and finish with RESULT_OK and an absolute path
 * under "file_path". onCreate reads the start path, the lock flag and the extension list from the
 * intent, then wires the adapter, the long-click listener and the OK button before the first
 * listing. refreshFileList refills the shared files list from currentDirectory and tells the
 * adapter. A plain click on a folder moves currentDirectory and refreshes. returnResult reads the
 * adapter's selectedFiles, falling back to the open folder.
 */
package com.yoel.io.file.activity;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import unnamed.ExtensionFilter;
import unnamed.FileFolderComparator;
import unnamed.FileFolderPickerClickListener;
import unnamed.FileFolderPickerLongClickListener;
import unnamed.FilePickerIds;
import unnamed.FilePickerLayouts;
import unnamed.FileSelectionAdapter;
import unnamed.StorageUtil;

/**
 * Lists a folder's subfolders and accepted files, its parent first. A click opens a folder, a long
 * click selects by selectionMode, and OK returns the choice under "file_path".
 */
public class FileFolderPickerActivity extends ListActivity {
    /**
     * Folder now listed; the adapter reads it to label the parent row, and returnResult returns it
     * when nothing is selected.
     */
    public File currentDirectory;
    /** 0 selects anything, 1 only files, 2 only folders. */
    public int selectionMode = 0;
    /**
     * Read by the long-click listener; the tests show that while it is true a long click on a file
     * finishes with that file at once.
     */
    public boolean singleSelection = true;
    public FileSelectionAdapter adapter;
    /**
     * The one list object behind the adapter: refreshFileList clears and refills it in place, so
     * the adapter never needs replacing.
     */
    private final ArrayList files = new ArrayList();
    /**
     * Start folder, compared with currentDirectory while the lock is on.
     */
    private File initialDirectory;
    private boolean lockInitialFolder;
    /**
     * Stays null when the intent has no list; the tests show ExtensionFilter then accepts every
     * file.
     */
    private String[] acceptedExtensions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before getListView and findViewById(ok) below, which look inside this layout.
        setContentView(FilePickerLayouts.file_folder_picker_list_holder);
        Intent intent = getIntent();
        String path = intent.getStringExtra("file_path");
        // A missing "file_path" extra falls back to the storage path; the folder is not checked
        // here, and a missing one just lists as empty.
        initialDirectory = new File(path != null ? path : StorageUtil.getStoragePath());
        currentDirectory = initialDirectory;
        lockInitialFolder = intent.getBooleanExtra("lock_initial_folder", false);
        // The extra must be a serializable ArrayList of String; it is copied into an array for
        // ExtensionFilter.
        ArrayList extensions = (ArrayList) intent.getSerializableExtra("accepted_file_extensions");
        if (extensions != null) {
            acceptedExtensions = (String[]) extensions.toArray(new String[extensions.size()]);
        }
        // Created before refreshFileList, which ends with adapter.notifyDataSetChanged().
        adapter = new FileSelectionAdapter(this, files);
        setListAdapter(adapter);
        getListView().setOnItemLongClickListener(new FileFolderPickerLongClickListener(this));
        findViewById(FilePickerIds.ok).setOnClickListener(new FileFolderPickerClickListener(this));
        refreshFileList();
    }

    /**
     * Lists currentDirectory again. The parent comes first unless the folder is the locked
     * initial one.
     */
    public void refreshFileList() {
        // Cleared first so no row of the previous folder survives the refresh.
        files.clear();
        File parent = currentDirectory.getParentFile();
        // No parent row at a filesystem root (getParentFile is null) or at the initial folder
        // while locked. Example: locked at root, the list is b, a.csv, C.TXT; open b and ".."
        // appears, leading back to root, where it disappears again.
        if (parent != null && !(lockInitialFolder && currentDirectory.equals(initialDirectory))) {
            files.add(parent.getAbsoluteFile());
        }
        // ExtensionFilter keeps folders and files whose names end in a listed extension, ignoring
        // the name's case but not the list's: ".txt" admits "C.TXT", ".TXT" does not.
        File[] entries = currentDirectory.listFiles(new ExtensionFilter(acceptedExtensions));
        // listFiles returns null for an unreadable path or a non-folder; the list then holds at
        // most the parent row.
        if (entries != null) {
            files.addAll(Arrays.asList(entries));
        }
        // The comparator reads this activity's currentDirectory on each call; the tests show the
        // parent first, then folders, then files by name without case.
        Collections.sort(files, new FileFolderComparator(this));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        File file = (File) list.getItemAtPosition(position);
        // Files do nothing on a short click; they are chosen by checkbox or long click.
        if (file.isDirectory()) {
            currentDirectory = file;
            refreshFileList();
        }
    }

    /**
     * Finishes with the first selected file, or the open folder when nothing is selected.
     */
    public static void returnResult(FileFolderPickerActivity activity) {
        // Only the first selection is returned even when several are checked; an empty selection
        // returns the open folder.
        File chosen = activity.adapter.selectedFiles.isEmpty()
                ? activity.currentDirectory : (File) activity.adapter.selectedFiles.get(0);
        Intent result = new Intent();
        result.putExtra("file_path", chosen.getAbsolutePath());
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
