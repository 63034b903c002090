package com.ralvotro.angpai.bean.study_bean;

// the episode being played
public class StudyPayBean {
    public String name;
    public String url;
}
