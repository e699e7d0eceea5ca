/*
 * Shared helpers of the logging library. Common builds the header that starts every event from the
 * clock, the stored unique id, the device's ANDROID_ID and library and app details, and keeps that
 * unique id in its own MMKV store. The top-level functions create GET and protobuf POST calls
 * through LoggerManager.client and build heartbeat bytes. They also turn a stored Item back into a
 * UnionItem and pack a list of them into one Union.
 */
package com.obvalio.sxlogkit

import android.content.Context
import android.provider.Settings
import android.util.Log
import com.google.protobuf.ByteString
import com.obvalio.sxlogkit.pb.CommonProto
import com.obvalio.sxlogkit.pb.HeartbeatProto
import com.obvalio.sxlogkit.pb.UnionProto
import com.obvalio.sxlogkit.reporter.DateUtil
import com.obvalio.sxlogkit.reporter.DeviceInfo
import com.obvalio.sxlogkit.reporter.SmcicLogger
import com.tencent.mmkv.MMKV
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.security.MessageDigest
import java.util.Date

/**
 * 每条事件共有的头部（Common），以及设备唯一标识的保存。需要 LoggerManager.initManager 先执行。
 */
object Common {

    /**
     * The same name serves as the MMKV id and as the SharedPreferences file that importOld reads.
     */
    private const val STORE = "SmcicCommon"
    private const val KEY_UNIQUE_ID = "unique_id"

    /**
     * Kept apart from LoggerManager.kv, whose every key is a stored event.
     */
    private val store by lazy { MMKV.mmkvWithID(STORE) }

    @JvmStatic
    fun getCommonData(event: String): CommonProto.Common {
        val app = LoggerManager.app
        // A missing unique id or ANDROID_ID becomes an empty string, because protobuf builder
        // setters reject null.
        return CommonProto.Common.newBuilder()
            .setCreatetime(DateUtil.ConverToString(Date(), "yyyy-MM-dd HH:mm:ss"))
            .setUuid(store.decodeString(KEY_UNIQUE_ID) ?: "")
            .setMeid(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
            .setUserid(SmcicLogger.getDeviceInfoInstance().getUserid(app))
            .setEvent(event)
            .setAppid(LoggerManager.appId)
            .setLib(SmcicLogger.LIB_TAG)
            .setLibVersion(SmcicLogger.LIB_VERSION)
            .setAppVersion(SmcicLogger.getDeviceInfoInstance().getVersionName(app))
            .build()
    }

    /**
     * 旧版本把唯一标识存在同名的 SharedPreferences 里，导入到当前的存储。
     */
    @JvmStatic
    fun importOld() {
        store.importFromSharedPreferences(LoggerManager.app.getSharedPreferences(STORE, Context.MODE_PRIVATE))
    }

    @JvmStatic
    fun isUniqueIdEmpty() = store.decodeString(KEY_UNIQUE_ID).isNullOrEmpty()

    @JvmStatic
    fun setUniqueId(uniqueId: String) {
        store.encode(KEY_UNIQUE_ID, uniqueId)
    }

    @JvmStatic
    fun getUniqueId() = store.decodeString(KEY_UNIQUE_ID) ?: ""

    /**
     * 手机号不明文上报：发送它的 SHA-256（十六进制），空值为 ""。
     */
    @JvmStatic
    fun encrypt(phone: String?): String {
        if (phone.isNullOrEmpty()) {
            return ""
        }
        // Each byte prints as two lowercase hex digits, so the result always has 64 characters.
        // For example, a byte of -1 gives ff.
        return MessageDigest.getInstance("SHA-256").digest(phone.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    @JvmStatic
    fun post(url: String, body: RequestBody, callback: Callback) {
        LoggerManager.client.newCall(Request.Builder().url(url).post(body).build()).enqueue(callback)
    }
}

internal fun logI(message: String) {
    Log.i(SmcicLogger.TAG, message)
}

/**
 * Only builds the call; the caller runs or enqueues it.
 */
internal fun getCall(url: String): Call = LoggerManager.client.newCall(Request.Builder().url(url).get().build())

/**
 * 事件名接在上报地址的 log_func= 之后，字节作为请求体。
 */
internal fun postCall(data: ByteArray, event: String): Call = LoggerManager.client.newCall(
    Request.Builder().url(LoggerManager.fullUrl + event)
        .post(data.toRequestBody("application/x-protobuf".toMediaType())).build()
)

/**
 * The receiver string is the event name written into the header.
 */
internal fun String.buildHeartbeat(): ByteArray =
    HeartbeatProto.Heartbeat.newBuilder().setCommon(Common.getCommonData(this)).build().toByteArray()

/**
 * 本地暂存的一条事件，不是事件的键（其他值）得到 null。
 */
internal fun MMKV.getUnion(key: String): UnionProto.UnionItem? {
    val item = decodeParcelable(key, Item::class.java) ?: return null
    // copyFrom copies the bytes, so later changes to item.data do not reach the built item.
    return UnionProto.UnionItem.newBuilder().setEvent(item.event).setData(ByteString.copyFrom(item.data)).build()
}

/**
 * An empty list still yields a valid Union with no items.
 */
internal fun List<UnionProto.UnionItem>.buildUnion(): ByteArray =
    UnionProto.Union.newBuilder().addAllItems(this).build().toByteArray()
