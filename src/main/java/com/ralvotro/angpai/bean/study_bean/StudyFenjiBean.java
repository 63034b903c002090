package com.ralvotro.angpai.bean.study_bean;

// an episode of a course
public class StudyFenjiBean {
    public int id;
    public String name;
    public boolean isCheck;
}
