package com.ralvotro.angpai.base.xxbase.http

import android.util.Base64

import com.apkfuns.logutils.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.ralvotro.angpai.base.xxbase.http.call.StringCallBack

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.jvm.internal.h_2

object OKHttp{

    @JvmStatic
    fun <T> get(map: MutableMap<String, Any>, url: String, back: StringCallBack<T>) {
        val httpParms = HttpParams()
        for (key in map.keys) {
            httpParms.put(key, map[key]!!.toString())
        }
        OkGo.get<T>(url)
            .tag(url)
            .params(httpParms)
            .execute(back)
    }

    @JvmStatic
    fun <T> post(map: Map<String, Any?>, url: String, back: StringCallBack<T>) {
        val httpParms = HttpParams()
        for (key in map.keys) {
            httpParms.put(key, map[key]!!.toString())
        }
        OkGo.post<T>(url)
            .tag(url)
            .params(httpParms)
            .execute(back)
    }
    @JvmStatic
    fun <T> postMd5(params: HttpParams, url: String, back: StringCallBack<T>) {
        val ran = (Math.random() * 9 + 1) * 100000
        params.put("salt", ran.toInt())
        params.put("sign", h_2.p(ran.toInt()))
        OkGo.post<T>(url)
            .tag(url)
            .params(params)
            .execute(back)
    }
    /**
        手机号加密后发送 post 请求
     */
    @JvmStatic
    fun <T> postSms(map: MutableMap<String, Any?>,url: String,back: StringCallBack<T>){
        if (map.containsKey("mobile")){
            val mobile = map["mobile"]!!.toString()
            var encryptedText: String? = null
            try {
                val iv = IvParameterSpec("\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000".toByteArray(
                    StandardCharsets.UTF_8))
                val secretKey = SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(
                    StandardCharsets.UTF_8), "AES")
                // 创建 AES 加密器
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

                // 初始化加密器
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)

                // 加密数据
                val encrypted = cipher.doFinal(mobile.toByteArray(StandardCharsets.UTF_8))

                // 将加密结果转换为Base64编码字符串
                encryptedText = Base64.encodeToString(encrypted, Base64.NO_WRAP)
            } catch (e : Exception) {
                LogUtils.e(e)
            }
            if (encryptedText != null) {
                try {
                    val encode = URLEncoder.encode(encryptedText, "UTF-8")
                    map["mobile"] = encode
                }catch (e: UnsupportedEncodingException){
                    map["mobile"] = encryptedText
                }
            }

        }
        LogUtils.e(map)

        val httpParms=HttpParams()
        for ( key in map.keys){
            httpParms.put(key,map[key]!!.toString())
        }
        OkGo.post<T>(url)
            .tag(url)
            .params(httpParms)
            .execute(back)

    }
    /**
     * Get请求
     * @param url
     * @param back
     * @param <T>
     */
    @JvmStatic
    fun <T> get(url: String, back: StringCallBack<T>) {
        OkGo.get<T>(url)
            .tag(url)
            .execute(back)
    }

    /**
     * post 请求  普通表单
     * @param params
     * @param url
     * @param back
     * @param <T>
     */
    @JvmStatic
    fun <T> post(params: HttpParams, url: String, back: StringCallBack<T>) {
        OkGo.post<T>(url)
            .tag(url)
            .params(params)
            .execute(back)
    }

    /**
     * post 请求，有salt 参数
     * @param map
     * @param url
     * @param back
     * @param <T>
     */
    @JvmStatic
    fun <T> postMd5(map: MutableMap<String, Any>, url: String?, back: StringCallBack<T>) {
        val httpParms = HttpParams()
        for (key in map.keys) {
            httpParms.put(key, map[key]!!.toString())
        }
        val ran = (Math.random() * 9 + 1) * 100000
        httpParms.put("salt", ran.toInt())
        httpParms.put("sign", h_2.p(ran.toInt()))
        OkGo.post<T>(url)
            .tag(url)
            .params(httpParms)
            .execute(back)
    }

    /**
     * post 请求，json
     * @param json
     * @param url
     * @param back
     * @param <T>
     */
    @JvmStatic
    fun <T> post(json: String?, url: String, back: StringCallBack<T>) {
        OkGo.post<T>(url)
            .tag(url)
            .upJson(json)
            .execute(back)
    }
}
