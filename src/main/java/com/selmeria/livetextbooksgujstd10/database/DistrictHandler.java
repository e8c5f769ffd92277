/*
 * Reads active districts from IdealClientDistrictMaster through the database that
 * DatabaseHelperAssess opens, for a district picker. getAllDistrict opens the shared read-only
 * handle, selects rows with IsActive = 1, and returns them after a placeholder entry with ID 0.
 * The onUpgrade override replaces the parent's column-adding version: it drops the table and calls
 * onCreate, which only delegates to the parent's empty onCreate.
 */
package com.selmeria.livetextbooksgujstd10.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selmeria.livetextbooksgujstd10.models.DistrictModel;

import java.util.ArrayList;

public class DistrictHandler extends DatabaseHelperAssess {

    private static final String TAG = "DistrictHandler";

    /*Table related parameter*/
    public static final String TABLE_DISTRICTTABLE = "IdealClientDistrictMaster";

    public DistrictHandler(Context context) {
        super(context);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        super.onCreate(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DISTRICTTABLE);
        onCreate(db);
    }


    public ArrayList<DistrictModel> getAllDistrict() {
        // Replaces myDataBase with a fresh read-only handle, which the query below uses and which
        // stays open after return.
        openDataBase();
        ArrayList<DistrictModel> arrayList = new ArrayList<>();
        String selectQry = "select * from " + TABLE_DISTRICTTABLE + " where "
                + "IsActive" + "=1 ;";

        Cursor cur = myDataBase.rawQuery(selectQry, null);
        // placeholder entry shown first in the district picker
        DistrictModel model = new DistrictModel();
        model.setDistrictName(" -- Select District --");
        model.setDistrictID(0);
        arrayList.add(model);
        // With no active rows the list holds only the placeholder, so it has at least one entry.
        if (cur.moveToFirst()) {
            do {
                DistrictModel districtModel = new DistrictModel();
                // Columns are looked up by name, so select * works whatever the column order is.
                districtModel.setDistrictID(cur.getInt(cur.getColumnIndex("DistrictId")));
                districtModel.setDistrictName(cur.getString(cur.getColumnIndex("DistrictName")));
                arrayList.add(districtModel);
            } while (cur.moveToNext());

        }
        cur.close();
        return arrayList;
    }
}
