/*
 * Combines an abstract callback base with a companion of static helpers. Subclasses must supply
 * the prepare, start, progress, stop and finish callbacks, while isHandled, onMemoryEvent and
 * onResumeEvent default to doing nothing. The companion groups unrelated helpers: system service
 * and image cache lookup, array and byte conversion, dp-to-pixel math, stream copying and closing,
 * rectangle geometry for moving focus in one of four directions, device checks, a WebView token
 * cookie and price labels for goods. isCandidateInDirection builds on isOverlapInDirection and
 * gapInDirection, and every focus helper throws IllegalArgumentException for a direction outside
 * the four FOCUS constants.
 */
package app.util

import app.util2.AppUtils as LoginState
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.hardware.Camera
import android.media.AudioManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import android.webkit.CookieManager
import android.widget.TextView
import androidx.appcompat.app.q0_2
import androidx.core.view.q1
import app.device.DeviceUtils
import com.apkfuns.logutils.LogUtils
import com.google.common.base.Preconditions
import com.ralvotro.angpai.app.MyApp
import com.ralvotro.angpai.bean.goods.Goods
import com.ralvotro.angpai.bean.home_bean.HomeXGoods
import com.ralvotro.angpai.tools.PriceFormatter
import concurrent.ExecutorHolder
import concurrent.ResultWaiter
import exif.ExifDataInputStream
import exif.ExifDataOutputStream
import exif.IoUtils
import imagecache.FuPayAlipayCallback
import imageloader.ImageLoader
import java.io.Closeable
import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.io.UnsupportedEncodingException
import kotlin.math.abs

abstract class AppUtils : q1 {
    override fun a() {

    }

    open fun isHandled(): Boolean {
        return false
    }

    override fun b() {

    }

    open fun onMemoryEvent(value: Long) {

    }

    abstract fun onPrepare()
    abstract fun onStart()
    abstract fun onProgress(value: Long)
    abstract fun onStop()
    abstract fun onFinish()
    open fun onResumeEvent() {}

    companion object {

        /**
         * getAudioManager returns whatever this field holds once its lookup finishes, and
         * checkNotNull throws if it is still null then.
         */
        @JvmField
        var audioManager: AudioManager? = null

        @JvmStatic
        @Synchronized
        fun getAudioManager(context: Context): AudioManager {
            val applicationContext = context.applicationContext
            if (applicationContext != null) {
                audioManager = null
            }
            if (audioManager != null) {
                return audioManager!!
            }
            val looper = Looper.myLooper()
            // On a thread with no looper, or on the main looper, the service is fetched directly
            // from the application context.
            if (looper == null || looper == Looper.getMainLooper()) {
                audioManager =
                    applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                return Preconditions.checkNotNull(audioManager)
            }
            // On any other looper thread the work is handed to the shared executor along with the
            // waiter, and this thread blocks in await until it is released. Because the method is
            // synchronized on the companion, other callers wait for the whole blocking lookup.
            val waiter = ResultWaiter()
            ExecutorHolder.getExecutor().execute(q0_2(5, applicationContext, waiter));
            waiter.await()
            return Preconditions.checkNotNull(audioManager)
        }

        /**
         * 首次调用时创建图片加载器和缓存实例
         */
        @JvmStatic
        fun getImageCache(context: Context?, cacheName: String): FuPayAlipayCallback? {
            // A null context returns null without creating anything.
            if (context == null) {
                return null
            }
            // Only the first call that finds no instance builds the cache; later calls return the
            // existing instance and ignore both context and cacheName.
            if (null == FuPayAlipayCallback.instance) {
                val imageLoader: ImageLoader?
                synchronized(ImageLoader::class.java) {

                    // The loader is created here only if none exists yet, under the ImageLoader
                    // class lock. It is then handed to FuPayAlipayCallback before that instance is
                    // made with the argument 10.
                    if (ImageLoader.instance == null) {
                        ImageLoader.instance = ImageLoader(context, cacheName)
                    }
                    imageLoader = ImageLoader.instance
                }
                FuPayAlipayCallback.imageLoader = imageLoader!!
                FuPayAlipayCallback.instance = FuPayAlipayCallback(10)
            }
            return FuPayAlipayCallback.instance
        }

        @JvmStatic
        fun hashLong(l: Long): Int {
            // Folds the high 32 bits onto the low 32 with xor, e.g. 0x1_0000_0001 gives 1 xor 1 =
            // 0.
            return (l xor (l ushr 32)).toInt()
        }

        @JvmStatic
        fun concatLongArrays(vararg arrays: LongArray): LongArray {
            // Lengths are summed as Long so a total past Int.MAX_VALUE is caught by the check
            // below instead of wrapping. E.g. sizes 2 and 3 give a 5-element result with the
            // second array starting at index 2.
            var length = 0L
            for (i in arrays) {
                length += i.size.toLong()
            }
            val result = length.toInt()
            Preconditions.checkArgument(
                length == result.toLong(),
                "the total number of elements (%s) in the arrays must fit in an int",
                length
            )
            val sum = LongArray(result)
            var offset = 0
            for (i in arrays) {
                System.arraycopy(i, 0, sum, offset, i.size)
                offset += i.size
            }
            return sum
        }

        @JvmStatic
        fun toLongArray(longList: Serializable?): LongArray? {
            // An IntArray is widened into a new LongArray, a LongArray comes back as the same
            // instance, and any other value, including null, gives null.
            return if (longList is IntArray) {
                LongArray(longList.size) { i -> longList[i].toLong() }
            } else if (longList is LongArray) {
                longList
            } else {
                null
            }
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun toNullTerminatedBytes(string: String, charsetName: String): ByteArray {
            var bytes: ByteArray
            // The encoded bytes get one zero byte appended; e.g. "ab" in a one-byte charset
            // becomes 3 bytes ending in 0, and the empty string becomes a single zero byte. An
            // unknown charsetName throws UnsupportedEncodingException.
            if (string.length > 0) {
                val stringBytes = (string as java.lang.String).getBytes(charsetName)
                bytes = ByteArray(stringBytes.size + 1)
                System.arraycopy(stringBytes, 0, bytes, 0, stringBytes.size)
                bytes[stringBytes.size] = 0.toByte()
            } else {
                bytes = byteArrayOf(0.toByte())
            }
            return bytes
        }


        @JvmStatic
        fun openBackCamera(): Camera? {
            // Select a camera if one is available.
            val cameraCount = Camera.getNumberOfCameras()
            if (cameraCount == 0) {
                Log.w("b1.g", "No cameras!")
                return null
            }
            // Scans for the first camera whose facing is 0, which is
            // Camera.CameraInfo.CAMERA_FACING_BACK; index ends equal to cameraCount when none
            // matches.
            var index = 0
            while (index < cameraCount) {
                val cameraInfo = Camera.CameraInfo()
                Camera.getCameraInfo(index, cameraInfo)
                if (cameraInfo.facing == 0) {
                    break
                }
                index++
            }
            // Select back-facing camera, or default (#0) if none.
            val camera: Camera?
            if (index < cameraCount) {
                Log.i("b1.g", "Opening camera #$index")
                camera = Camera.open(index)
            } else {
                Log.i("b1.g", "No camera facing back; returning camera #0")
                // With no back-facing match the first camera is opened instead; with no cameras at
                // all the method has already returned null.
                camera = Camera.open(0)
            }
            return camera
        }

        @JvmStatic
        fun getScreenHeight(context: Context): Int {
            return context.resources.displayMetrics.heightPixels
        }

        @JvmStatic
        fun getScreenWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }

        @JvmStatic
        fun pxFromDip(dip: Int): Int {
            // applyDimension's result is truncated by toInt, whereas the pxFromDp overloads round
            // half up: at density 1.5, an input of 3 gives 4 here and 5 there.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dip.toFloat(),
                MyApp.instance.getResources().getDisplayMetrics()
            ).toInt()
        }

        @JvmStatic
        fun pxFromDip(context: Context, dip: Int): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dip.toFloat(),
                context.getResources().getDisplayMetrics()
            ).toInt()
        }

        @JvmStatic
        fun pxFromDp(dp: Float): Int {
            // Adding 0.5 before truncating rounds non-negative values to the nearest pixel; e.g.
            // 10 dp at density 2.625 is 26.25, plus 0.5 gives 26.
            val scale = MyApp.instance.getResources().getDisplayMetrics().density
            return (dp * scale + 0.5f).toInt()
        }

        @JvmStatic
        fun pxFromDp(context: Context,dp:Float): Int {
            val scale = context.getResources().getDisplayMetrics().density
            return (dp * scale + 0.5f).toInt()
        }

        /** 字节数组转为小写十六进制字符串 */
        @JvmStatic
        public fun bytesToHex(bytes: ByteArray): String {
            // Each byte becomes exactly two lowercase digits, negative bytes included (e.g. -1
            // gives ff), so the result is twice the array length.
            val sb = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                sb.append(String.format("%02x", b))
            }
            return sb.toString()
        }

        /**
         * 检查常见目录下是否存在 su 可执行文件
         */
        @JvmStatic
        fun isRooted(): Boolean {
            val arrayOf = arrayOf("/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/")
            // Returns true on the first of the five directories holding an su entry; any exception
            // while checking, such as a refused file access, ends with false.
            try {
                for (item in arrayOf) {
                    if (File(item + "su").exists()) {
                        return true
                    }
                }
            } catch (e: Exception) {
                return false
            }
            return false
        }

        /**
         * Closes the given FileDescriptor, logging an error if closing fails.
         */
        @JvmStatic
        fun closeFileDescriptor(fd: FileDescriptor?) {
            // Any Exception from IoUtils.close is logged here and not rethrown.
            try {
                IoUtils.close(fd)
            } catch (ex: Exception) {
                Log.e("ExifInterfaceUtils", "Error closing fd.")
            }

        }

        /**
         * 关闭流，运行时异常照常抛出，其他异常忽略
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null closeable is skipped; runtime exceptions are rethrown, while checked ones
            // such as IOException are dropped.
            try {
                closeable?.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (ignore: Exception) {
            }

        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            // Copies in 8 KiB chunks until read reports -1; neither stream is flushed or closed
            // here, so that stays with the caller.
            val buff = ByteArray(8192)
            var n = 0
            while ((input.read(buff).also { n = it }) != -1) {
                output.write(buff, 0, n)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyFixedBytes(reader: ExifDataInputStream, writer: ExifDataOutputStream, length: Int) {
            // Each read must return exactly the requested chunk size, or IOException is thrown
            // even if more data could follow; e.g. length 10000 reads 8192 then 1808. A length of
            // zero or less copies nothing.
            val buff = ByteArray(8192)
            var lengthLeft = length
            while (lengthLeft > 0) {
                val readSize = Math.min(lengthLeft, buff.size)
                val readResult = reader.read(buff, 0, readSize)
                if (readResult != readSize) {
                    throw IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.")
                }
                lengthLeft -= readResult
                writer.write(buff, 0, readResult)
            }
        }

        @JvmStatic
        fun gapInDirection(direction: Int, rect1: Rect, rect2: Rect): Int {
            var dist = 0
            // Gap from rect1's edge to rect2's facing edge along the move, clamped at 0. E.g.
            // FOCUS_UP with rect1.top 100 and rect2.bottom 80 gives 20; overlapping rectangles
            // give a negative value that becomes 0.
            dist = when (direction) {
                FOCUS_UP -> rect1.top - rect2.bottom
                FOCUS_DOWN -> rect2.top - rect1.bottom
                FOCUS_LEFT -> rect1.left - rect2.right
                FOCUS_RIGHT -> rect2.left - rect1.right
                else -> throw IllegalArgumentException("direction must be one of " +
                        "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }

            return Math.max(0, dist)
        }

        @JvmStatic
        fun centerDistanceInDirection(direction: Int, rect1: Rect, rect2: Rect): Int {

            // Measures center offset on the axis across the move: vertical centers for left or
            // right, horizontal centers for up or down. E.g. FOCUS_LEFT with centers at y 50 and y
            // 80 gives 30.
            return when (direction) {
                FOCUS_LEFT, FOCUS_RIGHT -> {
                    abs(rect1.top + (rect1.height() / 2) - (rect2.top + (rect2.height() / 2)))
                }
                FOCUS_UP, FOCUS_DOWN -> {
                    abs(rect1.left + (rect1.width() / 2) - (rect2.left + (rect2.width() / 2)))
                }
                else -> {
                    throw IllegalArgumentException("direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
            }
        }

        @JvmStatic
        fun isCandidateInDirection(direction: Int, src: Rect,
                                   currentDirectionBound: Rect, other: Rect): Boolean {

            // Both checks ask whether a rectangle shares src's span on the axis across the move;
            // the method can return true only when the current bound shares it and other does not.
            val overlapsCurrentBound = isOverlapInDirection(direction, src, currentDirectionBound)

            val overlapsOther = isOverlapInDirection(direction, src, other)
            if (!overlapsOther && overlapsCurrentBound) {
                // other does not lie entirely past src in this direction
                val otherNotFullyBeyond = when (direction) {
                    FOCUS_LEFT -> src.left < other.right
                    FOCUS_UP -> src.top < other.bottom
                    FOCUS_RIGHT -> src.right > other.left
                    FOCUS_DOWN -> src.bottom > other.top
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                // If other is not entirely past src in the move direction the answer is true at
                // once. Otherwise left and right still return true below, and only up and down go
                // on to compare distances.
                if (otherNotFullyBeyond) {
                    return true
                }

                if (direction != FOCUS_LEFT && direction != FOCUS_RIGHT) {
                    val gapToCurrentBound = gapInDirection(direction, src, currentDirectionBound)
                    // distance from src to the far edge of other
                    val farEdgeToOther = when (direction) {
                        FOCUS_LEFT -> src.left - other.left
                        FOCUS_UP -> src.top - other.top
                        FOCUS_RIGHT -> other.right - src.right
                        FOCUS_DOWN -> other.bottom - src.bottom
                        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    }
                    // For up or down, true when the gap to the current bound is smaller than the
                    // distance to other's far edge, with that distance raised to at least 1. E.g.
                    // FOCUS_DOWN with gap 10 and distance 40 gives true.
                    return gapToCurrentBound < Math.max(1, farEdgeToOther)
                }
                return true
            }
            return false
        }



        @JvmStatic
        fun isBeyondInDirection(direction: Int, src: Rect, dest: Rect): Boolean {
            when (direction) {
                // For FOCUS_LEFT, src must reach past dest's right edge or start at or beyond it,
                // and src.left must lie right of dest.left. E.g. src 100..200 and dest 0..150
                // gives true, since 200 > 150 and 100 > 0; the other directions mirror this.
                FOCUS_LEFT -> return (src.right > dest.right || src.left >= dest.right) && src.left > dest.left
                FOCUS_RIGHT -> return (src.left < dest.left || src.right <= dest.left) && src.right < dest.right
                FOCUS_UP -> return (src.bottom > dest.bottom || src.top >= dest.bottom) && src.top > dest.top
                FOCUS_DOWN -> return (src.top < dest.top || src.bottom <= dest.top) && src.bottom < dest.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun isOverlapInDirection(direction: Int, src: Rect, dest: Rect): Boolean {
            return when (direction) {
                // Spans are compared inclusively, so rectangles whose edges only touch, such as
                // dest.bottom equal to src.top, count as overlapping.
                FOCUS_LEFT, FOCUS_RIGHT -> dest.bottom >= src.top && dest.top <= src.bottom
                FOCUS_UP, FOCUS_DOWN -> dest.right >= src.left && dest.left <= src.right
                else -> throw IllegalArgumentException("direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun isEmulator(context: Context): Boolean {
            return try {
                // Any of these build strings marks an emulator before telephony is consulted.
                if (Build.HARDWARE.contains("goldfish") || Build.PRODUCT.contains("sdk") || Build.FINGERPRINT.contains("generic")) {
                    true
                } else {
                    val telephonyManager = context.getSystemService("phone") as TelephonyManager?
                    if (telephonyManager != null) {
                        // A null or empty device ID, or one made only of whitespace and zeros,
                        // counts as an emulator. A device ID with any other character defers to
                        // g_2.c on ANDROID_ID, as does a missing telephony service.
                        val imei = telephonyManager.deviceId
                        if (imei == null || imei.isEmpty()) {
                            return true
                        }
                        for (char in imei) {
                            if (!Character.isWhitespace(char) && char != '0') {
                                return kotlin.jvm.internal.g_2.c(
                                    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                                )
                            }
                        }
                        return true
                    } else {
                        kotlin.jvm.internal.g_2.c(
                            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception, for example a refused device ID read, yields false.
                false
            }
        }

        @JvmStatic
        fun syncTokenCookie(url: String?, token: String?) {
            // A null or empty url returns before anything is touched. Otherwise every cookie,
            // session and persistent, is removed before the token cookie is set for url, and flush
            // writes the store out; a null token is written as the text null.
            if (TextUtils.isEmpty(url)) return
            val manager = CookieManager.getInstance()
            manager.setAcceptCookie(true)
            manager.removeSessionCookie()
            manager.removeAllCookie()
            manager.setCookie(url, "token=$token")
            manager.flush()
        }

        @JvmStatic
        fun setHomeGoodsPriceText(bean: HomeXGoods, priceText: TextView, price_text2: TextView) {
            // The secondary view starts hidden, so every label branch below leaves it hidden; only
            // the priced branch can show it.
            price_text2.visibility = View.INVISIBLE
            if (!LoginState.isLoggedIn()) {
                priceText.text = "登录可见"
            } else {
                if (!bean.priceEnable) {
                    priceText.text = "审核中"
                } else {
                    var price = 0.0
                    var yprice = 0.0
                    var exception: Exception? = null
                    var goods: HomeXGoods? = bean
                    // A blank or non-numeric price leaves 0.0. Any other exception while reading
                    // the price skips reading yPrice, so yprice stays 0.0.
                    try {
                        val priceValue = bean.getPrice()
                        if (priceValue != null && priceValue.trim { it <= ' ' }.isNotEmpty()) {
                            price = try {
                                priceValue.trim { it <= ' ' }.toDouble()
                            } catch (e: NumberFormatException) {
                                0.0
                            }
                        }
                    } catch (e: Exception) {
                        exception = e
                    }
                    if (exception == null) {
                        try {
                            val yPriceValue = bean.yPrice
                            if (yPriceValue != null && yPriceValue.trim { it <= ' ' }.isNotEmpty()) {
                                try {
                                    yprice = yPriceValue.trim { it <= ' ' }.toDouble()
                                } catch (e: NumberFormatException) {
                                }
                            }
                        } catch (e: Exception) {
                            exception = e
                        }
                    }
                    // A failure reading either value is logged and clears goods, which skips the
                    // limit-buy check so the parsed price is still shown.
                    if (exception != null) {
                        LogUtils.e(exception)
                        goods = null
                    }
                    var flag = false
                    if (goods != null && goods.priceEnable) {
                        if (!TextUtils.isEmpty(goods.limit_buy_message)) {
                            flag = true
                        }
                    }
                    if (flag) {
                        priceText.text = "禁售"
                    } else {
                        priceText.text = PriceFormatter.formatPrice(price)
                        // Paint flags are reset first so a strike set by an earlier call on the
                        // same view doesn't carry over.
                        price_text2.paint.flags = 0
                        // The original price is struck through only when price exceeds 0.009 and
                        // yprice is higher. E.g. 9.9 and 19.9 show both values, while a price of 0
                        // hides the second view.
                        if (price > 0.009 && yprice > price) {
                            price_text2.text = PriceFormatter.formatPrice(yprice)
                            price_text2.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                            price_text2.visibility = View.VISIBLE
                        } else {
                            price_text2.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }



        @JvmStatic
        fun setGoodsPriceText(bean: Goods, priceText: TextView) {
            // Same order as setHomeGoodsPriceText: login, then isPriceEnable, then the limit-buy
            // check. The selling price is shown only when all pass, and there is no second view to
            // manage.
            if (!LoginState.isLoggedIn()) {
                priceText.text = "登录可见"
            } else {
                if (!bean.isPriceEnable) {
                    priceText.text = "审核中"
                } else {
                    if (DeviceUtils.hasGoodsLimitBuyMessage(bean)) {
                        priceText.text = "禁售"
                    } else {
                        priceText.text = PriceFormatter.format(bean.getSellingPrice())
                    }
                }
            }
        }

    }
}
