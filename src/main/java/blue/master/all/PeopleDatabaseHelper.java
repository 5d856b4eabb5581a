package blue.master.all;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Stores favourite statuses as names in table people_table inside a database file of the same
 * name.
 */
public class PeopleDatabaseHelper extends SQLiteOpenHelper {


    public PeopleDatabaseHelper(Context context) {
        super(context, "people_table", null, 1);
    }

    /**
     * Return all the entries from people_table
     */
    public Cursor getAllPeople(){
        // The caller must close the returned cursor.
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM people_table";
        Cursor data = db.rawQuery(query,null);
        return data;
    }


    /**
     * This method is going to save the data in our database.
     * @param name
     */

    public boolean addName(String name){
        SQLiteDatabase db = this.getWritableDatabase(); //initiate the database

        ContentValues cv = new ContentValues(); //this is like a dictionary, a hashmap, first param is keyword, second is info we want to assign to this keyword
        cv.put("name",name);// name to insert

        Log.d("DatabaseHelper", "addData: Adding " + name + " to " + "people_table");

        // insert returns the new row id, or -1 when the insert fails.
        long result = db.insert("people_table", null, cv); //auto increments the ID, now the name goes to the name column

        if(result == -1){
            return false;
        } else{
            return true;
        }
    }


    /**
     * Removes every row whose name equals the given text, bound as a parameter.
     */
    public void deleteName(String name){

        SQLiteDatabase db = this.getWritableDatabase();
        String query = "DELETE FROM " + "people_table" + " WHERE " +"name"
                + " = ?";
        Log.d("DatabaseHelper", "deleteName: query: " + query);
        Log.d("DatabaseHelper", "deleteName: Deleting " + name + " from database.");
        db.execSQL(query, new Object[]{name});
    }

    public boolean hasName(String name){
        SQLiteDatabase db = this.getWritableDatabase();
        String cmd = "SELECT * FROM " + "people_table" + " WHERE " + "name" + " =?";
        Cursor cursor = db.rawQuery(cmd, new String[]{name});
        boolean exists = false;
        // True as soon as one row matches; the count starts after the first row, so it logs one
        // fewer than the number of matches.
        if (cursor.moveToFirst()) {
            int count = 0;
            while (cursor.moveToNext()) {
                count++;
            }
            Log.d("DatabaseHelper", String.format("%d records found", count));
            exists = true;
        }
        cursor.close();
        // Closes the shared database handle, so the next helper call opens it again.
        db.close();
        return exists;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        String creatTable ="CREATE TABLE " + "people_table" + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, " + "name" + " TEXT)";
        /*
        The ID is going to be an integer (whole number)
        "autoincrement": To make sure that the new entries are set to be incremented
         */
        db.execSQL(creatTable);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + "people_table");
        //creating new tables
        onCreate(db);

    }
}
