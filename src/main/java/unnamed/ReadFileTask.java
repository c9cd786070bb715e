/*
 * Imports contacts from a CSV file on a background thread behind a spinner dialog the user cannot
 * cancel. The constructor stores the file path, the flag for clearing existing entries and a
 * callback. doInBackground passes these to ContactsStore.importFile, and onPostExecute hands the
 * result to the callback, dismisses the dialog and shows a done message through UiState's fragment
 * manager.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.yoel.dragcontacts.R;

public class ReadFileTask extends AsyncTask<String, Long, Boolean> {
    private Context context;
    private String filePath;
    private ReadCallback callback;
    private ProgressDialog progressDialog;
    /**
     * When true, importFile deletes every stored entry before inserting the file's contacts.
     */
    private boolean flash;

    @Override
    protected Boolean doInBackground(String... urls) {
        DebugLog.logMessage("", "doInBackground");
        // Uses the context held in UiState rather than the one given to the constructor.
        ContactsStore.importFile(UiState.context, filePath, flash);
        DebugLog.logFormatted("", "mFilePath:?, bAppend:?", filePath, flash);
        // The return value of importFile is not checked, so the callback always receives true.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean bResult) {
        super.onPostExecute(bResult);
        DebugLog.logMessage("", "onPostExecute");
        DebugLog.logValue("", "read file result", bResult);
        // The callback runs before the dialog is dismissed and before the done message appears.
        callback.onRead(bResult);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        MessageDialog.newInstance(context.getString(R.string.st_done), context.getString(R.string.dia_process_done_sim_msg)).show(UiState.fragmentManager, "DoneDialog");
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        super.onProgressUpdate(values);
        DebugLog.logMessage("", "onProgressUpdate");
        progressDialog.isShowing();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        DebugLog.logMessage("", "onCancelled");
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        DebugLog.logMessage("", "onPreExecute");
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.dia_sim_Writting_msg));
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    /**
     * Only stores its arguments; the dialog is built later, on the UI thread, in onPreExecute.
     */
    public ReadFileTask(Context context, String filePath, boolean bFlash, ReadCallback callback) {
        DebugLog.logMessage("", "ReadFileTask");
        this.context = context;
        this.filePath = filePath;
        this.flash = bFlash;
        this.callback = callback;
        DebugLog.logValue("", "mFilePath", this.filePath);
    }
}
