/*
 * Holds one theme or call-show item, which can be stored in ObjectBox, passed between Android
 * components as a Parcelable, read from JSON and shown as a list item. Its fields mix content read
 * from JSON, local download and selection state, and ad handles that are not meant to persist.
 * Identity is the string id alone, so equality, hashing and ObjectBox's numeric entityId are
 * separate. cancelAdWorker must run before an item holding an ad handler is dropped, and clone()
 * copies through Gson, so JVM-transient fields are not carried over.
 */
package com.eltaria.callmodule.data.model

import android.os.Parcelable

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.Gson
import com.xiang.yun.major.adcore.core.XYAdHandler

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

import java.util.Arrays

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

import com.chad.library.adapter.base.entity.MultiItemEntity as MultiTypeItem
import unnamed.StringDecoder
import unnamed.StringBuilderUtils as StringUtils2
import unnamed.ThemeStorage

/**
 * 主题，来电秀数据类
 * 网络请求参数以“Url”结尾
 */
@Parcelize
@Entity
class ThemeData(
    @Id
    var entityId: Long = 0,
    var id: String = "",
    var coverUrl: String = "",//封面图地址
    @JSONField(name="sourceUrlSmall")
    var detailCoverUrl: String = "",//详情页封面图地址
    var shareUrl: String = "",
    var title: String = "",
    var showTitle: String = "",
    var ringUrl: String = "",
    @JSONField(name="sourceUrl")
    var videoUrl: String = "",
    var likeCount: Int = 0,//点赞数
    var showLikeCount: Int = 0,//是否显示点赞数，1显示
    var type: Int = 0,//类型，0普通图文，1来电秀视频,2来电闪图，3详情页广告,4三级页广告，5开屏广告，6信息流广告，7不支持广告，8滚动焦点图广告，9顶部封面大图广告，
    var categoryId: Int = 0,
    var status: Int = 0,//状态，1删除
    var addType: Int = 0,//类型：1来电秀，2来电闪图
    var imageUrl: String = "",//首页来电闪图地址
    var author: String = "",//作者
    var templateType: Int = 0,//信息流模板id，1第三方，2 条 ,3检索，4直出，5大图，6长条，7第三方无图容器，8第三方独立容器，9视频容器
    var isNew: Boolean = false,//是否是新数据
    @kotlin.jvm.Transient
    var picUrlList: Array<String> = Array(9) {""}, //多图列表
    @Transient
    var advertisement: Advertisement? = null,
    var adLabel: Int = 0,//信息流广告一的标识，1显示
    var path: String = "",//信息流广告直出用，0表示图文直出，1表示视频直出
    var isLike: Boolean = false,//是否点击了喜欢
    var isDown: Boolean = false,//是否点击了下载按钮
    var isCurrentTheme: Boolean = false,//是否是当前在使用的来电秀主题
    var isTheme: Boolean = false,//是否是主题
    var isLocal: Boolean = false, //是否是本地模版 *true: 本地内置  *false:非本地内置
    var coverColor: Int = 0, //首页封面图的主题色
    var videoDownloadID: Long = 0, //视频文件下载ID
    var isVideoDownloadSuccess: Boolean = false, //视频文件是否下载成功
    var isImageDownloadSuccess: Boolean = false, //图片文件是否下载成功
    var isShowSetShowBtn: Boolean = false, //是否显示设为来电秀按钮
    @kotlin.jvm.Transient var adWorker: @RawValue XYAdHandler? = null, //广告加载任务
    var phoneNumber: String = "", //拨打电话号码，拨号提醒页使用
    var ringtone: String = "", //是否为铃声(可选参数),1-铃声，0-来电秀，默认来电秀
    var isSelect: Boolean = false, //是否选中
    var classifyId: String = "", //首页tab 分类id
    var currentPage: Long = 1, //当前tab页数
    var isRecordAudio: Boolean = false, //是否录制音频
    var adId: String = "", //广告ID
    var tag: String = "", //广告Tag
    var isCurrentWechatTheme: Boolean = false, //是否是当前在使用的微聊主题

    val time: Int = 0,//音乐时长
    val songName : String = "",//音乐名称
    var isPlayingRingtone: Boolean = false, //是否正在播放彩铃，用来控制封面动画
    var ringtoneHot: Int = 0, //彩铃热度
    var number: Int = 0
): MultiTypeItem, Parcelable {

    // Parcelable contract: 0 means the parcel written for this item holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // 详情页广告
    fun isDetailsAd(): Boolean = type == 3

    // 信息流广告
    fun isFlowAd(): Boolean = type == 6

    //是否显示广告标签
    fun isShowLabel(): Boolean = adLabel == 1

    //是否显示当前点赞数
    fun isShowLikeCount(): Boolean = showLikeCount == 1

    //是否为来电秀视频
    fun isVideo(): Boolean = true


    //获取点赞数string
    fun getLikeCountText(): String {
        // The threshold is inclusive: 10000 takes this branch, 9999 does not.
        return if (likeCount >=10000) {
            // Example: 12345 becomes 1.2345, which is then formatted by the shared decimalFormat
            // and given a suffix that is decoded at runtime.
            ThemeStorage.decimalFormat.format((likeCount * 1.0 / 10000)) + StringDecoder.decode("")
        } else {
            // Counts below 10000, including zero and negative values, are shown as plain digits.
            likeCount.toString()
        }
    }

    // Gives a deep copy through a JSON round trip, so nested objects are rebuilt and not shared
    // with the source.
    fun clone(): ThemeData {
        // Gson skips JVM-transient fields, so picUrlList and adWorker never appear in this JSON.
        val json: String = Gson().toJson(this, ThemeData::class.java)
        // Skipped fields come back with their default values, so the copy has an empty nine-slot
        // picUrlList and no ad handler.
        return Gson().fromJson(json, ThemeData::class.java)
    }

    // Safe to call more than once: once the handler is cleared, later calls return at once.
    fun cancelAdWorker() {
        if (adWorker == null) {
            return
        }
        adWorker!!.destroy()
        // Clearing the field after destroy keeps a destroyed handler from being used again or
        // destroyed a second time.
        adWorker = null
    }

    // Only id is compared, so two copies with different entityId, like flags or download state
    // still count as the same item.
    override fun equals(other: Any?): Boolean {
        other ?: return false
        if (other !is ThemeData) return false
        // All items whose id is still the empty default compare equal to each other, which matters
        // for set and list lookups.
        return id == other.id
    }

    // Kept in step with equals: equal ids always give equal hashes.
    override fun hashCode(): Int = id.hashCode()

    override fun getItemType(): Int {
        // Every instance reports view type 0, so a multi-type adapter treats all of them as one
        // kind of row.
        return 0
    }

    // Writes fields in declaration order, with separators that are decoded at runtime. Each helper
    // call receives the builder, one field and a label argument.
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(""))
        builder.append(entityId)
        builder.append(StringDecoder.decode(""))
        StringUtils2.appendString(builder, id, "")
        StringUtils2.appendString(builder, coverUrl, "")
        StringUtils2.appendString(builder, detailCoverUrl, "")
        StringUtils2.appendString(builder, shareUrl, "")
        StringUtils2.appendString(builder, title, "")
        StringUtils2.appendString(builder, showTitle, "")
        StringUtils2.appendString(builder, ringUrl, "")
        StringUtils2.appendString(builder, videoUrl, "")
        StringUtils2.appendInt(builder, likeCount, "")
        StringUtils2.appendInt(builder, showLikeCount, "")
        StringUtils2.appendInt(builder, type, "")
        StringUtils2.appendInt(builder, categoryId, "")
        StringUtils2.appendInt(builder, status, "")
        StringUtils2.appendInt(builder, addType, "")
        StringUtils2.appendString(builder, imageUrl, "")
        StringUtils2.appendString(builder, author, "")
        StringUtils2.appendInt(builder, templateType, "")
        StringUtils2.appendBoolean(builder, isNew, "")
        // With defaults, this prints all nine slots as empty strings inside brackets.
        val picUrls = Arrays.toString(picUrlList)
        builder.append(picUrls)
        builder.append(StringDecoder.decode(""))
        builder.append(advertisement)
        builder.append(StringDecoder.decode(""))
        StringUtils2.appendInt(builder, adLabel, "")
        StringUtils2.appendString(builder, path, "")
        StringUtils2.appendBoolean(builder, isLike, "")
        StringUtils2.appendBoolean(builder, isDown, "")
        StringUtils2.appendBoolean(builder, isCurrentTheme, "")
        StringUtils2.appendBoolean(builder, isTheme, "")
        StringUtils2.appendBoolean(builder, isLocal, "")
        StringUtils2.appendInt(builder, coverColor, "")
        // Long fields and object fields are appended directly, each followed by a decoded
        // separator, because the helpers here only take String, Int and Boolean values.
        builder.append(videoDownloadID)
        builder.append(StringDecoder.decode(""))
        StringUtils2.appendBoolean(builder, isVideoDownloadSuccess, "")
        StringUtils2.appendBoolean(builder, isImageDownloadSuccess, "")
        StringUtils2.appendBoolean(builder, isShowSetShowBtn, "")
        builder.append(adWorker)
        builder.append(StringDecoder.decode(""))
        StringUtils2.appendString(builder, phoneNumber, "")
        StringUtils2.appendString(builder, ringtone, "")
        StringUtils2.appendBoolean(builder, isSelect, "")
        StringUtils2.appendString(builder, classifyId, "")
        builder.append(currentPage)
        builder.append(StringDecoder.decode(""))
        StringUtils2.appendBoolean(builder, isRecordAudio, "")
        StringUtils2.appendString(builder, adId, "")
        StringUtils2.appendString(builder, tag, "")
        // The last field is appended together with the closing parenthesis, and the finished
        // string is returned.
        return StringUtils2.finishWithBoolean(builder, isCurrentWechatTheme, ')')
    }
}
