package com.ralvotro.angpai.bean.ywy.qual_ywy;

public class QualYwyBean {
}
