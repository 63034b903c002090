/*
 * Holds only a menu name string, with no icon field.
 */
package com.ralvotro.angpai.bean.min_bean;

public class AssetsItem {
    public String menuName;
}
