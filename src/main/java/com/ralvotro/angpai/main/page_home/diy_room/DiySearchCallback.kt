/*
 * Handles the reply for the DIY search categories of a DiyListFragment. The success, error,
 * exception and failure paths all set up the fragment's list view with fragment.postDiy and give
 * the search view a list. Only a 200 reply for which g_2.B returns false on the content selects a
 * category.
 */
package com.ralvotro.angpai.main.page_home.diy_room

import com.lornelio.xbase.qk.bean.ERR
import com.lornelio.xbase.qk.impi.RequestBack
import com.ralvotro.angpai.bean.base.DiySearchItem
import com.ralvotro.angpai.bean.base.ResponseData
import kotlin.jvm.internal.g_2

class DiySearchCallback(private val fragment: DiyListFragment) :
    RequestBack<ResponseData<List<DiySearchItem>>>() {
    override fun onSuccess(data: ResponseData<List<DiySearchItem>>) {
        if (data.code == 200) {
            try {
                if (g_2.B(data.content)) {
                    fragment.listView.setup(fragment, fragment.postDiy)
                    fragment.searchView.setData(arrayListOf())
                } else {
                    // The first entry becomes both the filter id in postDiy and the checked item
                    // in the search view. postDiy is updated before listView.setup, so the list is
                    // set up with that id.
                    fragment.postDiy.specialDistrictId = data.content[0].id
                    data.content[0].isCheck = true
                    fragment.searchView.setData(data.content)
                    fragment.listView.setup(fragment, fragment.postDiy)
                }
            } catch (e: Exception) {
                // If reading the content throws, the page falls back to the same state as an error
                // reply: an empty search view and the list set up with postDiy unchanged.
                fragment.listView.setup(fragment, fragment.postDiy)
                fragment.searchView.setData(arrayListOf())
            }
        } else {
            fragment.listView.setup(fragment, fragment.postDiy)
            fragment.searchView.setData(arrayListOf())
        }
    }

    override fun onFailed(err: ERR?) {
        fragment.listView.setup(fragment, fragment.postDiy)
        fragment.searchView.setData(arrayListOf())
    }

    override fun onStart() {

    }

}
