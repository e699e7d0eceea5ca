/*
 * Produces lowercase hex MD5 digests, either of a plain string or of a value built from three
 * inputs. The two header methods first reverse each of header, name and device. They Base64-encode
 * each reversed string's UTF-8 bytes and trim the result. They join the three parts in order, with
 * a fixed literal after the first, and hash that with md5. The two methods differ only in that
 * literal, so they are not interchangeable.
 */
package com.ixberix.qidian.util.socket;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.obvitra.common.util.LogUtil;

public class Md5Utils {

	public static String md5(String string) {
		// Null or empty input returns "" and is never hashed.
		if (TextUtils.isEmpty(string)) {
			return "";
		}
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so non-ASCII input is hashed in that
			// encoding.
			byte[] bytes = md5.digest(string.getBytes());
			String result = "";
			for (byte b : bytes) {
				// Masking with 0xff turns the signed byte into 0–255, e.g. -1 becomes "ff".
				// Single-digit results get a leading zero, so each byte gives two hex characters
				// and the result has 32.
				String temp = Integer.toHexString(b & 0xff);
				if (temp.length() == 1) {
					temp = "0" + temp;
				}
				result += temp;
			}
			return result;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Reached only when MD5 is unavailable.
		return "";
	}

	/*
	 * 新的md5算法 header+name+device
	 */
	public static String getNewHeaderMd5(String header, String name, String device)
			throws UnsupportedEncodingException {
		// StringBuffer is used only for reverse(), e.g. "abc" becomes "cba".
		StringBuffer baseURLbuffer=new StringBuffer(header);
		StringBuffer nameBuffer=new StringBuffer(name);
		StringBuffer passwordbuffer=new StringBuffer(device);
		String s1=baseURLbuffer.reverse().toString();
		LogUtil.d("md5", s1);
		// Base64.DEFAULT ends its output with a line break, which trim() removes before the parts
		// are joined.
		byte[] ba=Base64.encode(s1.getBytes("UTF-8"),
				Base64.DEFAULT);
    String s11=new String(ba, "UTF-8");
    String s2=nameBuffer.reverse().toString();
    LogUtil.d("md5", s2);
    byte[] ba2=Base64.encode(s2.getBytes("UTF-8"),
				Base64.DEFAULT);
    String s22=new String(ba2, "UTF-8");
    String s3=passwordbuffer.reverse().toString();
    LogUtil.d("md5", s3);
    byte[] ba3=Base64.encode(s3.getBytes("UTF-8"),
				Base64.DEFAULT);
    String s33=new String(ba3, "UTF-8");
    // Part order is header, literal, name, device; changing the order or the literal changes the
    // digest.
    String s=s11.trim()+"西部网@716"+s22.trim()+s33.trim();
		String md5 = md5(s);

    System.out.println(s1 + "------" + s11);
    System.out.println(s2 + "------" + s22);
    System.out.println(s3 + "------" + s33);

		Log.d("md5", "md5s---- ---name:" + name);
		Log.d("md5", "result= " + md5);
		return md5;
	}
	/**
	 * md5校验的header,name,device拼接加密的方法
	 */
	public static String getHeaderMd5(String header, String name, String device)
			throws UnsupportedEncodingException {
		StringBuffer baseURLbuffer=new StringBuffer(header);
		StringBuffer nameBuffer=new StringBuffer(name);
		StringBuffer passwordbuffer=new StringBuffer(device);
		String s1=baseURLbuffer.reverse().toString();
		LogUtil.d("md5", s1);
		byte[] ba=Base64.encode(s1.getBytes("UTF-8"),
				Base64.DEFAULT);
    String s11=new String(ba, "UTF-8");
    String s2=nameBuffer.reverse().toString();
    LogUtil.d("md5", s2);
    byte[] ba2=Base64.encode(s2.getBytes("UTF-8"),
				Base64.DEFAULT);
    String s22=new String(ba2, "UTF-8");
    String s3=passwordbuffer.reverse().toString();
    LogUtil.d("md5", s3);
    byte[] ba3=Base64.encode(s3.getBytes("UTF-8"),
				Base64.DEFAULT);
    String s33=new String(ba3, "UTF-8");
    // Same steps as getNewHeaderMd5 except for the literal joined after the header part.
    String s=s11.trim()+"西部网"+s22.trim()+s33.trim();
		String md5 = md5(s);

    System.out.println(s1 + "------" + s11);
    System.out.println(s2 + "------" + s22);
    System.out.println(s3 + "------" + s33);

		Log.d("md5", "md5s---- ---name:" + name);
		Log.d("md5", "result= " + md5);
		return md5;
	}
}
