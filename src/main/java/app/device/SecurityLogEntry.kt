/*
 * Holds device, client and session identifiers and renders them as one comma-separated line that
 * starts with the current time in yyyyMMddHHmmssSSS format.
 */
package app.device

import java.text.SimpleDateFormat
import java.util.Calendar

class SecurityLogEntry {
    public var deviceId:String? = null
    public var clientId:String? = null
    public var signature:String? = null
    public var sessionKey:String? = null
    public var nonce:String? = null
    /**
     * Fields in order are time, clientId, deviceId, a fixed SDK name and version pair, then
     * sessionKey, nonce and signature, each cut to at most 20 characters. A null field prints as
     * "null". For example, a 32-character nonce keeps its first 20, while a 12-character one stays
     * whole.
     */
    override fun toString(): String {
        val formatter = SimpleDateFormat("yyyyMMddHHmmssSSS")
        return  StringBuffer(formatter.format(Calendar.getInstance().time))
            .append(",$clientId")
            .append(",$deviceId")
            .append(",APPSecuritySDK-ALIPAYSDK,3.4.0.201910161639")
            .append(",${if(sessionKey.isNullOrEmpty() || sessionKey!!.length < 20) sessionKey else sessionKey?.substring(0,20)}")
            .append(",${if(nonce.isNullOrEmpty() || nonce!!.length < 20) nonce else nonce?.substring(0,20)}")
            .append(",${if(signature.isNullOrEmpty() || signature!!.length < 20) signature else signature?.substring(0,20)}")
            .toString()
    }
}
