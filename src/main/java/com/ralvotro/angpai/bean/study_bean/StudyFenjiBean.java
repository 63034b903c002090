package com.ralvotro.angpai.bean.study_bean;

public class StudyFenjiBean {
}
