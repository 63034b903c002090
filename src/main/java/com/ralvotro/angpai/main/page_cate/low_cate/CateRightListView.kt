package com.ralvotro.angpai.main.page_cate.low_cate

/**
 * The category goods list of the older category page is the new page's list.
 */
typealias CateRightListView = com.ralvotro.angpai.main.page_cate.new_cate.NCateRightListView
