/*
 * Confirmation dialog for flashing contacts to the SIM from a file. newInstance stores the file
 * path in the fragment arguments, and onCreateDialog copies it into the path field before any
 * button can be pressed. Pressing the positive button starts a ReadFileTask on that path with true
 * as its third argument, and any other button only dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.yoel.dragcontacts.R;

public class FlashSimDialog extends DialogFragment
    implements android.content.DialogInterface.OnClickListener
{

    /**
     * Filled in onCreateDialog from the arguments, so it is set by the time onClick runs.
     */
    private String path;

    public FlashSimDialog()
    {
    }

    public static final FlashSimDialog newInstance(String path)
    {
        FlashSimDialog flashsimdialog = new FlashSimDialog();
        Bundle bundle = new Bundle(1);
        // The path goes through the arguments Bundle, so it is still there when the system
        // re-creates the fragment.
        bundle.putString("whereToRead", path);
        flashsimdialog.setArguments(bundle);
        return flashsimdialog;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        switch(i)
        {
        default:
            dialoginterface.dismiss();
            break;

        // The task gets UiState.context rather than this fragment's activity. Its result goes to
        // BooleanResultIgnorer, which does nothing with it.
        case DialogInterface.BUTTON_POSITIVE:
            (new ReadFileTask(UiState.context, path, true, new BooleanResultIgnorer(UiState.context))).execute(new String[] {
                ""
            });
            break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle)
    {
        path = getArguments().getString("whereToRead");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.dia_flash_sim_title));
        builder.setMessage(getString(R.string.dia_flash_sim_msg));
        builder.setPositiveButton(getString(R.string.st_flash), this);
        builder.setNegativeButton(getString(R.string.st_cancel), this);
        return builder.create();
    }
}
