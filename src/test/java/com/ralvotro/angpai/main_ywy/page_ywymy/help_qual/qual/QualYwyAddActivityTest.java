/*
 * Checks uploading a customer's qualifications on their behalf, with the screen launched for a
 * DaikeInfo whose clientid is 3 and first showing 未上传资质. Submitting and confirming with 确认无误 while
 * the pictures have no URLs gives a toast starting with 请完善. Once each picture of each item in
 * userTypeItems has a URL, the same steps lead to 审核中 and the customer's list reports status 1.
 */
package com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.ywy.qual_ywy.PictureYwyItem;
import com.ralvotro.angpai.bean.ywy.qual_ywy.QualYwyItemBean;
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.DaikeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QualYwyAddActivityTest {

    @Test
    public void uploadsACustomersQualificationsOnlyWhenEachRequiredOneHasPictures() {
        AppHost host = new AppHost("Y06");
        AppHost.login("ywy01");
        DaikeInfo customer = new DaikeInfo();
        customer.clientid = 3;
        QualYwyAddActivity qual = host.launch(new Intent(RuntimeEnvironment.getApplication(), QualYwyAddActivity.class).putExtra("DaikeInfo", customer));
        host.run(1500);
        AppHost.text("未上传资质");
        host.click(R.id.qual_btn_submit);
        host.tap("确认无误");
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("请完善"));
        for (QualYwyItemBean item : qual.userTypeItems) {
            for (PictureYwyItem picture : item.qualifyPicture) {
                // Writes the URL fields directly on the activity's beans rather than going through
                // a picture picker; each path comes from the type id, so type 5 gives
                // /upload/q5.png.
                picture.url = "/upload/q" + item.qualifyTypeId + ".png";
            }
        }
        host.run(500);
        host.click(R.id.qual_btn_submit);
        host.tap("确认无误");
        host.run(1500);
        AppHost.text("审核中");
        assertTrue(AppHost.api("salesman/center/customer_qualifications_list", "name=zhensuo01&page=1").toString().contains("\"status\":1"));
    }
}
