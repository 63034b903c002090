package com.ralvotro.angpai.base.dao.dbtab;

/**
 * A search history row (table HuntKey): the word, its search type and the time in seconds.
 */
public class HuntKey {
    public String key;
    public int type;
    public int time;
}
