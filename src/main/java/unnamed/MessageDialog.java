/*
 * Simple dialog with an optional title, a message and one OK button. newInstance stores the title
 * and message in the fragment arguments, and onCreateDialog reads them back, so they are still
 * there when the system re-creates the fragment. Pressing the button only dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.yoel.dragcontacts.R;

public class MessageDialog extends DialogFragment
    implements android.content.DialogInterface.OnClickListener
{

    protected String title;
    protected String message;

    public MessageDialog()
    {
    }

    public static final MessageDialog newInstance(String title, String message)
    {
        MessageDialog messagedialog = new MessageDialog();
        Bundle bundle = new Bundle(2);
        bundle.putString("extraTitle", title);
        bundle.putString("extraMessage", message);
        messagedialog.setArguments(bundle);
        return messagedialog;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle)
    {
        title = getArguments().getString("extraTitle");
        message = getArguments().getString("extraMessage");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A null title leaves the dialog without a title, while the message is set even when it is
        // null.
        if(title != null)
            builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.st_ok), this);
        return builder.create();
    }
}
