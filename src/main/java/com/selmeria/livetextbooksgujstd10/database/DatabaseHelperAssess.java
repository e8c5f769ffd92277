package com.selmeria.livetextbooksgujstd10.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.selmeria.livetextbooksgujstd10.utils.AppUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt SQLite file copied from the asset DB_NAME. No schema is built in onCreate.
 */
public class DatabaseHelperAssess extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    public static String DB_PATH = "";

    public static String DB_NAME = "salesClient_new.db";

    public SQLiteDatabase myDataBase;

    private final Context myContext;


    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     *
     * @param context context used to reach the assets and the package name
     */
    public DatabaseHelperAssess(Context context) {

        // Passes version 3. SQLiteOpenHelper calls onUpgrade when the file's stored version is
        // lower.
        super(context, DB_NAME, null, 3);
        this.myContext = context;
        // This writes the static DB_PATH, so every instance sees the path set by the most recent
        // constructor.
        this.DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void createDataBase() throws IOException {
        // The asset is copied only when the file cannot be opened. An existing file is never
        // replaced.
        boolean dbExist = checkDataBase();

        if (!dbExist) {
            //By calling this method and empty database will be created into the default system path
            //of your application so we are going to be able to overwrite that database with our database.
            this.getWritableDatabase();
            this.close();

            try {
                copyDataBase();
                // Adds the location columns when the copied asset does not already have them.
                onUpgrade();
            } catch (IOException e) {
                // The IOException is rethrown as an Error, so callers that catch Exception will
                // not catch it.
                throw new Error("Error copying database");
            }
        }

    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;

        try {
            String myPath = DB_PATH + DB_NAME;
            // Any SQLiteException, including one from an unreadable file, is treated as "does not
            // exist".
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            //database does't exist yet.
            e.printStackTrace();
        }

        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB != null ? true : false;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transfering bytestream.
     */
    private void copyDataBase() throws IOException {

        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);
        OutputStream myOutput = null;
        try {

            // Path to the just created empty db
            String outFileName = DB_PATH + DB_NAME;

            File f = new File(outFileName);

            File d = f.getParentFile();

            d.mkdirs();

            myOutput = new FileOutputStream(outFileName);

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which stops the loop.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        } finally {
            //Close the streams, also when the copy fails
            if (myOutput != null) myOutput.close();
            myInput.close();
        }
    }

    /**
     * Copies the given database file to "salesClient" under AppUtil.PICTURE_PATH.
     * This is done by transfering bytestream.
     */
    public void copyDataBase(String _sourceFile) throws IOException {

        //Open the source file as the input stream
        InputStream myInput = new FileInputStream(new File(_sourceFile));
        OutputStream myOutput = null;
        try {

            // Path of the copy
            String outFileName = AppUtil.PICTURE_PATH + "salesClient";

            File f = new File(outFileName);
            File d = f.getParentFile();
            d.mkdirs();
            if (!f.exists()) {
                f.createNewFile();
            }

            //Open the copy as the output stream
            myOutput = new FileOutputStream(outFileName);

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        } finally {
            //Close the streams, also when the copy fails
            if (myOutput != null) myOutput.close();
            myInput.close();
        }
    }

    public void openDataBase() throws SQLException {

        //Open the database
        String myPath = DB_PATH + DB_NAME;
        // Opens read-only, after closing the previous handle. An SQLException here propagates to
        // the caller.
        if (myDataBase != null) myDataBase.close();
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {

        // This closes the handle opened by the openDataBase* methods as well as the helper's own
        // connection.
        if (myDataBase != null)
            myDataBase.close();

        super.close();

    }

    public SQLiteDatabase openDataBaseForWrite() throws SQLException {

        String myPath = DB_PATH + DB_NAME;
        try {
            // The previous handle is closed first. On failure it returns null and leaves myDataBase
            // holding that closed handle.
            if (myDataBase != null) myDataBase.close();
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
        return myDataBase;
    }


    public SQLiteDatabase openDataBaseForRead() throws SQLException {

        String myPath = DB_PATH + DB_NAME;
        try {
            if (myDataBase != null) myDataBase.close();
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
        return myDataBase;
    }

    /**
     * Runs one SQL statement that returns no rows. It returns false on any exception and closes
     * the helper afterwards, so every call reopens the file.
     */
    public boolean insertRecord(String query) {
        boolean status = false;

        openDataBaseForWrite();

        try {

            // Retries the open once. If it is still null, the NullPointerException is caught and
            // the method returns false.
            if (myDataBase == null || !(myDataBase.isOpen())) {


                openDataBaseForWrite();
            }
            myDataBase.execSQL(query);

            status = true;
        } catch (Exception e) {
            status = false;
            e.printStackTrace();

        }

        // Runs whether execSQL succeeded or failed.
        this.close();
        return status;

    }

    public boolean deleteRecord(String query) {
        boolean status = false;

        openDataBaseForWrite();

        try {

            if (myDataBase == null || !(myDataBase.isOpen())) {

                openDataBaseForWrite();
            }

            openDataBaseForWrite();
            myDataBase.execSQL(query);

            status = true;
        } catch (Exception e) {
            status = false;
            e.printStackTrace();

        }

        this.close();
        return status;

    }

    public boolean updateRecord(String query) {
        boolean status = false;

        openDataBaseForWrite();

        try {

            if (myDataBase == null || !(myDataBase.isOpen())) {

                openDataBaseForWrite();
            }

            myDataBase.execSQL(query);

            status = true;
        } catch (Exception e) {
            status = false;
            e.printStackTrace();

        }

        this.close();
        return status;

    }

    /**
     * Returns a cursor already on its first row, so callers must read the current row before
     * calling moveToNext. The helper is left open so the cursor stays usable. Returns null if the
     * open or the query fails.
     */
    public Cursor selectRecord(String query) {
        Cursor cur = null;

        openDataBaseForRead();

        try {

            if (myDataBase == null || !(myDataBase.isOpen())) {

                openDataBaseForRead();
            }

            cur = myDataBase.rawQuery(query, null);

            cur.moveToFirst();
        } catch (Exception e) {
            e.printStackTrace();

        }

        return cur;

    }

    /**
     * Left empty because the tables come from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    /**
     * rawQuery compiles the select, so a missing column throws here and triggers the ALTERs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        // add the location columns when the probe query fails; the helper is still opening the
        // database here, so the handle passed in is used
        try {
            sqLiteDatabase.rawQuery("select StartTimeLatitude from CheckInCheckOut", null).close();
        } catch (Exception e) {
            try {
                // The four columns are added in order. The first ALTER that fails skips the ones
                // after it.
                sqLiteDatabase.execSQL(" ALTER TABLE CheckInCheckOut ADD COLUMN StartTimeLatitude VARCHAR   ");
                sqLiteDatabase.execSQL(" ALTER TABLE CheckInCheckOut ADD COLUMN StartTimeLongitude VARCHAR   ");
                sqLiteDatabase.execSQL(" ALTER TABLE CheckInCheckOut ADD COLUMN EndTimeLatitude VARCHAR   ");
                sqLiteDatabase.execSQL(" ALTER TABLE CheckInCheckOut ADD COLUMN EndTimeLongitude VARCHAR   ");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Same column probe without the helper callback, so it can run right after the asset copy.
     */
    public void onUpgrade() {

        try {
            getReadableDatabase().rawQuery("select StartTimeLatitude from CheckInCheckOut", null).close();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                getWritableDatabase().execSQL(" ALTER TABLE CheckInCheckOut ADD COLUMN StartTimeLatitude VARCHAR   ");
                getWritableDatabase().execSQL(" ALTER TABLE CheckInCheckOut ADD COLUMN StartTimeLongitude VARCHAR   ");
                getWritableDatabase().execSQL(" ALTER TABLE CheckInCheckOut ADD COLUMN EndTimeLatitude VARCHAR   ");
                getWritableDatabase().execSQL(" ALTER TABLE CheckInCheckOut ADD COLUMN EndTimeLongitude VARCHAR   ");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }


}
