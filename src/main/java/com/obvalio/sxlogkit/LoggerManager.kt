/*
 * Buffers log events in an MMKV store and sends them, singly or as one protobuf batch, with OkHttp
 * calls wrapped as coroutines on an IO scope. initManager must run first, because it sets app,
 * builds fullUrl and initializes MMKV. enterApplication then starts the timed flush loop and the
 * heartbeat loop and registers the process lifecycle observer. sendData either posts at once or,
 * when config.isHighConcurrency is set, stores each event under an increasing kvId key. Each flush
 * in this object runs suspendSendAllData while holding sendingMutex, and the same lock guards
 * buffered stores and the counters they update.
 */
package com.obvalio.sxlogkit

import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.obvalio.sxlogkit.pb.UnionProto
import com.obvalio.sxlogkit.reporter.NetworkMonitor
import com.obvalio.sxlogkit.reporter.SmcicLogger
import com.tencent.mmkv.MMKV
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

object LoggerManager {

    internal val client = OkHttpClient()

    /**
     * SupervisorJob keeps one failed launch from cancelling the other jobs in this scope, and the
     * handler only logs uncaught exceptions.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
            logI("scope: $exception")
        })

    internal val sendingMutex = Mutex()

    /**
     * The store is opened lazily, so its first use must come after MMKV.initialize in initManager.
     */
    internal val kv by lazy { MMKV.mmkvWithID("SmcicLogger") }

    internal lateinit var app: Application

    @JvmStatic
    var appId: String = ""

    internal var fullUrl: String = ""

    private var heartbeatJob: Job? = null

    private var repeatJob: Job? = null

    internal var config: Config = Config()

    /**
     * Store keys start at the current millisecond time and grow by one per stored item. While
     * their digit count stays equal, sorting the key strings keeps them in storing order.
     */
    internal var kvId: Long = System.currentTimeMillis()

    /**
     * The count starts at 1 and is reset to 1 after every flush. With a validCount of 5, the fifth
     * buffered item raises it to 6 and triggers a flush.
     */
    private var savedCount = 1

    //app退后台
    private var wasInBackground = false

    //是否第一次进入
    private var isFirstTime = true

    //app前后台监听
    private val observer: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            startHeartbeatJob()
        }

        override fun onPause(owner: LifecycleOwner) {

        }

        override fun onCreate(owner: LifecycleOwner) {

        }

        // AppStart receives the flags as they stood before this start. They are only updated
        // afterwards, so the very first start reports isFirstTime as true.
        override fun onStart(owner: LifecycleOwner) {
            SmcicLogger.mSystematic.AppStart(isFirstTime, wasInBackground)
            scope.launch {
                sendingMutex.withLock {
                    suspendSendAllData()
                }
            }
            wasInBackground = false
            isFirstTime = false
        }

        override fun onStop(owner: LifecycleOwner) {
            wasInBackground = true
        }

        override fun onDestroy(owner: LifecycleOwner) {

        }

    }

    @JvmStatic
    fun initManager(context: Context, url: String, type: String, group: String) {
        app = context.applicationContext as Application
        fullUrl = "$url?log_type=$type&" + "log_group=$group&" + "log_encrypt=protobuf&" + "log_func="
        MMKV.initialize(app)
        // Flush stored logs once the network comes back
        NetworkMonitor(context).addListener { online ->
            if (online) {
                // A flush is launched only when stored keys exist.
                val keys = kv.allKeys()
                if (keys != null && keys.isNotEmpty()) {
                    scope.launch {
                        sendingMutex.withLock {
                            suspendSendAllData()
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun changeUrl(url: String, type: String, group: String) {
        fullUrl = "$url?log_type=$type&" + "log_group=$group&" + "log_encrypt=protobuf&" + "log_func="
    }

    @JvmStatic
    fun enterApplication() {
        startRepeatJob()
        startHeartbeatJob()
        // Removing the observer before adding it keeps repeated enterApplication calls from
        // registering it twice.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        logI("enterApplication")
    }

    @JvmStatic
    fun exitApplication() {
        // The observer stays registered, so a later onResume starts the heartbeat again.
        repeatJob?.cancel()
        heartbeatJob?.cancel()
        logI("exitApplication")
    }

    @JvmStatic
    fun sendInitData(event: String, data: ByteArray) = scope.launch {
        // If the fetch fails or its body does not parse, the current config is kept. sendData runs
        // after the fetch either way.
        val config =
            suspendGet("https://config.example/operate/config/logger.conf.json", Config::class.java)
        if (config != null) {
            this@LoggerManager.config = config
        }
        sendData(event, data)
    }

    @JvmStatic
    fun sendData(event: String, data: ByteArray) = scope.launch {
        // Without high concurrency, posts skip the mutex. A failed post is stored by suspendPost.
        if (!config.isHighConcurrency) {
            suspendPost(event, data)
        } else {
            sendingMutex.withLock {
                kv.encode(kvId.toString(), Item(event, data))
                logI("sendData -> $event[$savedCount]")
                ++kvId
                ++savedCount
                if (savedCount > config.validCount) {
                    suspendSendAllData()
                    // The timed loop is restarted so the next timed flush waits a full new
                    // interval after this one.
                    startRepeatJob()
                }
            }
        }
    }

    private fun startRepeatJob() {
        repeatJob?.cancel()
        repeatJob = scope.launch {
            while (true) {
                // Each round picks a new random element of config.validRange in seconds. For
                // example, a pick of 45 waits 45000 ms.
                delay(config.validRange.random() * 1000L)
                logI("execute repeat job")
                sendingMutex.withLock {
                    suspendSendAllData()
                }
            }
        }
    }

    private fun startHeartbeatJob() {
        // A new loop starts only if none exists or the old one has ended, so repeated onResume
        // calls do not stack heartbeats.
        if (heartbeatJob == null || heartbeatJob?.isActive == false) {
            heartbeatJob = scope.launch {
                while (true) {
                    delay(config.validHeartbeat * 1000L)
                    val heartbeat = "Heartbeat".buildHeartbeat()
                    // The heartbeat goes through sendData, so it follows the same choice between
                    // an immediate post and buffering.
                    sendData("Heartbeat", heartbeat)
                }
            }
        }
    }

    internal suspend fun suspendSendAllData() {
        val keys = kv.allKeys() ?: return

        // Sorted keys put the batch items in kvId order.
        keys.sort()
        if (keys.isEmpty()) {
            savedCount = 1
            return
        }

        val list = mutableListOf<UnionProto.UnionItem>()
        keys.forEach {
            // Entries that give null are left out of the batch, but their keys are still removed
            // after a successful post.
            val unionItem = kv.getUnion(it)
            if (unionItem != null) {
                list.add(unionItem)
            }
        }
        val unions = list.buildUnion()
        val flag = suspendPost("UnionData", unions)
        if (flag) {
            // Only the keys read in this pass are removed. On failure they stay in the store for
            // the next flush, yet savedCount is still reset.
            kv.removeValuesForKeys(keys)
        }
        savedCount = 1
    }

    private suspend fun <T> suspendGet(url: String, clazz: Class<T>): T? {
        return suspendCancellableCoroutine { continuation ->
            val call = getCall(url)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    logI("suspendGet -> onFailure: $e")
                    // A network failure or a body that cannot be parsed resolves to null, so the
                    // caller keeps its old value.
                    continuation.resume(null, null)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        continuation.resume(Gson().fromJson(response.body?.string() ?: "", clazz), null)
                    } catch (_: JsonSyntaxException) {
                        continuation.resume(null, null)
                    }
                }
            })
        }
    }

    private suspend fun suspendPost(event: String, data: ByteArray): Boolean {
        return suspendCancellableCoroutine { continuation ->
            postCall(data, event).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    logI("suspendPost ->  onFailure: $e")
                    continuation.resume(false, null)
                    // A failed single post is stored as a new item, so the next flush retries it;
                    // a failed batch keeps its stored keys.
                    if (event != "UnionData") {
                        kv.encode(kvId.toString(), Item(event, data))
                        ++kvId
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // use closes the response. A non-success status resolves to false and stores
                    // nothing.
                    response.use { continuation.resume(it.isSuccessful, null) }
                }
            })
        }
    }

}
