/*
 * Builds a signed CreateToken GET request, sends it over HTTPS and stores the token id and expiry
 * from the JSON reply. apply does the whole round trip and must succeed before getToken and
 * getExpireTime hold anything; the private helpers supply the UTC timestamp, the percent-encoding
 * and the HMAC-SHA1 signature the request carries.
 */
package com.ixberix.qidian.module.home.news.search.token;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Asks the speech service for an access token with an Alibaba Cloud AccessKey (CreateToken, a GET
 * signed the POP way). After a successful apply, getToken / getExpireTime give the token and its
 * expiry (seconds).
 */
public class AccessToken {

    private static final String DOMAIN = "nls-meta.cn-shanghai.aliyuncs.com";
    private static final String REGION_ID = "cn-shanghai";
    private static final String VERSION = "2019-02-28";

    private final String accessKeyId;
    private final String accessKeySecret;
    private String token;
    /**
     * Both stay null and 0 until an apply succeeds, and a failing apply leaves the values of the
     * last success in place, since they are written only after every reply check has passed.
     */
    private long expireTime;

    public AccessToken(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    public void apply() throws IOException {
        // A TreeMap keeps the parameters sorted by key, which fixes the order of the canonical
        // query string that is signed; a fresh nonce and timestamp make each signed request
        // unique.
        Map<String, String> query = new TreeMap<>();
        query.put("AccessKeyId", accessKeyId);
        query.put("Action", "CreateToken");
        query.put("Format", "JSON");
        query.put("RegionId", REGION_ID);
        query.put("SignatureMethod", "HMAC-SHA1");
        query.put("SignatureNonce", UUID.randomUUID().toString());
        query.put("SignatureVersion", "1.0");
        query.put("Timestamp", iso8601Now());
        query.put("Version", VERSION);

        StringBuilder canonical = new StringBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            canonical.append('&').append(percentEncode(entry.getKey())).append('=').append(percentEncode(entry.getValue()));
        }
        // Every entry was prefixed with an ampersand, so dropping the first character leaves
        // AccessKeyId=…&Action=CreateToken&… with nothing in front.
        String queryString = canonical.substring(1);
        // The string to sign joins method, encoded path and the whole encoded query with
        // ampersands; the query is encoded a second time here, so each = becomes %3D and each &
        // becomes %26.
        String stringToSign = "GET&" + percentEncode("/") + "&" + percentEncode(queryString);
        // The HMAC key is the secret followed by an ampersand.
        String signature = sign(stringToSign, accessKeySecret + "&");

        // The signature is percent-encoded as well because Base64 output may contain +, / and =.
        URL url = new URL("https://" + DOMAIN + "/?Signature=" + percentEncode(signature) + "&" + queryString);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            int code = connection.getResponseCode();
            // Error replies come from the error stream, which may be null; the body then reads as
            // empty and goes into the exception text.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : read(in);
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("CreateToken failed: " + code + " " + body);
            }
            JSONObject tokenObject = JSONObject.parseObject(body).getJSONObject("Token");
            if (tokenObject == null) {
                throw new IOException("CreateToken gave no token: " + body);
            }
            token = tokenObject.getString("Id");
            // getLongValue yields 0 when ExpireTime is absent.
            expireTime = tokenObject.getLongValue("ExpireTime");
        } finally {
            // Runs on success and on every exception, so the connection is released either way.
            connection.disconnect();
        }
    }

    public String getToken() {
        return token;
    }

    public long getExpireTime() {
        return expireTime;
    }

    private static String iso8601Now() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        df.setTimeZone(new SimpleTimeZone(0, "GMT"));
        return df.format(new Date());
    }

    private static String percentEncode(String value) throws IOException {
        // URLEncoder follows form encoding, and the replacements turn it into the stricter form
        // the signature needs: a b*~ encodes to a+b*%7E and ends as a%20b%2A~.
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    private static String sign(String stringToSign, String key) throws IOException {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            // NO_WRAP keeps the Base64 text on one line; a line break would become part of the
            // signature.
            return Base64.encodeToString(mac.doFinal(stringToSign.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            // Wrapped so callers only have to handle IOException.
            throw new IOException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        // Closes the stream after the last read, then decodes all collected bytes as UTF-8.
        in.close();
        return out.toString("UTF-8");
    }
}
