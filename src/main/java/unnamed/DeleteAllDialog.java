/*
 * Confirmation dialog for deleting everything. Pressing the positive button starts a DeleteAllTask
 * on the host activity, and any other button just dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.yoel.dragcontacts.R;

public class DeleteAllDialog extends DialogFragment
    implements android.content.DialogInterface.OnClickListener
{


    public DeleteAllDialog()
    {
    }

    public static final DeleteAllDialog newInstance()
    {
        return new DeleteAllDialog();
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Only BUTTON_POSITIVE runs the task, so the negative button and any other button fall to
        // the dismiss branch.
        switch(i)
        {
        default:
            dialoginterface.dismiss();
            break;

        case DialogInterface.BUTTON_POSITIVE:
            (new DeleteAllTask(getActivity())).execute(new String[0]);
            break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Both buttons report to this fragment's onClick, which tells them apart by the button
        // constant.
        builder.setPositiveButton(getString(R.string.st_delete), this);
        builder.setNegativeButton(getString(R.string.st_cancel), this);
        builder.setTitle(getString(R.string.dia_delete_all_title));
        builder.setMessage(getString(R.string.dia_delete_all_msg));
        return builder.create();
    }
}
