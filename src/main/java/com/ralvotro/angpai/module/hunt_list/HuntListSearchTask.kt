package com.ralvotro.angpai.module.hunt_list

/**
 * 填入搜索框的延迟任务的宿主(DeferredTask 4 调用 host.searchBar.setEdt)
 */
class HuntListSearchTask(@JvmField val host: HuntNewActivity)
