/*
 * A category with id, name and icon; isCheck starts false.
 */
package com.ralvotro.angpai.bean.study_bean;

// a course category
public class StudyTabBean {
    public int id;
    public String name;
    public String icon;
    public boolean isCheck;
}
