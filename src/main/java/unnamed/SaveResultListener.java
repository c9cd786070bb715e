/*
 * Shows a toast for a failed file save and logs every result code. The codes are -1 for a general
 * failure and -2 for denied permission, the values CsvContactFiles.writeContacts returns for those
 * cases; any other code, including 1, is only logged.
 */
package unnamed;

import android.content.Context;

import com.yoel.dragcontacts.R;

public class SaveResultListener
    implements SaveCallback
{

    private Context context;

    public SaveResultListener(Context context)
    {
        this.context = context;
    }

    @Override
    public void onSaved(Integer integer)
    {
        // Calling intValue on a null result throws before anything is logged.
        switch(integer.intValue())
        {
        default:
            break;

        case -1: 
            DebugLog.showToast(context.getString(R.string.tos_file_save_fail), context);
            break;

        case -2: 
            DebugLog.showToast(context.getString(R.string.tos_file_save_permission_denied), context);
            break;
        }
        DebugLog.logValue("", "File save result", integer);
    }
}
