/*
 * An entry of QualYwyBean's expire and expireWill lists: name, value and licence time, all
 * strings.
 */
package com.ralvotro.angpai.bean.ywy.qual_ywy;

public class QualYwyMsg {
    public String name;
    public String value;
    public String licenceTime;
}
