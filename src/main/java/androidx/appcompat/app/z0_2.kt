/*
 * Packs many unrelated jobs into one class: the int a names the job, and the untyped slots b, c
 * and d hold whatever that job needs, filled in by the matching constructor. Methods cast those
 * slots without checking a, so a method works only on an instance built for it, and the cast fails
 * otherwise. The jobs are: saving an HTTP response to a file while sending start, progress, finish
 * and error events to a handler or a wrapped callback; reading MPEG-TS sections into one track;
 * choosing an extractor by sniffing; measuring and laying out ConstraintLayout widgets;
 * integrating a piecewise curve; and building qualification picture lists for adapters. Some calls
 * need an order: init() before consume(), u() before E(), and t() before o() reports a position.
 */
package androidx.appcompat.app

import android.content.ClipDescription
import android.content.Context
import android.location.LocationManager
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.Choreographer
import android.widget.FrameLayout

import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure
import androidx.media3.common.DataReader
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.SonicAudioProcessor
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.SilenceSkippingAudioProcessor
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import androidx.media3.extractor.DefaultExtractorInput
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SniffFailure
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.ts.SectionPayloadReader
import androidx.media3.extractor.ts.TsPayloadReader

import com.chad.library.adapter.base.BaseViewHolder
import com.google.common.base.Joiner
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList
import com.google.common.collect.Lists
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ralvotro.angpai.bean.min_bean.qual.PictureItem
import com.ralvotro.angpai.bean.min_bean.qual.QualBean
import com.ralvotro.angpai.bean.min_bean.qual.QualItemBean
import com.ralvotro.angpai.bean.ywy.qual_ywy.PictureYwyItem
import com.ralvotro.angpai.bean.ywy.qual_ywy.QualYwyBean
import com.ralvotro.angpai.bean.ywy.qual_ywy.QualYwyItemBean
import com.ralvotro.angpai.main.page_min.red_lucky.pop.RedLuckPop
import com.ralvotro.angpai.main.page_min.red_lucky.view.AnimationImageView
import com.ralvotro.angpai.tools.HttpCallback
import com.ralvotro.angpai.main.page_min.qual.adapter.QualImgAdapter
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter.MarqueeItemClickListener
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter.QualYwyImgAdapter
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import app.anim.AnimationEndCallback

/**
 * Which of the implemented callbacks does anything depends on the constructor used, since each
 * override reads the slots as that constructor leaves them.
 */
class z0_2 : OnResultCallbackListener<LocalMedia>, HttpCallback, Callback, SectionPayloadReader, AnimationEndCallback {
    /**
     * Job selector. Constructors fix it at 0, 9, 11, 13, 14, 15, 18, 19 or 20, or take it as a
     * parameter, and D, E, u, onResult and toString branch on it.
     */
    @JvmField
    var a: Int = 0

    // Field 0 used by varying purposes
    @JvmField
    var b: Any? = null

    // Field 1 used by varying purposes
    @JvmField
    var c: Any? = null

    // Field 2 used by varying purposes
    @JvmField
    var d: Any? = null

    companion object {
        @JvmField
        var e: z0_2? = null

        /**
         * Cache for p(). Once set, it is returned on every later call, so all callers share its c
         * and d lists.
         */
        @JvmField
        var f: z0_2? = null

        @JvmField
        var g: z0_2? = null

        /**
         * Creates the kind-4 instance on first use and runs u() on it. b is still null at that
         * point, so none of the three items u() builds carries pictures.
         */
        @JvmStatic
        fun p(): z0_2 {
            if (f == null) {
                f = z0_2(4)
                f!!.u()
            }
            return f!!
        }

        /**
         * Same as p() for kind 6, so u() takes its second branch and builds the QualYwy item
         * types, again without pictures.
         */
        @JvmStatic
        fun q(): z0_2 {
            if (g == null) {
                g = z0_2(6)
                g!!.u()
            }
            return g!!
        }

        /**
         * Returns normally below API level 29. From 29 on it throws an Error, not an Exception, so
         * an ordinary catch of Exception does not stop it.
         */
        @JvmStatic
        fun y() {
            if (Build.VERSION.SDK_INT >= 29) {
                throw UnsupportedClassVersionError("This function can only be used for API Level < 29.")
            }
        }
    }

    /**
     * Sets only the kind; b, c and d stay null until u() or a caller fills them.
     */
    constructor(kind: Int) {
        a = kind
    }

    // --- Core Logic Methods ---

    private fun w() {
    }

    private fun x() {
    }

    /**
     * Removes the codec from the HashSet in b that the no-argument constructor creates. The
     * controller in d is told only when the codec was in the set, so a second call for the same
     * codec does nothing. With d null, only the set changes.
     */
    fun A(codec: MediaCodec) {
        if ((b as HashSet<MediaCodec>).remove(codec)) {
            val controller = d as LoudnessCodecController?
            if (controller != null) {
                controller.removeMediaCodec(codec)
            }
        }
    }

    /**
     * Forces the given widget to width by height, then runs one layout pass on the root in d. The
     * widget and the root may be the same object.
     */
    fun C(widget: ConstraintWidgetContainer, pass: Int, width: Int, height: Int) {
        // Minimum sizes are cleared while resizing and restored afterwards
        val minWidth = widget.minWidth
        val minHeight = widget.minHeight
        // ConstraintWidget.setWidth and setHeight raise a value below the stored minimum up to
        // that minimum, so the minimums are zeroed first. With minWidth 100 and width 80 the
        // widget keeps 80, and putting 100 back afterwards does not change it.
        widget.minWidth = 0
        widget.minHeight = 0
        widget.setWidth(width)
        widget.setHeight(height)
        widget.minWidth = minWidth
        widget.minHeight = minHeight
        // d holds the root; it records the pass before layout() runs.
        val root = d as ConstraintWidgetContainer
        root.setPass(pass)
        root.layout()
    }

    /**
     * Returns one category's qualification list from the bean in b; a null b gives a new empty
     * list. For kind 4, index 0 and any index outside 1 to 4 fall back to pharmacy. For other
     * kinds, 0 and 1 give pharmacy and any index outside 0 to 4 gives an empty list. For example,
     * kind 4 with index 7 yields pharmacy, while kind 6 with index 7 yields an empty list.
     */
    fun D(index: Int): List<*> {
        return when (a) {
            4 -> {
                val data = b as QualBean?
                if (data == null) {
                    ArrayList<Any?>()
                } else when (index) {
                    1 -> data.pharmacy
                    2 -> data.clinic
                    3 -> data.chain
                    4 -> data.business
                    else -> data.pharmacy
                }
            }
            else -> {
                val data = b as QualYwyBean?
                if (data == null) {
                    ArrayList<Any?>()
                } else when (index) {
                    0, 1 -> data.pharmacy
                    2 -> data.clinic
                    3 -> data.chain
                    4 -> data.business
                    else -> ArrayList<Any?>()
                }
            }
        }
    }

    /**
     * Both kinds map positions 0 and 1 to the list in c, 2 to the list in d, and anything else to
     * a new empty list. Positions 0 to 2 need u() to have run first, since a null c or d fails the
     * cast.
     */
    fun E(position: Int): ArrayList<*> {
        return when (a) {
            4 -> {
                when (position) {
                    0, 1 -> c as ArrayList<*>
                    2 -> d as ArrayList<*>
                    else -> ArrayList<Any?>()
                }
            }
            else -> {
                when (position) {
                    0, 1 -> c as ArrayList<*>
                    2 -> d as ArrayList<*>
                    else -> ArrayList<Any?>()
                }
            }
        }
    }

    /**
     * Refills the list in b with the root's direct children that are match-constraint in either
     * direction, so the list holds only the latest call's result. invalidateGraph() then asks the
     * root to rebuild its dependency graph.
     */
    fun G(root: ConstraintWidgetContainer) {
        val widgets = b as ArrayList<ConstraintWidget>
        widgets.clear()
        val size = root.children.size
        for (index in 0 until size) {
            val widget = root.children.get(index)
            val behaviours = widget.mListDimensionBehaviors
            val horizontal = behaviours[0]
            val matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT
            // Index 0 of the behaviour array is horizontal and index 1 is vertical. A widget that
            // matches on both sides is still added once.
            if (horizontal == matchConstraint || behaviours[1] == matchConstraint) {
                widgets.add(widget)
            }
        }
        root.invalidateGraph()
    }

    // --- Interface Implementations ---

    override fun onError() {
        // With a handler in b, events are posted as messages (1 for onStart, 2 for progress, 3 for
        // onFinish, 4 for onError) and run on that handler's thread; without one they go straight
        // to the callback in c.
        val handler: Handler? = b as g_2?
        if (handler != null) {
            handler.sendEmptyMessage(4)
        } else {
            (c as HttpCallback).onError()
        }
    }

    override fun consume(data: ParsableByteArray) {
        // c is set by init(), so this fails with a NullPointerException when consume() runs before
        // init().
        Preconditions.checkNotNull(c as TimestampAdjuster?)
        val ignored: String = Util.DEVICE
        val adjuster = c as TimestampAdjuster
        // -9223372036854775807 marks an unset time
        // With a last time set, the timestamp is that time plus the offset; otherwise the first
        // sample time supplies it.
        val timestampUs = adjuster.lastAdjustedTimestampUs
        val offsetUs = (c as TimestampAdjuster).timestampOffsetUs
        // When either value is unset, the whole section is dropped: nothing is written and the
        // format is left as it is.
        if (timestampUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
            val format = b as Format
            // A new format goes out only when the offset changes. With 0 stored in b and an offset
            // of 5000, b is rebuilt with 5000 and sent to the track before this sample; later
            // sections at 5000 skip this step.
            if (offsetUs != format.subsampleOffsetUs) {
                val builder = format.buildUpon()
                builder.setSubsampleOffsetUs(offsetUs)
                val updated = builder.build()
                b = updated
                (d as TrackOutput).format(updated)
            }
            // All remaining bytes of the section are written as one sample. Its metadata gives the
            // same size with offset 0, so the sample covers exactly the bytes just written.
            val sampleSize = data.bytesLeft()
            (d as TrackOutput).sampleData(data, sampleSize)
            (d as TrackOutput).sampleMetadata(timestampUs, 1, sampleSize, 0, null)
        }
    }

    /**
     * Must run before consume(). It keeps the adjuster in c, opens one track in d, and announces
     * the format that the mime-type constructor left in b, so that constructor must have built
     * this instance.
     */
    override fun init(adjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TsPayloadReader.TrackIdGenerator) {
        this.c = adjuster
        idGenerator.generateNewId()
        // The track id is read only after a new id has been generated.
        val trackOutput = output.track(idGenerator.trackId, 5)
        d = trackOutput
        trackOutput.format(b as Format)
    }

    override fun onFinish() {
        val handler: Handler? = b as g_2?
        if (handler != null) {
            handler.sendEmptyMessage(3)
        } else {
            (c as HttpCallback).onFinish()
        }
    }

    override fun onStart() {
        val handler: Handler? = b as g_2?
        if (handler != null) {
            handler.sendEmptyMessage(1)
        } else {
            (c as HttpCallback).onStart()
        }
    }

    /**
     * Meaningful only for the kind-13 constructor, whose first argument sits in b. The same holds
     * for getLinkUri with d and getDescription with c.
     */
    fun getContentUri(): Uri? {
        return b as Uri?
    }

    override fun onProgress2(progress: Int, totalKb: Int) {
        if ((b as g_2?) != null) {
            // arg1 carries the percentage and arg2 the total size in kilobytes, as onResponse
            // computes them.
            val message = Message()
            message.what = 2
            message.arg1 = progress
            message.arg2 = totalKb
            (b as g_2).sendMessage(message)
        } else {
            (c as HttpCallback).onProgress2(progress, totalKb)
        }
    }

    fun releasePermission() {
    }

    fun getLinkUri(): Uri? {
        return d as Uri?
    }

    /**
     * The image view in c is detached from the frame in b before RedLuckPop is notified with the
     * popup in d, so that call sees the view already gone.
     */
    override fun onAnimationEnd() {
        val frameLayout = b as FrameLayout
        val view = c as AnimationImageView
        frameLayout.removeView(view)
        RedLuckPop.onAnimationViewRemoved(d as RedLuckPop)
    }

    fun getDescription(): ClipDescription? {
        return c as ClipDescription?
    }

    /**
     * Returns null for every kind.
     */
    fun getInputContentInfo(): Any? {
        return null
    }

    // --- Curve methods ---

    fun n(x: Double, y: Float) {
        // Adds one point, x with value y, to the curve. c holds the positions in ascending order
        // and b the matching values; both are one element shorter than the result. An exact match
        // yields its own index, so a duplicate position goes in front of the existing one.
        val originalLength = (b as FloatArray).size + 1
        var seg = Arrays.binarySearch(c as DoubleArray, x)
        if (seg < 0) {
            // A miss returns minus the insertion point minus one, so this recovers the insertion
            // point. For c = [0.0, 1.0] and x = 0.5 the search gives -2, and seg becomes 1.
            seg = -seg - 1
        }
        c = Arrays.copyOf(c as DoubleArray, originalLength)
        b = Arrays.copyOf(b as FloatArray, originalLength)
        // d is replaced by a zero-filled array of the new length, and n does not fill it. r()
        // reads d as the running total up to each point.
        d = DoubleArray(originalLength)
        val positions = c as DoubleArray
        // Only c is shifted right from seg to open the slot. Continuing the example, [0.0, 1.0,
        // 0.0] becomes [0.0, 1.0, 1.0] and then [0.0, 0.5, 1.0]. b is grown and gets y written at
        // seg.
        System.arraycopy(positions, seg, positions, seg + 1, originalLength - seg - 1)
        (c as DoubleArray)[seg] = x
        (b as FloatArray)[seg] = y
    }

    /**
     * Reports how far the input made by the last t() call has read, or -1 before any t() call.
     */
    fun o(): Long {
        val input = d as DefaultExtractorInput?
        return if (input != null) input.position else -1L
    }

    override fun onCancel() {
        val kind = a
    }

    // --- Networking / Callback Implementations ---

    override fun onFailure(call: Call, e: IOException) {
        // Network failures take the same route as onError(), message 4 when a handler is set.
        onError()
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // d holds the destination path. Missing parent directories are created before the body is
        // read.
        val file = File(d as String)
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs()
        }
        if (response != null) {
            // A failed status closes the response and reports through onError() before any file is
            // opened, so nothing is written.
            if (!response.isSuccessful) {
                response.close()
                onError()
                return
            }
            val total = response.body!!.contentLength()
            val inputStream: InputStream = response.body!!.byteStream()
            // Both use blocks close their streams even if a read or write throws. The IOException
            // then leaves the method, and neither onFinish() nor onError() is called here.
            inputStream.use {
                val fos = FileOutputStream(file)
                fos.use {
                    val buf = ByteArray(2048)
                    var sum = 0L
                    while (true) {
                        val len = inputStream.read(buf)
                        if (len == -1) {
                            break
                        }
                        fos.write(buf, 0, len)
                        // Flushing after each chunk of up to 2048 bytes puts the bytes in the file
                        // as they arrive.
                        fos.flush()
                        // With an unknown length (OkHttp reports -1) or zero, no progress is sent, only
                        // the final onFinish().
                        if (total > 0L) {
                            sum += len.toLong()
                            // The percentage is computed in Long, so 100 times sum cannot overflow
                            // an Int. With total 10240 bytes and 2048 read, it is 100 * 2048 /
                            // 10240 = 20, and the size argument is 10240 / 1024 = 10.
                            onProgress2((100L * sum / total).toInt(), total.toInt() / 1024)
                        }
                    }
                }
            }
            // Runs only after both streams are closed, so the file is complete when the finish
            // event goes out.
            onFinish()
            return
        }
    }

    /**
     * Takes the path of the first picked item only; an empty list throws at result[0]. Kind 5
     * writes the path into the PictureItem in b and refreshes the QualImgAdapter in d. Any other
     * kind uses the PictureYwyItem and the QualYwyImgAdapter instead. In both cases the holder in
     * c gives the row, read at callback time so it reflects the current layout.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        when (a) {
            5 -> {
                val path = result[0].getAvailablePath()
                (b as PictureItem).bd_url = path
                val layoutPosition = (c as BaseViewHolder).getLayoutPosition()
                (d as QualImgAdapter).notifyItemChanged(layoutPosition, false)
            }
            else -> {
                val path = result[0].getAvailablePath()
                (b as PictureYwyItem).bd_url = path
                val layoutPosition = (c as BaseViewHolder).getLayoutPosition()
                (d as QualYwyImgAdapter).notifyItemChanged(layoutPosition, false)
            }
        }
    }

    /**
     * Returns the integral of the piecewise-linear values in b over the positions in c, from the
     * start up to the clamped distance. An exact hit at index 0 gives 0, and an exact hit at any
     * other index gives 1.0. Otherwise the area of the segment between lower and upper is added to
     * d[lower], the total up to the lower point.
     */
    fun r(distance: Double): Double {
        var y = 0.0
        val clampedDist = if (distance < 0.0) 0.0 else if (distance > 1.0) 1.0 else distance
        val segIndex = Arrays.binarySearch(c as DoubleArray, clampedDist)
        if (segIndex > 0) {
            y = 1.0
        } else if (segIndex != 0) {
            // On a miss, segIndex is minus the insertion point minus one, so upper is the
            // insertion point and lower is the point before it. With c = [0.0, 1.0], b = [2.0,
            // 2.0] and d[0] = 0, a distance of 0.5 gives segIndex -2, lower 0, upper 1, slope 0
            // and y = 0.5 * 2.0 = 1.0.
            val segIdx = -segIndex
            val upper = segIdx - 1
            val periods = b as FloatArray
            val upperPeriod = periods[upper]
            // Both indexes stay in range only when c starts at or below the clamped distance and
            // ends at or above it. A distance before c[0] makes lower -1.
            val lower = segIdx - 2
            val lowerPeriod = periods[lower]
            val positions = c as DoubleArray
            val upperPos = positions[upper]
            val lowerPos = positions[lower]
            val slope = (upperPeriod - lowerPeriod) / (upperPos - lowerPos)
            // This is the expanded integral of the line lowerPeriod + slope * (t - lowerPos) from
            // lowerPos to clampedDist. The squared term comes from slope * t, and the linear term
            // from the constant part.
            y = (clampedDist * clampedDist - lowerPos * lowerPos) * slope / 2.0 +
                    ((clampedDist - lowerPos) * (lowerPeriod - slope * lowerPos) + (d as DoubleArray)[lower])
        }
        return y
    }

    /**
     * Adds totalCycles as a phase to the integrated value from r(), scales by the fixed constant
     * and takes the sine, so the result lies between -1 and 1.
     */
    fun s(normalizedLocation: Double, totalCycles: Double): Double {
        return Math.sin((r(normalizedLocation) + totalCycles) * 6.283185307179586)
    }

    /**
     * Wraps the reader in a new input kept in d, so that o() reports its position. On the first
     * call it picks the extractor for c and initialises it with output. Later calls, with c
     * already set, only swap the input and never sniff or init again.
     */
    @Throws(IOException::class)
    fun t(dataReader: DataReader, uri: Uri, responseHeaders: Map<String, List<String>>, position: Long, length: Long, output: ExtractorOutput) {
        val input = DefaultExtractorInput(dataReader, position, length)
        d = input
        if ((c as Extractor?) != null) {
            return
        }
        val factory = b as DefaultExtractorsFactory
        // Extractors are ordered: Content-Type match first, then URI match, then the default order
        val extractors = factory.createExtractors(uri, responseHeaders)
        val failures: ImmutableList.Builder<SniffFailure> = ImmutableList.builderWithExpectedSize(extractors.size)
        // With exactly one candidate, that candidate is taken without sniffing. An empty list
        // enters the loop branch, finds nothing and throws.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    // The first extractor whose sniff succeeds wins, and the rest are not tried. A
                    // false result adds that extractor's failure details; an EOFException adds
                    // none.
                    if (extractor.sniff(input)) {
                        c = extractor
                        break
                    } else {
                        failures.addAll(extractor.sniffFailureDetails)
                    }
                } catch (ignored: EOFException) {
                    // Not enough data to sniff; the next extractor is tried
                } finally {
                    // Runs on every path, the break included. Unless an extractor was chosen,
                    // sniffing must only have peeked. The peek position is then reset so the next
                    // candidate starts from the same byte.
                    Preconditions.checkState((c as Extractor?) != null || input.position == position)
                    input.resetPeekPosition()
                }
            }
            if ((c as Extractor?) == null) {
                val message = "None of the available extractors (" + Joiner.on(", ")
                        .join(Lists.transform(ImmutableList.copyOf(extractors)) { it.underlyingImplementation.javaClass.simpleName }) +
                        ") could read the stream."
                // The message lists each candidate's underlying class name in factory order. The
                // exception carries the URI and the collected failures.
                throw UnrecognizedInputFormatException(message, Preconditions.checkNotNull(uri), failures.build())
            }
        } else {
            c = extractors[0]
        }
        (c as Extractor).init(output)
    }

    override fun toString(): String {
        // Only kind 17 prints the curve arrays, positions from c and values from b; every other
        // kind uses the default text.
        return when (a) {
            17 -> "pos =" + Arrays.toString(c as DoubleArray) + " period=" + Arrays.toString(b as FloatArray)
            else -> super.toString()
        }
    }

    /**
     * Rebuilds c and d as fresh lists from the bean in b. c gets the first identity item; d gets
     * the second identity item and then the entrustment item, so E() maps 0 and 1 to a one-item
     * list and 2 to a two-item list. Kind 4 uses the QualBean types and any other kind the
     * QualYwyBean types. Pictures are attached only when b is non-null and g_2.B on the head files
     * returns false.
     */
    fun u() {
        when (a) {
            4 -> {
                c = ArrayList<QualItemBean>()
                val legalBean = QualItemBean()
                legalBean.qualifyTypeId = -1
                legalBean.qualifyTypeNumber = 2
                legalBean.qualifyTypeName = "法人身份证(正反面、必填)"
                val legalQual = b as QualBean?
                if (legalQual != null && !kotlin.jvm.internal.g_2.B(legalQual.authentication.authLegalHeadFile)) {
                    // When the check fails, qualifyPicture is left at the bean's default.
                    // Otherwise head files come first and back files follow, with no check of
                    // their own.
                    val pictures = ArrayList<PictureItem>()
                    legalBean.qualifyPicture = pictures
                    pictures.addAll((b as QualBean).authentication.authLegalHeadFile)
                    pictures.addAll((b as QualBean).authentication.authLegalBackFile)
                }
                (c as ArrayList<QualItemBean>).add(legalBean)

                d = ArrayList<QualItemBean>()
                val agentBean = QualItemBean()
                agentBean.qualifyTypeId = -2
                agentBean.qualifyTypeNumber = 2
                agentBean.qualifyTypeName = "代理人身份证(正反面、必填)"
                val agentQual = b as QualBean?
                if (agentQual != null && !kotlin.jvm.internal.g_2.B(agentQual.authentication.authAgentHeadFile)) {
                    val pictures = ArrayList<PictureItem>()
                    agentBean.qualifyPicture = pictures
                    pictures.addAll((b as QualBean).authentication.authAgentHeadFile)
                    pictures.addAll((b as QualBean).authentication.authAgentBackFile)
                }
                (d as ArrayList<QualItemBean>).add(agentBean)

                val grantBean = QualItemBean()
                grantBean.qualifyTypeId = -3
                grantBean.qualifyTypeNumber = 1
                grantBean.qualifyTypeName = "委托书(必填)"
                val grantQual = b as QualBean?
                if (grantQual != null && !kotlin.jvm.internal.g_2.B(grantQual.authentication.authAgentEntrustFile)) {
                    val pictures = ArrayList<PictureItem>()
                    grantBean.qualifyPicture = pictures
                    pictures.addAll((b as QualBean).authentication.authAgentEntrustFile)
                }
                (d as ArrayList<QualItemBean>).add(grantBean)
            }

            else -> {
                // Builds the same three items in the same order as the kind-4 branch, using the
                // QualYwy types, so PictureYwyItem lists are attached.
                c = ArrayList<QualYwyItemBean>()
                val legalBean = QualYwyItemBean()
                legalBean.qualifyTypeId = -1
                legalBean.qualifyTypeNumber = 2
                legalBean.qualifyTypeName = "法人身份证(正反面、必填)"
                val legalQual = b as QualYwyBean?
                if (legalQual != null && !kotlin.jvm.internal.g_2.B(legalQual.authentication.authLegalHeadFile)) {
                    val pictures = ArrayList<PictureYwyItem>()
                    legalBean.qualifyPicture = pictures
                    pictures.addAll((b as QualYwyBean).authentication.authLegalHeadFile)
                    pictures.addAll((b as QualYwyBean).authentication.authLegalBackFile)
                }
                (c as ArrayList<QualYwyItemBean>).add(legalBean)

                d = ArrayList<QualYwyItemBean>()
                val agentBean = QualYwyItemBean()
                agentBean.qualifyTypeId = -2
                agentBean.qualifyTypeNumber = 2
                agentBean.qualifyTypeName = "代理人身份证(正反面、必填)"
                val agentQual = b as QualYwyBean?
                if (agentQual != null && !kotlin.jvm.internal.g_2.B(agentQual.authentication.authAgentHeadFile)) {
                    val pictures = ArrayList<PictureYwyItem>()
                    agentBean.qualifyPicture = pictures
                    pictures.addAll((b as QualYwyBean).authentication.authAgentHeadFile)
                    pictures.addAll((b as QualYwyBean).authentication.authAgentBackFile)
                }
                (d as ArrayList<QualYwyItemBean>).add(agentBean)

                val grantBean = QualYwyItemBean()
                grantBean.qualifyTypeId = -3
                grantBean.qualifyTypeNumber = 1
                grantBean.qualifyTypeName = "委托书(必填)"
                val grantQual = b as QualYwyBean?
                if (grantQual != null && !kotlin.jvm.internal.g_2.B(grantQual.authentication.authAgentEntrustFile)) {
                    val pictures = ArrayList<PictureYwyItem>()
                    grantBean.qualifyPicture = pictures
                    pictures.addAll((b as QualYwyBean).authentication.authAgentEntrustFile)
                }
                (d as ArrayList<QualYwyItemBean>).add(grantBean)
            }
        }
    }

    /**
     * Measures one widget through measurer using the shared Measure in c. It copies the widget's
     * current behaviours and size in, writes the measured size and baseline back to the widget,
     * and returns whether the measurer asked for a solver pass. The strategy is reset to 0
     * afterwards so the shared object does not carry it into the next call.
     */
    fun v(strategy: Int, widget: ConstraintWidget, measurer: BasicMeasure.Measurer): Boolean {
        val behaviours = widget.mListDimensionBehaviors
        val measure = c as BasicMeasure.Measure
        measure.horizontalBehavior = behaviours[0]
        measure.verticalBehavior = behaviours[1]
        measure.horizontalDimension = widget.width
        measure.verticalDimension = widget.height
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = strategy
        val matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT
        val horizontalMatch = measure.horizontalBehavior == matchConstraint
        val verticalMatch = measure.verticalBehavior == matchConstraint
        // A dimension ratio above 0 counts only on a side that is match-constraint.
        val horizontalRatio = horizontalMatch && widget.mDimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.mDimensionRatio > 0.0f
        val matchDefaults = widget.mResolvedMatchConstraintDefault
        // Ratio-constrained dimensions are measured as fixed
        if (horizontalRatio && matchDefaults[0] == 4) {
            measure.horizontalBehavior = DimensionBehaviour.FIXED
        }
        if (verticalRatio && matchDefaults[1] == 4) {
            measure.verticalBehavior = DimensionBehaviour.FIXED
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.setHasBaseline(measure.measuredHasBaseline)
        widget.setBaselineDistance(measure.measuredBaseline)
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    /**
     * General form: the first argument goes into d, the second is the kind, the third goes into b
     * and the fourth into c. onResult, onAnimationEnd and the HTTP callbacks depend on that
     * placement.
     */
    constructor(tertiary: Any?, kind: Int, primary: Any?, secondary: Any?) {
        a = kind
        d = tertiary
        b = primary
        c = secondary
    }

    /**
     * Kind 15 keeps the message in b, the cause in c and the arguments in d.
     */
    constructor(message: String?, args: Array<Any?>?, cause: Throwable?) {
        a = 15
        b = message
        this.c = cause
        d = args
    }

    /**
     * Kind 9, the section reader. The container type is fixed as MPEG-TS, and a null mimeType
     * leaves the sample type null. init() later announces this format.
     */
    constructor(mimeType: String?) {
        a = 9
        val builder = Format.Builder()
        builder.setContainerMimeType(MimeTypes.normalizeMimeType("video/mp2t"))
        builder.setSampleMimeType(mimeType?.let { MimeTypes.normalizeMimeType(it) })
        b = builder.build()
    }

    /**
     * Kind 14: b starts as an empty codec set for A().
     */
    constructor() {
        this.a = 14
        b = HashSet<MediaCodec>()
    }

    /**
     * Kind 20: b holds the factory that t() draws candidates from; c stays null until t() chooses.
     */
    constructor(factory: DefaultExtractorsFactory?) {
        a = 20
        b = factory
    }

    /**
     * Kind 13 keeps the content URI in b, the description in c and the link URI in d.
     */
    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        a = 13
        b = contentUri
        this.c = description
        d = linkUri
    }

    /**
     * Kind 0 keeps the context in b and the location manager in c.
     */
    constructor(context: Context?, locationManager: LocationManager?) {
        a = 0
        b = context
        this.c = locationManager
    }

    /**
     * Kind 18: b is the list G() fills, c the Measure v() reuses, and d the root C() lays out.
     */
    constructor(root: ConstraintWidgetContainer?) {
        a = 18
        b = ArrayList<ConstraintWidget>()
        c = BasicMeasure.Measure()
        d = root
    }

    /**
     * Kind 11 builds an array two longer than processors, with the given processors copied in
     * front. The silence skipper and the Sonic processor fill the last two slots and are also kept
     * in c and d. With two processors, they land at indexes 2 and 3. Sonic starts at speed 1.0 and
     * pitch 1.0.
     */
    constructor(processors: Array<AudioProcessor>) {
        a = 11
        val silenceSkipper = SilenceSkippingAudioProcessor()
        val sonic = SonicAudioProcessor()
        sonic.setSpeed(1.0f)
        sonic.setPitch(1.0f)
        val allProcessors = arrayOfNulls<AudioProcessor>(processors.size + 2)
        b = allProcessors
        System.arraycopy(processors, 0, allProcessors, 0, processors.size)
        c = silenceSkipper
        d = sonic
        allProcessors[processors.size] = silenceSkipper
        allProcessors[processors.size + 1] = sonic
    }

    /**
     * Kind 19. Choreographer.getInstance() needs the calling thread to have a Looper; otherwise it
     * throws.
     */
    constructor(listener: MarqueeItemClickListener?) {
        a = 19
        a = 19
        b = listener
        c = Choreographer.getInstance()
    }
}
