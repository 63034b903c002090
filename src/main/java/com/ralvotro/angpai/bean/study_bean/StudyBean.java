/*
 * Serializable course record with an int id and name, cover, creation time and content strings.
 */
package com.ralvotro.angpai.bean.study_bean;

import java.io.Serializable;

// a course
public class StudyBean implements Serializable {
    public int id;
    public String name;
    public String cover;
    public String create_time;
    public String content;
}
