/*
 * Holds a category name and a selected flag that starts false; isSelect and setSelect expose it
 * under the boolean property name select.
 */
package com.ixberix.qidian.bean;

/**
 * 订阅分类标签bean
 */
public class TagBean
{

	/**
	 * 是否已经被选中
	 */
	private boolean isSelect;

	/**
	 * 分类名称
	 */
	private String newsClassName;

	public boolean isSelect()
	{
		return isSelect;
	}

	public void setSelect(boolean select)
	{
		isSelect = select;
	}

	public String getNewsClassName()
	{
		return newsClassName;
	}

	public void setNewsClassName(String newsClassName)
	{
		this.newsClassName = newsClassName;
	}

}
