package kr.co.lorvario.util.security;

import java.nio.charset.Charset;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;

/**
 * 전문 body를 SEED(128bit)로 암호화/복호화한다.
 * 입력은 16byte 단위여야 하며 자체 padding은 하지 않는다. (PacketHandler.encodeSeed에서 blank로 채운다)
 *
 */
public class Seed {

	private byte[] key = null;

	/**
	 * 암호화 키를 지정한다.
	 * @param key 16자리 키 문자열 (16byte가 128bit SEED 키가 된다)
	 */
	public Seed(String key)
	{
		// ISO-8859-1 turns each character up to U+00FF into one byte, so a 16-character key gives
		// the 16-byte SEED key.
		this.key = key.getBytes(Charset.forName("ISO-8859-1"));
	}

	/**
	 * 문자열을 암호화하여 hex 문자열로 반환한다.
	 * @param text 암호화할 문자열 (인코딩 후 16byte의 배수)
	 * @param encoding 인코딩
	 * @return 암호화된 데이터의 hex 문자열 (1byte당 2자리)
	 */
	public String encodeString(String text, String encoding)
	{
		byte[] data = text.getBytes(Charset.forName(encoding));
		return Hex.toHexString(process(true, data));
	}

	/**
	 * hex 문자열을 복호화하여 문자열로 반환한다.
	 * @param hex 암호화된 데이터의 hex 문자열
	 * @param encoding 인코딩
	 * @return 복호화된 문자열
	 */
	public String decodeString(String hex, String encoding)
	{
		byte[] data = process(false, Hex.decode(hex));
		return new String(data, Charset.forName(encoding));
	}

	/**
	 * 16byte 블록 단위로 암호화 또는 복호화한다.
	 */
	private byte[] process(boolean encrypt, byte[] data)
	{
		BlockCipher engine = new SEEDEngine();
		engine.init(encrypt, new KeyParameter(key));

		byte[] result = new byte[data.length];
		// Each block is ciphered on its own, with no chaining, so equal 16-byte plain blocks give
		// equal output. A trailing partial block makes processBlock fail.
		for (int offset = 0; offset < data.length; offset += engine.getBlockSize())
			engine.processBlock(data, offset, result, offset);
		return result;
	}
}
