package network

import android.net.NetworkInfo

object NetworkUtils {

    // "wifi", "mobile", ... in lower case.
    fun getNetworkType(info: NetworkInfo): String = info.typeName.lowercase()

    // The mobile technology, e.g. "LTE"; empty for other networks.
    fun getNetworkSubtype(info: NetworkInfo): String? = info.subtypeName
}
