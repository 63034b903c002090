/*
 * Holds a name, a value and a licence time, the same three fields as LicenceBean.
 */
package com.ralvotro.angpai.bean.min_bean.qual;

public class QualMsg {
    public String name;
    public String value;
    public String licenceTime;
}
