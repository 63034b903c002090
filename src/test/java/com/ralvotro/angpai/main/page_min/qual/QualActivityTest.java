package com.ralvotro.angpai.main.page_min.qual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.ralvotro.angpai.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util2.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class QualActivityTest {

    @Test
    public void showsLicencesAndFlagsTheExpiredOneOnTheUploadScreen() {
        AppHost host = new AppHost("I02");
        AppHost.login("yaodian01");
        QualActivity qual = host.launch(QualActivity.class);
        host.run(1500);
        // both licences on screen, one under the other
        assertTrue(AppHost.text("药品经营许可证").getGlobalVisibleRect(new Rect()));
        assertTrue(AppHost.text("营业执照").getGlobalVisibleRect(new Rect()));
        assertTrue(AppHost.text("91330106MA2H000001 2026-01-31").getGlobalVisibleRect(new Rect()));
        AppUtils.jumpByUrl(qual, "/nativeApp/qualificationToUpload");
        host.waitFor(QualAddActivity.class, 2000);
        host.run(1500);
        AppHost.text("证照过期:");
        AppHost.text("审核通过");
        // the uploaded pictures show as uploaded: nothing is sent again (no "file not found")
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
