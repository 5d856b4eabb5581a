/*
 * Shared access to the bundled status database through StatusDbHelper. open must run before
 * getStatusesByCategory, which otherwise hits a null database, and close releases it.
 */
package blue.master.all;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class StatusDatabase {

    private SQLiteOpenHelper helper;
    private SQLiteDatabase database;
    private static StatusDatabase instance;

    private StatusDatabase(Context context){
        helper = new StatusDbHelper(context);
    }

    /**
     * The first caller's context is kept, and contexts passed in later calls are ignored.
     */
    public static StatusDatabase getInstance(Context context){
        if(instance==null){
            instance = new StatusDatabase(context);
        }
        return instance;
    }

    public List<StatusItem> getStatusesByCategory(int id){
        List<StatusItem> statusList = new ArrayList();
        // The text comes from column 1, the second column of status. A category with no rows
        // yields an empty list, because moveToFirst leaves the cursor already after the last row.
        Cursor cursor = database.rawQuery("SELECT * FROM status WHERE cat_id LIKE "+id, null);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            statusList.add(new StatusItem(cursor.getString(1)));
        }
        cursor.close();
        return statusList;
    }

    public void close(){
        if(database!=null){
            database.close();
        }
    }

    public void open(){
        database = helper.getWritableDatabase();
    }
}
