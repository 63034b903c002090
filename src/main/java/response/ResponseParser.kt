package response

import com.alibaba.fastjson.JSON

object ResponseParser {

    // The value under key in a JSON object response, as text; null when the body is empty.
    fun parse(body: String?, key: String?): String? = JSON.parseObject(body)?.getString(key)
}
