package com.ralvotro.angpai.bean;

public class TransBean {
}
