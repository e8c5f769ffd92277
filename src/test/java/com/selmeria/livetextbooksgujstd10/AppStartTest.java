package com.selmeria.livetextbooksgujstd10;

import com.selmeria.livetextbooksgujstd10.activities.MyFavouritesActivity;
import com.selmeria.livetextbooksgujstd10.database.DistrictHandler;
import com.selmeria.livetextbooksgujstd10.models.DistrictModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTest {

    @Test
    public void appStartsAndReadsDistrictsFromCopiedDatabase() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        MyFavouritesActivity activity = Robolectric.buildActivity(MyFavouritesActivity.class).setup().get();

        ArrayList<DistrictModel> districts = new DistrictHandler(activity).getAllDistrict();
        // the placeholder, then the active districts only
        assertEquals(6, districts.size());
        assertEquals(0, districts.get(0).getDistrictID());
        assertEquals("Ahmedabad", districts.get(1).getDistrictName());
    }
}
