package com.obvalio.sxlogkit.reporter

import com.obvalio.sxlogkit.pb.DiscountsProto
import com.obvalio.sxlogkit.pb.GoodsProto

/**
 * 商品信息转换为 protobuf，空字符串代替 null
 */
private fun Shopping.GoodsInfo.convert() = GoodsProto.Goods.newBuilder().also {
    // Protobuf string setters throw NullPointerException on null, so every nullable field needs
    // the empty-string fallback.
    it.setGoodsName(goods_name ?: "")
    it.setGoodsId(goods_id ?: "")
    it.setSettlementPrice(settlement_price)
    it.setAmount(amount)
}.build()

/**
 * 优惠信息转换为 protobuf，空字符串代替 null
 */
private fun Shopping.DiscountInfo.convert() = DiscountsProto.Discounts.newBuilder().also {
    // Same fallback here; a null would throw inside the builder.
    it.setReduceType(reduce_type ?: "")
    it.setReduceAmount(reduce_amount)
    it.setReduceName(reduce_name ?: "")
    it.setReduceId(reduce_id ?: "")
}.build()
