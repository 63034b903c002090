package com.ralvotro.angpai.bean.ywy;

public class XiaoliangBean {
}
