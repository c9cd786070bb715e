/*
 * Moves contacts between a list of KeyValuePair objects and a comma-separated file, one row per
 * contact. writeContacts turns each pair into a two-column row and returns a status code, and
 * readContacts parses rows back into pairs. Both log each entry through DebugLog, and both catch
 * I/O errors instead of throwing them.
 */
package unnamed;

import android.content.Context;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class CsvContactFiles
{

    public CsvContactFiles()
    {
    }

    /**
     * Writes the contacts as CSV rows. Returns 1 on success, -2 when permission
     * is denied and -1 on any other failure.
     */
    public static int writeContacts(ArrayList contacts, String filePath, Boolean append)
    {
        int i;
        try
        {
            // The append flag selects between adding rows to the end of an existing file and
            // replacing its contents.
            CSVWriter csvwriter = new CSVWriter(new FileWriter(filePath, append.booleanValue()), ',');
            DebugLog.logValue("", "size", contacts.size());
            // Each element is cast to KeyValuePair, so any other element type throws
            // ClassCastException, which this method does not catch.
            for(KeyValuePair keyvaluepair : (ArrayList<KeyValuePair>) contacts)
            {
                String entries[] = (new String[] {
                    keyvaluepair.key, keyvaluepair.value
                });
                DebugLog.logValue("", "entries[0]", entries[0]);
                DebugLog.logValue("", "entries[1]", entries[1]);
                csvwriter.writeNext(entries);
            }
            csvwriter.close();
            return 1;
        }
        catch(FileNotFoundException filenotfoundexception)
        {
            // The permission case is found by searching the exception text, so -2 depends on the
            // platform putting "Permission denied" in that message.
            if(filenotfoundexception.toString().contains("Permission denied"))
                i = -2;
            else
                i = -1;
        }
        catch(IOException ioexception)
        {
            DebugLog.logException("", ioexception);
            i = -1;
        }
        return i;
    }

    /**
     * Returns every row read so far: the full list at end of file, or whatever was parsed before
     * an error.
     */
    public static ArrayList readContacts(Context context, String filePath)
    {
        ArrayList contacts = new ArrayList();
        CSVReader csvreader = null;
        try
        {
            csvreader = new CSVReader(new FileReader(filePath), ',');
            while(true)
            {
                String row[] = csvreader.readNext();
                if(row == null)
                {
                    csvreader.close();
                    return contacts;
                }
                KeyValuePair keyvaluepair = new KeyValuePair();
                // For a row like "Ann,555", both fields are set. For "Ann", only the key is set.
                // For an empty row, an empty pair is still added. Any columns after the second are
                // ignored.
                switch(row.length)
                {
                case 0:
                    break;

                default:
                    // This case falls through so that rows with two or more columns also set the
                    // key.
                    keyvaluepair.value = row[1];
                    // fall through
                case 1:
                    keyvaluepair.key = row[0];
                    break;
                }
                DebugLog.logValue("", "scItem.name", keyvaluepair.key);
                DebugLog.logValue("", "scItem.number", keyvaluepair.value);
                contacts.add(keyvaluepair);
            }
        }
        catch(FileNotFoundException filenotfoundexception)
        {
            filenotfoundexception.printStackTrace();
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
            try
            {
                csvreader.close();
            }
            catch(IOException closeexception)
            {
                closeexception.printStackTrace();
            }
        }
        return contacts;
    }
}
