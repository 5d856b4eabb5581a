/*
 * Opens status.db at version 1 through SQLiteAssetHelper, which copies it from the app's assets on
 * first use.
 */
package blue.master.all;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class StatusDbHelper extends SQLiteAssetHelper {

    public StatusDbHelper(Context context) {
        super(context, "status.db", null, 1);
    }

}
