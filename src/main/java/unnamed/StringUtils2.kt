/*
 * Stateless helpers that extend a caller's StringBuilder, join strings, insert fresh lists into
 * maps, pass text to logging calls and reach private members through reflection. Most builder
 * helpers append to the builder they are given and return its whole content, so a builder that is
 * shared across calls keeps growing and each returned String is a snapshot of it. Several helpers
 * pass an encoded argument through StringDecoder.decode before using it. The object keeps no
 * fields.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.res.TypedArray
import android.graphics.Canvas
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.asm.MethodWriter
import com.alibaba.fastjson.parser.JSONLexerBase
import com.alibaba.fastjson.parser.JSONScanner
import com.alibaba.fastjson.parser.deserializer.ASMDeserializerFactory
import com.blankj.utilcode.util.ReflectUtils
import com.blankj.utilcode.util.RomUtils
import com.telravik.toolmodularui.bean.ModularInner
import com.google.protobuf.BinaryWriter
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.DescriptorProtos
import com.google.protobuf.GeneratedMessageV3
import com.google.protobuf.LazyStringList
import com.igexin.c.a.c.a.c
import com.kwad.sdk.commercial.a_2
import com.meizu.cloud.pushinternal.DebugLogger
import com.umeng.commonsdk.debug.UMLogUtils
import com.vivo.push.util.p
import com.xiang.yun.major.adcore.core.XYAdHandler
import java.io.File
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicInteger
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.sequences.Sequence
import org.json.JSONObject

/**
 * Small shared helpers for building strings, logging and simple conversions.
 */
object StringUtils2 {
    /**
     * The map keeps insertion order, so entries added later follow this first one.
     */
    fun newSingleEntryMap(key: String, value: String): LinkedHashMap<String, String> =
        LinkedHashMap<String, String>().also { it[key] = value }

    /**
     * The list is stored under key before it is returned, so items added later appear in the map;
     * any earlier value at key is replaced.
     */
    fun MutableMap<Any?, Any?>.putNewList(key: Any?): ArrayList<Any?> =
        ArrayList<Any?>().also { this[key] = it }

    /**
     * The result is the builder's entire content, including text it held before this call, not
     * just the two appended parts.
     */
    fun StringBuilder.appendObjectAndSuffix(obj: Any?, suffix: String): String =
        append(obj).append(suffix).toString()

    fun concatObject(prefix: String, obj: Any?): String = prefix + obj

    fun concatInt(prefix: String, value: Int): String = StringBuilder(prefix).append(value).toString()

    fun startBuilderThree(prefix: String, first: String, second: String): StringBuilder =
        StringBuilder(prefix).append(first).append(second)

    /**
     * Adds the untagged encoded size of one raw element to a running total. For example, total 10
     * plus the ASCII string "ab" (1 length byte + 2 bytes) gives 13.
     */
    fun computeStringFieldSize(list: LazyStringList, index: Int, total: Int): Int =
        GeneratedMessageV3.computeStringSizeNoTag(list.getRaw(index)) + total

    /**
     * toString gives the exception's class name, followed by its message when there is one.
     */
    fun appendExceptionMessage(e: Exception, sb: StringBuilder): String =
        sb.append(e.toString()).toString()

    /**
     * The boolean is appended as the text true or false, ahead of the decoded string.
     */
    @JvmStatic fun appendBooleanAndDecoded(sb: StringBuilder, value: Boolean, encoded: String) {
        sb.append(value).append(StringDecoder.decode(encoded))
    }

    fun createAdRequest(slotId: String, width: Double, posId: String, secret: String): a_2 =
        a_2.zA().ck(slotId).i(width).L(posId, secret)

    /**
     * Int arithmetic wraps on overflow. For example, acc 2, a 31, b 5, c 31 gives (62 + 5) * 31 =
     * 2077.
     */
    fun multiplyAddMultiply(acc: Int, a: Int, b: Int, c: Int): Int = (acc * a + b) * c

    /**
     * Reads at the summed offset, e.g. base 10, a 2, b 1 reads index 13 of the lexer's input.
     */
    fun charAtLexerOffset(base: Int, a: Int, b: Int, lexer: JSONLexerBase): Char =
        lexer.charAt(base + a + b)

    /**
     * The intermediate list is stored under the boxed outerIndex. newSize sets only the new list's
     * capacity, so the returned list holds exactly one item.
     */
    fun putAndCreateList(outerIndex: Int, map: HashMap<Any?, Any?>, intermediate: ArrayList<Any?>, newSize: Int, item: String): ArrayList<Any?> {
        map[outerIndex] = intermediate
        return ArrayList<Any?>(newSize).also { it.add(item) }
    }

    @JvmStatic fun concatThree(a: String, b: String, c: String): String = a + b + c

    @JvmStatic fun appendDecodedSuffix(sb: StringBuilder, plain: String, encoded: String) {
        sb.append(plain).append(StringDecoder.decode(encoded))
    }

    /**
     * This Int overload appends decimal digits; the String overload above appends the text as is.
     */
    @JvmStatic fun appendDecodedSuffix(sb: StringBuilder, value: Int, encoded: String) {
        sb.append(value).append(StringDecoder.decode(encoded))
    }

    /**
     * The fragment enters the string through its toString.
     */
    fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String =
        prefix + fragment + suffix

    /**
     * getColor returns default when the attribute at index is not defined, so the list always
     * gains exactly one boxed Int.
     */
    fun addColorAttribute(array: TypedArray, index: Int, default: Int, list: ArrayList<Any?>) {
        list.add(array.getColor(index, default))
    }

    /**
     * postValue hands the new empty list to observers on the main thread later; several posts
     * before delivery leave only the last one.
     */
    fun <T> postEmptyList(data: MutableLiveData<in ArrayList<T>>) {
        data.postValue(ArrayList<T>())
    }

    @JvmStatic fun startBuilderTwo(prefix: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(suffix)

    fun charAtScannerOffset(base: Int, a: Int, b: Int, scanner: JSONScanner): Char =
        scanner.charAt(base + a + b)

    @JvmStatic fun appendIntAndDecoded(sb: StringBuilder, value: Int, encoded: String) {
        sb.append(value).append(StringDecoder.decode(encoded))
    }

    /**
     * A null prefix is appended as the four characters null, not skipped.
     */
    @JvmStatic fun newBuilderWith(prefix: String?): StringBuilder = StringBuilder().append(prefix)

    /**
     * The returned builder is new and empty; it holds nothing from the instruction that was
     * written.
     */
    fun emitMethodInsn(writer: MethodWriter, opcode: Int, owner: String, name: String, desc: String): StringBuilder {
        writer.visitMethodInsn(opcode, owner, name, desc)
        return StringBuilder()
    }

    fun buildConcatBuilder(first: String, second: String, third: String): StringBuilder =
        StringBuilder().append(first).append(second).append(third)

    @JvmStatic fun concatFour(a: String, b: String, c: String, d: String): String = a + b + c + d

    fun sequenceLengthChecked(sequence: CharSequence, name: String, function: (Any?) -> Any?, name2: String): Int =
        sequence.length

    fun appendIntChar(sb: StringBuilder, value: Int, suffix: Char): String =
        sb.append(value).append(suffix).toString()

    @JvmStatic fun newDecodedBuilder(encoded: String): StringBuilder {
        StringDecoder.decode(encoded)
        return StringBuilder()
    }

    @JvmStatic fun checkDecodedTen(s1: String, s2: String, s3: String, s4: String, s5: String, s6: String, s7: String, s8: String, s9: String, s10: String) {
        StringDecoder.decode(s1)
        StringDecoder.decode(s2)
        StringDecoder.decode(s3)
        StringDecoder.decode(s4)
        StringDecoder.decode(s5)
        StringDecoder.decode(s6)
        StringDecoder.decode(s7)
        StringDecoder.decode(s8)
        StringDecoder.decode(s9)
        StringDecoder.decode(s10)
    }

    fun appendLongAndSuffix(sb: StringBuilder, value: Long, suffix: String): String =
        sb.append(value).append(suffix).toString()

    /**
     * The handler receives the builder's full content, including earlier text, and the builder
     * keeps the appended code afterwards.
     */
    @JvmStatic fun appendDebugMessage(sb: StringBuilder, code: Int, handler: XYAdHandler) {
        sb.append(code)
        handler.appendDebugMessage(sb.toString())
    }

    @JvmStatic fun appendDebugMessage(sb: StringBuilder, value: Any?, handler: XYAdHandler) {
        sb.append(value)
        handler.appendDebugMessage(sb.toString())
    }

    /**
     * Returns true for directories as well as files.
     */
    fun fileExists(path: String): Boolean = File(path).exists()

    /**
     * The decoded text is appended before suffix, and the return value covers the whole builder.
     */
    @JvmStatic fun appendDecodedThenSuffix(encoded: String, sb: StringBuilder, suffix: String): String {
        sb.append(StringDecoder.decode(encoded))
        return sb.append(suffix).toString()
    }

    fun appendBooleanChar(sb: StringBuilder, value: Boolean, suffix: Char): String =
        sb.append(value).append(suffix).toString()

    fun reportThrowable(t: Throwable, sb: StringBuilder, c: c) {
        c.a(sb.append(t.toString()).toString())
    }

    fun newBuilderChar(prefix: Char): StringBuilder = StringBuilder().append(prefix)

    fun iterateChecked(iterable: Iterable<*>, name: String, function: (Any?) -> Any?, name2: String): Iterator<*> =
        iterable.iterator()

    fun appendFourStrings(sb: StringBuilder, a: String, b: String, c: String, d: String): String =
        sb.append(a).append(b).append(c).append(d).toString()

    /**
     * The Int is appended as digits; passing it to the StringBuilder constructor would set the
     * capacity instead.
     */
    @JvmStatic fun newBuilderInt(prefix: Int): StringBuilder = StringBuilder().append(prefix)

    /**
     * An index outside the array throws before function is called.
     */
    fun invokeUByte(array: UByteArray, index: Int, function: (UByte) -> Any?): Any? =
        function(array[index])

    /**
     * roundingMode uses BigDecimal's legacy int constants, and toPlainString avoids exponent
     * notation. For example, 1.005 at scale 2 with ROUND_HALF_UP (4) appends 1.01; a value that is
     * not a valid mode throws IllegalArgumentException.
     */
    fun appendScaledDecimal(value: BigDecimal, scale: Int, roundingMode: Int, sb: StringBuilder, encoded: String): String {
        return sb.append(value.setScale(scale, roundingMode).toPlainString())
            .append(StringDecoder.decode(encoded))
            .toString()
    }

    /**
     * Appends wall-clock milliseconds since the epoch.
     */
    fun appendTimestamp(sb: StringBuilder, suffix: String): String =
        sb.append(System.currentTimeMillis()).append(suffix).toString()

    fun appendStringChar(sb: StringBuilder, str: String, c: Char): String =
        sb.append(str).append(c).toString()

    fun invokeUInt(array: UIntArray, index: Int, function: (UInt) -> Any?): Any? =
        function(array[index])

    @JvmStatic fun appendDecodedSuffixTwo(sb: StringBuilder, first: String, second: String): String =
        sb.append(first).append(StringDecoder.decode(second)).toString()

    /**
     * Reads the field whose decoded name is prefix and wraps its value in a new ReflectUtils, so
     * calls can chain into nested fields.
     */
    @JvmStatic fun reflectFieldValue(prefix: String, reflect: ReflectUtils): ReflectUtils =
        ReflectUtils.reflect(reflect.field(StringDecoder.decode(prefix)).get<Any>())

    @JvmStatic fun concatWithInt(string: String, number: Int): String = string + number

    /**
     * prefix is parsed as the default before the lookup, so a non-numeric prefix throws
     * NumberFormatException even when name is present. Example: prefix "0" with name missing gives
     * 0.
     */
    fun parseIntOrDefault(prefix: String, obj: JSONObject, name: String): Int =
        obj.optInt(name, prefix.toInt())

    @JvmStatic fun appendThree(sb: StringBuilder, a: String, b: String, c: String): String =
        sb.append(a).append(b).append(c).toString()

    /**
     * The Char at index reaches function boxed.
     */
    fun invokeCharAt(sequence: CharSequence, index: Int, function: (Any?) -> Any?): Any? =
        function(sequence[index])

    /**
     * Pairs the item with its position, in that order, for the callback.
     */
    fun invokeWithPair(index: Int, data: ModularInner, callback: (Pair<ModularInner, Int>) -> Unit) {
        callback(data to index)
    }

    fun handleItemClick(index: Int, data: ModularInner, callback: (Pair<ModularInner, Int>) -> Unit) = invokeWithPair(index, data, callback)

    /**
     * Behaves the same as handleItemClick; both delegate to invokeWithPair.
     */
    fun invokeItemClick(index: Int, data: ModularInner, callback: (Pair<ModularInner, Int>) -> Unit) = invokeWithPair(index, data, callback)

    // The concatenated message is built but not used.
    fun buildErrorMessage(msg: String, ex: Throwable) {
        msg + ex
    }

    fun concatThreeBuilder(first: String, second: String, third: String): String =
        StringBuilder(first).append(second).append(third).toString()

    // ArrayDeque's head and positiveMod are private to the standard library: reached by reflection
    fun dequeIndex(deque: ArrayDeque<Any?>, index: Int, reference: ArrayDeque<Any?>): Int =
        ArrayDeque::class.java.getDeclaredMethod("positiveMod", Int::class.java).apply { isAccessible = true }.invoke(reference,
            (ArrayDeque::class.java.getDeclaredField("head").apply { isAccessible = true }.get(deque) as Int) + index) as Int

    /**
     * Indexes the message types declared in descriptor.proto; an index out of range throws.
     */
    fun getMessageType(index: Int): Any? = DescriptorProtos.getDescriptor().messageTypes[index]

    fun appendClassName(clazz: Class<*>, sb: StringBuilder): String =
        sb.append(clazz.name).toString()

    /**
     * Class.toString adds a kind prefix, so String gives "class java.lang.String" after prefix.
     */
    fun concatClass(prefix: String, clazz: Class<*>): String = prefix + clazz

    fun concatTwo(a: String, b: String): String = StringBuilder(a).append(b).toString()

    fun newBuilderMixed(prefix: String, middle: Int, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(middle).append(suffix)

    /**
     * Negative codes print in two's complement, e.g. -1 becomes ffffffff.
     */
    fun logHex(code: Int, sb: StringBuilder, tag: String) {
        sb.append(Integer.toHexString(code))
        com.kwad.sdk.core.e.c.d(tag, sb.toString())
    }

    // Rethrows a failed result before handing out a fresh ref.
    fun newIntRef(result: Any?): Ref.IntRef = Ref.IntRef().also { (result as? Result<*>)?.getOrThrow() }

    /**
     * Float division, e.g. value 15, base 5, divisor 4, multiplier 1 gives 10 / 4 + 1 = 3.5; a
     * zero divisor yields Infinity or NaN instead of throwing.
     */
    fun normalizeOffsetFloat(value: Float, base: Float, divisor: Float, multiplier: Float): Float =
        (value - base) / divisor + multiplier

    /**
     * The returned sum is base + add and does not depend on how many bytes were written.
     */
    fun writeStringField(list: LazyStringList, index: Int, output: CodedOutputStream, fieldNumber: Int, base: Int, add: Int): Int {
        GeneratedMessageV3.writeString(output, fieldNumber, list.getRaw(index))
        return base + add
    }

    fun appendLongChar(sb: StringBuilder, value: Long, suffix: Char): String =
        sb.append(value).append(suffix).toString()

    /**
     * Ints are converted to decimal text in place, e.g. "a", 1, "b", 2 gives a1b2.
     */
    fun concatIntsAndStrings(a: String, b: Int, c: String, d: Int): String =
        a + b + c + d

    /**
     * Int overflow wraps. Example: "a" hashes to 97, so base 1 and multiplier 31 give 98 * 31 =
     * 3038.
     */
    fun hashTimes(key: String, base: Int, multiplier: Int): Int =
        (key.hashCode() + base) * multiplier

    /**
     * Lowercase hex without leading zeros: 255 appends ff.
     */
    fun appendHex(code: Int, sb: StringBuilder): String =
        sb.append(Integer.toHexString(code)).toString()

    fun getBooleanFlag(field: Flags.BooleanFlagField, index: Int, name: String): Boolean =
        field[index]

    /**
     * A negative right wraps when converted, e.g. -1 becomes 4294967295u, so 5u plus -1 gives 4u
     * modulo 2^32.
     */
    fun addUInt(left: UInt, right: Int): UInt =
        (left + right.toUInt()).toUInt()

    /**
     * Duplicate strings are dropped by the set, so it may grow by fewer than four.
     */
    fun addAllToSet(set: HashSet<Any?>, first: String, second: String, third: String, fourth: String) {
        set.add(first)
        set.add(second)
        set.add(third)
        set.add(fourth)
    }

    /**
     * extra goes into the list and item goes into the returned wrapper; the two are not linked.
     */
    fun addAndWrap(list: MutableList<Any?>, extra: ObjectWrapper.Wrapper, item: ObjectWrapper.Item): ObjectWrapper.Wrapper {
        list.add(extra)
        return ObjectWrapper.Wrapper(item)
    }

    /**
     * The value from before the increment is appended, e.g. a counter at 7 appends 7 and is left
     * at 8, atomically across threads.
     */
    @JvmStatic fun appendAndIncrement(atomicInt: AtomicInteger, sb: StringBuilder): String =
        sb.append(atomicInt.getAndIncrement()).toString()

    /**
     * list is stored under the boxed index; the returned list is new and empty, and newSize is
     * only its capacity.
     */
    fun addAndPutNewList(channel: ArrayList<Any?>, item: String, index: Int, map: HashMap<Any?, Any?>, list: ArrayList<Any?>, newSize: Int): ArrayList<Any?> {
        channel.add(item)
        map[index] = list
        return ArrayList(newSize)
    }

    fun closeWithException(index: Int, channel: CloseableSource, cause: Throwable, flags: Int) {
        CoroutineLauncher.close(channel, cause)
    }

    /**
     * Calls the no-argument method with the decoded name and returns its unwrapped result.
     */
    @JvmStatic fun reflectMethodValue(prefix: String, reflect: ReflectUtils): Any? =
        reflect.method(StringDecoder.decode(prefix)).get()

    @JvmStatic fun appendStringCharChar(sb: StringBuilder, str: String, c1: Char, c2: Char): String =
        sb.append(str).append(c1).append(c2).toString()

    /**
     * Canvas pops saves down to savedCount, and a savedCount below 1 is an error for Canvas.
     */
    fun restoreCanvas(count: Int, canvas: Canvas, savedCount: Int, flags: Int) {
        canvas.restoreToCount(savedCount)
    }

    fun concatLong(first: String, second: Long): String = first + second

    @JvmStatic fun concatStrings(first: String, second: String): String = first + second

    fun invokeULong(array: ULongArray, index: Int, function: (ULong) -> Any?): Any? =
        function(array[index])

    fun newBuilderLong(prefix: String, middle: Long, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(middle).append(suffix)

    fun isHandlerReady(tag: String, handler: XYAdHandler): Boolean =
        DeviceInfoHelper.isChannelReady()

    /**
     * Removes trimRight characters from the start and trimLeft from the end. Example: "abcdef",
     * trimLeft 1, trimRight 2 gives "cde"; counts that overlap or are negative throw
     * StringIndexOutOfBoundsException.
     */
    fun substringTrimmed(text: String, trimLeft: Int, trimRight: Int): String =
        text.substring(trimRight, text.length - trimLeft)

    fun buildAndGet(key: String): Any? =
        com.baidu.mobads.sdk.internal.c.a().a(key).a()

    fun appendFourStringsNoReturn(sb: StringBuilder, a: String, b: String, c: String, d: String) {
        sb.append(a).append(b).append(c).append(d)
    }

    // exceptionLabel is package-private in RecyclerView: reached by reflection
    fun appendExceptionLabel(view: RecyclerView, sb: StringBuilder): String =
        sb.append(RecyclerView::class.java.getDeclaredMethod("exceptionLabel").apply { isAccessible = true }.invoke(view)).toString()

    fun appendTwo(sb: StringBuilder, first: String, second: String): String =
        sb.append(first).append(second).toString()

    @JvmStatic fun newBuilderPair(first: String, second: String): StringBuilder =
        StringBuilder().append(first).append(second)

    fun invokeUShort(array: UShortArray, index: Int, function: (UShort) -> Any?): Any? =
        function(array[index])

    fun appendThreeStrings(sb: StringBuilder, a: String, b: String, c: String) {
        sb.append(a).append(b).append(c)
    }

    /**
     * Exact, case-sensitive comparison against the ROM name reported by RomUtils.
     */
    fun isRomName(prefix: String): Boolean = prefix == RomUtils.getRomInfo().name

    @JvmStatic fun appendDecodedString(encoded: String, sb: StringBuilder): String =
        sb.append(StringDecoder.decode(encoded)).toString()

    // The concatenated message is built but not used.
    fun buildExceptionMessage(msg: String, ex: Exception) {
        msg + ex
    }

    /**
     * The Uri is appended through its toString.
     */
    @JvmStatic fun concatUri(prefix: String, uri: Uri): String = prefix + uri

    /**
     * The return value depends only on prefix and suffix; tag and message are used only by the
     * logging call.
     */
    fun logAndConcat(tag: String, message: String, prefix: String, suffix: String): String {
        com.igexin.c.a.c.a_2.a(tag, message)
        return prefix + suffix
    }

    /**
     * prefix is passed as the tag, and tag followed by msg forms the message.
     */
    fun logDebug(tag: String, msg: String, prefix: String) {
        com.kwad.sdk.core.e.c.d(prefix, StringBuilder(tag).append(msg).toString())
    }

    fun newBuilderFive(a: String, b: String, c: String, d: String, e: String): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)

    fun iterateSequence(sequence: Sequence<*>, name: String, function: (Any?) -> Any?, name2: String): Iterator<*> =
        sequence.iterator()

    fun checkDecodedFour(s1: String, s2: String, s3: String, s4: String) {
        StringDecoder.decode(s1)
        StringDecoder.decode(s2)
        StringDecoder.decode(s3)
        StringDecoder.decode(s4)
    }

    @JvmStatic fun appendStringCharString(sb: StringBuilder, str: String, c: Char, suffix: String) {
        sb.append(str).append(c).append(suffix)
    }

    @JvmStatic fun appendIntString(sb: StringBuilder, value: Int, suffix: String): String =
        sb.append(value).append(suffix).toString()

    /**
     * The flag is appended as text, e.g. "ready=" and true log as ready=true under tag.
     */
    fun logBoolean(prefix: String, flag: Boolean, tag: String) {
        com.kwad.sdk.core.e.c.d(tag, StringBuilder(prefix).append(flag).toString())
    }

    /**
     * Integer division truncates toward zero. Example: value 15, base 5, divisor 4, multiplier 1
     * gives 2 + 1 = 3; a zero divisor throws ArithmeticException.
     */
    fun normalizeInt(value: Int, base: Int, divisor: Int, multiplier: Int): Int =
        (value - base) / divisor + multiplier

    /**
     * A null exception message is appended as null, and the builder's earlier text precedes it in
     * the log.
     */
    fun logExceptionMessage(e: Exception, sb: StringBuilder, tag: String) {
        sb.append(e.message)
        DebugLogger.e(tag, sb.toString())
    }

    /**
     * File.toString gives its path as it was built, not an absolute path.
     */
    fun concatFile(prefix: String, file: File): String = prefix + file

    /**
     * The variable name is the builder's whole content, so any text it already held becomes part
     * of the name.
     */
    fun varFromContext(sb: StringBuilder, first: String, second: String, context: ASMDeserializerFactory.Context): Int {
        return context.`var`(sb.append(first).append(second).toString())
    }

    /**
     * A new key goes to the end of the insertion order; replacing an existing key keeps its
     * position.
     */
    fun putNewListLinked(anchor: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> =
        ArrayList<Any?>().also { anchor[key] = it }

    @JvmStatic fun checkDecodedThree(s1: String, s2: String, s3: String) {
        StringDecoder.decode(s1)
        StringDecoder.decode(s2)
        StringDecoder.decode(s3)
    }

    fun concatIntBuilder(first: String, middle: Int, suffix: String): String =
        StringBuilder(first).append(middle).append(suffix).toString()

    /**
     * size counts only bytes written since payloadStart; it is taken before the varint is added.
     * Example: payloadStart 100 with 105 written gives 5. BinaryWriter fills its buffer back to
     * front, so writing the length before the tag puts the tag first in the output.
     */
    fun writeLengthPrefixedTag(writer: BinaryWriter, payloadStart: Int, prefixSize: Int, fieldNumber: Int) {
        val size = writer.totalBytesWritten - payloadStart
        // writeVarint32 and writeTag are package-private in BinaryWriter: reached by reflection
        BinaryWriter::class.java.getDeclaredMethod("writeVarint32", Int::class.java).apply { isAccessible = true }.invoke(writer, size)
        BinaryWriter::class.java.getDeclaredMethod("writeTag", Int::class.java, Int::class.java).apply { isAccessible = true }.invoke(writer, prefixSize, fieldNumber)
    }

    fun concatIntWithSuffix(prefix: String, value: Int, suffix: String): String =
        prefix + value + suffix

    /**
     * A null exception message is appended as null before the text is passed on with tag.
     */
    fun logException(e: Exception, sb: StringBuilder, tag: String) {
        sb.append(e.message)
        p.a(tag, sb.toString())
    }

    fun appendUrl(rawUrl: String, sb: StringBuilder): String =
        sb.append(UMLogUtils.makeUrl(rawUrl)).toString()

    // Rethrows a failed result before handing out a fresh ref.
    fun newObjectRef(result: Any?): Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>().also { (result as? Result<*>)?.getOrThrow() }

    /**
     * The end index is length plus trimLeft, so trimLeft must be zero or negative. Example:
     * "abcdef", -1, 2 gives "cde"; a positive trimLeft throws StringIndexOutOfBoundsException.
     */
    @JvmStatic fun substringWithOffset(text: String, trimLeft: Int, trimRight: Int): String =
        text.substring(trimRight, text.length + trimLeft)

    /**
     * Multiplies where normalizeOffsetFloat divides, e.g. value 3, base 1, divisor 2, multiplier
     * 0.5 gives 4.5.
     */
    @JvmStatic fun scaleAndOffset(value: Float, base: Float, divisor: Float, multiplier: Float): Float =
        (value - base) * divisor + multiplier

    /** Hidden strings are passed on as given. */
    @JvmStatic fun decode(hidden: String): String = hidden

    /**
     * Nulls are appended as the text null.
     */
    @JvmStatic fun append(sb: StringBuilder, a: Any?, b: Any?): String = sb.append(a).append(b).toString()

    @JvmStatic fun appendField(sb: StringBuilder, value: Any?, label: String) {
        sb.append(value).append(label)
    }

    /**
     * Appends the Int as digits rather than passing it to the constructor, which would set
     * capacity.
     */
    @JvmStatic fun builderOf(start: Int): StringBuilder = StringBuilder().append(start)

    @JvmStatic fun newBuilder(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic fun newStringBuilder(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic fun concat(a: String, b: String, c: String, d: String): String = a + b + c + d

    /**
     * With no parts the result is an empty string, and parts are joined without separators.
     */
    @JvmStatic fun concatTen(vararg parts: String): String = parts.joinToString("")

    @JvmStatic fun joinStrings(a: String, b: String, c: String): String = a + b + c

    /**
     * message and extra are joined with nothing between them and logged at debug level.
     */
    @JvmStatic fun log(tag: String, message: String, extra: String) {
        android.util.Log.d(tag, message + extra)
    }

    /**
     * Returns the ReflectUtils wrapper for chaining, whereas getFieldValue returns the bare field
     * value.
     */
    @JvmStatic fun reflectField(name: String, reflect: ReflectUtils): ReflectUtils = reflectFieldValue(name, reflect)

    /**
     * The name is decoded before the lookup, just as in reflectFieldValue.
     */
    @JvmStatic fun getFieldValue(name: String, reflect: ReflectUtils): Any? = reflect.field(StringDecoder.decode(name)).get()

    @JvmStatic fun reflectGet(name: String, reflect: ReflectUtils): Any? = getFieldValue(name, reflect)

    /**
     * Delegates to reflectMethodValue, so the method must take no arguments.
     */
    @JvmStatic fun reflectCall(name: String, reflect: ReflectUtils): Any? = reflectMethodValue(name, reflect)
}
