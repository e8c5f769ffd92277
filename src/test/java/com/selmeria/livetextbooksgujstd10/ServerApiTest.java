package com.selmeria.livetextbooksgujstd10;

import com.selmeria.livetextbooksgujstd10.models.MobileReq;
import com.selmeria.livetextbooksgujstd10.models.MobileRes;
import com.selmeria.livetextbooksgujstd10.network.AppApiHelper;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class ServerApiTest extends AppTest {

    @Test
    public void mobileLookUpFindsSeededUserAndNotUnknownNumber() {
        MobileRes known = lookUp("9000000002");
        assertTrue(known.getIsUserExists());
        assertEquals("Mehul Shah", known.getName());
        assertEquals(1, known.getUserType());

        MobileRes unknown = lookUp("9123456789");
        assertNotEquals(Boolean.TRUE, unknown.getIsUserExists());
    }

    private MobileRes lookUp(String mobile) {
        AtomicReference<Object> answer = new AtomicReference<>();
        new AppApiHelper().getNameSchool(new MobileReq(mobile)).subscribe(answer::set, answer::set);
        waitFor(() -> answer.get() != null);
        return (MobileRes) answer.get();
    }
}
