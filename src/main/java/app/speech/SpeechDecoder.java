/*
 * A CueParser class whose constructor picks a kind number, and that number decides what its
 * untyped fields hold and which methods are meaningful. Kind 1, built from a list, reads an IDX
 * header for palette and plane size and then decodes VobSub-style subpicture packets into at most
 * one bitmap cue. Kind 6 decodes PGS-style section streams, and any kind other than 1 also takes
 * that path in decode. Kind 2 posts a text body over HTTP or HTTPS and keeps the reply bytes. Kind
 * 3 listens for AudioTrack routing changes, kind 4 holds audio defaults and kind 5 holds empty
 * collections. The speech methods treat state as a char array session handle for MSC native calls,
 * with config and extra as MSCSessionInfo holders.
 */
package app.speech;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import audio.AudioProfiles;
import audio.AudioSinkDefaults;
import audio.RoutingListener;

import com.google.common.collect.ImmutableList;
import com.iflytek.msc.MSC;
import com.iflytek.msc.MSCSessionInfo;

import com.ralvotro.angpai.main.page_home.study_pay.DownloadCallback;
import com.ralvotro.angpai.main_ywy.page_ywymy.help_qual.qual.adapter.MarqueeItemClickListener;

import cue.SubtitleCue;


import error.SpeechException;

import media.BitReader;
import media.ByteCursor;
import media.CueConsumer;
import media.ExecutorHolder;
import media.MediaUtil;

import pgs.PgsCueBuilder;

import security.PinnedTrustManager;


import stream.StreamUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.Inflater;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;

import log.LogGate;
import log.Logger;

import subtitle.CueParser;
import subtitle.ParsedSubtitle;
import subtitle.SubtitleEvent;


import vobsub.VobsubCueBuilder;

public final class SpeechDecoder implements CueParser {
    /**
     * Holds the VobSub or PGS cue builder for kinds 1 and 6, the request callback for kind 2, the
     * routing Handler for kind 3 and audio sink defaults for kind 4. It is also the session info
     * that getParam reads its value from.
     */
    public Object config;
    /**
     * Holds the lazily created Inflater once decode runs, the certificate string for kind 2, the
     * routing listener for kind 3, and the fallback profile for kind 4 without a context. It is
     * also the session info passed to QISRAudioWrite.
     */
    public Object extra;
    /**
     * Fixed at construction; decode and createInputBuffer branch on 1 versus every other value.
     */
    public final int kind;
    /**
     * Holds the input ByteCursor for decoding, the response stream during postRequest, the
     * AudioTrack or the application context. It is also the char array session handle whose null
     * value makes most speech calls return early.
     */
    public Object state;
    /**
     * Holds the cursor that receives inflated bytes in decode, the full response body after a 200
     * reply, or the click listener for kind 3. endSession clears it.
     */
    public Object cache;

    /**
     * The listener gets this object and is registered with the handler from createHandler(null),
     * so routing callbacks arrive through that handler.
     */
    public SpeechDecoder(AudioTrack audioTrack, MarqueeItemClickListener marqueeItemClickListener) {
        this.kind = 3;
        this.state = audioTrack;
        this.cache = marqueeItemClickListener;
        Handler handler = MediaUtil.createHandler(null);
        this.config = handler;
        RoutingListener routingListener = new RoutingListener(this);
        this.extra = routingListener;
        audioTrack.addOnRoutingChangedListener(routingListener, handler);
    }

    /**
     * Kind 5 gets empty keyed collections, and kind 6 gets an input cursor, an inflate cursor and
     * a PGS builder. Any other value leaves every field except kind null.
     */
    public SpeechDecoder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.config = new LongSparseArray();
                this.state = new ArrayMap();
                this.extra = new ArrayMap();
                this.cache = new SparseArray();
                return;
            case 6:
                this.state = new ByteCursor();
                this.cache = new ByteCursor();
                this.config = new PgsCueBuilder();
                return;
            default:
                return;
        }
    }

    /**
     * Stores the application context rather than the one passed in; with a null context, state
     * stays null and extra gets the fallback profile.
     */
    public SpeechDecoder(Context context) {
        this.kind = 4;
        this.config = AudioSinkDefaults.INSTANCE;
        this.state = context != null ? context.getApplicationContext() : null;
        if (context == null) {
            this.extra = AudioProfiles.FALLBACK;
        }
    }

    /**
     * Reads only the first list element as UTF-8 IDX text, trims it and splits it on LF or CRLF;
     * lines that start with neither prefix are ignored. An empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public SpeechDecoder(List list) {
        this.kind = 1;
        this.state = new ByteCursor();
        this.cache = new ByteCursor();
        VobsubCueBuilder builder = new VobsubCueBuilder();
        this.config = builder;
        String trim = new String((byte[]) list.get(0), StandardCharsets.UTF_8).trim();
        String label = MediaUtil.label;
        for (String line : trim.split("\\r?\\n", -1)) {
            if (line.startsWith("palette: ")) {
                // For example "palette: 000000, ffffff, 808080" gives three entries 0x000000,
                // 0xFFFFFF and 0x808080 once each value is trimmed. A value that isn't hex is
                // logged and stored as 0, so the array length always equals the value count. A
                // later palette line replaces the earlier array.
                String[] values = line.substring(9).split(",", -1);
                builder.palette = new int[values.length];
                for (int i = 0; i < values.length; i++) {
                    int[] palette = builder.palette;
                    int parseInt;
                    try {
                        parseInt = Integer.parseInt(values[i].trim(), 16);
                    } catch (RuntimeException e) {
                        ExecutorHolder.warnWithCause("VobsubParser", "Parsing color failed", e);
                        parseInt = 0;
                    }
                    palette[i] = parseInt;
                }
            } else if (line.startsWith("size: ")) {
                // "size: 720x480" sets width 720, height 480 and hasPlane; "720x480x2" splits into
                // three parts and is logged and skipped. If the width parses but the height
                // doesn't, the width is already changed while hasPlane keeps its earlier value.
                String[] size = line.substring(6).trim().split("x", -1);
                if (size.length != 2) {
                    ExecutorHolder.warn("VobsubParser", "Ignoring malformed IDX size line: '" + line + "'");
                } else {
                    try {
                        builder.planeWidth = Integer.parseInt(size[0]);
                        builder.planeHeight = Integer.parseInt(size[1]);
                        builder.hasPlane = true;
                    } catch (RuntimeException e) {
                        ExecutorHolder.warnWithCause("VobsubParser", "Parsing IDX failed", e);
                    }
                }
            }
        }
    }

    /**
     * The callback supplies the URL and the request body, and the certificate string feeds the
     * trust manager in postRequest; state and cache start null.
     */
    public SpeechDecoder(DownloadCallback downloadCallback, String certificate) {
        this.kind = 2;
        this.cache = null;
        this.state = null;
        this.config = downloadCallback;
        this.extra = certificate;
    }

    private void clearState() {
    }

    private void resetState() {
    }

    /**
     * Returns at once without a callback. On a 200 reply, cache ends up holding the whole body;
     * otherwise it keeps its earlier value. Every exception listed below is caught, so the caller
     * can judge the outcome only from cache.
     */
    public void postRequest() {
        HttpURLConnection httpURLConnection;
        DownloadCallback downloadCallback = (DownloadCallback) this.config;
        if (downloadCallback == null) {
            return;
        }
        try {
            URL url = downloadCallback.getUrl();
            // The protocol is compared in lower case. HTTPS connections get a TLS context whose
            // only trust manager is built from the certificate string, and any setup failure
            // becomes an IOException caught further down.
            if ("https".equals(url.getProtocol().toLowerCase())) {
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url.openConnection();
                try {
                    SSLContext instance = SSLContext.getInstance("TLS");
                    instance.init(null, new TrustManager[]{new PinnedTrustManager((String) this.extra)}, null);
                    httpsURLConnection.setSSLSocketFactory(instance.getSocketFactory());
                    httpURLConnection = httpsURLConnection;
                } catch (Exception e) {
                    throw new IOException(e.getMessage());
                }
            } else {
                httpURLConnection = (HttpURLConnection) url.openConnection();
            }
            // The body is written as UTF-8 through the output stream, which already opens the
            // connection, so the later connect call has no further effect.
            httpURLConnection.setRequestMethod("POST");
            // Timeouts are in milliseconds: 60 s to read and 30 s to connect.
            httpURLConnection.setReadTimeout(60000);
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setInstanceFollowRedirects(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDoOutput(true);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(httpURLConnection.getOutputStream(), "UTF-8");
            outputStreamWriter.write((String) downloadCallback.body);
            outputStreamWriter.flush();
            outputStreamWriter.close();
            httpURLConnection.connect();
            // Only a 200 reply keeps the stream in state and reads it fully into cache; any other
            // code leaves cache untouched.
            if (httpURLConnection.getResponseCode() == 200) {
                InputStream inputStream = httpURLConnection.getInputStream();
                this.state = inputStream;
                if (inputStream != null) {
                    this.cache = StreamUtil.readAll(inputStream);
                }
            } else if (httpURLConnection.getResponseCode() != 401 && httpURLConnection.getResponseCode() != 404) {
                httpURLConnection.getResponseCode();
            }
        } catch (SSLHandshakeException ignored) {
        } catch (IOException ignored) {
        } catch (IllegalStateException ignored) {
        } catch (Exception ignored) {
        } finally {
            // Closes whatever stream state holds when the request ends, and ignores any error from
            // close.
            try {
                InputStream responseStream = (InputStream) this.state;
                if (responseStream != null) {
                    responseStream.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Both branches wrap bytes offset to offset+length in the state cursor, inflate them when they
     * start with a zlib header, and reset the builder so nothing carries over from the previous
     * call. Each call passes exactly one SubtitleEvent to output, even when it yields no cue.
     */
    @Override
    public void decode(byte[] data, int offset, int length, CueConsumer output) {
        SubtitleCue cue;
        switch (this.kind) {
            case 1: {
                ByteCursor buf = (ByteCursor) this.state;
                buf.wrap(data, offset + length);
                buf.setPosition(offset);
                // The Inflater is created on first use and reused for every later packet.
                if (((Inflater) this.extra) == null) {
                    this.extra = new Inflater();
                }
                Inflater inflater = (Inflater) this.extra;
                String label = MediaUtil.label;
                // A leading 0x78 marks zlib-compressed data
                if (buf.remaining() > 0 && buf.peekUnsignedByte() == 120) {
                    ByteCursor inflated = (ByteCursor) this.cache;
                    // On a successful inflate, the cursor is rewrapped over the inflated array.
                    // Offsets read later and used with setPosition are absolute positions in
                    // whichever array the cursor wraps.
                    if (MediaUtil.inflate(buf, inflated, inflater)) {
                        buf.wrap(inflated.data, inflated.limit);
                    }
                }
                VobsubCueBuilder builder = (VobsubCueBuilder) this.config;
                // These per-packet resets make a missing command show as false, null or -1, so the
                // completeness check below rejects the packet.
                builder.hasColors = false;
                builder.boundingBox = null;
                builder.firstFieldOffset = -1;
                builder.secondFieldOffset = -1;
                int packetSize = buf.remaining();
                // The first two bytes must equal the byte count from there to the end. For
                // example, a 1200-byte packet starts 0x04B0; any other value gives no cue.
                if (packetSize >= 2 && buf.readUnsignedShort() == packetSize) {
                    if (builder.palette == null) {
                        ExecutorHolder.warn("VobsubParser", "Skipping SPU (no palette)");
                    } else if (!builder.hasPlane) {
                        ExecutorHolder.warn("VobsubParser", "Skipping SPU (no plane)");
                    } else {
                        // The packet start is two bytes before the current position, and the next
                        // short is the control block offset from that start. For example, start 0
                        // and offset 0x03F0 move the cursor to 1008.
                        int headerPosition = buf.position;
                        int packetStart = headerPosition - 2;
                        buf.setPosition(buf.readUnsignedShort() + packetStart);
                        boolean hasNext;
                        do {
                            // A sequence header is 2 skipped bytes plus a 2-byte next-sequence
                            // offset from the packet start; fewer than 4 bytes left ends the loop.
                            if (buf.remaining() < 4) {
                                hasNext = false;
                            } else {
                                int sequenceStart = buf.position;
                                buf.skip(2);
                                int nextSequence = buf.readUnsignedShort() + packetStart;
                                // A sequence that points at itself or at or past the limit is the
                                // last one, and its commands run up to the buffer limit.
                                hasNext = (nextSequence == sequenceStart || nextSequence >= buf.limit) ? false : true;
                                int sequenceEnd = hasNext ? nextSequence : buf.limit;
                                boolean keepReading = true;
                                // Control commands of one sequence; 255 ends the sequence
                                while (buf.position < sequenceEnd && keepReading) {
                                    int command = buf.readUnsignedByte();
                                    switch (command) {
                                        // Commands 0, 1 and 2 take no argument bytes.
                                        case 0:
                                        case 1:
                                        case 2:
                                            keepReading = true;
                                            break;
                                        case 3:
                                            // Two bytes hold four 4-bit palette indexes, from the
                                            // high nibble of the first byte into colors[3] down to
                                            // the low nibble of the second into colors[0]. For
                                            // example, 0x12 0x34 maps indexes 1, 2, 3 and 4 into
                                            // colors[3], [2], [1] and [0].
                                            if (buf.remaining() < 2) {
                                                ExecutorHolder.warn("VobsubParser", "Incomplete color command");
                                                keepReading = false;
                                            } else {
                                                int firstColors = buf.readUnsignedByte();
                                                int secondColors = buf.readUnsignedByte();
                                                builder.colors[3] = VobsubCueBuilder.paletteColor(firstColors >> 4, builder.palette);
                                                builder.colors[2] = VobsubCueBuilder.paletteColor(firstColors & 15, builder.palette);
                                                builder.colors[1] = VobsubCueBuilder.paletteColor(secondColors >> 4, builder.palette);
                                                builder.colors[0] = VobsubCueBuilder.paletteColor(secondColors & 15, builder.palette);
                                                builder.hasColors = true;
                                                keepReading = true;
                                            }
                                            break;
                                        case 4:
                                            // Uses the same nibble layout through withAlpha. It is
                                            // accepted only after a color command in this packet;
                                            // otherwise reading of the sequence stops.
                                            if (buf.remaining() < 2) {
                                                ExecutorHolder.warn("VobsubParser", "Incomplete alpha command");
                                                keepReading = false;
                                            } else if (builder.hasColors) {
                                                int firstAlphas = buf.readUnsignedByte();
                                                int secondAlphas = buf.readUnsignedByte();
                                                builder.colors[3] = VobsubCueBuilder.withAlpha(builder.colors[3], firstAlphas >> 4);
                                                builder.colors[2] = VobsubCueBuilder.withAlpha(builder.colors[2], firstAlphas & 15);
                                                builder.colors[1] = VobsubCueBuilder.withAlpha(builder.colors[1], secondAlphas >> 4);
                                                builder.colors[0] = VobsubCueBuilder.withAlpha(builder.colors[0], secondAlphas & 15);
                                                keepReading = true;
                                            } else {
                                                ExecutorHolder.warn("VobsubParser", "Ignoring alpha command before color command");
                                                keepReading = false;
                                            }
                                            break;
                                        case 5:
                                            // Six bytes pack four 12-bit values: left, right, top
                                            // and bottom, with 1 added to right and bottom. For
                                            // example, 00 01 3F 00 00 EF gives left 0, right 320,
                                            // top 0 and bottom 240, a 320x240 box.
                                            if (buf.remaining() < 6) {
                                                ExecutorHolder.warn("VobsubParser", "Incomplete area command");
                                                keepReading = false;
                                            } else {
                                                int byte1 = buf.readUnsignedByte();
                                                int byte2 = buf.readUnsignedByte();
                                                int byte3 = buf.readUnsignedByte();
                                                int byte4 = buf.readUnsignedByte();
                                                int byte5 = buf.readUnsignedByte();
                                                int byte6 = buf.readUnsignedByte();
                                                builder.boundingBox = new Rect((byte1 << 4) | (byte2 >> 4), (byte4 << 4) | (byte5 >> 4), (((byte2 & 15) << 8) | byte3) + 1, (((byte5 & 15) << 8) | byte6) + 1);
                                                keepReading = true;
                                            }
                                            break;
                                        case 6:
                                            // Two shorts give the positions of the two fields'
                                            // pixel data, which are later used directly with
                                            // setPosition.
                                            if (buf.remaining() < 4) {
                                                ExecutorHolder.warn("VobsubParser", "Incomplete offsets command");
                                                keepReading = false;
                                            } else {
                                                builder.firstFieldOffset = buf.readUnsignedShort();
                                                builder.secondFieldOffset = buf.readUnsignedShort();
                                                keepReading = true;
                                            }
                                            break;
                                        // 255 ends this sequence, and the do-while moves on to the
                                        // next one if there is one. An unknown command is logged
                                        // and also ends the sequence.
                                        case 255:
                                            keepReading = false;
                                            break;
                                        default:
                                            android.support.v4.media.session.g_2.C(command, "Unrecognized command: ", "VobsubParser");
                                            keepReading = false;
                                            break;
                                    }
                                }
                                // The jump is needed because a stopping command can leave the
                                // cursor partway through the sequence.
                                if (hasNext) {
                                    buf.setPosition(nextSequence);
                                }
                            }
                        } while (hasNext);
                    }
                    // Palette, plane, colors, box and both offsets must all be set and the box
                    // must be at least 2x2. Otherwise there is no cue, which also covers packets
                    // skipped for a missing palette or plane.
                    if (builder.palette == null || !builder.hasPlane || !builder.hasColors || builder.boundingBox == null || builder.firstFieldOffset == -1 || builder.secondFieldOffset == -1 || builder.boundingBox.width() < 2 || builder.boundingBox.height() < 2) {
                        cue = null;
                    } else {
                        Rect rect = builder.boundingBox;
                        int width = rect.width();
                        // One pixel array of width times height is filled by two decodeField
                        // calls, the first field with true and the second with false, before the
                        // bitmap is built.
                        int[] pixels = new int[rect.height() * width];
                        BitReader bitReader = new BitReader();
                        buf.setPosition(builder.firstFieldOffset);
                        bitReader.load(buf);
                        builder.decodeField(bitReader, true, rect, pixels);
                        buf.setPosition(builder.secondFieldOffset);
                        bitReader.load(buf);
                        builder.decodeField(bitReader, false, rect, pixels);
                        Bitmap createBitmap = Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                        // Placement and size are fractions of the plane. For example, a box at
                        // left 40 and top 400, 640 wide and 60 tall, on a 720x480 plane gives
                        // 400/480 ≈ 0.833, 40/720 ≈ 0.056, 640/720 ≈ 0.889 and 60/480 = 0.125.
                        cue = new SubtitleCue(null, null, null, createBitmap, (float) rect.top / builder.planeHeight, 0, 0, (float) rect.left / builder.planeWidth, 0, Integer.MIN_VALUE, -3.4028235E38f, (float) rect.width() / builder.planeWidth, (float) rect.height() / builder.planeHeight, false, -16777216, Integer.MIN_VALUE, 0.0f, 0);
                    }
                } else {
                    cue = null;
                }
                // One event per packet, with 5000000 as its second value and a list of either one
                // cue or none.
                output.accept(new SubtitleEvent(-9223372036854775807L, 5000000L, cue != null ? ImmutableList.of(cue) : ImmutableList.of()));
                return;
            }
            default: {
                // This branch runs for kind 6 and for any other kind except 1.
                ByteCursor buffer = (ByteCursor) this.state;
                buffer.wrap(data, offset + length);
                buffer.setPosition(offset);
                if (((Inflater) this.extra) == null) {
                    this.extra = new Inflater();
                }
                Inflater inflater = (Inflater) this.extra;
                String label = MediaUtil.label;
                // A leading 0x78 marks zlib-compressed data
                if (buffer.remaining() > 0 && buffer.peekUnsignedByte() == 120) {
                    ByteCursor inflated = (ByteCursor) this.cache;
                    if (MediaUtil.inflate(buffer, inflated, inflater)) {
                        buffer.wrap(inflated.data, inflated.limit);
                    }
                }
                PgsCueBuilder builder = (PgsCueBuilder) this.config;
                // Reset so that a display set never mixes with data left from an earlier call.
                builder.planeWidth = 0;
                builder.planeHeight = 0;
                builder.bitmapX = 0;
                builder.bitmapY = 0;
                builder.bitmapWidth = 0;
                builder.bitmapHeight = 0;
                ByteCursor bitmapData = builder.bitmapData;
                bitmapData.reset(0);
                builder.colorsSet = false;
                ArrayList arrayList = new ArrayList();
                // Each section is a type byte, a 2-byte length and then the body, so at least 3
                // bytes are needed. For example, 16 00 13 is type 22 with a 19-byte body.
                while (buffer.remaining() >= 3) {
                    int sectionLimit = buffer.limit;
                    int sectionType = buffer.readUnsignedByte();
                    int sectionLength = buffer.readUnsignedShort();
                    int nextSection = buffer.position + sectionLength;
                    // A length running past the end moves the cursor to the limit, which ends the
                    // loop without a cue.
                    if (nextSection > sectionLimit) {
                        buffer.setPosition(sectionLimit);
                        cue = null;
                    } else {
                        int[] colors = builder.colors;
                        // Section 128 ends a display set and emits the collected bitmap
                        if (sectionType == 128) {
                            // A cue needs plane and bitmap sizes, a palette, and bitmap data that
                            // is non-empty and fully received, with position equal to limit.
                            if (builder.planeWidth != 0 && builder.planeHeight != 0 && builder.bitmapWidth != 0 && builder.bitmapHeight != 0 && bitmapData.limit != 0 && bitmapData.position == bitmapData.limit && builder.colorsSet) {
                                bitmapData.setPosition(0);
                                int pixelCount = builder.bitmapWidth * builder.bitmapHeight;
                                int[] pixels = new int[pixelCount];
                                int index = 0;
                                // Run-length encoded color indexes
                                while (index < pixelCount) {
                                    // A nonzero byte is one pixel of that palette index.
                                    int colorIndex = bitmapData.readUnsignedByte();
                                    if (colorIndex != 0) {
                                        pixels[index] = colors[colorIndex];
                                        index++;
                                    } else {
                                        // A 0 followed by 0 adds no pixels. Otherwise bit 6
                                        // selects a 14-bit length that takes the next byte, and
                                        // bit 7 means a color byte follows, else colors[0] is
                                        // used. For example, 00 45 gives 5 pixels of colors[0],
                                        // and 00 C1 2C 07 gives 300 pixels of colors[7].
                                        int switchBits = bitmapData.readUnsignedByte();
                                        if (switchBits != 0) {
                                            int runLength;
                                            if ((switchBits & 64) == 0) {
                                                runLength = switchBits & 63;
                                            } else {
                                                runLength = ((switchBits & 63) << 8) | bitmapData.readUnsignedByte();
                                            }
                                            int runColor = (switchBits & 128) == 0 ? colors[0] : colors[bitmapData.readUnsignedByte()];
                                            // A run is clipped at the pixel count, so an overlong
                                            // run stops at the end of the array.
                                            int runEnd = Math.min(runLength + index, pixelCount);
                                            Arrays.fill(pixels, index, runEnd, runColor);
                                            index = runEnd;
                                        }
                                    }
                                }
                                Bitmap createBitmap = Bitmap.createBitmap(pixels, builder.bitmapWidth, builder.bitmapHeight, Bitmap.Config.ARGB_8888);
                                float bitmapX = builder.bitmapX;
                                float planeWidth = builder.planeWidth;
                                float bitmapY = builder.bitmapY;
                                float planeHeight = builder.planeHeight;
                                // Uses the same plane-relative fractions as the VobSub branch.
                                cue = new SubtitleCue(null, null, null, createBitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0, Integer.MIN_VALUE, -3.4028235E38f, builder.bitmapWidth / planeWidth, builder.bitmapHeight / planeHeight, false, -16777216, Integer.MIN_VALUE, 0.0f, 0);
                            } else {
                                cue = null;
                            }
                            // Reset after each end section, so the next display set in the same
                            // buffer starts empty.
                            builder.planeWidth = 0;
                            builder.planeHeight = 0;
                            builder.bitmapX = 0;
                            builder.bitmapY = 0;
                            builder.bitmapWidth = 0;
                            builder.bitmapHeight = 0;
                            bitmapData.reset(0);
                            builder.colorsSet = false;
                        } else {
                            switch (sectionType) {
                                // Palette: YCrCb entries converted to ARGB
                                case 20:
                                    // The body is 2 header bytes plus 5-byte entries, so its
                                    // length modulo 5 must be 2. For example, a length of 12 gives
                                    // 12/5 = 2 entries; any other length is ignored.
                                    if (sectionLength % 5 != 2) {
                                        break;
                                    } else {
                                        buffer.skip(2);
                                        // The palette is cleared, so indexes not listed stay 0,
                                        // which is fully transparent.
                                        Arrays.fill(colors, 0);
                                        int entryCount = sectionLength / 5;
                                        for (int entry = 0; entry < entryCount; entry++) {
                                            int colorIndex = buffer.readUnsignedByte();
                                            int luma = buffer.readUnsignedByte();
                                            int chromaRed = buffer.readUnsignedByte();
                                            int chromaBlue = buffer.readUnsignedByte();
                                            int alpha = buffer.readUnsignedByte();
                                            double y = luma;
                                            double cr = chromaRed - 128;
                                            double cb = chromaBlue - 128;
                                            // YCrCb is converted to alpha<<24 | R<<16 | G<<8 | B,
                                            // with each channel clamped to 0..255. For example, Y
                                            // 128, Cr 128 and Cb 128 give zero chroma offsets and
                                            // 0x80 in all three channels.
                                            colors[colorIndex] = MediaUtil.clamp((int) (y - (0.34414d * cb) - (cr * 0.71414d)), 0, 255) << 8 | ((alpha << 24) | (MediaUtil.clamp((int) ((1.402d * cr) + y), 0, 255) << 16)) | MediaUtil.clamp((int) ((cb * 1.772d) + y), 0, 255);
                                        }
                                        builder.colorsSet = true;
                                        break;
                                    }
                                // Bitmap data, possibly split over several sections
                                case 21:
                                    // The body needs 3 skipped bytes and a flags byte. When bit 7
                                    // is set, a 24-bit total length follows that includes the 4
                                    // bytes of width and height, so the data buffer gets
                                    // totalLength-4 bytes and sectionLength-11 body bytes remain.
                                    if (sectionLength < 4) {
                                        break;
                                    } else {
                                        buffer.skip(3);
                                        int sequenceFlags = buffer.readUnsignedByte();
                                        int remaining = sectionLength - 4;
                                        if ((sequenceFlags & 128) != 0) {
                                            if (remaining < 7) {
                                                break;
                                            } else {
                                                int totalLength = buffer.readUnsignedInt24();
                                                if (totalLength < 4) {
                                                    break;
                                                } else {
                                                    builder.bitmapWidth = buffer.readUnsignedShort();
                                                    builder.bitmapHeight = buffer.readUnsignedShort();
                                                    bitmapData.reset(totalLength - 4);
                                                    remaining = sectionLength - 11;
                                                }
                                            }
                                        }
                                        int dataPosition = bitmapData.position;
                                        int dataLimit = bitmapData.limit;
                                        // Copies the smaller of the remaining body and the free
                                        // space. For example, a total length of 500 gives a
                                        // 496-byte buffer, a first section of length 100 copies 89
                                        // bytes, and later fragments fill the rest. Bytes beyond
                                        // capacity are passed over by the jump to the section end.
                                        if (dataPosition < dataLimit && remaining > 0) {
                                            int min = Math.min(remaining, dataLimit - dataPosition);
                                            buffer.readBytes(dataPosition, min, bitmapData.data);
                                            bitmapData.setPosition(dataPosition + min);
                                            break;
                                        }
                                    }
                                    break;
                                // Plane size and bitmap position
                                case 22:
                                    // Needs 19 bytes: plane width, plane height, 11 skipped bytes,
                                    // then bitmap x and y.
                                    if (sectionLength < 19) {
                                        break;
                                    } else {
                                        builder.planeWidth = buffer.readUnsignedShort();
                                        builder.planeHeight = buffer.readUnsignedShort();
                                        buffer.skip(11);
                                        builder.bitmapX = buffer.readUnsignedShort();
                                        builder.bitmapY = buffer.readUnsignedShort();
                                        break;
                                    }
                            }
                            cue = null;
                        }
                        // Always jumps to the section end, so unread or extra bytes never shift
                        // the next header.
                        buffer.setPosition(nextSection);
                    }
                    if (cue != null) {
                        arrayList.add(cue);
                    }
                }
                // All cues from end sections in this buffer go into one event, with the sentinel
                // value for both times.
                output.accept(new SubtitleEvent(-9223372036854775807L, -9223372036854775807L, arrayList));
                return;
            }
        }
    }

    /**
     * Both kinds hand this object, the data and the length to the same helper; offset is not
     * passed.
     */
    @Override
    public ParsedSubtitle createInputBuffer(int offset, int length, byte[] data) {
        switch (this.kind) {
            case 1:
                return kotlin.collections.unsigned.a_2.a(this, data, length);
            default:
                return kotlin.collections.unsigned.a_2.a(this, data, length);
        }
    }

    @Override
    public void reset() {
        // Nothing to reset.
    }

    /**
     * Returns null when there is no session, when QISRGetParam returns nonzero, or on any
     * exception. On 0 the value is built from the buffer of the session info in config.
     */
    public synchronized String getParam(String key) {
        String value;
        if (((char[]) this.state) == null) {
            return null;
        }
        try {
            if (MSC.QISRGetParam((char[]) this.state, key.getBytes(), (MSCSessionInfo) this.config) == 0) {
                ((MSCSessionInfo) this.config).getClass();
                value = new String(((MSCSessionInfo) this.config).buffer);
            } else {
                value = null;
            }
            return value;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Logs the native end result and the elapsed milliseconds, then drops the handle and cache
     * whatever the result, so later speech calls that check the handle return early.
     */
    public void endSession(String hints) {
        if (((char[]) this.state) == null) {
            return;
        }
        Logger.debug("sessionEnd enter ");
        long currentTimeMillis = System.currentTimeMillis();
        boolean ended = MSC.QISRSessionEnd((char[]) this.state, hints.getBytes()) == 0;
        Logger.debug("sessionEnd leavel:" + ended + " time:" + (System.currentTimeMillis() - currentTimeMillis));
        this.state = null;
        this.cache = null;
    }

    /**
     * getParam locks the same monitor, which Java allows because the lock is reentrant. Returns 0
     * with no session, for an empty value, or for a value Integer.parseInt rejects, which is
     * logged. For example, "16" gives 16 and "abc" gives 0.
     */
    public synchronized int getIntParam(String key) {
        int result = 0;
        if (((char[]) this.state) == null) {
            return 0;
        }
        try {
            String param = getParam(key);
            result = TextUtils.isEmpty(param) ? 0 : Integer.parseInt(new String(param));
        } catch (Exception unused) {
            Logger.logError();
        }
        return result;
    }

    /**
     * The key literal is never empty, so only the value and handle checks decide. Both key and
     * value are sent as UTF-8 bytes.
     */
    public synchronized void setSessionInfo(String sessionInfo) {
        if (!TextUtils.isEmpty("sessinfo") && !TextUtils.isEmpty(sessionInfo) && ((char[]) this.state) != null) {
            try {
                MSC.QISRSetParam((char[]) this.state, "sessinfo".getBytes("utf-8"), sessionInfo.getBytes("utf-8"));
            } catch (UnsupportedEncodingException unused) {
                Logger.logError();
            }
        }
    }

    /**
     * Sends buffer, length and status to QISRAudioWrite with extra as the session info, and
     * expects an open handle in state. A nonzero result throws SpeechException(0).
     */
    public synchronized void writeAudioChunk(int len, int audioStatus, byte[] buffer) throws SpeechException {
        int writeResult = MSC.QISRAudioWrite((char[]) this.state, buffer, len, audioStatus, (MSCSessionInfo) this.extra);
        ((MSCSessionInfo) this.config).getClass();
        ((MSCSessionInfo) this.extra).getClass();
        Logger.trace("QISRAudioWrite length:" + len);
        if (writeResult != 0) {
            ((MSCSessionInfo) this.extra).getClass();
            throw new SpeechException(0);
        }
    }

    /**
     * Passes status 2 with the caller's length.
     */
    public synchronized void writeAudio(byte[] audio, int length) throws SpeechException {
        writeAudioChunk(length, 2, audio);
    }

    /**
     * Passes status 4 with a zero length and an empty array; a failed write throws as for any
     * chunk.
     */
    public synchronized void endAudio() throws SpeechException {
        byte[] empty = new byte[0];
        LogGate.mark();
        Logger.debug("IsrSession pushEndFlag");
        writeAudioChunk(0, 4, empty);
    }
}
