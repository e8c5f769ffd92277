/*
 * Reads the active talukas of one district from IdealClientTalukaMaster through the handle
 * DatabaseHelperAssess opens. getAllTaluka reopens the read-only database, selects rows matching
 * the district ID with IsActive = 1, and maps each row to a TalukaModel with district ID, taluka
 * name and taluka ID. The onUpgrade override drops the table and then calls onCreate, which
 * delegates to the parent's empty onCreate.
 */
package com.selmeria.livetextbooksgujstd10.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selmeria.livetextbooksgujstd10.models.TalukaModel;

import java.util.ArrayList;

public class TalukaHandler extends DatabaseHelperAssess {

    private static final String TAG = "TalukaHandler";

    /*Table related parameter*/
    public static final String TABLE_TALUKAMASTER = "IdealClientTalukaMaster";

    public TalukaHandler(Context context) {
        super(context);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        super.onCreate(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TALUKAMASTER);
        onCreate(db);

    }

    public ArrayList<TalukaModel> getAllTaluka(int selectedDistrictId) {
        openDataBase();
        ArrayList<TalukaModel> arrlistTaluka = new ArrayList<>();
        // The int ID is concatenated into the SQL; for example 5 gives "where DistrictId = 5 AND
        // IsActive=1". Passing the district placeholder's ID 0 matches only rows whose DistrictId
        // is 0.
        String selectQry = "select * from " + TABLE_TALUKAMASTER + " where "
                + "DistrictId" + " = " + selectedDistrictId + " AND "
                + "IsActive" + "=1 ;";

        Cursor cur = myDataBase.rawQuery(selectQry, null);
        // Unlike the district list there is no placeholder, so no matching rows yields an empty
        // list.
        if (cur.moveToFirst()) {
            do {

                TalukaModel talukaModel = new TalukaModel();
                talukaModel.setDistrictID(cur.getInt(cur.getColumnIndex("DistrictId")));
                talukaModel.setTalukaName(cur.getString(cur.getColumnIndex("TalukaName")));
                talukaModel.setTalukaID(cur.getInt(cur.getColumnIndex("TalukaId")));
                arrlistTaluka.add(talukaModel);
            } while (cur.moveToNext());

        }
        // Only the cursor is closed; myDataBase stays open for later calls.
        cur.close();
        return arrlistTaluka;
    }
}
