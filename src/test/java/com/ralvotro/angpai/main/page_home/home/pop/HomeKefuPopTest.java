/*
 * Follows the home page's floating service button. Touching it opens the dedicated manager's card,
 * and its phone button sends a dial intent to another app. After photo permissions are granted,
 * confirming saves the card to the shared image store. The checks read the recorded outgoing
 * intent, the latest toast and the content resolver's insert log.
 */
package com.ralvotro.angpai.main.page_home.home.pop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;

import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeKefuPopTest {

    @Test
    public void showsTheDedicatedManagerDialsTheirMobileAndSavesTheCard() {
        AppHost host = new AppHost("I07");
        AppHost.login("yaodian01");
        host.launch(MainActivity.class);
        host.run(2500);
        host.touch(R.id.x_home_fc_kefu); // floats over the page
        // This call is made only for its check: the test fails here if the manager's card title is
        // not shown.
        AppHost.text("【专属客服】陈客服");
        AppHost.view(R.id.view_kf_phone_ok).performClick();
        host.run(100);
        Intent dial = host.outside().get(0); // the dialer, another app
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000000", dial.getDataString());
        // the user has allowed the app the photo album
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // The permissions are granted before confirming so that the save runs rather than a
        // permission request; the READ_MEDIA_* permissions are the media permissions of newer
        // Android releases.
        host.tap("确定");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        ShadowContentResolver album = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // The first insert the resolver records must target external images, which is where the
        // saved card goes.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.getInsertStatements().get(0).getUri());
    }
}
