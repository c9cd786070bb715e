/*
 * Writes every stored contact to a CSV file on a background thread behind a spinner dialog the
 * user cannot cancel. doInBackground reads all entries with ContactsStore.readAll and passes them
 * to CsvContactFiles.writeContacts. Whether to append or overwrite is taken from
 * UiState.appendRadio at the moment the background work starts, not when the task is built.
 * onPostExecute gives the write result to the callback, dismisses the dialog and shows a done
 * message.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.yoel.dragcontacts.R;

public class SaveAsTask extends AsyncTask<String, Integer, Integer> {
    private Context context;
    private String filePath;
    private SaveCallback callback;
    private ProgressDialog progressDialog;

    @Override
    protected Integer doInBackground(String... urls) {
        DebugLog.logMessage("", "doInBackground");
        boolean bAppend = UiState.appendRadio.isChecked();
        // The integer returned by writeContacts passes unchanged to onPostExecute and then to
        // callback.onSaved.
        int iResult = CsvContactFiles.writeContacts(ContactsStore.readAll(UiState.context), filePath, bAppend);
        DebugLog.logFormatted("", "mFilePath:?, bAppend:?", filePath, bAppend);
        return iResult;
    }

    @Override
    protected void onPostExecute(Integer iResult) {
        super.onPostExecute(iResult);
        DebugLog.logMessage("", "onPostExecute");
        // The callback is told the result before the dialog closes.
        callback.onSaved(iResult);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // This uses the general done message string, not the SIM one the import and delete tasks
        // show.
        MessageDialog.newInstance(context.getString(R.string.st_done), context.getString(R.string.dia_process_done_msg)).show(UiState.fragmentManager, "DoneDialog");
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        DebugLog.logMessage("", "onProgressUpdate");
        if (progressDialog.isShowing()) {
            progressDialog.setProgress(values[0]);
        }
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
        progressDialog.setMessage(context.getString(R.string.dia_file_Saving_msg));
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    /**
     * Only stores its arguments; the dialog is created in onPreExecute.
     */
    public SaveAsTask(Context context, String filePath, SaveCallback callback) {
        DebugLog.logMessage("", "SaveAsTask");
        this.context = context;
        this.filePath = filePath;
        this.callback = callback;
    }
}
