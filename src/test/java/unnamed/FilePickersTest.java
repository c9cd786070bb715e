/*
 * Robolectric tests over a temporary "root" holding folder "b" and files "a.csv", "C.TXT" and
 * "d.jpg", with StorageConfig.getFileExtensions() as the accepted list; the expected rows show it
 * admits the first two files and not "d.jpg". Each activity is built through setup(), so onCreate
 * has already listed its folder, and rows are read through the adapter's getView. The last two
 * tests call the comparators and ExtensionFilter directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.yoel.io.file.activity.FileFolderPickerActivity;
import com.yoel.io.file.activity.FilePickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Both file pickers, with the orders, filter and long-click rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class FilePickersTest {
    /**
     * TemporaryFolder makes a fresh folder per test and deletes it afterwards, so no test sees
     * another's files.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private File root;
    private File sub;
    private File csv;

    @Before
    public void folders() throws Exception {
        root = temp.newFolder("root");
        sub = new File(root, "b");
        sub.mkdir();
        csv = new File(root, "a.csv");
        csv.createNewFile();
        // Upper-case on purpose, to show the extension match and the sort both ignore the name's
        // case.
        new File(root, "C.TXT").createNewFile();
        new File(root, "d.jpg").createNewFile();
    }

    private Intent pick(File folder, boolean lock) {
        // The extras carry the same keys FileFolderPickerActivity.onCreate reads.
        return new Intent("PICK_FOLDER_FILE_FOR_DRAG_CONTACTS").putExtra("file_path", folder.getPath())
                .putExtra("lock_initial_folder", lock).putExtra("accepted_file_extensions", StorageConfig.getFileExtensions());
    }

    /**
     * Each row is built with a null convertView, so getView inflates a fresh row and no recycled
     * state leaks into the labels.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(FilePickerIds.file_picker_text)).getText().toString());
        }
        return names;
    }

    private static void longClick(ListView list, File file) {
        // getPosition finds the File by equals in the adapter's list, giving -1 when it is absent.
        int position = ((android.widget.ArrayAdapter) list.getAdapter()).getPosition(file);
        // The listener is called directly with a null view and the position doubling as the id.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
    }

    @Test
    public void folderPickerListsParentFoldersThenAcceptedFilesAndOpensFolders() {
        FileFolderPickerActivity picker = Robolectric.buildActivity(FileFolderPickerActivity.class, pick(root, false)).setup().get();
        ListView list = picker.getListView();
        // Parent row, then folder b, then files by name without case; "d.jpg" is filtered out.
        assertEquals(Arrays.asList("..", "b", "a.csv", "C.TXT"), names(list));
        // Row 2 is "a.csv", the first file.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals(FileIconResources.file, shadowOf(((ImageView) row.findViewById(FilePickerIds.file_picker_image)).getDrawable()).getCreatedFromResId());
        CheckBox box = row.findViewById(FilePickerIds.file_picker_checkbox);
        // Checking goes through the row's listener into selectedFiles, unchecking takes it out.
        box.setChecked(true);
        assertEquals(List.of(csv), picker.adapter.selectedFiles);
        box.setChecked(false);
        assertEquals(List.of(), picker.adapter.selectedFiles);

        // Position 1 is folder b; a click opens it.
        shadowOf(list).performItemClick(1);
        assertEquals(sub, picker.currentDirectory);
        // Folder b is empty, so only its parent row remains.
        assertEquals(List.of(".."), names(list));
        assertTrue(list.getEmptyView() != null);

        // with nothing selected, OK returns the open folder
        picker.findViewById(FilePickerIds.ok).performClick();
        // The OK button's listener ends in returnResult.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(sub.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("file_path"));
    }

    @Test
    public void aLockedInitialFolderHasNoParentEntry() {
        FileFolderPickerActivity picker = Robolectric.buildActivity(FileFolderPickerActivity.class, pick(root, true)).setup().get();
        // Locked at the start folder, the parent row is gone and the rest is unchanged.
        assertEquals(Arrays.asList("b", "a.csv", "C.TXT"), names(picker.getListView()));
    }

    @Test
    public void longClickSelectsOrOpensBySelectionMode() {
        FileFolderPickerActivity picker = Robolectric.buildActivity(FileFolderPickerActivity.class, pick(root, false)).setup().get();
        ListView list = picker.getListView();
        // Several selections allowed, folders only.
        picker.singleSelection = false;
        picker.selectionMode = 2;
        // In folder mode a long click on a file changes nothing.
        longClick(list, csv);
        assertEquals(List.of(), picker.adapter.selectedFiles);
        longClick(list, sub);
        assertEquals(List.of(sub), picker.adapter.selectedFiles);
        // A second long click on the same folder removes it, since selection toggles.
        longClick(list, sub);
        assertEquals(List.of(), picker.adapter.selectedFiles);
        // With singleSelection false nothing finishes the picker.
        assertFalse(picker.isFinishing());

        // Files-only mode: a long click on a folder opens it instead of selecting it.
        picker.selectionMode = 1;
        longClick(list, sub);
        assertEquals(sub, picker.currentDirectory);
        assertEquals(List.of(), picker.adapter.selectedFiles);

        // Setting currentDirectory by hand needs refreshFileList before getPosition can find csv
        // again.
        picker.currentDirectory = root;
        picker.refreshFileList();
        picker.singleSelection = true;
        // With singleSelection true, a long click on a file finishes with that file at once.
        longClick(list, csv);
        assertTrue(picker.isFinishing());
        assertEquals(csv.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("file_path"));
    }

    @Test
    public void filePickerListsFoldersThenFilesAndReturnsTheClickedFile() {
        // No lock extra, as this picker never reads one.
        Intent intent = new Intent().putExtra("file_path", root.getPath())
                .putExtra("accepted_file_extensions", StorageConfig.getFileExtensions());
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, intent).setup().get();
        ListView list = picker.getListView();
        // No parent row in this picker.
        assertEquals(Arrays.asList("b", "a.csv", "C.TXT"), names(list));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(FileIconResources.folder, shadowOf(((ImageView) row.findViewById(FilePickerIds.file_picker_image)).getDrawable()).getCreatedFromResId());

        // Position 0 is folder b, which is empty.
        shadowOf(list).performItemClick(0);
        assertEquals(List.of(), names(list));
        // The empty view added in onCreate shows when the list has no rows.
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());

        // A fresh picker, since the first one now sits inside b.
        picker = Robolectric.buildActivity(FilePickerActivity.class, intent).setup().get();
        // Position 1 is "a.csv"; a click on a file finishes.
        shadowOf(picker.getListView()).performItemClick(1);
        assertTrue(picker.isFinishing());
        assertEquals(csv.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("file_path"));
    }

    @Test
    public void comparatorsPutTheParentFirstAndFoldersBeforeFiles() {
        // Started in b, so root is the current folder's parent.
        FileFolderPickerActivity picker = Robolectric.buildActivity(FileFolderPickerActivity.class, pick(sub, false)).setup().get();
        FileFolderComparator folderOrder = new FileFolderComparator(picker);
        File upper = new File(root, "C.TXT");
        // The parent sorts first, as exactly -1 or 1, and null sorts before anything.
        assertEquals(-1, folderOrder.compare(root, sub));
        assertEquals(1, folderOrder.compare(csv, root.getAbsoluteFile()));
        assertEquals(-1, folderOrder.compare(null, csv));
        // The comparator reads currentDirectory on each call, so moving the folder changes its
        // answers.
        picker.currentDirectory = root;
        assertTrue(folderOrder.compare(sub, csv) < 0);
        assertTrue(folderOrder.compare(csv, sub) > 0);
        // Names are compared without case: "a.csv" before "C.TXT".
        assertTrue(folderOrder.compare(csv, upper) < 0);
        assertEquals(0, folderOrder.compare(csv, csv));

        // Needs no activity and knows no parent row.
        FileNameComparator nameOrder = new FileNameComparator();
        assertTrue(nameOrder.compare(sub, csv) < 0);
        assertTrue(nameOrder.compare(upper, csv) > 0);
        // A path missing from disk is no folder, so it sorts after folder b.
        assertTrue(nameOrder.compare(new File(root, "missing"), sub) > 0);
    }

    @Test
    public void extensionFilterAcceptsFoldersAndListedEndings() {
        ExtensionFilter filter = new ExtensionFilter(new String[] {".csv", ".txt"});
        // Folder b passes with no extension at all.
        assertTrue(filter.accept(root, "b"));
        // The name's case is ignored against a lower-case list.
        assertTrue(filter.accept(root, "C.TXT"));
        assertFalse(filter.accept(root, "d.jpg"));
        // A null or empty list accepts every file.
        assertTrue(new ExtensionFilter(null).accept(root, "d.jpg"));
        assertTrue(new ExtensionFilter(new String[0]).accept(root, "d.jpg"));
        // An upper-case entry never matches, so the list must be lower-case.
        assertFalse(new ExtensionFilter(new String[] {".TXT"}).accept(root, "C.TXT"));
    }
}
