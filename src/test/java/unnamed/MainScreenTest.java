/*
 * Drives MainActivity whole under Robolectric. SimCardProvider is registered for authority "icc"
 * and holds the SIM rows that ContactsStore reads and writes; external storage reports mounted;
 * AsyncTask work runs on the calling thread. Each test launches the app from its launch intent and
 * creates the folder shown in the folder field, then sends drag events, menu clicks, dialog
 * buttons or a picker result and checks SIM rows, CSV lines, toasts and dialog messages. idle()
 * advances the main looper so posted results and dialogs exist before each check.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.yoel.dragcontacts.R;
import com.yoel.io.file.activity.FileFolderPickerActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The main screen as the launcher starts it: drags, menu and picker result, on the SIM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Rebuilt for each test in startApp.
     */
    private MainActivity activity;
    private View sim;
    private View phone;
    private View sd;
    private File folder;

    @Before
    public void startApp() throws Exception {
        Robolectric.setupContentProvider(SimCardProvider.class, "icc");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the tasks' background work runs in place; their results still go through the looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Starts the app as the launcher would, which also checks the manifest has a launch
        // activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Lets anything onCreate posted run before the test reads the views.
        idle();
        sim = activity.findViewById(R.id.img_sim);
        phone = activity.findViewById(R.id.img_phone);
        sd = activity.findViewById(R.id.img_sd);
        // The folder field starts at the storage path; mkdirs makes sure exports have somewhere to
        // write.
        folder = new File(UiState.folderPathEdit.getText().toString());
        folder.mkdirs();
    }

    private static void idle() {
        // Two seconds of looper time; anything posted with a longer delay would still be pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A whole drag of the view tagged `tag` onto `target`, its events sent to every icon. */
    private void dragOnto(String tag, View target) {
        // The clip's single item is the tag text, the same string the dragged icon carries.
        ClipData data = new ClipData("ClipDataLabel", MimeTypes.plainTextMimeTypes, new ClipData.Item(tag));
        // Every icon gets DRAG_STARTED first, so each listener sees the drag begin.
        for (View view : new View[] {sim, phone, sd}) {
            view.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED, null));
        }
        idle();
        // Only the target gets the drop.
        target.dispatchDragEvent(event(DragEvent.ACTION_DROP, data));
        // Every icon gets DRAG_ENDED, letting each listener tidy up.
        for (View view : new View[] {sim, phone, sd}) {
            view.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED, null));
        }
        idle();
    }

    private static DragEvent event(int action, ClipData data) {
        // Zero coordinates and null extras; only the action and the clip matter here.
        return DragEvent.obtain(action, 0f, 0f, 0f, 0f, 0, null, null, data, null, null, false);
    }

    private static List<String> simContacts() {
        List<String> rows = new ArrayList<>();
        // Each stored pair becomes "key,value" so the lists compare as plain strings.
        for (Object pair : ContactsStore.readAll(null)) {
            rows.add(((KeyValuePair) pair).key + "," + ((KeyValuePair) pair).value);
        }
        return rows;
    }

    private static void addToSim(String... rows) {
        for (String row : rows) {
            // Each row needs a comma, or index 1 throws.
            ContactsStore.addContact(new KeyValuePair(row.split(",")[0], row.split(",")[1]));
        }
    }

    private File csv(String text) throws Exception {
        // Written under the file-name field, "contacts.csv" by default, which is where imports
        // read.
        File file = new File(folder, UiState.fileNameEdit.getText().toString());
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String latestMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when the latest dialog has been dismissed.
        return dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void startShowsTheTaggedIconsFieldsChoicesAndFirstTooltip() {
        // The tags that the drag clips carry.
        assertEquals("SIM", sim.getTag());
        assertEquals("pcsc", phone.getTag());
        assertEquals("sdcard", sd.getTag());
        assertEquals(StorageUtil.getStoragePath(), UiState.folderPathEdit.getText().toString());
        assertEquals("contacts.csv", UiState.fileNameEdit.getText().toString());
        // Add and overwrite are the starting choices.
        assertTrue(UiState.addRadio.isChecked() && !UiState.flashRadio.isChecked());
        assertTrue(UiState.overwriteRadio.isChecked() && !UiState.appendRadio.isChecked());
        assertEquals(activity, UiState.context);
        assertEquals(activity.getSupportFragmentManager(), UiState.fragmentManager);
        // The first tooltip is attached and shows the tl_sim1 text.
        assertNotNull(UiState.tooltipView.getParent());
        assertEquals(text(R.string.tl_sim1),
                ((TextView) UiState.tooltipView.findViewById(com.nhaarman.supertooltips.R.id.tooltip_contenttv)).getText().toString());
    }

    @Test
    public void exportWritesEverySimContactThenAppendsWhenAsked() throws Exception {
        addToSim("Ann,555", "Bob,666");
        // SIM onto the card exports.
        dragOnto("SIM", sd);
        File file = new File(folder, "contacts.csv");
        // One line per contact in SIM order, each field quoted.
        assertEquals(List.of("\"Ann\",\"555\"", "\"Bob\",\"666\""), Files.readAllLines(file.toPath()));
        assertEquals(text(R.string.dia_process_done_msg), latestMessage());

        // overwrite replaces the file; append adds after its own rows
        dragOnto("pcsc", sd);
        // Exporting from the phone icon under overwrite still leaves two lines, so the file was
        // rewritten, not added to.
        assertEquals(2, Files.readAllLines(file.toPath()).size());
        UiState.appendRadio.setChecked(true);
        dragOnto("SIM", sd);
        // Append adds two rows after the two already there: 2 + 2 = 4.
        assertEquals(4, Files.readAllLines(file.toPath()).size());
    }

    @Test
    public void exportToAFolderThatIsMissingShowsTheFailureToast() {
        addToSim("Ann,555");
        // The export does not create a missing folder, so it fails with the toast.
        UiState.folderPathEdit.setText(new File(folder, "missing").getPath());
        dragOnto("SIM", sd);
        assertEquals(text(R.string.tos_file_save_fail), ShadowToast.getTextOfLatestToast());

        // Result -2 maps to the permission toast.
        new SaveResultListener(activity).onSaved(-2);
        assertEquals(text(R.string.tos_file_save_permission_denied), ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        new SaveResultListener(activity).onSaved(1);
        // Result 1 shows no toast, so the count stays the same.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void importAddsEachRowOfTheFileToTheSim() throws Exception {
        addToSim("Old,111");
        // A normal row, a row with one field, and a row with three.
        csv("Ann,555\nSolo\nCy,777,extra\n");
        dragOnto("sdcard", sim);
        // Rows are added after the SIM's own; "Solo" gets an empty number and the third field of
        // "Cy" is dropped.
        assertEquals(List.of("Old,111", "Ann,555", "Solo,", "Cy,777"), simContacts());
        assertEquals(text(R.string.dia_process_done_sim_msg), latestMessage());
    }

    @Test
    public void aDropOfAnythingElseChangesNothing() throws Exception {
        addToSim("Old,111");
        csv("Ann,555\n");
        // The phone onto the SIM and the card onto itself are not actions.
        dragOnto("pcsc", sim);
        dragOnto("sdcard", sd);
        assertEquals(List.of("Old,111"), simContacts());
        // The CSV is left as written.
        assertEquals(List.of("Ann,555"), Files.readAllLines(new File(folder, "contacts.csv").toPath()));
    }

    @Test
    public void flashAsksThenReplacesTheSimContactsOrCancels() throws Exception {
        addToSim("Old,111");
        csv("Ann,555\n");
        // Flash mode asks before touching the SIM.
        UiState.flashRadio.setChecked(true);
        dragOnto("sdcard", sim);
        assertEquals(text(R.string.dia_flash_sim_msg), latestMessage());
        // Cancel keeps the old rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(List.of("Old,111"), simContacts());

        dragOnto("sdcard", sim);
        // Confirm replaces every SIM row with the file's.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("Ann,555"), simContacts());
        assertEquals(text(R.string.dia_process_done_sim_msg), latestMessage());
    }

    @Test
    public void deleteAllFromTheMenuEmptiesTheSimOrCancels() {
        addToSim("Ann,555", "Bob,666");
        // Item 1 is MENU_DELETE_ALL.
        shadowOf(activity).clickMenuItem(1);
        idle();
        assertEquals(text(R.string.dia_delete_all_msg), latestMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancel keeps both rows.
        assertEquals(2, simContacts().size());

        shadowOf(activity).clickMenuItem(1);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirm empties the SIM and shows the done message.
        assertEquals(List.of(), simContacts());
        assertEquals(text(R.string.dia_process_done_sim_msg), latestMessage());
    }

    @Test
    public void aDragStartVibratesAndMovesTheTooltipToTheCardUntilItEnds() {
        View first = UiState.tooltipView;
        // Only the SIM gets DRAG_STARTED here.
        sim.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED, null));
        idle();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // A drag start vibrates for 100 ms.
        assertEquals(100L, shadowOf(vibrator).getMilliseconds());
        // The first tooltip is detached and a card tooltip with the tl_sim2 text takes its place.
        assertNull(first.getParent());
        View second = UiState.sdcardTooltipView;
        assertNotNull(second.getParent());
        assertEquals(text(R.string.tl_sim2),
                ((TextView) second.findViewById(com.nhaarman.supertooltips.R.id.tooltip_contenttv)).getText().toString());

        sim.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED, null));
        idle();
        // DRAG_ENDED removes the card tooltip.
        assertNull(second.getParent());
    }

    @Test
    public void aClickOnTheCardPicksTheFolderAndFileForTheFields() throws Exception {
        // Written first so the picker lists it.
        File chosen = csv("Ann,555\n");
        // The card's click starts the picker for a result.
        sd.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1024, request.requestCode);
        // The picker starts at the folder field's path.
        assertEquals(folder.getPath(), request.intent.getStringExtra("file_path"));
        // Checks the manifest routes the request's intent to the folder picker.
        assertEquals(FileFolderPickerActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(request.intent, 0).activityInfo.name);

        // Robolectric does not start the requested activity, so the test builds the picker from a
        // copy of the request.
        FileFolderPickerActivity picker = Robolectric.buildActivity(FileFolderPickerActivity.class, new Intent(request.intent)).setup().get();
        ListView list = picker.getListView();
        int position = picker.adapter.getPosition(chosen);
        // singleSelection is true by default, so a long click on the file finishes at once.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        assertTrue(picker.isFinishing());

        // Changed first, so the check below shows the result overwrote it.
        UiState.fileNameEdit.setText("other.csv");
        // Hands the picker's result back to MainActivity.onActivityResult.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The folder field gets the parent with its trailing separator, the name field the file
        // name.
        assertEquals(FilePathUtils.getParent(chosen.getAbsolutePath()), UiState.folderPathEdit.getText().toString());
        assertEquals("contacts.csv", UiState.fileNameEdit.getText().toString());
    }
}
