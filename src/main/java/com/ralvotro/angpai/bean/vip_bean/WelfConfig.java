/*
 * The rights text, a cover VipImageInfo carrying its own url, and a list of titled buttons.
 */
package com.ralvotro.angpai.bean.vip_bean;

import java.util.List;

// super-member rights page
public class WelfConfig {
    public String equity;
    public VipImageInfo equity_cover;
    public List<Button> button;

    public static class Button {
        public String title;
    }
}
