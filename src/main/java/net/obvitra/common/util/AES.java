/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, returning ciphertext as Base64
 * text and taking it back the same way. The constructor builds the key spec from the ASCII bytes
 * of sKey and the IV spec from ivParameter once, and both public methods reuse them through a
 * lazily created shared instance. Each private helper builds a new Cipher per call and turns any
 * exception into a null result, which the public methods use without checking.
 */
package net.obvitra.common.util;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {

	private final String CIPHERMODEPADDING = "AES/CBC/PKCS5Padding";
	private static AES instance;
	private static String ivParameter = "ejkmntuvADGRX468";
	private SecretKeySpec skforAES = null;
	/**
	 * getBytes() uses the platform default charset; CBC needs this IV to be exactly 16 bytes, or
	 * Cipher.init fails.
	 */
	private byte[] iv = ivParameter.getBytes();
	private IvParameterSpec IV;
	/**
	 * AES accepts only 16, 24 or 32 key bytes; any other length makes init throw, so every call
	 * yields null.
	 */
	String sKey = "YOUR_AES_KEY_16B";

	public AES() {
        try {
            // If ASCII were unsupported, skforAES would stay null and every later encrypt or
            // decrypt would return null from its helper.
            byte[] sKey_byte = sKey.getBytes("ASCII");
            skforAES = new SecretKeySpec(sKey_byte,"AES");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        IV = new IvParameterSpec(iv);
	}
	
	public static AES getInstance(){
		if(instance == null){
			synchronized (AES.class) {
				// The second check under the lock stops two threads that both passed the first
				// check from each creating an instance.
				if(instance == null){
					instance = new AES();
				}
			}
		}
		return instance;
	}
	
	/**
	 * AES加密
	 * */
	public String encrypt(byte[] DataToEncrypt){
		byte[] encryptedData = encrypt(CIPHERMODEPADDING, skforAES, IV, DataToEncrypt);
		return Base64Encoder.encode(encryptedData);
	}
	
	/**
	 * AES解密
	 * */
	public String decrypt(String encryptedDataBase64String){
		byte[] encryptedData = Base64Decoder.decodeToBytes(encryptedDataBase64String);
		byte[] dataAfterDecrypt = decrypt(CIPHERMODEPADDING, skforAES, IV, encryptedData);
		// The platform default charset decodes the plaintext, so a round trip matches only if the
		// caller encoded the input the same way.
		return (new String(dataAfterDecrypt));
	}		
	
	private byte[] encrypt(String transformation,SecretKey key,IvParameterSpec iv,byte[] DataToEncrypt)
	{
		try {
			// A Cipher keeps state between init and doFinal, so each call gets its own and the
			// shared instance never shares one across threads.
			Cipher ci = Cipher.getInstance(transformation);
			ci.init(Cipher.ENCRYPT_MODE, key, iv);
			return ci.doFinal(DataToEncrypt);
		} catch (Exception e) {
			return null;
		}
	}
	
	
	
	
	private byte[] decrypt(String transformation,SecretKey key,IvParameterSpec iv,byte[] DataToDecrypt)
	{
	   	try {
    		Cipher	ci = Cipher.getInstance(transformation);
			ci.init(Cipher.DECRYPT_MODE, key, iv);
			return ci.doFinal(DataToDecrypt);
		} catch (Exception e) {
			return null;
		}

	}

}
