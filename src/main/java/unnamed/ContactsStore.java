/*
 * Reads, inserts and deletes contact entries through the content provider at ADN_URI, using the
 * shared resolver held in UiState. deleteAll queries every row and deletes each one by a clause
 * built from its name and number. importFile can clear the table first, then inserts each pair
 * read from a CSV file. readAll turns each row back into a pair. A pair's key is stored in the tag
 * column and read back from the name column, while its value maps to the number column.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;

public class ContactsStore {

    /**
     * Content URI used by every method here; it is parsed again on each call rather than cached.
     */
    private static String ADN_URI = "content://icc/adn";
    private static String TAG_COLUMN = "tag";
    private static String NAME_COLUMN = "name";
    private static String NUMBER_COLUMN = "number";

    /**
     * Returns the sum of the counts the provider reports for each per-row delete. If an exception
     * is thrown mid-loop, the loop stops, but the count reached so far is still logged and
     * returned.
     */
    public static int deleteAll() {
        int i = 0;
        Cursor cursor = UiState.contentResolver.query(Uri.parse(ADN_URI), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                String sName = cursor.getString(cursor.getColumnIndex(NAME_COLUMN));
                String sNumber = cursor.getString(cursor.getColumnIndex(NUMBER_COLUMN));
                // SIM entries are matched by their tag (the stored name) and number
                String sClause = TAG_COLUMN + "='" + sName + "'";
                sClause += " AND " + NUMBER_COLUMN + "='" + sNumber + "'";
                // The row's values are written into the clause text itself, so no selection
                // arguments are passed.
                i += UiState.contentResolver.delete(Uri.parse(ADN_URI), sClause, null);
            }
        } catch (Exception ex) {
            DebugLog.logException("", ex);
        }
        // Closed after the try block, so the cursor is released whether the loop finished or hit
        // an exception.
        cursor.close();
        DebugLog.logValue("", "Delete all - Done:", i);
        return i;
    }

    /**
     * With bFlash true, every existing entry is deleted before the import, so the file replaces
     * the stored list instead of adding to it; the method returns 1 in every case.
     */
    public static int importFile(Context context, String filePath, boolean bFlash) {
        if (bFlash) {
            deleteAll();
        }
        Iterator it = CsvContactFiles.readContacts(context, filePath).iterator();
        while (it.hasNext()) {
            // Each pair is inserted on its own; a failed insert is logged inside addContact and
            // the loop carries on.
            addContact((KeyValuePair) it.next());
        }
        return 1;
    }

    /**
     * Puts the key in the tag column and the value in the number column. Returns the URI of the
     * new row, or null when the provider returns null or the insert throws.
     */
    public static Uri addContact(KeyValuePair contact) {
        Uri simUri;
        try {
            ContentValues values = new ContentValues();
            values.put(TAG_COLUMN, contact.key);
            values.put(NUMBER_COLUMN, contact.value);
            simUri = UiState.contentResolver.insert(Uri.parse(ADN_URI), values);
            if (simUri == null) {
                DebugLog.logMessage("", "Uri result null");
            } else {
                DebugLog.logMessage("", simUri.toString());
            }
        } catch (Exception ex) {
            DebugLog.logException("", ex);
            simUri = null;
        }
        DebugLog.logMessage("", "addContact Done");
        return simUri;
    }

    /**
     * Builds one name/number pair per row in cursor order and returns an empty list when there are
     * no rows.
     */
    public static ArrayList readAll(Context context) {
        ArrayList tList = new ArrayList();
        Cursor cursor = UiState.contentResolver.query(Uri.parse(ADN_URI), null, null, null, null);
        while (cursor.moveToNext()) {
            tList.add(new KeyValuePair(cursor.getString(cursor.getColumnIndex(NAME_COLUMN)), cursor.getString(cursor.getColumnIndex(NUMBER_COLUMN))));
        }
        cursor.close();
        return tList;
    }
}
