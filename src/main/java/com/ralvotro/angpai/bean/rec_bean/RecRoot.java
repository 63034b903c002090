/*
 * A claimable red packet: its name, remark, description lines as RecTxtBean, is_get flag and four
 * app image urls.
 */
package com.ralvotro.angpai.bean.rec_bean;

import java.util.List;

// a red packet to claim
public class RecRoot {
    public int id;
    public String name;
    // 1 already claimed
    public int is_get;
    public String remark;
    public List<RecTxtBean> des;
    public String app_top_banner_img;
    public String app_top_background_img;
    public String app_hongbao_img;
    public String app_bottom_background_img;
}
