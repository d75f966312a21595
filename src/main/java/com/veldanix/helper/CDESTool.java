package com.veldanix.helper;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 下载数据的解码: value 是 DES/CBC/PKCS5Padding 密文的 Base64 文本。
 * The DES key is the first eight UTF-8 bytes of key, the IV the first eight of iv; shorter ones
 * throw.
 */
public class CDESTool {

	public static String decodeValue(String key, String iv, String value) throws Exception {
		DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec),
				new IvParameterSpec(iv.getBytes("UTF-8"), 0, 8));
		// With a wrong key or iv, doFinal usually fails the PKCS5 padding check and throws rather
		// than returning garbage.
		byte[] plain = cipher.doFinal(Base64.decode(value, Base64.DEFAULT));
		// The decrypted bytes are read as UTF-8, so the sender must encode its plain text as UTF-8
		// too.
		return new String(plain, "UTF-8");
	}

}
