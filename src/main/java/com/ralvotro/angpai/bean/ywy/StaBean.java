package com.ralvotro.angpai.bean.ywy;

public class StaBean {
}
