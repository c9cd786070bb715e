/*
 * Stand-in for the phone's SIM card contacts provider at content://icc/adn, which Robolectric
 * does not have: a small SQLite table of name and number. Register it with
 * Robolectric.setupContentProvider(SimCardProvider.class, "icc").
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class SimCardProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE adn (_id INTEGER PRIMARY KEY, name TEXT, number TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** Rows come back with the columns name and number. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query("adn", new String[] {"_id", "name", "number"},
                null, null, null, null, "_id");
    }

    /** Takes the columns tag (the name) and number; a SIM record holds "" for a missing value. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues();
        row.put("name", valueOrEmpty(values.getAsString("tag")));
        row.put("number", valueOrEmpty(values.getAsString("number")));
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert("adn", null, row));
    }

    /** Takes a where clause of the form tag='NAME' AND number='NUMBER'. */
    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        String tag = null;
        String number = null;
        for (String term : where.split(" AND ")) {
            int equals = term.indexOf('=');
            String key = term.substring(0, equals).trim();
            String value = term.substring(equals + 1).trim().replaceAll("^'|'$", "");
            if (key.equals("tag")) {
                tag = value;
            } else if (key.equals("number")) {
                number = value;
            }
        }
        return helper.getWritableDatabase().delete("adn", "name = ? AND number = ?", new String[] {tag, number});
    }

    /**
     * The real SIM contacts provider rewrites matching records to the newTag and newNumber values,
     * but this stub changes nothing and returns 0.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private static String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }
}
