/*
 * Covers the qualification screens with three accounts. For the first, licence dates are set in
 * the server data to yesterday and ten days ahead; the list and the upload screen must then show
 * each licence's state. For the second, the upload screen must show the refusal with its reason.
 * For the third, the submit is refused until both required types have a picture, after which the
 * server holds one file for each. The helpers read the server's user data by reflection, and pick
 * feeds pictures straight into an upload slot.
 */
package com.ralvotro.angpai.main.page_min.qual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;

import androidx.appcompat.app.z0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvotro.angpai.AppHost;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_min.qual.adapter.QualImgAdapter;
import com.ralvotro.angpai.main.page_min.qiye_img.QyDelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;

import app.util2.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class QualActivityTest {

    @Test
    public void showsLicencesAndFlagsTheExpiredOneOnTheUploadScreen() {
        AppHost host = new AppHost("I02");
        AppHost.login("yaodian01");
        // yaodian01's 营业执照 ran out yesterday, its 药品经营许可证 runs out in 10 days
        String past = LocalDate.now().minusDays(1).toString();
        String soon = LocalDate.now().plusDays(10).toString();
        // Writes the dates into the server's licence entries before the app loads them: entry 1
        // gets yesterday and entry 0 the date ten days ahead.
        licence(1).put("licenceTime", past);
        licence(0).put("licenceTime", soon);
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 5));
        host.run(2500);
        host.tap("我的资质");
        QualActivity qual = host.waitFor(QualActivity.class, 3000);
        host.run(1500);
        // both licences on screen, one under the other, each with its state
        assertTrue(AppHost.text("药品经营许可证").getGlobalVisibleRect(new Rect()));
        assertTrue(AppHost.text("营业执照").getGlobalVisibleRect(new Rect()));
        // The expired and the soon-to-expire labels each carry their own text colour, and each
        // label embeds the date written above.
        assertEquals(Color.parseColor("#e14541"), AppHost.text("已过期 " + past).getCurrentTextColor());
        assertEquals(Color.parseColor("#ffbd21"), AppHost.text("即将过期 " + soon).getCurrentTextColor());
        // Opens the upload screen through the app's URL routing rather than through a button.
        AppUtils.jumpByUrl(qual, "/nativeApp/qualificationToUpload");
        host.waitFor(QualAddActivity.class, 2000);
        host.run(1500);
        // Both date groups show as labels on the upload screen.
        AppHost.text("证照过期:");
        AppHost.text("即将过期:");
        AppHost.text("证照过期"); // the badge: passed, but a licence has run out
        // the uploaded pictures show as uploaded: nothing is sent again (no "file not found")
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void showsTheRefusalWithItsReasonOnTheUploadScreen() {
        AppHost host = new AppHost("I02-refused");
        AppHost.login("yaodian02"); // its qualification was refused
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 5));
        host.run(2500);
        // This entry opens the qualification detail, whose ok button leads to the upload screen.
        host.tap("企业资质");
        host.waitFor(QyDelActivity.class, 3000);
        host.click(R.id.qy_del_ok);
        host.waitFor(QualAddActivity.class, 3000);
        host.run(1500);
        AppHost.text("审核失败:");
        // The refusal reason must actually be on screen, not only present in the layout.
        assertTrue(AppHost.text("1.药品经营许可证图片模糊，请重新上传").getGlobalVisibleRect(new Rect()));
        AppHost.text("审核未通过");
        host.shot();
    }

    @Test
    public void refusesTheUploadUntilEveryRequiredTypeHasAPicture() throws Exception {
        AppHost host = new AppHost("I02-upload");
        AppHost.login("zhensuo01");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("current", 5));
        host.run(2500);
        host.tap("企业资质");
        host.waitFor(QyDelActivity.class, 3000);
        host.click(R.id.qy_del_ok);
        QualAddActivity add = host.waitFor(QualAddActivity.class, 3000);
        host.run(1500);
        pick(host, add, 0); // 营业执照 only
        host.click(R.id.qual_btn_submit);
        host.tap("确认无误");
        // With one type filled, the submit is refused with a toast naming the missing 药品经营许可证.
        assertEquals("请完善药品经营许可证信息", ShadowToast.getTextOfLatestToast());
        // The refused submit left the server's authState at 0.
        assertEquals(0, ((JSONObject) AppHost.api("user/qualification/getUserQualification", "")).getJSONObject("authentication").getIntValue("authState"));
        pick(host, add, 1); // 药品经营许可证 too
        host.click(R.id.qual_btn_submit);
        host.tap("确认无误");
        host.run(1500);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The server keys the files by type: "1" and "2" must each hold exactly one picture.
        JSONObject files = user("zhensuo01").getJSONObject("qualification").getJSONObject("files");
        assertEquals(1, files.getJSONArray("1").size());
        assertEquals(1, files.getJSONArray("2").size());
    }

    /** Hands a picture to the first slot of the row-th type, as the picture picker does, and lets it upload. */
    private static void pick(AppHost host, QualAddActivity add, int row) throws Exception {
        // A separate file for each row, in the activity's cache directory.
        File picture = new File(add.getCacheDir(), "licence" + row + ".png");
        // Gives the file the opening bytes of a PNG header as its whole content.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Reaches the picture grid inside the row-th type row of the outer list. That row must
        // already be laid out, or findViewHolderForAdapterPosition returns null.
        RecyclerView grid = ((RecyclerView) add.findViewById(R.id.qual_item_re)).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rv_grid_view);
        QualImgAdapter adapter = (QualImgAdapter) grid.getAdapter();
        BaseViewHolder slot = (BaseViewHolder) grid.findViewHolderForAdapterPosition(0);
        // Builds z0_2 from the adapter, 5, the adapter's first item and the first slot's holder,
        // then hands the picked list to its onResult, as the picker does.
        new z0_2(adapter, 5, adapter.getData().get(0), slot).onResult(picked);
        // Gives the upload time to finish before the caller submits.
        host.run(1500);
    }

    /**
     * Finds a user in the server data, reached by reflection, by username. The entry returned is
     * the object held in that data, so changes to it show in later API answers. Throws
     * AssertionError when no username matches.
     */
    private static JSONObject user(String username) {
        JSONObject data = ReflectionHelpers.getField(ReflectionHelpers.getField(AppHost.server(), "shop"), "data");
        for (Object u : data.getJSONArray("users")) {
            if (username.equals(((JSONObject) u).getString("username"))) {
                return (JSONObject) u;
            }
        }
        throw new AssertionError("no user " + username);
    }

    /**
     * Returns the i-th licence entry of yaodian01, for the date changes above.
     */
    private static JSONObject licence(int i) {
        return user("yaodian01").getJSONArray("licence").getJSONObject(i);
    }
}
