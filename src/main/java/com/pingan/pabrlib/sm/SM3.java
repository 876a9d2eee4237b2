package com.pingan.pabrlib.sm;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;

import java.security.MessageDigest;
import java.security.Security;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * SM3摘要算法
 *
 */
public class SM3{
	static{
		// The provider is added only if no provider named "BC" exists, the same check SM2 makes.
		if(null == Security.getProvider("BC")){
			Security.addProvider(new BouncyCastleProvider());
		}
	}

	/**
	 * 计算摘要
	 * @param sourceData 源数据
	 * @return 摘要值
	 * @throws CryptoException 摘要计算异常
	 */
	public static byte[] digest(byte[] sourceData) throws CryptoException{

		// Null input gives null, not an exception.
		if(null == sourceData)
			return null;

		try {
			// Any lookup or digest failure is rethrown as CryptoException with the cause kept.
			MessageDigest md = MessageDigest.getInstance("SM3", "BC");
			return md.digest(sourceData);
		} catch (Exception e) {
			throw new CryptoException(e.getMessage(),e);
		}
	}

	/**
	 * 获取 Base64编码的计算摘要
	 * @param sourceData 源数据
	 * @return 摘要值
	 * @throws CryptoException 摘要计算异常
	 */
	public static String digestBase64(String sourceData) throws CryptoException {
		if (null == sourceData )
			return null;

		// getBytes uses the platform default charset, so digests of non-ASCII text depend on it.
		byte[] bytes = digest(sourceData.getBytes());
		return Base64.toBase64String(bytes);
	}

	/**
	 * 获取 Hex编码的计算摘要
	 * @param sourceData 源数据
	 * @return 摘要值
	 * @throws CryptoException 摘要计算异常
	 */
	public static String digestHex(String sourceData) throws CryptoException {
		if (null == sourceData )
			return null;

		byte[] bytes = digest(sourceData.getBytes());
		return Hex.toHexString(bytes).toUpperCase();
	}

}
