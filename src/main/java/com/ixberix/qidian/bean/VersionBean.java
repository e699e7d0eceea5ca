/*
 * Carries version-check data entirely as strings, so callers must parse or compare the text
 * themselves; no accessor interprets any value.
 */
package com.ixberix.qidian.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {

	/**
	 * Kept as a String rather than an int flag, unlike isforce in UpdateBean.
	 */
	private String mustupdate;

	private String describeinfo;

	private String updatesize;

	private String updateurl;

	private String version;

	public String getMustupdate() {
		return mustupdate;
	}

	public void setMustupdate(String mustupdate) {
		this.mustupdate = mustupdate;
	}

	public String getDescribeinfo() {
		return describeinfo;
	}

	public void setDescribeinfo(String describeinfo) {
		this.describeinfo = describeinfo;
	}

	public String getUpdatesize() {
		return updatesize;
	}

	public void setUpdatesize(String updatesize) {
		this.updatesize = updatesize;
	}

	public String getUpdateurl() {
		return updateurl;
	}

	public void setUpdateurl(String updateurl) {
		this.updateurl = updateurl;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
