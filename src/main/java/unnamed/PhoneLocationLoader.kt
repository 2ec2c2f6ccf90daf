/*
 * Looks up location details for a phone number in a binary asset and passes them to a callback.
 * run loads the asset, reads the index offset from a little-endian header and binary-searches
 * 9-byte index records by the number's first seven digits. A hit points to a zero-terminated UTF-8
 * string split into province, city, zip and area code, plus a type byte. The shared info object is
 * filled in place and handed to the callback on every path.
 */
package unnamed

import android.content.Context
import com.eltaria.callmodule.data.model.PhoneNumberInfo
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets

class PhoneLocationLoader(private val context: Context,
                                      private val phoneNumber: String,
                                      private val callback: ValueConsumer<PhoneNumberInfo>,
                                      private val info: PhoneNumberInfo) : Runnable {

    override fun run() {
        try {
            // Index 0 is null, so a type byte of 0 leaves phoneType null.
            val phoneType = arrayOf<String?>(null, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            val `is` = context.assets.open(StringDecoder.decode(""))
            val baos = ByteArrayOutputStream(`is`.available())
            val buffer = ByteArray(1024)
            var len: Int
            while (`is`.read(buffer).also { len = it } != -1) {
                baos.write(buffer, 0, len)
            }
            val bytes = baos.toByteArray()
            val bb = ByteBuffer.wrap(bytes)
            bb.order(ByteOrder.LITTLE_ENDIAN)
            // The first header int is read only to move on to the index offset.
            bb.int
            val phoneOff = bb.int
            var idxOff: Int
            // Each record is a 4-byte prefix, 4-byte data offset and 1-byte type; e.g. 90 bytes
            // after phoneOff give 10, used as the inclusive upper bound.
            idxOff = (bytes.size - phoneOff) / 9
            val start = 0
            // Numbers shorter than seven characters throw here and reach the catch.
            val phoneNum = phoneNumber.substring(start, start + 7)
            val num = phoneNum.replace(" ", "").toInt()
            // 按号码前7位二分查找索引记录
            var lo = 0
            while (lo <= idxOff) {
                // shr binds looser than +, so this is (lo + idxOff) / 2; lo 0, idxOff 10 gives mid
                // 5 at phoneOff + 45.
                val mid = lo + idxOff shr 1
                val index = phoneOff + mid * 9
                // The upper bound starts at the record count, so mid can point one past the last
                // record.
                if (index >= bytes.size) {
                    break
                }
                bb.position(index)
                val p = bb.int
                if (p > num) {
                    idxOff = mid - 1
                    continue
                }
                if (p < num) {
                    lo = mid + 1
                    continue
                }
                val offset = bb.int
                val type = bb.get().toInt()
                // 查找以0结尾的记录长度，未找到时为-1
                var i = offset
                var strLen = -1
                // The terminator is sought only before phoneOff, where the record strings lie.
                while (i < phoneOff) {
                    if (bytes[i].toInt() == 0) {
                        strLen = i - offset
                        break
                    }
                    i++
                }
                val r = String(bytes, offset, strLen, StandardCharsets.UTF_8)
                val infos = r.split(StringDecoder.decode("").toRegex()).toTypedArray()
                info.phoneNumber = phoneNumber
                info.province = infos[0]
                info.city = infos[1]
                info.zipCode = infos[2]
                info.areaCode = infos[3]
                info.phoneType = phoneType[type]
                break
            }
            // On a miss info goes back unchanged.
            callback.accept(info)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.accept(info)
        }
    }
}
