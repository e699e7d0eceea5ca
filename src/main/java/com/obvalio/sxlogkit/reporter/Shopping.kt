/*
 * Reports shopping events as serialized protobuf messages. Each public method follows the same
 * path. It reads its own method name as the event tag and gets the common block from
 * Common.getCommonData for that tag. It then fills an event-specific Data builder from its
 * arguments, attaches both to the outer message, serializes it with toByteArray and hands tag and
 * bytes to LoggerManager.sendData. The methods keep no state between calls and need no call order,
 * and Settlement and CreateOrder also turn arrays of the nested GoodsInfo and DiscountInfo classes
 * into repeated messages through the private convert extensions at the end.
 */
package com.obvalio.sxlogkit.reporter

import android.content.Context

import com.obvalio.sxlogkit.Common
import com.obvalio.sxlogkit.LoggerManager
import com.obvalio.sxlogkit.pb.AddDiscountsItemsProto
import com.obvalio.sxlogkit.pb.AddShoppingCartProto
import com.obvalio.sxlogkit.pb.AfterSaleProto
import com.obvalio.sxlogkit.pb.BrowseGoodsDetailsProto
import com.obvalio.sxlogkit.pb.BrowseStoreProto
import com.obvalio.sxlogkit.pb.CheckLogisticsProto
import com.obvalio.sxlogkit.pb.CreateOrderProto
import com.obvalio.sxlogkit.pb.DeleteOrderProto
import com.obvalio.sxlogkit.pb.DeleteShoppingCartProto
import com.obvalio.sxlogkit.pb.DiscountsProto
import com.obvalio.sxlogkit.pb.GoodsCollectionProto
import com.obvalio.sxlogkit.pb.GoodsEvaluateProto
import com.obvalio.sxlogkit.pb.GoodsProto
import com.obvalio.sxlogkit.pb.MemberOperationProto
import com.obvalio.sxlogkit.pb.ModifyShoppingCartProto
import com.obvalio.sxlogkit.pb.OrderDetailsProto
import com.obvalio.sxlogkit.pb.PaymentReportProto
import com.obvalio.sxlogkit.pb.SettlementProto
import com.obvalio.sxlogkit.pb.StoreCollectionProto
import com.obvalio.sxlogkit.pb.UnsaveGoodsProto
import com.obvalio.sxlogkit.pb.UnsaveStoreProto

class Shopping(_ctx: Context, _group: String, @JvmField val _url: String) : SmcicLogger(_ctx, _group) {

	/**
	 * Prices are copied unchanged as doubles, while each nullable string is replaced by "" when
	 * null, because generated protobuf setters throw NullPointerException on null; the same rule
	 * holds in every method below.
	 */
	fun BrowseGoodsDetails(
		goods_name: String?, goods_id: String?, goods_price: Double, goods_discounted_price: Double,
		store_id: String?, store_name: String?, goods_categories: String?, source: String?,
		relevance_id: String?
	) {
		// The tag is the method name of frame 0 of a new Throwable: the reporting method itself,
		// on Android and on the JVM alike. For example,
		// DeleteOrder(...) sends tag "DeleteOrder". Renaming a method changes the event tag, and
		// moving this line into a helper shifts which frame it reads.
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		// The common block goes on the outer builder first and the data block is attached once it
		// is built; both must be on the builder before the final build() for the bytes to carry
		// them.
		val builder = BrowseGoodsDetailsProto.BrowseGoodsDetails.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = BrowseGoodsDetailsProto.BrowseGoodsDetailsData.newBuilder().apply{
			this.goodsName = goods_name ?: ""
			this.goodsId = goods_id ?: ""
			this.goodsPrice = goods_price
			this.goodsDiscountedPrice = goods_discounted_price
			this.storeId = store_id ?: ""
			this.storeName = store_name ?: ""
			this.goodsCategories = goods_categories ?: ""
			this.source = source ?: ""
			this.relevanceId = relevance_id ?: ""
		}

		builder.data = dataBuilder.build()

		// Serialization happens once, after every field is set, and the same tag that selected the
		// common block keys the send, so the two always agree.
		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	fun GoodsCollection(
		goods_name: String?, goods_id: String?, store_id: String?, store_name: String?,
		goods_categories: String?
	) {
		// Same frame-0 lookup as in BrowseGoodsDetails, so the tag here is "GoodsCollection"; each
		// method below gets its tag from its own name the same way.
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = GoodsCollectionProto.GoodsCollection.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = GoodsCollectionProto.GoodsCollectionData.newBuilder().apply{
			this.goodsName = goods_name ?: ""
			this.goodsId = goods_id ?: ""
			this.storeId = store_id ?: ""
			this.storeName = store_name ?: ""
			this.goodsCategories = goods_categories ?: ""
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	fun StoreCollection(
		store_id: String?, store_name: String?, store_industry: String?, store_region: String?,
		store_type: String?
	) {
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = StoreCollectionProto.StoreCollection.newBuilder().apply{
			common = commonData
		}

		// A store report carries only store fields; no goods id or price is attached.
		val dataBuilder = StoreCollectionProto.StoreCollectionData.newBuilder().apply{
			this.storeId = store_id ?: ""
			this.storeName = store_name ?: ""
			this.storeIndustry = store_industry ?: ""
			this.storeRegion = store_region ?: ""
			this.storeType = store_type ?: ""
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	fun UnsaveStore(store_id: Array<String>) {
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = UnsaveStoreProto.UnsaveStore.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = UnsaveStoreProto.UnsaveStoreData.newBuilder().apply {
			for (k in store_id) {
			}
			// Appends every id in array order with duplicates kept; an empty array gives an empty
			// repeated field, and the report is still sent.
			this.addAllStoreId(store_id.asIterable())
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	fun UnsaveGoods(goods_id: Array<String>) {
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = UnsaveGoodsProto.UnsaveGoods.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = UnsaveGoodsProto.UnsaveGoodsData.newBuilder().apply {
			for (k in goods_id) {
			}
			// Same list handling as UnsaveStore: goods ids keep their array order and any
			// duplicates.
			this.addAllGoodsId(goods_id.asIterable())
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	/**
	 * Besides the browse fields, this carries an Int amount, a specification string and a cart id;
	 * amount is copied as given, so zero or negative counts reach the report unchanged.
	 */
	fun AddShoppingCart(
		goods_name: String?, goods_id: String?, goods_price: Double, goods_discounted_price: Double,
		store_id: String?, store_name: String?, goods_categories: String?, source: String?,
		amount: Int, goods_specifications: String?, shopping_cart_id: String?, relevance_id: String?
	) {
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = AddShoppingCartProto.AddShoppingCart.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = AddShoppingCartProto.AddShoppingCartData.newBuilder().apply{
			this.goodsName = goods_name ?: ""
			this.goodsId = goods_id ?: ""
			this.goodsPrice = goods_price
			this.goodsDiscountedPrice = goods_discounted_price
			this.storeId = store_id ?: ""
			this.storeName = store_name ?: ""
			this.goodsCategories = goods_categories ?: ""
			this.source = source ?: ""
			this.amount = amount
			this.goodsSpecifications = goods_specifications ?: ""
			this.shoppingCartId = shopping_cart_id ?: ""
			this.relevanceId = relevance_id ?: ""
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	fun DeleteShoppingCart(goods_id: Array<String>) {
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = DeleteShoppingCartProto.DeleteShoppingCart.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = DeleteShoppingCartProto.DeleteShoppingCartData.newBuilder().apply {
			for (k in goods_id) {
			}
			// Cart deletion is keyed only by goods ids; unlike AddShoppingCart, no shopping cart
			// id is sent.
			this.addAllGoodsId(goods_id.asIterable())
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	fun ModifyShoppingCart(
		goods_id: String?, amount: Int, goods_specifications: String?
	) {
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = ModifyShoppingCartProto.ModifyShoppingCart.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = ModifyShoppingCartProto.ModifyShoppingCartData.newBuilder().apply{
			this.goodsId = goods_id ?: ""
			// The amount is the value passed in, not a difference worked out here; moving a line
			// from 2 to 5 reports 5 only if the caller passes 5.
			this.amount = amount
			this.goodsSpecifications = goods_specifications ?: ""
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	data class GoodsInfo(
		@JvmField val goods_name: String?,
		@JvmField val goods_id: String?,
		@JvmField val settlement_price: Double,
		@JvmField val amount: Int
	)

	/**
	 * A plain discount entry, converted to DiscountsProto.Discounts by the private convert
	 * below. A null string here becomes "" in the message.
	 */
	data class DiscountInfo(
		@JvmField val reduce_type: String?,
		@JvmField val reduce_amount: Double,
		@JvmField val reduce_name: String?,
		@JvmField val reduce_id: String?
	)

	fun Settlement(
		goods: Array<GoodsInfo>, discounts: Array<DiscountInfo>, total_settlement_price: Double,
		freight_price: Double, payment_method: String?, address: String?
	) {
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = SettlementProto.Settlement.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = SettlementProto.SettlementData.newBuilder().apply {
			// map runs each element through GoodsInfo.convert in order, so two GoodsInfo entries
			// give two Goods messages and an empty array leaves the list empty.
			this.addAllGoods(goods.map({ it.convert() }))
			this.addAllDiscounts(discounts.map({ it.convert() }))
			// The total is not summed from the goods here; whatever the caller passes is reported,
			// even if it differs from the sum of settlement_price times amount.
			this.totalSettlementPrice = total_settlement_price
			this.freightPrice = freight_price
			this.paymentMethod = payment_method ?: ""
			this.address = address ?: ""
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	fun CreateOrder(
		goods: Array<GoodsInfo>, discounts: Array<DiscountInfo>, total_settlement_price: Double,
		freight_price: Double, payment_method: String?, group_buy_state: String?,
		order_state: String?, address: String?
	) {
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = CreateOrderProto.CreateOrder.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = CreateOrderProto.CreateOrderData.newBuilder().apply {
			// CreateOrder reuses Settlement's Goods and Discounts messages through the same convert
			// functions. A change to those messages or converters affects both Settlement and
			// CreateOrder reports.
			this.addAllGoods(goods.map({ it.convert() }))
			this.addAllDiscounts(discounts.map({ it.convert() }))
			// As in Settlement, total and freight are separate caller values and nothing here
			// checks them against the goods list.
			this.totalSettlementPrice = total_settlement_price
			this.freightPrice = freight_price
			this.paymentMethod = payment_method ?: ""
			this.groupBuyState = group_buy_state ?: ""
			this.orderState = order_state ?: ""
			this.address = address ?: ""
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	fun DeleteOrder(order_id: String?) {
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = DeleteOrderProto.DeleteOrder.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = DeleteOrderProto.DeleteOrderData.newBuilder().apply{
			// A null order id becomes "", and the delete report is still sent with that empty id.
			this.orderId = order_id ?: ""
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	fun OrderDetails(order_id: String?, order_state: String?, group_buy_state: String?) {
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = OrderDetailsProto.OrderDetails.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = OrderDetailsProto.OrderDetailsData.newBuilder().apply{
			this.orderId = order_id ?: ""
			this.orderState = order_state ?: ""
			// The order and group-buy states are free strings copied as given; no set of allowed
			// values is checked here.
			this.groupBuyState = group_buy_state ?: ""
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	fun CheckLogistics(order_id: String?, logistics_information: String?) {
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = CheckLogisticsProto.CheckLogistics.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = CheckLogisticsProto.CheckLogisticsData.newBuilder().apply{
			this.orderId = order_id ?: ""
			// Logistics information is sent as one string with no parsing or length limit applied
			// here.
			this.logisticsInformation = logistics_information ?: ""
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	fun PaymentReport(
		order_id: String?, payment_amount: Double, payment_state: String?, fail_reason: String?,
		payment_channel: String?, project_id: String?, project_name: String?, type: String?, user_name: String?,
		phone: String?
	) {
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = PaymentReportProto.PaymentReport.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = PaymentReportProto.PaymentReportData.newBuilder().apply{
			this.orderId = order_id ?: ""
			// The payment amount is a Double copied without rounding, so 19.99 goes in as the
			// nearest double value.
			this.paymentAmount = payment_amount
			this.paymentState = payment_state ?: ""
			this.failReason = fail_reason ?: ""
			this.paymentChannel = payment_channel ?: ""
			this.projectId = project_id ?: ""
			this.projectName = project_name ?: ""
			this.type = type ?: ""
			this.userName = user_name ?: ""
			// The phone is the one string not coalesced with "" here; it is passed as given, null
			// included, to Common.encrypt, and that method's result is what the message stores, so
			// null handling for this field rests on Common.encrypt.
			this.phone = Common.encrypt(phone)
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	fun AddDiscountsItems(
		discounts_type: String?, amount: Double, source: String?, discounts_name: String?,
		discounts_id: String?
	) {
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = AddDiscountsItemsProto.AddDiscountsItems.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = AddDiscountsItemsProto.AddDiscountsItemsData.newBuilder().apply{
			this.discountsType = discounts_type ?: ""
			// This amount is a Double, unlike the Int amount of the cart methods, so fractional
			// discount values are kept.
			this.amount = amount
			this.source = source ?: ""
			this.discountsName = discounts_name ?: ""
			this.discountsId = discounts_id ?: ""
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	fun BrowseStore(store_id: String?, store_name: String?, source: String?, store_industry: String?,
	                store_region: String?
	) {
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = BrowseStoreProto.BrowseStore.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = BrowseStoreProto.BrowseStoreData.newBuilder().apply{
			this.storeId = store_id ?: ""
			this.storeName = store_name ?: ""
			this.source = source ?: ""
			this.storeIndustry = store_industry ?: ""
			// Browse-store reports carry a source field but no store type, while StoreCollection
			// carries store type but no source.
			this.storeRegion = store_region ?: ""
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	fun MemberOperation( recharge_type: String?, start_time: String?, end_time: String?,
	                     member_type: String?) {
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = MemberOperationProto.MemberOperation.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = MemberOperationProto.MemberOperationData.newBuilder().apply{
			this.rechargeType = recharge_type ?: ""
			// Start and end times are passed through as strings with no parsing, so an end earlier
			// than the start is reported as given.
			this.startTime = start_time ?: ""
			this.endTime = end_time ?: ""
			this.memberType = member_type ?: ""
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	fun GoodsEvaluate(
		evaluate_type: String?, order_id: String?, evaluate_content: String?, evaluate_star_level: Double,
		evaluate_anonymity: String?
	) {
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = GoodsEvaluateProto.GoodsEvaluate.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = GoodsEvaluateProto.GoodsEvaluateData.newBuilder().apply{
			this.evaluateType = evaluate_type ?: ""
			this.orderId = order_id ?: ""
			this.evaluateContent = evaluate_content ?: ""
			// The star level is a Double and is not range-checked here; 4.5, 0 or any other value
			// is sent unchanged.
			this.evaluateStarLevel = evaluate_star_level
			this.evaluateAnonymity = evaluate_anonymity ?: ""
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}

	fun AfterSale(
		order_id: String?, goods_id: String?, goods_name: String?, after_sale_type: String?,
		goods_specifications: String?, after_sale_amount: Double, after_sale_reason: String?
	) {
		val tag = Throwable().stackTrace[0].methodName
		// common field
		val commonData = Common.getCommonData(tag)

		val builder = AfterSaleProto.AfterSale.newBuilder().apply{
			common = commonData
		}

		val dataBuilder = AfterSaleProto.AfterSaleData.newBuilder().apply{
			this.orderId = order_id ?: ""
			this.goodsId = goods_id ?: ""
			this.goodsName = goods_name ?: ""
			this.afterSaleType = after_sale_type ?: ""
			this.goodsSpecifications = goods_specifications ?: ""
			// The after-sale amount is copied unchanged and is not compared with any order or
			// goods price here.
			this.afterSaleAmount = after_sale_amount
			this.afterSaleReason = after_sale_reason ?: ""
		}

		builder.data = dataBuilder.build()

		val bytes = builder.build().toByteArray()

		LoggerManager.sendData(tag, bytes)
	}


}

/**
 * 商品信息转换为 protobuf，空字符串代替 null
 */
private fun Shopping.GoodsInfo.convert() = GoodsProto.Goods.newBuilder().also {
    // also returns the builder itself, so build() runs only after all four setters; the price and
    // amount are copied as given.
    it.setGoodsName(goods_name ?: "")
    it.setGoodsId(goods_id ?: "")
    it.setSettlementPrice(settlement_price)
    it.setAmount(amount)
}.build()

/**
 * 优惠信息转换为 protobuf，空字符串代替 null
 */
private fun Shopping.DiscountInfo.convert() = DiscountsProto.Discounts.newBuilder().also {
    // Each nullable discount string becomes "" when null, and reduce_amount is copied unchanged;
    // for example DiscountInfo(null, 5.0, "coupon", null) gives type "", amount 5.0, name "coupon"
    // and id "".
    it.setReduceType(reduce_type ?: "")
    it.setReduceAmount(reduce_amount)
    it.setReduceName(reduce_name ?: "")
    it.setReduceId(reduce_id ?: "")
}.build()
