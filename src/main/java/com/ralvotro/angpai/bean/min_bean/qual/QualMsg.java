package com.ralvotro.angpai.bean.min_bean.qual;

public class QualMsg {
}
