package com.huawei.playerinterface;

import android.text.TextUtils;

import com.huawei.player.dmpbase.TraceLogger;
import com.huawei.so.OTTProxy;
import com.huawei.so.ProxyCallback;

import java.util.Arrays;

/**
 * Wraps one native OTTProxy session. Every call passes sessionHandle, so init must run before any
 * other method.
 */
public class PlayerProxy
{
    /**
     * Set only by init. It stays 0 before that, and release does not clear it.
     */
    private long sessionHandle;
    
    boolean paused = false;
    
    /**
     * With these defaults the filter keeps every bitrate of at least 10 until a bound is set.
     */
    private int highBitrate = Integer.MAX_VALUE;

    private int lowBitrate = 10;

    /**
     * Proxy create
     * @param urlCallback callback registered to the proxy
     * @return always true
     */
    public boolean init(ProxyCallback urlCallback)
    {
        TraceLogger.verbose("HAPlayer_PlayerProxy", "initProxy");
        sessionHandle = OTTProxy.createProxy();
        OTTProxy.setProxyCallback(urlCallback);
        TraceLogger.verbose("HAPlayer_PlayerProxy", "initProxy():id: " + sessionHandle);
        return true;
    }
    
    /**
     * get the downloaded bytes.<br>
     * 
     * @return the total downloaded bytes of session
     */
    public long getDownloadBytes()
    {       
        TraceLogger.info("HAPlayer_PlayerProxy", "PlayerProxy -> getDownloadBytes():  id:"+sessionHandle);        
        return OTTProxy.native_proxy_get_http_received_bytes(sessionHandle);
    }
    
    /**
     * seek proxy<br>
     * 
     * @param pos target position(millisecond)
     */
    protected void seekProxy(int pos)
    {
        // Integer division turns ms into whole seconds and drops the remainder: 2500 becomes 2,
        // and -1500 becomes -1.
        pos = pos / 1000;
        TraceLogger.info("HAPlayer_PlayerProxy", "proxySeek:native_proxy_set_seektime = " + pos + " id:" + sessionHandle);
        OTTProxy.native_proxy_set_seektime(sessionHandle, pos);
    }
    
    /**
     * setSourceType<br>
     * 
     * @param type source type
     */
    public void setSourceType(int type)
    {
        OTTProxy.native_proxy_set_source_type(sessionHandle, type);
    }

    /**
     * getSessionHandle<br>
     * 
     * @return session handle
     */
    public long getSessionHandle()
    {
        return sessionHandle;
    }
    
    /**
     * setNtpDiff<br>
     * 
     * @param ntpDiff ntp difference
     */
    public void setNtpDiff(int ntpDiff)
    {
        OTTProxy.native_proxy_set_ntpdiff(sessionHandle, ntpDiff);
    }
    
    /**
     * get accumulated Download Bytes<br>
     * 
     * @return accumulated download bytes
     */
    public long getTotalDownloadBytes()
    {
        return OTTProxy.native_proxy_get_total_download_byte_num(sessionHandle);
    }
    
    /**
     * proxyGetTsDownloadRate<br>
     * 
     * @return tsdownloadrate
     */
    public long getTsDownloadSpeed()
    {
        TraceLogger.info("HAPlayer_PlayerProxy", "getTsDownloadSpeed id:" + sessionHandle);
        return OTTProxy.native_proxy_get_tsdownloadrate(sessionHandle);
    }
    
    /**
     * getTsIp<br>
     * @return ts ip
     */
    public String getTsIp()
    {
        return OTTProxy.native_proxy_get_ts_ip(sessionHandle);
    }
    
    /**
     * getTsPort<br>
     * @return ts port
     */
    public String getTsPort()
    {
        return String.valueOf(OTTProxy.native_proxy_get_ts_port(sessionHandle));
    }
    
    /**
     * Set max bitrate allowed<br>
     * 
     * @param bitrate bitrate to set
     */
    public void setHighBitrate(int bitrate)
    {
        // Both setters push the full low/high pair at once, so the native filter always holds the
        // latest pair set on this object.
        highBitrate = bitrate;
        applyFilterBitrate();
    }
    
    /**
     * Set min bitrate allowed<br>
     * 
     * @param bitrate bitrate
     */
    public void setLowBitrate(int bitrate)
    {
        lowBitrate = bitrate;
        applyFilterBitrate();
    }
    
    /**
     * get the bitrate array of proxy<br>
     * 
     * @return the bitrate array
     */
    protected int[] getBandwidths()
    {
        // Type 0 reads the original list and filters it by the low/high bounds.
        return fetchBandwidths(0);
    }
    
    /**
     * getQuickSeek<br>
     * 
     * @return getnewquickseek
     */
    public int getQuickSeek()
    {
        return OTTProxy.native_proxy_get_new_quickseek(sessionHandle);
    }
    
    /**
     * getQuickSeekOnPDT<br>
     * 
     * @return getnewquickseek with abs time
     */
    public long getQuickSeekOnPdt()
    {
        return OTTProxy.native_proxy_get_new_quickseek_OnPDT(sessionHandle);
    }
    
    /**
     * Sends both bounds together. Called after either bound changes.
     */
    protected void applyFilterBitrate()
    {
        TraceLogger.verbose("HAPlayer_PlayerProxy", "PlayerProxy -> proxySetFilterBitrate():lowBitrate = " + lowBitrate
            + ",highBitrate = " + highBitrate + " id:"+sessionHandle);
        OTTProxy.native_proxy_set_filterbitrate(sessionHandle,lowBitrate,highBitrate);
    }
    
    /**
     * Release Proxy<br>
     */
    public void release()
    {
        TraceLogger.info("HAPlayer_PlayerProxy", "releaseProxy ");
        OTTProxy.releaseProxy(sessionHandle);
    }
    
    /**
     * Resume proxy<br>
     */
    public void resume()
    {
        // The flag changes before the native call. It only tracks pause and resume made through
        // this object.
        paused = false;
        TraceLogger.info("HAPlayer_PlayerProxy", "PlayerProxy -> resume():native_proxy_resume = " + sessionHandle);
        OTTProxy.native_proxy_resume(sessionHandle);
    }
    public void resumeDownload(){
    	TraceLogger.info("HAPlayer_PlayerProxy", "native_proxy_resume_download ");
    	OTTProxy.native_proxy_resume_download(sessionHandle);
    }
    
    public void stopDownload(){
    	TraceLogger.info("HAPlayer_PlayerProxy", "native_proxy_stop_download ");
    	OTTProxy.native_proxy_stop_download(sessionHandle);
    }
    
    /**
     * getFirstPackageTime<br>
     * 
     * @return first package time
     */
    protected long getFirstPackageTime()
    {
        TraceLogger.info("HAPlayer_PlayerProxy", "getFirstPackageTime:  id:" + sessionHandle);
        return OTTProxy.native_proxy_get_stop_time(sessionHandle);
    }
    
    /**
     * setPrefetchType<br>
     * 
     * @param type prefetch type
     */
    protected void setPrefetchType(int type)
    {
        OTTProxy.native_proxy_set_prefetch_type(sessionHandle, type);
    }
    
    /**
     * getLastErrorHost<br>
     * 
     * @return get last error host
     */
    public String getLastErrorHost()
    {
        return OTTProxy.native_proxy_get_last_err_host(sessionHandle);
    }
    
    /**
     * setLongConnection<br>
     * 
     * @param value set long connection
     */
    public void setLongConnection(int value)
    {
        OTTProxy.native_proxy_set_long_connection(sessionHandle, value);
    }
    
    /**
     * setLltFlag<br>
     * 
     * @param value LLT flag<br>
     */
    public void setLltFlag(int value)
    {
        OTTProxy.native_proxy_com_do_set_LLT_flag(sessionHandle, value);
    }
    
    /**
     * setWithNoCache<br>
     * 
     * @param value whether with no cache
     */
    public void setWithNoCache(int value)
    {
        OTTProxy.native_proxy_set_with_no_cache(sessionHandle, value);
    }
    
    /**
     * download one segment length <br>
     * @param length of segment
     */
    public void setDownloadSegLen(int length)
    {
        OTTProxy.native_proxy_set_download_segLen(sessionHandle, length);
    }
    
    public void setCdnDisasterRecovery(int value)
    {
        OTTProxy.native_proxy_set_cdn_disaster_recovery(sessionHandle, value);
    }

    /**
     * download num of threads <br>
     * @param num of threads
     */
    public void setDownloadThreadNum(int num)
    {
        OTTProxy.native_proxy_set_download_thread_num(sessionHandle, num);
    }
    
    /**
     * Get the bitrate array of proxy<br>
     * 
     * @param type 1 for the rotation bitrate array, otherwise the original bitrate array
     * @return the bitrate array
     */
    protected int[] fetchBandwidths(int type)
    {
        // Type 1 reads the rotation list and keeps every entry. Any other type reads the original
        // list filtered to [lowBitrate, highBitrate]. A null or empty string gives an empty array,
        // never null.
        String strBitrate = null;
        if (type == 1)
        {
            strBitrate = OTTProxy.native_proxy_get_original_rotation_bitrate(sessionHandle);
        }
        else
        {
            strBitrate = OTTProxy.native_proxy_get_original_bitrate(sessionHandle);
        }
        TraceLogger.info("HAPlayer_PlayerProxy", "PlayerProxy -> proxyGetBandwidthArray() -- strBitrate = " + strBitrate + " id = " + sessionHandle + " videoType =" + type);
        if (TextUtils.isEmpty(strBitrate))
        {
            TraceLogger.error(
                "HAPlayer_PlayerProxy", "proxyGetBandwidthArray: get no bitrate data");
            return new int[0];
        }
        return parseBitrates(strBitrate,type);
    }
    
    /**
     * Get real play URL<br>
     * <br>
     * 
     * @return the real play URL.
     */
    public String getRealPlayUrl()
    {
        return OTTProxy.native_proxy_get_real_playurl(sessionHandle);
    }
    
    /**
     * shorten Living Delay<br>
     * @param decreaseLeastTime value passed to the proxy
     * @return  always 1
     */
    public int shortenLivingDelay(int decreaseLeastTime) {
		OTTProxy.native_proxy_shorten_living_delay(sessionHandle, decreaseLeastTime);
		// The result is the constant 1, whatever the native call did.
		return 1;
    
    }
    
    /**
     * isPause<br>
     * 
     * @return pause state
     */
    public boolean isPaused()
    {
        return paused;
    }
    
    /**
     * pause proxy<br>
     */
    public void pause()
    {
        paused = true;
        TraceLogger.info("HAPlayer_PlayerProxy", "PlayerProxy -> setSeekTime():native_proxy_pause = " + sessionHandle);
        OTTProxy.native_proxy_pause(sessionHandle);
    }
    
    /**
     * set UserAgent<br>
     * @param agent UserAgent
     * 
     */
    public void setUserAgent(String agent)
    {
        OTTProxy.native_proxy_set_manual_user_agent(sessionHandle, agent);
    }
    
    /**
     * set setXOnlineHost<br>
     * @param host setXOnlineHost
     * 
     */
    public void setXOnlineHost(String host)
    {
        OTTProxy.native_proxy_set_x_online_host(sessionHandle, host);
    }
    
    
    /**
     * ignore<br>
     * @param value ignore value
     * 
     */
    public void ignore(final int value)
    {
        // nothing
    }
    
    /**
     * Parses comma-separated integers and keeps their order and duplicates. With low 10 and high
     * 2000, "500, 1200,3000" gives [500, 1200]. A token that is not an integer throws
     * NumberFormatException.
     */
    public int[] parseBitrates(String bitrateArray,int type)
    {    	
        if (bitrateArray == null || bitrateArray.length() == 0)
        {
            TraceLogger.info("HAPlayer_PlayerProxy", "No data of bitrate");
            return new int[0];
        }
        
    	// split drops trailing empty tokens, so "500,1200," parses. An inner empty token such as
    	// in "500,,1200" throws.
    	String[] token = bitrateArray.split(",");
		int[] tmpBitrateArray = new int[token.length];
		int i = 0;
		
		for (String bitrate : token)
		{
			int bitrateValue = Integer.parseInt(bitrate.trim());
			
			// rotation bitrates are not filtered by the low/high bounds
			if(type == 1 ){
				tmpBitrateArray[i++] = bitrateValue;
			}else if (bitrateValue >= lowBitrate && bitrateValue <= highBitrate)
			{
				tmpBitrateArray[i++] = bitrateValue;
			}
		}
		
		// Trims the array to the i entries kept.
		int[] bitrateArrays = Arrays.copyOf(tmpBitrateArray, i);
		
        return bitrateArrays;
    }
    
    public void setSessionId(String sessionId)
    {
        TraceLogger.info("HAPlayer_PlayerProxy", "native_proxy_set_sessionID id= "+sessionHandle + " sessionId:"+sessionId);
        OTTProxy.native_proxy_set_sessionID(sessionHandle,sessionId);
    }
    
    /**
     * set cookie to session<br>
     * 
     * @param cookie set cookie to session
     */
    public void setCookie(String cookie)
    {
        OTTProxy.native_proxy_set_manual_cookie(sessionHandle, cookie);
    }
    
    /**
     * set Ipv6 closed.<br>
     * 
     * @param enable whether connecting from ipv6
     */
    public void setIpv6Closed(int enable)
    {
        
        OTTProxy.native_proxy_close_IPV6(sessionHandle, enable);
    }
    
    /**
     * seek to specific position on PDT<br>
     * 
     * @param pos target position(millisecond)
     */
    public void seekOnPdt(long pos)
    {
        // ms to whole seconds: 1700000000123 becomes 1700000000.
        long s = pos / 1000;
        TraceLogger.info("HAPlayer_PlayerProxy", "PlayerProxy -> setSeekTime():native_proxy_set_seektime_onPDT = " + sessionHandle + " pdtTime:" + s);
        OTTProxy.native_proxy_set_seektime_onPDT(sessionHandle, s);
    }
    
    public void disableAgent()
    {
        TraceLogger.info("HAPlayer_PlayerProxy", "Disable epp proxy agent");
        OTTProxy.native_proxy_disable_agent(sessionHandle);
    }
    
}
