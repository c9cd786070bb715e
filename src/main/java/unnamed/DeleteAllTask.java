/*
 * Runs ContactsStore.deleteAll on a background thread while a spinner dialog the user cannot
 * cancel is shown. onPreExecute builds and shows the dialog, doInBackground performs the wipe, and
 * onPostExecute or onCancelled dismisses the dialog. On success, a done message is shown through
 * the fragment manager held in UiState. The context given to the constructor supplies the dialog
 * and its strings.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.yoel.dragcontacts.R;

public class DeleteAllTask extends AsyncTask<String, Integer, Integer> {
    private Context context;
    /**
     * Created in onPreExecute; the later callbacks use it, and they run only after that.
     */
    private ProgressDialog progressDialog;

    @Override
    protected Integer doInBackground(String... urls) {
        DebugLog.logMessage("", "doInBackground");
        ContactsStore.deleteAll();
        // The count from deleteAll is dropped, so onPostExecute always receives -1, a value it
        // does not read.
        return -1;
    }

    @Override
    protected void onPostExecute(Integer iResult) {
        super.onPostExecute(iResult);
        DebugLog.logMessage("", "onPostExecute");
        // Dismissing only a dialog that is still showing avoids closing it twice.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        MessageDialog.newInstance(context.getString(R.string.st_done), context.getString(R.string.dia_process_done_sim_msg)).show(UiState.fragmentManager, "DoneDialog");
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
        progressDialog.setMessage(context.getString(R.string.dia_sim_delete_all_msg));
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    public DeleteAllTask(Context context) {
        DebugLog.logMessage("", "Sim Delete All Task");
        this.context = context;
    }
}
