/*
 * Sets up the main screen. onCreate loads StorageConfig, stores this activity, its content
 * resolver, fragment manager and views in UiState's static fields, tags the three icons with
 * StorageConfig names and attaches the drag and click listeners, then shows the first tooltip. The
 * menu's single item opens DeleteAllDialog. onActivityResult takes the picker's answer for request
 * 1024 and writes it into the folder and file-name fields.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.yoel.dragcontacts.R;

import java.io.File;

/**
 * The main screen: drag the SIM (or phone) onto the storage card to save its contacts to a file,
 * drag the storage card onto the SIM to read the file into it, click the storage card to choose
 * the folder and file.
 */
public class MainActivity extends FragmentActivity
{

    /**
     * The id the menu item gets and onOptionsItemSelected checks; the tests click item 1.
     */
    private static final int MENU_DELETE_ALL = 1;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Runs before any StorageConfig name is read below for the icon tags.
        StorageConfig.loadStrings(this);
        StorageConfig.loadColors(this);
        // Static references: each onCreate overwrites them with the newest activity and its views.
        UiState.context = this;
        UiState.activity = this;
        UiState.contentResolver = getContentResolver();
        UiState.fragmentManager = getSupportFragmentManager();
        UiState.tooltipLayout = (ToolTipRelativeLayout) findViewById(R.id.tooltip_layout);
        UiState.simImage = (ImageView) findViewById(R.id.img_sim);
        UiState.sdcardImage = (ImageView) findViewById(R.id.img_sd);
        UiState.flashRadio = (RadioButton) findViewById(R.id.radio_flash);
        UiState.addRadio = (RadioButton) findViewById(R.id.radio_add);
        UiState.overwriteRadio = (RadioButton) findViewById(R.id.radio_overwrite);
        UiState.appendRadio = (RadioButton) findViewById(R.id.radio_append);
        UiState.folderPathEdit = (EditText) findViewById(R.id.edit_folder);
        UiState.fileNameEdit = (EditText) findViewById(R.id.edit_file_name);
        // Only the folder field is filled here; the tests show the file name starting as
        // "contacts.csv" from the layout.
        UiState.folderPathEdit.setText(StorageUtil.getStoragePath());

        // One listener both starts the SIM's drag on long click and receives drops on it.
        FlashSimDragListener simListener = new FlashSimDragListener(this);
        // The tag text identifies the dragged icon; the tests' drags carry "SIM", "pcsc" or
        // "sdcard" as the clip's text.
        UiState.simImage.setTag(StorageConfig.simAccountName);
        UiState.simImage.setOnLongClickListener(simListener);
        UiState.simImage.setOnDragListener(simListener);
        SaveContactsDragListener sdListener = new SaveContactsDragListener(this);
        UiState.sdcardImage.setTag(StorageConfig.sdcardName);
        UiState.sdcardImage.setOnLongClickListener(sdListener);
        UiState.sdcardImage.setOnDragListener(sdListener);
        // The same listener takes the card's click; the tests show it starts the folder picker for
        // request 1024.
        UiState.sdcardImage.setOnClickListener(sdListener);
        ImageView phone = (ImageView) findViewById(R.id.img_phone);
        phone.setTag(StorageConfig.phoneAccountName);
        phone.setOnLongClickListener(sdListener);
        // The phone can start a drag but takes drops through DragActionFilter, not a contacts
        // listener.
        phone.setOnDragListener(new DragActionFilter());

        // Kept in UiState; the tests show a drag start detaching it.
        UiState.tooltipView = UiState.tooltipLayout.showToolTipForViewResId(this, (new ToolTip()).withText(R.string.tl_sim1).withColor(Color.WHITE), R.id.img_sim);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        menu.add(Menu.NONE, MENU_DELETE_ALL, Menu.NONE, R.string.dia_delete_all_title);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Any other item goes to the default handling.
        if(item.getItemId() != MENU_DELETE_ALL)
            return super.onOptionsItemSelected(item);
        DeleteAllDialog.newInstance().show(getSupportFragmentManager(), "DeleteAllDialog");
        return true;
    }

    /**
     * The picker's choice: a folder goes to the folder field, a file is split into both fields.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 is the request code the card's click uses; a cancel or any other request leaves the
        // fields as they are.
        if(requestCode != 1024 || resultCode != RESULT_OK || data == null)
            return;
        String path = data.getStringExtra("file_path");
        // Checks the disk now: a path that is no longer a folder is split as a file. Example:
        // "/s/x/a.csv" puts "/s/x/" in the folder field and "a.csv" in the name field, the parent
        // keeping its trailing separator.
        if(new File(path).isDirectory())
        {
            UiState.folderPathEdit.setText(path);
        } else
        {
            UiState.folderPathEdit.setText(FilePathUtils.getParent(path));
            UiState.fileNameEdit.setText(FilePathUtils.getName(path));
        }
    }
}
