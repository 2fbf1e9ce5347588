/*
 * Combines a Data Matrix symbol encoder with a set of unrelated static helpers. An instance acts
 * as one encoding mode. d turns a string into codewords by running its encoders array as a state
 * machine, then pads them and appends error-correction codewords, interleaved when the symbol has
 * several blocks. d then places the bits diagonally in a module grid, frames each region and
 * scales the result to at least 400 by 400, while c packs characters six bits at a time through
 * encodeChunk. The same class writes a drawable's bytes to a file as a Glide encoder, and its
 * companion holds segment lookup, path splitting, coroutine plumbing, reflective creation that
 * prefers a downloaded class loader, password-based AES hex encryption whose encrypt and decrypt
 * halves must agree on salt layout and key parameters, ViewModel creation, a cached config fetch
 * and numeric conversions.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.media.MediaExtractor
import android.media.MediaFormat
import android.util.Log
import android.view.View

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import ui.base.BaseViewModel

import c2.e2_2

import app.authority.PictureColorCallback

import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestHelper
import com.milaren.asp.repository.`PictureColorRepository$findBasicConfigList$list$1`
import com.tencent.mmkv.MMKV

import app.map.b1_2
import app.map.l1_2
import app.map.m2_2
import app.map.n2_2
import app.map.s2_2
import app.map.u1_2
import app.map.w2_2

import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Hashtable

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import model.PictureColor

import json.JsonUtil
import util.ParamUtils

import v.d0_2

import app.location6.h6_2

/**
 * Implements four interfaces at once. d creates AppConfig(0) as entry 4 of its encoders array, so
 * c runs whenever the mode number is 4.
 */
class AppConfig() : com.bumptech.glide.load.ResourceEncoder<Any>, ee.g_2, si.q_2, dj.c_2 {

    /**
     * The Int argument is not stored; every instance behaves the same.
     */
    constructor(variant: Int) : this()

    /**
     * Consumes characters while context.c() holds, turns each into a 6-bit value and emits three
     * codewords per four values. After each full group it asks f0.a_2.U about the input at
     * context.f. What is left when the loop stops is finished below with an unlatch value and
     * special handling near the end of the symbol.
     */
    override fun c(context: dj.d_2) {
        val tempSb = StringBuilder()
        val msg: String = context.a
        val buffer: StringBuilder = context.e
        while (context.c()) {
            var c: Int = context.b()
            // Characters 32 to 63 keep their code and 64 to 94 drop by 64, so both land in 0..63.
            // Any other character is first passed to f0.a_2.M and is still reduced by 64. Example:
            // 'A' (65) becomes 1 and '?' (63) stays 63.
            if (c < 32 || c > 63) {
                if (c < 64 || c > 94) {
                    f0.a_2.M(c.toChar())
                }
                c -= 64
            }
            tempSb.append(c.toChar())
            context.f++

            if (tempSb.length >= 4) {
                buffer.append(encodeChunk(tempSb))
                tempSb.delete(0, 4)
                // 4 is this encoder's index in d's encoders array. Any other answer sets context.g
                // to 0, so d's loop switches to encoders[0] on its next pass.
                if (f0.a_2.U(msg, context.f, 4) != 4) {
                    context.g = 0
                    break
                }
            }
        }

        var endOfSymbolReached = true
        // Value 31 joins the leftover values so that the final group carries the unlatch.
        tempSb.append(31.toChar()) // Unlatch
        try {
            val count = tempSb.length
            if (count == 0) {
                return
            }
            // Only the unlatch is pending. context.d is called with the current codeword count,
            // and again with one more if the characters still to encode (message length minus
            // context.i minus context.f) exceed the room left below context.h.b. If they fit and
            // at most two codewords of room remain, the method returns without writing, and the
            // finally block hands control to mode 0.
            if (count == 1) {
                context.d(context.a())
                var available = context.h.b - context.a()
                val remaining = msg.length - context.i - context.f
                if (remaining > available) {
                    context.d(context.a() + 1)
                    available = context.h.b - context.a()
                }
                if (remaining <= available && available <= 2) {
                    return
                }
            }
            if (count > 4) {
                throw IllegalStateException("Count must not exceed 4")
            }
            // restChars counts the real characters before the unlatch. encodeChunk yields one byte
            // per value for one to three values and three bytes for four, so two characters plus
            // the unlatch give three bytes.
            val restChars = count - 1
            val encoded = encodeChunk(tempSb)
            // The group is always written when more input remains or three characters are pending;
            // otherwise it may be the symbol's tail and is checked against the space left.
            if (context.c() || restChars > 2) {
                endOfSymbolReached = false
            }
            // With one or two characters, room is reserved for them first. If at least three
            // codewords of space then remain, the packed group is reserved as well and kept;
            // otherwise it is dropped.
            if (restChars <= 2) {
                context.d(context.a() + restChars)
                if (context.h.b - context.a() >= 3) {
                    context.d(context.a() + encoded.length)
                    endOfSymbolReached = false
                }
            }
            // Dropping the group clears context.h and steps context.f back by restChars, so those
            // characters are read again by mode 0 instead of being packed here.
            if (endOfSymbolReached) {
                context.h = null
                context.f -= restChars
            } else {
                buffer.append(encoded)
            }
        } finally {
            // This runs on every exit path, including the early returns above, so control always
            // goes back to mode 0.
            context.g = 0
        }
    }

    /**
     * Encode the contents to Data Matrix
     *
     * @param contents      The contents to encode
     * @param format        The format
     * @param hints         The hints
     * @return encoded bit matrix
     */
    override fun d(contents: String, format: si.a_2, hints: Hashtable<Any?, Any?>): xi.b_2 {
        require(!contents.isEmpty()) { "Found empty contents" }

        require(format == si.a_2.DATA_MATRIX) { "Can only encode DATA_MATRIX, but got $format" }

        // Missing hints fall back to dj.g_2.FORCE_NONE for the shape and to null for both size
        // limits. A hint of the wrong type fails its cast with ClassCastException.
        val shape: dj.g_2 = hints[si.e_2.DATA_MATRIX_SHAPE] as dj.g_2? ?: dj.g_2.FORCE_NONE
        val minSize: si.d_2? = hints[si.e_2.MIN_SIZE] as si.d_2?
        val maxSize: si.d_2? = hints[si.e_2.MAX_SIZE] as si.d_2?

        val encoders: Array<dj.c_2> = arrayOf<dj.c_2>(
            e2_2(),
            h6_2(),
            dj.h_2(), dj.i_2(), AppConfig(0), l7.a_2(3)
        )

        // The index in encoders is the mode number that every encoder writes into context.g: 0 is
        // e2_2, 4 is this class and 5 is l7.a_2(3). The context carries the shape and the size
        // limits, so symbol lookups made during encoding respect the hints.
        val context = dj.d_2(contents)
        context.b = shape
        context.c = minSize
        context.d = maxSize
        // When the contents match this prefix and suffix, codeword 236 or 237 is written first.
        // context.f then skips seven input characters, and context.i = 2 shrinks the
        // remaining-character count that c computes.
        if (contents.startsWith("")
            && contents.endsWith("")
        ) {
            context.e(236.toChar())
            context.i = 2
            context.f += 7
        } else if (contents.startsWith("")
            && contents.endsWith("")
        ) {
            context.e(237.toChar())
            context.i = 2
            context.f += 7
        }
        var encodingMode = 0 // Default mode

        // On each pass the current encoder consumes input. A non-negative context.g requests a
        // switch, and resetting it to -1 keeps the same mode next time unless an encoder asks
        // again.
        while (context.c()) {
            encoders[encodingMode].c(context)
            val newMode = context.g
            if (newMode >= 0) {
                context.g = -1
                encodingMode = newMode
            }
        }

        // Padding
        val codewordCount = context.a()
        // context.d receives the final codeword count before context.h.b is read as the capacity
        // that the padding must reach.
        context.d(context.a())
        val dataCapacity: Int = context.h.b
        // Ending in mode 1, 2 or 3 with room left appends 254 first. Modes 0, 4 and 5 add no such
        // codeword.
        if (codewordCount < dataCapacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
            context.e('\u00fe')
        }

        val buffer: StringBuilder = context.e
        // The first pad is always 129; the pads after it depend on their position.
        if (buffer.length < dataCapacity) {
            buffer.append('\u0081')
        }
        while (buffer.length < dataCapacity) {
            // deterministic 253-state randomisation of the pad codewords
            var randomizedChar = (buffer.length + 1) * 149 % 253 + 1 + 129
            // Example: with 5 codewords already in buffer the value is (6 × 149 mod 253) + 130 =
            // 135 + 130 = 265, which wraps to 11.
            if (randomizedChar > 254) {
                randomizedChar -= 254
            }
            buffer.append(randomizedChar.toChar())
        }
        val codewords: String = buffer.toString()

        // The symbol is looked up again from the final length. Padding filled exactly context.h.b
        // codewords, so a different capacity here makes the check below throw.
        val symbolInfo: dj.f_2 = dj.f_2.f(
            codewords.length,
            shape,
            minSize,
            maxSize
        )

        val symbolDataCapacity: Int = symbolInfo.b
        if (codewords.length != symbolDataCapacity) {
            throw IllegalArgumentException(
                "The number of codewords does not match the selected symbol"
            )
        }

        // sb is sized for data plus error codewords. With one block, the error codewords from
        // dj.e_2.a are simply appended after the data.
        val errorCodewords: Int = symbolInfo.c
        val sb = StringBuilder(symbolDataCapacity + errorCodewords)
        sb.append(codewords)

        val blockCount = symbolInfo.c()
        if (blockCount == 1) {
            sb.append(dj.e_2.a(errorCodewords, codewords))
        } else {
            // setLength fills sb up to its capacity so that interleaved error codewords can be
            // written by index with setCharAt.
            sb.setLength(sb.capacity())

            val interleavedCodeWord = IntArray(blockCount)
            val interleavedEccCodeWord = IntArray(blockCount)
            val interleavedStartIndex = IntArray(blockCount)

            // Each block's data length comes from symbolInfo.a(i + 1) and its error length from
            // symbolInfo.h. interleavedStartIndex is a running sum of the data lengths.
            for (i in 0 until blockCount) {
                interleavedCodeWord[i] = symbolInfo.a(i + 1)
                interleavedEccCodeWord[i] = symbolInfo.h
                interleavedStartIndex[i] = 0
                if (i > 0) {
                    interleavedStartIndex[i] =
                        interleavedStartIndex[i - 1] + interleavedCodeWord[i]
                }
            }

            // Block b owns every blockCount-th codeword starting at b. Example: with 2 blocks and
            // 10 data codewords, block 0 takes positions 0, 2, 4, 6, 8 and block 1 takes 1, 3, 5,
            // 7, 9.
            for (block in 0 until blockCount) {

                val temp = StringBuilder(interleavedCodeWord[block])

                var position = block
                while (position < symbolDataCapacity) {
                    temp.append(codewords[position])
                    position += blockCount
                }
                val ec = dj.e_2.a(
                    interleavedEccCodeWord[block],
                    temp.toString()
                )

                // Error codewords are spread the same way after the data: ec[i] of block b goes to
                // index symbolDataCapacity + b + i × blockCount.
                var eccPosition = block
                var i = 0

                while (eccPosition < interleavedEccCodeWord[block] * blockCount) {
                    sb.setCharAt(symbolDataCapacity + eccPosition, ec[i])
                    eccPosition += blockCount
                    i++
                }
            }
        }
        val codeWordWithECC = sb.toString()

        val matrixWidth = symbolInfo.d
        val matrixHeight = symbolInfo.e
        val placement = dj.b_2(codeWordWithECC, symbolInfo.b() * matrixWidth, symbolInfo.e() * matrixHeight)

        // Place the codewords into the module grid
        var col = 0
        // pos is the index of the next codeword to place, and a negative byte in placement.d marks
        // a module not yet assigned. The walk starts at row 4, column 0 and alternates an up-right
        // diagonal with a down-left one. Before each sweep, one of four corner cases may place a
        // whole codeword bit by bit with placement.a, which is passed bit numbers 1 to 8.
        var pos = 0
        var row = 4
        var numcols: Int
        var numrows: Int
        var bits: ByteArray
        do {
            numcols = placement.c
            numrows = placement.b
            // In this corner case the codeword is split between the three bottom-left modules and
            // the top of the last columns.
            if (row == numrows && col == 0) {
                val lastRow = numrows - 1
                placement.a(lastRow, 0, pos, 1)
                placement.a(lastRow, 1, pos, 2)
                placement.a(lastRow, 2, pos, 3)
                placement.a(0, numcols - 2, pos, 4)
                val lastCol = numcols - 1
                placement.a(0, lastCol, pos, 5)
                placement.a(1, lastCol, pos, 6)
                placement.a(2, lastCol, pos, 7)
                placement.a(3, lastCol, pos, 8)
                pos++
            }
            val secondLastRow = numrows - 2
            // Taken only when the column count is not a multiple of 4.
            if (row == secondLastRow && col == 0 && numcols % 4 != 0) {
                placement.a(numrows - 3, 0, pos, 1)
                placement.a(secondLastRow, 0, pos, 2)
                placement.a(numrows - 1, 0, pos, 3)
                placement.a(0, numcols - 4, pos, 4)
                placement.a(0, numcols - 3, pos, 5)
                placement.a(0, numcols - 2, pos, 6)
                val lastCol = numcols - 1
                placement.a(0, lastCol, pos, 7)
                placement.a(1, lastCol, pos, 8)
                pos++
            }
            // Taken only when the column count leaves remainder 4 after division by 8.
            if (row == secondLastRow && col == 0 && numcols % 8 == 4) {
                placement.a(numrows - 3, 0, pos, 1)
                placement.a(secondLastRow, 0, pos, 2)
                placement.a(numrows - 1, 0, pos, 3)
                placement.a(0, numcols - 2, pos, 4)
                val lastCol = numcols - 1
                placement.a(0, lastCol, pos, 5)
                placement.a(1, lastCol, pos, 6)
                placement.a(2, lastCol, pos, 7)
                placement.a(3, lastCol, pos, 8)
                pos++
            }
            // Checked at row numrows + 4 and column 2, and only when the column count is a
            // multiple of 8.
            if (row == numrows + 4 && col == 2 && numcols % 8 == 0) {
                val lastRow = numrows - 1
                placement.a(lastRow, 0, pos, 1)
                val lastCol = numcols - 1
                placement.a(lastRow, lastCol, pos, 2)
                val thirdLastCol = numcols - 3
                placement.a(0, thirdLastCol, pos, 3)
                val secondLastCol = numcols - 2
                placement.a(0, secondLastCol, pos, 4)
                placement.a(0, lastCol, pos, 5)
                placement.a(1, thirdLastCol, pos, 6)
                placement.a(1, secondLastCol, pos, 7)
                placement.a(1, lastCol, pos, 8)
                pos++
            }
            // In the up-right sweep, each in-bounds module still negative in bits gets the next
            // codeword through placement.b. The sweep stops once it leaves the top or right edge.
            do {
                bits = placement.d
                if (row < numrows && col >= 0 && bits[row * numcols + col] < 0) {
                    placement.b(row, col, pos)
                    pos++
                }
                row -= 2
                col += 2
            } while (row >= 0 && col < numcols)
            // row + 1 and col + 3 move the start onto the next diagonal before the down-left
            // sweep.
            row++
            col += 3
            do {
                if (row >= 0 && col < numcols && bits[row * numcols + col] < 0) {
                    placement.b(row, col, pos)
                    pos++
                }
                row += 2
                col -= 2
            } while (row < numrows && col >= 0)
            row += 3
            col++
        } while (row < numrows || col < numcols)
        val lastCol = numcols - 1
        val lastRow = numrows - 1
        // If the bottom-right module was never filled, it and the module diagonally up-left of it
        // are both set to 1.
        if (bits[lastRow * numcols + lastCol] < 0) {
            val one: Byte = 1
            bits[lastRow * numcols + lastCol] = one
            bits[(numrows - 2) * numcols + (numcols - 2)] = one
        }

        // Add the alignment patterns and the finder edges
        val symbolDataWidth = symbolInfo.b() * matrixWidth
        val symbolDataHeight = symbolInfo.e() * matrixHeight
        // Each region row gains one edge row above it and one below, hence the extra 2 ×
        // symbolInfo.e() rows. Each data row also adds a left and a right edge column per region.
        val dataMatrix = sj.b_2(symbolInfo.d(), symbolInfo.e() * matrixHeight + (symbolInfo.e() shl 1))

        var matrixY = 0

        // matrixY is tracked apart from y because edge rows are inserted: one before each region's
        // first data row and one after its last.
        for (y in 0 until symbolDataHeight) {
            val regionRow = y % matrixHeight
            // Fill the top edge with alternate 0 / 1
            if (regionRow == 0) {
                var matrixX = 0
                for (x in 0 until symbolInfo.d()) {
                    dataMatrix.c(matrixX, matrixY, x % 2 == 0)
                    matrixX++
                }
                matrixY++
            }
            var matrixX = 0
            for (x in 0 until symbolDataWidth) {
                val regionCol = x % matrixWidth
                // Fill the left edge with full 1
                if (regionCol == 0) {
                    dataMatrix.c(matrixX, matrixY, true)
                    matrixX++
                }

                // Data modules are copied from bits, where only a value of exactly 1 counts as
                // dark.
                dataMatrix.c(matrixX, matrixY, bits[numcols * y + x].toInt() == 1)
                matrixX++

                // Fill the right edge with alternate 0 / 1
                if (regionCol == matrixWidth - 1) {
                    dataMatrix.c(matrixX, matrixY, y % 2 == 0)
                    matrixX++
                }
            }
            matrixY++
            if (regionRow == matrixHeight - 1) {
                // Fill the bottom edge with full 1
                var edgeX = 0
                for (x in 0 until symbolInfo.d()) {
                    dataMatrix.c(edgeX, matrixY, true)
                    edgeX++
                }
                matrixY++
            }
        }

        // Scale the module matrix to the output size
        val inputHeight = dataMatrix.c
        val inputWidth = dataMatrix.b
        val outputWidth = Math.max(400, inputWidth)
        val outputHeight = Math.max(400, inputHeight)
        // The integer scale fits the symbol into at least 400 × 400, and the leftover space is
        // split evenly as a margin. Example: a 22 × 22 matrix gives multiple 18, a 396-module
        // image and left = top = 2.
        val multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
        var left = (outputWidth - inputWidth * multiple) / 2
        var top = (outputHeight - inputHeight * multiple) / 2

        val bitMatrix: xi.b_2
        // If the matrix exceeds 400 in either direction, the output keeps the input size with no
        // margin, and multiple then works out to 1.
        if (400 >= inputHeight && 400 >= inputWidth) {
            bitMatrix = xi.b_2(400, 400)
        } else {
            bitMatrix = xi.b_2(inputWidth, inputHeight)
            left = 0
            top = 0
        }

        // Every output bit is set to 0 before the dark modules are drawn, so the margin stays 0.
        val outputBits = bitMatrix.d
        for (outputFillBit in outputBits.indices) {
            outputBits[outputFillBit] = 0
        }
        var matrixYOutput = top
        for (inputY in 0 until inputHeight) {
            var matrixXOutput = left
            for (inputX in 0 until inputWidth) {
                // Each dark input module is passed to bitMatrix.g with its output corner, using
                // multiple as both width and height.
                if (dataMatrix.a(inputX, inputY).toInt() == 1) {
                    bitMatrix.g(matrixXOutput, matrixYOutput, multiple, multiple)
                }
                matrixXOutput += multiple
            }
            matrixYOutput += multiple
        }
        return bitMatrix
    }

    /**
     * The resource is unwrapped to a ce.c_2, and the buffer reached through its fields is written
     * to file by le.a_2.b. asReadOnlyBuffer gives the write its own position, so the source
     * buffer's position is left untouched. An IOException is logged only when the GifEncoder tag
     * allows WARN and yields false; any other exception, including a failed cast, propagates.
     */
    override fun e(data: Any, file: File, options: pd.h_2): Boolean {
        val drawable = (data as rd.v_2<*>).get() as ce.c_2
        var success: Boolean
        try {
            le.a_2.b(drawable.a.a.a.e().asReadOnlyBuffer(), file)
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            success = false
        }
        return success
    }

    override fun f(options: pd.h_2): pd.c_2 {
        return pd.c_2.SOURCE
    }

    override fun a() {
        // nothing to do
    }

    companion object {
        @JvmField
        var value: String = ""

        @JvmField
        var enabled: Boolean = false

        @JvmField
        val NO_OWNER = d0_2(9, "NO_OWNER")

        @JvmField
        val DEFAULT_ENTRY = lf.b_2()

        @JvmField
        val UNIT_SCALE = u2.d_2(1.0f, 1.0f)

        @JvmField
        val DISABLED = q2.i_2(false)

        @JvmField
        val COLUMNS = arrayOf("", "type", "time", "value")

        // binary search for the segment that contains the byte at pos
        @JvmStatic
        fun segmentIndex(byteString: rr.v_2, pos: Int): Int {
            // Runs a binary search for pos + 1 over the first segmentCount entries of
            // byteString.f, read as running end offsets. A miss yields the insertion point, so a
            // byte maps to the first segment whose end exceeds it. Example: offsets [3, 7, 10]
            // with pos 5 search for 6, miss and return 1; pos 6 hits 7 exactly and also returns 1.
            val key = pos + 1
            val segmentCount = byteString.e.size
            val directory: IntArray = byteString.f
            var low = 0
            var high = segmentCount - 1
            var index: Int
            while (true) {
                if (low > high) {
                    index = -low - 1
                    break
                }
                index = (low + high) ushr 1
                val midVal = directory[index]
                if (midVal < key) {
                    low = index + 1
                } else if (midVal > key) {
                    high = index - 1
                } else {
                    break
                }
            }
            // index.inv() turns the miss value -low - 1 back into low.
            return if (index < 0) index.inv() else index
        }

        @JvmStatic
        fun toComponents(file: File): hq.a_2 {
            // Splits the path into a root and name segments. A single leading separator gives a
            // root of length 1, while two leading separators also take the host and the next name:
            // //host/share/x gives root //host/share/ and segments [x]. A name ending in ':'
            // before the first separator, as in C:/dir, or a whole path such as C: forms the root;
            // otherwise the root is empty.
            val path = file.path
            var separatorIndex = path.indexOf(File.separatorChar, 0, false)
            val rootLength: Int
            if (separatorIndex == 0) {
                if (path.length > 1 && path[1] == File.separatorChar) {
                    val hostEnd = path.indexOf(File.separatorChar, 2, false)
                    if (hostEnd >= 0) {
                        separatorIndex = path.indexOf(File.separatorChar, hostEnd + 1, false)
                        rootLength = if (separatorIndex >= 0) separatorIndex + 1 else path.length
                    } else {
                        rootLength = 1
                    }
                } else {
                    rootLength = 1
                }
            } else if (separatorIndex > 0 && path[separatorIndex - 1] == ':') {
                rootLength = separatorIndex + 1
            } else if (separatorIndex == -1 && path.length > 0 && path[path.lastIndex].equals(':', false)) {
                rootLength = path.length
            } else {
                rootLength = 0
            }
            val root = path.substring(0, rootLength)
            val subPath = path.substring(rootLength)
            val segments: List<File>
            // An empty remainder gives no segments rather than one empty-named File.
            if (subPath.length == 0) {
                segments = emptyList()
            } else {
                segments = subPath.split(File.separatorChar).map { File(it) }
            }
            return hq.a_2(File(root), segments)
        }

        @JvmStatic
        fun withContextUndispatched(
            newContext: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: Function2<Any?, Any?, Any?>,
            completion: Continuation<Any?>
        ): Any? {
            // Whatever zq.v_2.c returns is handed back to zq.v_2.a in finally, so it is restored
            // whether block returns or throws. block receives value and a yq.t_2 frame that wraps
            // completion.
            val oldValue = zq.v_2.c(newContext, countOrElement)
            val result: Any?
            try {
                val frame = yq.t_2(completion, newContext)
                result = block.invoke(value, frame)
            } finally {
                zq.v_2.a(newContext, oldValue)
            }
            return result
        }

        @JvmStatic
        @Throws(b1_2::class)
        fun createInstance(
            context: Context?,
            sdkInfo: l1_2,
            className: String,
            defaultClass: Class<*>,
            parameterTypes: Array<Class<*>>,
            args: Array<Any?>
        ): Any {
            // The loader comes from s2_2.d.b, and it is requested only when context is non-null
            // and isDownloaded reports true. It is used only when loader.c is non-null and
            // loader.d is true. Any failure along that path is logged, and defaultClass is then
            // built with the same parameter types and arguments; if that also fails, b1_2 is
            // thrown.
            var instance: Any? = null
            var loader: w2_2? = null
            if (context != null) {
                try {
                    if (isDownloaded(context, sdkInfo)) {
                        loader = s2_2.d.b(context, sdkInfo)
                    }
                } catch (e: Throwable) {
                    u1_2.a("IFactory", "", e)
                    loader = null
                }
            }
            var wrapped: Any? = null
            try {
                if (loader != null && loader.c != null && loader.d) {
                    val loadedClass = loader.loadClass(className)
                    if (loadedClass != null) {
                        // getDeclaredConstructor plus setAccessible also reaches non-public
                        // constructors. parameterTypes and args must match in count and order.
                        val constructor = loadedClass.getDeclaredConstructor(*parameterTypes)
                        constructor.isAccessible = true
                        wrapped = constructor.newInstance(*args)
                    }
                }
            } catch (e: Throwable) {
                u1_2.a("IFactory", "getWrap", e)
                wrapped = null
            }
            if (wrapped != null) {
                return wrapped
            }
            // fall back to the bundled class
            try {
                val constructor = defaultClass.getDeclaredConstructor(*parameterTypes)
                constructor.isAccessible = true
                instance = constructor.newInstance(*args)
            } catch (e: Throwable) {
                u1_2.a("IFactory", "", e)
            }
            if (instance == null) {
                throw b1_2("\u83b7\u53d6\u5bf9\u8c61\u9519\u8bef")
            }
            return instance
        }

        @JvmStatic
        fun buildString(): String {
            var s = String()
            var i = 0
            // Collects the characters at indices 0, 4, … 56 of the literal, fifteen in all.
            while (i < 58) {
                s = StringBuilder().append(s).append(""[i]).toString()
                i += 4
            }
            return s
        }

        @JvmStatic
        fun encryptToHex(password: String, text: String): String? {
            try {
                // createKeySpec supplies a fresh random 16-byte salt, 10 iterations and a 128-bit
                // key, while getIv returns the same IV on every call. The output is the salt
                // followed by the ciphertext, in uppercase hex. Example: a 5-byte text pads to one
                // 16-byte block, giving 32 bytes and 64 hex characters. Any exception, including a
                // null IV reaching iv!!, returns null.
                val spec: PBEKeySpec = createKeySpec(password)
                val plaintext = text.encodeToByteArray()
                val iv = getIv()
                val factory: SecretKeyFactory = SecretKeyFactory.getInstance("")
                val encoded: ByteArray = factory.generateSecret(spec).getEncoded()
                val secret = SecretKeySpec(encoded, "AES")
                val cipher: Cipher = Cipher.getInstance("AES/CBC/" + "PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, secret, IvParameterSpec(iv!!))
                val salt: ByteArray = spec.salt
                val byteBuffer = ByteBuffer.allocate(salt.size + cipher.getOutputSize(plaintext.size))
                byteBuffer.put(salt)
                cipher.doFinal(ByteBuffer.wrap(plaintext), byteBuffer)
                val data = byteBuffer.array()
                if (data == null) {
                    return ""
                }
                val sb = StringBuffer(2 * data.size)
                for (i in data.indices) {
                    // Each byte becomes two hex digits, high nibble first. Masking with 0x0f after
                    // the shift keeps negative bytes in range, so -1 gives FF.
                    sb.append("0123456789ABCDEF"[data[i].toInt() shr 4 and 0x0f]).append(
                        "0123456789ABCDEF"[data[i].toInt() and 0x0f]
                    )
                }
                return sb.toString()
            } catch (e: Exception) {
                return null
            }
        }

        @JvmStatic
        fun isDownloaded(context: Context, sdkInfo: l1_2): Boolean {
            val name: String
            try {
                // Returns true only when the file for the SDK's name and version already exists.
                // If that file is missing but its parent directory exists, an m2_2 task for that
                // name and version is submitted through s2_2.d.c() and false is returned at once.
                // An error at any step is logged or ignored and also gives false.
                val dir = n2_2.a(context)
                if (!File(dir).exists()) {
                    return false
                }
                name = sdkInfo.a()
            } catch (e: Throwable) {
                u1_2.a("IFactory", "isdowned", e)
                return false
            }
            val version = sdkInfo.f
            val taskName: String
            try {
                val path = n2_2.c(context, n2_2.d(context, name, version))
                val file = File(path)
                if (file.exists()) {
                    return true
                }
                val parentFile = file.parentFile
                if (file.exists() || parentFile == null || !parentFile.exists()) {
                    return false
                }
                taskName = sdkInfo.a()
            } catch (e: Throwable) {
                u1_2.a("IFactory", "isdowned", e)
                return false
            }
            try {
                s2_2.d.c().submit(m2_2(context, taskName, version))
            } catch (e: Throwable) {
            }
            return false
        }

        @JvmStatic
        fun awaitAll(deferreds: Array<uq.h0_2<*>>, completion: Continuation<*>): Any? {
            // An empty array returns an empty list without creating a continuation.
            if (deferreds.size == 0) {
                return emptyList<Any?>()
            }
            val awaitAll = uq.c_2(deferreds)
            // The continuation wraps the intercepted completion. Each deferred is started and
            // given a node of awaitAll, with the handle from job.B kept in node.f. Only once every
            // node exists is one shared disposer stored in each of them.
            val continuation = kotlinx.coroutines.CancellableContinuationImpl(1, intercepted(completion))
            continuation.t()
            val count = deferreds.size
            val nodes = arrayOfNulls<uq.c_2.a_2>(count)
            for (i in 0 until count) {
                val job: uq.e1_2 = deferreds[i]
                job.start()
                val node = awaitAll.a_2(continuation)
                node.f = job.B(node)
                nodes[i] = node
            }
            val disposer = uq.c_2.b_2(nodes)
            for (node in nodes) {
                uq.c_2.a_2.h.set(node, disposer)
            }
            // If the continuation state read through CancellableContinuationImpl.g is no longer a
            // uq.p1_2, the disposer runs at once; otherwise it is passed to continuation.M. The
            // return value comes from continuation.s().
            if (kotlinx.coroutines.CancellableContinuationImpl.g.get(continuation) !is uq.p1_2) {
                disposer.d()
            } else {
                continuation.M(disposer)
            }
            return continuation.s()
        }

        @JvmStatic
        fun decryptFromHex(password: String, text: String): String? {
            try {
                val spec: PBEKeySpec = createKeySpec(password)
                // Expects the layout that encryptToHex produces: 16 salt bytes, then ciphertext. A
                // trailing odd hex character is ignored, a non-hex pair throws
                // NumberFormatException, and 16 or fewer bytes leave no ciphertext; each of these
                // ends in null.
                val len = text.length / 2
                val buffer = ByteArray(len)
                for (i in 0 until len) {
                    buffer[i] = Integer.valueOf(text.substring(i * 2, i * 2 + 2), 16).toByte()
                }
                val iv: ByteArray? = getIv()
                val plaintext: ByteArray?
                if (len <= 16) {
                    plaintext = null
                } else {
                    val saltLength = 16
                    val salt = Arrays.copyOf(buffer, saltLength)
                    // The key is rebuilt from the stored salt with 10 iterations and 128 bits,
                    // which must stay equal to createKeySpec. Only the password is taken from
                    // spec; its random salt is not used.
                    val pbeKeySpec =
                        PBEKeySpec(spec.password, salt, 10, 128)
                    val factory: SecretKeyFactory = SecretKeyFactory.getInstance("")
                    val encoded = factory.generateSecret(pbeKeySpec).getEncoded()
                    val secret = SecretKeySpec(encoded, "AES")
                    val cipher: Cipher = Cipher.getInstance("AES/CBC/" + "PKCS5Padding")
                    cipher.init(Cipher.DECRYPT_MODE, secret, IvParameterSpec(iv!!))
                    plaintext = cipher.doFinal(buffer, saltLength, len - saltLength)
                }
                if (plaintext == null) {
                    throw Exception()
                }
                val s = String(plaintext)
                val bytes = s.toByteArray()
                var index = 0
                var printable = false
                // The text is returned only if no byte is in 0 to 31 or equals 127. Bytes are
                // signed, so the bytes of multi-byte UTF-8 characters are negative and pass this
                // check.
                while (true) {
                    if (index >= bytes.size) {
                        printable = true
                        break
                    }
                    val element = bytes[index]
                    if (element >= 0 && element <= 31 || element >= 127) {
                        break
                    }
                    index++
                }
                return if (printable) {
                    s
                } else {
                    null
                }
            } catch (e: Exception) {
                return null
            }
        }

        @JvmStatic
        fun createViewModel(
            storeOwner: ViewModelStoreOwner,
            modelClass: Class<*>
        ): ViewModel? {
            // The ViewModel class is the first type argument of modelClass's direct generic
            // superclass: a screen declared as Base<MainViewModel> yields MainViewModel. A
            // non-generic superclass falls back to BaseViewModel. storeOwner must also implement
            // HasDefaultViewModelProviderFactory or the cast throws ClassCastException, and
            // ViewModelProvider returns the same instance for the same owner store.
            var superClass: Type? = modelClass.genericSuperclass
            val tClass = if (superClass is ParameterizedType) {
                superClass.actualTypeArguments[0] as Class<ViewModel>
            } else {
                BaseViewModel::class.java
            }
            return ViewModelProvider(
                storeOwner.viewModelStore,
                (storeOwner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory,
                (storeOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            ).get(tClass)

        }

        @JvmStatic
        fun findBasicConfigList(onFailed: () -> Unit, onResult: (List<PictureColor>) -> Unit) {
            // A cached JSON list under picture_color is tried first, and entries whose content is
            // null or blank are dropped. A non-empty result goes to onResult without any request.
            // Otherwise the cache entry is removed and the list is requested with type 10022, with
            // onFailed and onResult handed to PictureColorCallback.
            val json = MMKV.defaultMMKV().decodeString("picture_color")
            if (json != null && json.length > 0) {
                val cached = JsonUtil.fromJson(
                    json.toString(),
                    `PictureColorRepository$findBasicConfigList$list$1`().type
                ) as ArrayList<*>?
                val items: Iterable<*> = cached ?: emptyList<Any>()
                val filtered = ArrayList<PictureColor>()
                for (item in items) {
                    // Each parsed element is cast to PictureColor, so an element of another type
                    // throws ClassCastException.
                    val color = item as PictureColor
                    var content = color.content
                    if (content == null) {
                        content = ""
                    }
                    if (!content.isBlank()) {
                        filtered.add(color)
                    }
                }
                val result = ArrayList<PictureColor>()
                filtered.toCollection(result)
                if (!result.isEmpty()) {
                    onResult.invoke(result)
                    return
                }
                MMKV.defaultMMKV().removeValueForKey("picture_color")
            }
            val callback = PictureColorCallback(onFailed, onResult)
            ApiClient.service.getBasicConfig(
                RequestHelper.createBody(
                    ParamUtils.build("picture_color", "type", "10022", "dataVersion"),
                    false,
                    null,
                    3
                )
            ).T(callback)
        }

        // 0 normal, 1 bold, 2 italic, 3 bold italic
        @JvmStatic
        fun typefaceStyle(fontWeight: n2.p_2, fontStyle: Int): Int {
            // Bold means fontWeight compares at or above n2.p_2.b, and italic means fontStyle is
            // exactly 1. Example: such a weight together with fontStyle 1 gives 3.
            val isBold = fontWeight.compareTo(n2.p_2.b) >= 0
            val isItalic = fontStyle == 1
            var style = 0
            if (isItalic && isBold) {
                style = 3
            } else if (isBold) {
                style = 1
            } else if (isItalic) {
                style = 2
            }
            return style
        }

        @JvmStatic
        fun intercepted(continuation: Continuation<*>): Continuation<*> {
            // Only a ContinuationImpl is intercepted. The result is cached in impl.c_4 so the
            // interceptor is asked once per continuation, and with no interceptor the continuation
            // itself is cached and returned. Any other continuation is returned unchanged.
            var result: Continuation<*> = continuation
            val impl = continuation as? kotlin.coroutines.jvm.internal.ContinuationImpl
            if (impl != null) {
                var interceptedContinuation = impl.c_4
                if (interceptedContinuation == null) {
                    val interceptor = impl.context[ContinuationInterceptor]
                    interceptedContinuation = interceptor?.interceptContinuation(impl) ?: impl
                    impl.c_4 = interceptedContinuation
                }
                result = interceptedContinuation
            }
            return result
        }

        @JvmStatic
        fun applyAlpha(alpha: Float, baseColor: Int, alphaColor: Int): Int {
            // The alpha of alphaColor is scaled by alpha and rounded before h3.a_2.b combines it
            // with baseColor. Example: alpha 200 with a factor of 0.5 becomes 100.
            return h3.a_2.b(h3.a_2.c(alphaColor, Math.round(Color.alpha(alphaColor) * alpha)), baseColor)
        }

        // unsigned 64-bit value to double
        @JvmStatic
        fun toDouble(value: Long): Double {
            // The top 53 bits are shifted right unsigned, so they convert exactly as a
            // non-negative Long; they are then scaled by 2048 and the low 11 bits are added.
            // Example: -1L becomes (2^53 − 1) × 2048 + 2047, about 1.8446744073709552E19, rather
            // than -1.0.
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        @JvmStatic
        @Throws(
            UnsupportedEncodingException::class,
            ClassNotFoundException::class,
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun createKeySpec(password: String): PBEKeySpec {
            // The class named by the decoded bytes is created through its no-argument constructor,
            // and its nextBytes(byte[]) method fills the 16-byte salt, so each call yields a new
            // salt. The 10 iterations and 128-bit key length must match decryptFromHex.
            val rngClass = Class.forName(String(ByteDecoder.decode("")))
            val rng = rngClass.newInstance()
            val salt = ByteArray(16)
            val nextBytes = rngClass.getMethod("nextBytes", salt.javaClass)
            nextBytes.setAccessible(true)
            nextBytes.invoke(rng, salt)
            return PBEKeySpec(password.toCharArray(), salt, 10, 128)
        }

        @JvmStatic
        fun getIv(): ByteArray? {
            try {
                // Takes the characters at even indices 0 to 46 of the literal, twenty-four in all,
                // and decodes them with ByteDecoder. Any exception is printed and gives null,
                // which makes iv!! throw in the callers, and their catch blocks turn that into
                // null.
                val builder = StringBuilder()
                var i = 0
                while (i < 48) {
                    builder.append(""[i])
                    i += 2
                }
                return ByteDecoder.decode(builder.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        @JvmStatic
        fun createCoroutineUnintercepted(
            receiver: Any?,
            completion: Continuation<*>,
            block: Function2<*, *, *>
        ): Continuation<*> {
            // A block that is itself a BaseContinuationImpl creates its own continuation through
            // a(receiver, completion). Other blocks are wrapped in bq.b_2 when completion's
            // context is EmptyCoroutineContext and in bq.c_2 otherwise. No interceptor is applied
            // here; intercepted does that step.
            val continuation: Continuation<*>
            if (block is kotlin.coroutines.jvm.internal.BaseContinuationImpl) {
                continuation = block.a(receiver, completion)
            } else {
                val context = completion.context
                continuation = if (context === EmptyCoroutineContext) {
                    bq.b_2(receiver, completion, block)
                } else {
                    bq.c_2(completion, context, block, receiver)
                }
            }
            return continuation
        }

        @JvmStatic
        fun encodeChunk(encoded: StringBuilder): String {
            // Packs up to four 6-bit values into one 24-bit word, first value in the highest bits.
            // It emits one byte per value for one to three values and three bytes for four, and
            // any values past the fourth are ignored. Example: values 1, 2, 3, 4 give word 270532
            // and bytes 4, 32, 196.
            val p = 0
            val count = encoded.length - p
            if (count == 0) throw IllegalStateException("StringBuilder must not be empty")
            val c1: Char = encoded.get(p + 0)
            val c2: Char = if (count >= 2) encoded.get(p + 1) else 0.toChar()
            val c3: Char = if (count >= 3) encoded.get(p + 2) else 0.toChar()
            val c4: Char = if (count >= 4) encoded.get(p + 3) else 0.toChar()
            val word = (c1.code shl 18) + (c2.code shl 12) + (c3.code shl 6) + c4.code
            val b1 = ((word shr 16) and 0xff).toChar()
            val b2 = ((word shr 8) and 0xff).toChar()
            val b3 = (word and 0xff).toChar()

            val result = StringBuilder(3)
            result.append(b1)
            if (count >= 2) result.append(b2)
            if (count >= 3) result.append(b3)

            return result.toString()
        }

        @JvmStatic
        fun resolveColor(view: View, attr: Int): Int {
            return zh.b_2.b(view.context, attr, view.javaClass.canonicalName)
        }

        @JvmStatic
        fun formatInt(i: Int): String {
            return String.format("", i)
        }

        @JvmStatic
        fun getSampleRate(audioPath: String): Int {
            // Returns the sample rate of the first track whose MIME type starts with audio/. It
            // returns -1 when no such track exists or when setDataSource throws IOException; no
            // other exception is caught.
            var sampleRate = -1
            try {
                val extractor = MediaExtractor()
                extractor.setDataSource(audioPath)
                for (i in 0 until extractor.trackCount) {
                    val format = extractor.getTrackFormat(i)
                    if (format.getString(MediaFormat.KEY_MIME)!!.startsWith("audio/")) {
                        sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                        break
                    }
                }
                extractor.release()
                return sampleRate
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return sampleRate
        }

        @JvmStatic
        fun isNotEmpty(name: String): Boolean {
            return name != ""
        }

        @JvmStatic
        fun roundToInt(value: Float): Int {
            // NaN is rejected with IllegalArgumentException. Math.round rounds halves toward
            // positive infinity and clamps to the Int range: 2.5 gives 3, -2.5 gives -2 and 1e10
            // gives Int.MAX_VALUE.
            require(!java.lang.Float.isNaN(value)) { "Cannot round NaN value." }

            return Math.round(value)
        }
    }
}
