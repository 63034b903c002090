/*
 * Shows up to three welfare buttons on a MinnVipView from an HTTP callback. Key 1003 hides the
 * whole view. Key 1001 reads the buttons of the WelfConfig in the first argument and fills the
 * fixed first, second and third slots in order, each with its title and a VipClickListener that is
 * told its slot index. Other keys change nothing.
 */
package minn.callbacks

import android.view.View
import com.ralvotro.angpai.base.OnAppListener
import com.ralvotro.angpai.bean.vip_bean.WelfConfig
import com.ralvotro.angpai.main.page_min.min_new.view.MinnVipView
import kotlin.jvm.internal.g_2

class MinnVipCallback(val vipView: MinnVipView) : OnAppListener.OnHttpListener {

    override fun onCallback(key: Int, vararg any: Any?) {
        val view = vipView
        when (key) {
            1003 -> {
                view.visibility = View.GONE
            }

            1001 -> {
                val buttonList = (any[0] as WelfConfig).button
                if (g_2.B(buttonList)) {
                    view.visibility = View.GONE
                    return
                }
                // All three slots are hidden first so that slots left over from an earlier, longer
                // list disappear; with two buttons, the third slot stays hidden.
                view.firstButton.visibility = View.GONE
                view.secondButton.visibility = View.GONE
                view.thirdButton.visibility = View.GONE
                // Entries after index 2 have no slot and are skipped.
                for (i in buttonList.indices) {
                    val button = buttonList[i]
                    if (i == 0) {
                        view.firstButton.visibility = View.VISIBLE
                        view.firstTitle.text = button.title
                        view.firstButton.setOnClickListener(VipClickListener(this, button, 0))
                    } else if (i == 1) {
                        view.secondButton.visibility = View.VISIBLE
                        view.secondTitle.text = button.title
                        view.secondButton.setOnClickListener(VipClickListener(this, button, 1))
                    } else if (i == 2) {
                        view.thirdButton.visibility = View.VISIBLE
                        view.thirdTitle.text = button.title
                        view.thirdButton.setOnClickListener(VipClickListener(this, button, 2))
                    }
                }
                view.visibility = View.VISIBLE
            }
        }
    }
}
