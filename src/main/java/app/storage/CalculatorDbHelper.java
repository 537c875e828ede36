/*
 * Opens one shared SQLite database at a full path under the app's files directory, creates a
 * two-column dashboard table if it is missing, and answers whether a given input/category pair is
 * stored. getInstance must run before existsEntry, because it is what fills the database field.
 * onCreate and onUpgrade are empty, so the schema comes only from the create-if-not-exists
 * statement.
 */
package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class CalculatorDbHelper extends SQLiteOpenHelper {
    /**
     * Holds the process-wide helper. Once set, getInstance returns it no matter which context is
     * passed later.
     */
    public static CalculatorDbHelper instance;
    public static String databaseName = "calculators.db";
    public SQLiteDatabase database = null;

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public CalculatorDbHelper(Context context) {
        super(context, databaseName, null, 1);
    }

    public static synchronized CalculatorDbHelper getInstance(Context context) {
        CalculatorDbHelper helper;
        synchronized (CalculatorDbHelper.class) {
            if (instance == null) {
                // databaseName is replaced with the full file path before the constructor runs, so
                // the super call receives that path instead of the bare file name.
                databaseName = getDbPath(context);
                CalculatorDbHelper newHelper = new CalculatorDbHelper(context);
                instance = newHelper;
                // The database is opened eagerly and stays open in the field for the life of the
                // process.
                newHelper.database = newHelper.getWritableDatabase();
                instance.database.execSQL("create table if not exists dashboard(input text ,category text)");
            }
            helper = instance;
        }
        return helper;
    }

    /**
     * Returns <filesDir>/databases/calculators.db. The directory is created only when the file is
     * absent. A failed mkdir or a thrown error is printed, and the path is still returned.
     */
    public static String getDbPath(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(context.getFilesDir().getAbsolutePath());
        sb.append("/databases/");
        String sbDBpath = sb.toString();
        try {
            if (!new File(sbDBpath + "calculators.db").exists()) {
                new File(context.getFilesDir().getAbsolutePath() + "/databases/").mkdir();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(sbDBpath);
        pathBuilder.append("calculators.db");
        return pathBuilder.toString();
    }

    public final boolean existsEntry(String input, String category) {
        // Both values are bound as query arguments. String.valueOf turns a null argument into the
        // text "null", which is then matched literally.
        Cursor cursor = this.database.rawQuery("select * from dashboard where category = ? and input = ?",
                new String[]{String.valueOf(category), String.valueOf(input)});
        // The result is true for one or more matching rows, and the cursor is closed before
        // returning.
        Boolean exists = Boolean.valueOf(cursor.getCount() > 0);
        cursor.close();
        return exists;
    }
}
