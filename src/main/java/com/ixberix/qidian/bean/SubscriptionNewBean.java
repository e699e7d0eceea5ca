/*
 * Mirrors SubscriptionBean as a separate type: account fields come from JSON keys through Gson,
 * identity is the account id alone, and Subscribe flips an int flag in which only 1 means
 * subscribed. It differs in the content keys, read as contentTitle and contentTime, and in
 * hasUpdate, which has no annotation and starts at -1. TYPE and LIST_TYPE supply the generic types
 * Gson needs to parse one bean or a list. A SubscriptionBean with the same id is never equal to
 * this type, because equals only matches SubscriptionNewBean.
 */
package com.ixberix.qidian.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class SubscriptionNewBean implements Serializable
{
	/**
	 * 账号id
	 */
	@SerializedName("account_id")
	private String mAccountId;

	/**
	 * 账号名称
	 */
	@SerializedName("account_name")
	private String mAccountName;

	/**
	 * 账号头像
	 */
	@SerializedName("avatar")
	private String mAvatar;

	/**
	 * 账号描述
	 */
	@SerializedName("desc")
	private String mDesc;

	/**
	 * 账号描述
	 */
	@SerializedName("description")
	private String mDescription;

	/**
	 * 账号订阅数
	 */
	@SerializedName("subscribeNum")
	private String mSubscribeNum;

	/**
	 * 是否认证
	 */
	@SerializedName("is_verify")
	private String mIsVerify;

	/**
	 * 是否订阅账号 1：订阅，0：没有订阅
	 */
	@SerializedName("issubscribe")
	private int mIsSubscribed = 0;

	/**
	 * 订阅分类类型
	 */
	@SerializedName("type")
	private String mType;

	/**
	 * contentTitle : 订阅的文章题目
	 * contentTime : 订阅的文章时间
	 */
	@SerializedName("contentTitle")
	private String mContentTitle;
	/**
	 * The camel-case key means JSON that uses content_time, as SubscriptionBean reads it, leaves
	 * this field null.
	 */
	@SerializedName("contentTime")
	private String mContentTime;
	/**
	 * Uses the same area_id key as SubscriptionBean.
	 */
	@SerializedName("area_id")
	private String mAreaId;

	/**
	 * 非资源属性:黑名单
	 */
	private String isblack;

	/**
	 * dotnum and hasUpdate have no annotation, so they are read from keys spelled like the fields.
	 * Because the class has a no-arg constructor, Gson runs the initializer, and hasUpdate stays
	 * -1 when its key is absent, a value distinct from 0 and 1.
	 */
	private String dotnum;

	/**
	 * 0是订阅的作品不更新，1是订阅的作品更新了
	 */
	private int hasUpdate = -1;

	// 自定义数据类型
	@Expose
	public final static transient Type TYPE = new TypeToken<SubscriptionNewBean>()
	{
	}.getType();
	/**
	 * The TypeToken subclass keeps List<SubscriptionNewBean> at runtime so Gson builds bean
	 * elements rather than maps.
	 */
	@Expose
	public final static transient Type LIST_TYPE = new TypeToken<List<SubscriptionNewBean>>()
	{
	}.getType();

	/**
	 * 切换订阅状态。
	 *
	 * @param _s 订阅
	 */
	public static void Subscribe(SubscriptionNewBean _s)
	{
		// The value 1 becomes 0, and anything else, such as 0 or -1, becomes 1.
		if (isSubscribed(_s.getIsSubscribed()))
			_s.setIsSubscribed(0);
		else
			_s.setIsSubscribed(1);
	}

	public String getContentTitle() {
		return mContentTitle;
	}

	public void setContentTitle(String contentTitle) {
		mContentTitle = contentTitle;
	}

	public String getContentTime() {
		return mContentTime;
	}

	public void setContentTime(String contentTime) {
		mContentTime = contentTime;
	}

	public String getAvatar()
	{
		return mAvatar;
	}

	public void setAvatar(String avatar)
	{
		mAvatar = avatar;
	}

	public String getIsVerify()
	{
		return mIsVerify;
	}

	public void setIsVerify(String isVerify)
	{
		mIsVerify = isVerify;
	}

	public String getAccountId()
	{
		return mAccountId;
	}

	public void setAccountId(String accountId)
	{
		mAccountId = accountId;
	}

	public String getAccountName()
	{
		return mAccountName;
	}

	public void setAccountName(String accountName)
	{
		mAccountName = accountName;
	}

	public String getDesc()
	{
		return mDesc;
	}

	public void setDesc(String desc)
	{
		mDesc = desc;
	}

	public String getSubscribeNum()
	{
		return mSubscribeNum;
	}

	public void setSubscribeNum(String subscribeNum)
	{
		mSubscribeNum = subscribeNum;
	}

	public int getIsSubscribed()
	{
		return mIsSubscribed;
	}

	public void setIsSubscribed(int isSubscribed)
	{
		mIsSubscribed = isSubscribed;
	}

	public String getType()
	{
		return mType;
	}

	public void setType(String type)
	{
		mType = type;
	}

	@Override
	public boolean equals(Object o)
	{
		// Objects of any other class, and null, fall to reference comparison and yield false.
		if (o instanceof SubscriptionNewBean)
		{
			SubscriptionNewBean s = (SubscriptionNewBean) o;
			// Equal when both ids are null or both hold the same text; no other field is compared.
			return this.mAccountId == null ? s.getAccountId() == null : this.mAccountId.equals(s.getAccountId());
		}
		else
			return super.equals(o);
	}

	@Override
	public int hashCode()
	{
		// Matches equals by hashing only the id, with 0 for a null id.
		return mAccountId == null ? 0 : mAccountId.hashCode();
	}

	public static boolean isSubscribed(int _c)
	{
		// Only the value 1 means subscribed.
		return _c == 1;
	}

	public String getIsblack() {
		return isblack;
	}

	public void setIsblack(String isblack) {
		this.isblack = isblack;
	}

	public String getDotnum() {
		return dotnum;
	}

	public void setDotnum(String dotnum) {
		this.dotnum = dotnum;
	}

	public int getHasUpdate() {
		return hasUpdate;
	}

	public void setHasUpdate(int hasUpdate) {
		this.hasUpdate = hasUpdate;
	}

	/**
	 * Reads the description key, kept separately from desc behind getDesc.
	 */
	public String getmDescription() {
		return mDescription;
	}

	public void setmDescription(String mDescription) {
		this.mDescription = mDescription;
	}

	public String getmAreaId() {
		return mAreaId;
	}

	public void setmAreaId(String mAreaId) {
		this.mAreaId = mAreaId;
	}
}
