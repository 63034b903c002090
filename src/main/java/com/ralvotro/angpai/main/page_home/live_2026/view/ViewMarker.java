package com.ralvotro.angpai.main.page_home.live_2026.view;

/**
 * 视图标记接口
 */
public interface ViewMarker {
}
