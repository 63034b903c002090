package com.ralvotro.angpai.bean.ywy;

public class RankRoot {
}
