package com.obvalio.sxlogkit

/**
 * 日志上报配置，由 logger.conf.json 下发（Gson 解析），缺省值用于首次下发之前。
 *
 * @property isHighConcurrency 高并发模式：事件先存本地，凑满 validCount 条或定时批量上报
 * @property validCount 本地存满多少条立即上报
 * @property validRange 定时上报的间隔候选（秒），每轮随机取一个
 * @property validHeartbeat 心跳间隔（秒）
 */
data class Config(
    val isHighConcurrency: Boolean = false,
    val validCount: Int = 5,
    val validRange: List<Int> = (30..60).toList(),
    val validHeartbeat: Long = 60
)
