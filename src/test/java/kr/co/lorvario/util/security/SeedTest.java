/*
 * Encrypts one 16-byte block with a fixed key, checks the hex result against the expected value,
 * and checks that decrypting it returns the same block.
 */
package kr.co.lorvario.util.security;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SeedTest {

	@Test
	void ciphersWithSeed() throws Exception {
		// RFC 4269: 키 00..00, 평문 00 01 .. 0F
		Seed seed = new Seed(new String(new byte[16], "ISO-8859-1"));
		byte[] plain = new byte[16];
		for (int n = 0; n < 16; n++)
			plain[n] = (byte) n;

		// ISO-8859-1 maps each byte to one character and back unchanged, so the 16 bytes pass
		// through String and give 32 hex characters.
		String hex = seed.encodeString(new String(plain, "ISO-8859-1"), "ISO-8859-1");

		assertEquals("5ebac6e0054e166819aff1cc6d346cdb", hex);
		assertEquals(new String(plain, "ISO-8859-1"), seed.decodeString(hex, "ISO-8859-1"));
	}
}
