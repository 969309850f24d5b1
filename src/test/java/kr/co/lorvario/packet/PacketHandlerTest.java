/*
 * Builds raw request streams from their fields, each a 64-byte header followed by a body. It
 * checks how makePacket parses them, how it picks a body class and reads item counts, and which
 * errors it reports for short streams or unsupported codes. It also checks that a reply built by
 * makeStream parses back, that an overlong value is written as padding, and that SEED encryption
 * sets the encrypted length and decrypts to the original body. The helpers put, stream and
 * body1100 lay out the bytes; reply1111 builds the reply that several tests share.
 */
package kr.co.lorvario.packet;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * 수신 전문 분석(makePacket)과 응답 전문 생성(makeStream, getFullText).
 */
class PacketHandlerTest {

	static final String ENCODING = "EUC-KR";

	/** value의 EUC-KR byte를 width만큼 공백으로 채워 쓴다. */
	static void put(ByteArrayOutputStream out, String value, int width) {
		// Padding counts bytes, not characters: a three-syllable Hangul name is 6 EUC-KR bytes, so
		// a 30-byte field gets 24 blanks after it.
		byte[] bytes = value.getBytes(Charset.forName(ENCODING));
		out.write(bytes, 0, bytes.length);
		// A value longer than width is written whole and is not cut, so it would push every later
		// field along.
		for (int n = bytes.length; n < width; n++)
			out.write(' ');
	}

	/** 64 byte header + body. */
	static byte[] stream(String code, String partner, String version, byte[] body) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The field widths add up to 64 (4+4+14+20+4+4+4+2+4+4), and the body length is
		// zero-padded: for example, 917 becomes "0917".
		put(out, code + partner + "20261212093000" + "20261212093000000001" + "0000" + version + "0000" + "00"
				+ String.format("%04d", body.length) + "0000", 64);
		out.write(body, 0, body.length);
		return out.toByteArray();
	}

	/** 1100 body: 고객 필드, 빈 필드로 fixedLength까지 채우고, 약관버전, 약관 항목 수, 항목들. */
	static byte[] body1100(int fixedLength, String agreeCount, int items) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		put(out, "홍길동", 30);
		put(out, "M", 1);
		put(out, "19800101", 8);
		put(out, "", 13);
		put(out, "", 64);
		put(out, "SKT", 4);
		put(out, "01012345678", 12);
		put(out, "1", 1);
		put(out, "CUST0001", 20);
		// The customer fields take 153 bytes and the version and count take 6, so the fill brings
		// the fixed part to exactly fixedLength. For 865 that is 706 blanks.
		put(out, "", fixedLength - 153 - 6);
		put(out, "0003", 4);
		put(out, agreeCount, 2);
		// Each item takes 1+4+1+20 = 26 bytes, so two items after an 865-byte fixed part give the
		// 917 body.
		for (int n = 1; n <= items; n++) {
			put(out, "|", 1);
			put(out, "A00" + n, 4);
			put(out, "Y", 1);
			put(out, "", 20);
		}
		return out.toByteArray();
	}

	static byte[] stream1100() {
		return stream("1100", "100 ", "0021", body1100(865, "02", 2));
	}

	static Packet parse1100() {
		return PacketHandler.makePacket(stream1100(), new Header(), ENCODING);
	}

	@Test
	void parsesRequestIntoBodyWithItems() {
		Packet packet = parse1100();

		assertEquals("", packet.error);
		assertEquals("1100", packet.header.getCd_fulltext());
		assertEquals("0917", packet.header.getBody_length());
		Body1100 body = (Body1100) packet.body;
		// The name field is padded to 30 bytes, and getValue returns it untrimmed.
		assertEquals("홍길동", body.getValue(Body1100.FieldName._12_cust_name).trim());
		assertEquals("01012345678 ", body.getValue(Body1100.FieldName._18_hp_num));
		assertEquals("02", body.getValue(Body1100.FieldName._41_agree_count));
		assertEquals(2, body.items.length);
		assertEquals("A002", body.items[1]._43_agree_code);
		assertEquals("Y", body.items[1]._44_agree_value);
	}

	@ParameterizedTest
	@CsvSource({
			"1100, '100 ', 0011, Body1100Reduction",
			"1100, '100 ', 0021, Body1100",
			"1100, '100 ', 0031, Body1100ExtendMMS",
			"1111, '100 ', 0011, Body1111",
			"1111, '100 ', 0031, Body1111ExtendMMS",
			"1200, '200 ', 0031, Body1200Reduction",
			"1200, '100 ', 0021, Body1200",
			"1200, '100 ', 0031, Body1200ExtendMMS",
			"1210, '201 ', 0021, Body1210Reduction",
			"1210, '100 ', 0031, Body1210ExtendMMS",
			"1211, '100 ', 0031, Body1211ExtendMMS",
			"1301, '100 ', 0031, Body1301ExtendMMS",
			"2300, '100 ', 0011, Body2300",
			"2300, '100 ', 0021, Body2300Extend",
			"2301, '100 ', 0021, Body2301Extend",
			"3101, '100 ', 0021, Body3101" })
	void choosesBodyByCodeVersionAndPartner(String code, String partner, String version, String bodyClass) {
		// The header states a body length of 1600, so the whole array counts as the body.
		byte[] blanks = new byte[1600];
		java.util.Arrays.fill(blanks, (byte) ' ');

		// The class depends on the partner as well as on code and version: 1200 with version 0031
		// gives Body1200Reduction for partner "200 " but Body1200ExtendMMS for "100 ".
		Packet packet = PacketHandler.makePacket(stream(code, partner, version, blanks), new Header(), ENCODING);

		assertEquals("", packet.error);
		assertEquals(bodyClass, packet.body.getClass().getSimpleName());
	}

	@Test
	void readsItemCountsThatArePaddedOrBlank() {
		// 0031의 약관 항목 수는 LB: "2 "도 2개로 읽는다.
		Packet extended = PacketHandler.makePacket(stream("1100", "100 ", "0031", body1100(1564, "2 ", 2)), new Header(), ENCODING);
		// 1564 + 2 × 26 = 1616.
		assertEquals("1616", extended.header.getBody_length());
		assertEquals("A002", ((Body1100ExtendMMS) extended.body).items[1]._51_agree_code);

		// 빈 항목 수는 0개
		Packet blank = PacketHandler.makePacket(stream("1100", "100 ", "0011", body1100(665, "  ", 0)), new Header(), ENCODING);
		// A count field of two blanks yields an empty items array, not an error.
		assertEquals(0, ((Body1100Reduction) blank.body).items.length);
	}

	@Test
	void reportsShortStreamsAndUnsupportedCodes() {
		// A stream shorter than the 64-byte header yields an error message and a null body, not an
		// exception.
		Packet shortHeader = PacketHandler.makePacket(new byte[10], new Header(), ENCODING);
		assertEquals("Received Header Length is [0].", shortHeader.error);
		assertNull(shortHeader.body);

		// The header still states a body of 917 bytes, but only 100 body bytes follow it.
		byte[] cut = java.util.Arrays.copyOf(stream1100(), 64 + 100);
		Packet shortBody = PacketHandler.makePacket(cut, new Header(), ENCODING);
		assertEquals("Received Body Length is [917] but only [100] bytes were received.", shortBody.error);
		assertNull(shortBody.body);

		Packet unknownCode = PacketHandler.makePacket(stream("9999", "100 ", "0021", new byte[0]), new Header(), ENCODING);
		assertEquals("[9999] is not supported.", unknownCode.error);
		assertNull(unknownCode.body);

		// A known code with an unknown version gives the same message as an unknown code.
		Packet unknownVersion = PacketHandler.makePacket(stream("1100", "100 ", "0041", new byte[0]), new Header(), ENCODING);
		assertEquals("[1100] is not supported.", unknownVersion.error);
		assertNull(unknownVersion.body);
	}

	/** 1100 요청으로 만든 1111 응답: 쿠폰 2개. */
	static Packet reply1111() {
		// The reply takes its customer fields from the parsed request; the coupon count and the
		// items array are then set to two coupons.
		Body1111 body = new Body1111((Body1100) parse1100().body);
		body.setValue(Body1111.FieldName._33_coupon_count, "2");
		body.items = new Body1111items[2];
		for (int n = 0; n < 2; n++) {
			Body1111items item = new Body1111items();
			item._34_bar = "|";
			item._35_coupon_id = "COUPON" + n;
			item._36_coupon_num = "NUM" + n;
			item._37_sdate = "20261201";
			item._38_edate = "20261231";
			item._39_reserved = "";
			body.items[n] = item;
		}

		Packet reply = new Packet();
		reply.header = new Header(true, 0);
		reply.header.setCd_fulltext("1111");
		reply.header.setCd_partner("100 ");
		reply.header.setCd_encryption("00");
		reply.header.setCd_encryption_key("00");
		reply.header.setCd_response("0000");
		reply.header.setCd_message("00");
		// 390 bytes of fixed part plus two items of 97 bytes each give 584.
		reply.header.setBody_length(Integer.toString(390 + 2 * 97));
		reply.header.setBody_length_encryption("0");
		reply.body = body;
		return reply;
	}

	@Test
	void buildsReplyThatParsesBack() throws Exception {
		Packet reply = reply1111();

		byte[] stream = PacketHandler.makeStream(reply, ENCODING);

		// 64 + 584 = 648; the length set as "584" is written as "0584".
		assertEquals(64 + 584, stream.length);
		assertEquals(new String(stream, ENCODING), PacketHandler.getFullText(reply, ENCODING));
		Packet parsed = PacketHandler.makePacket(stream, new Header(), ENCODING);
		assertEquals("", parsed.error);
		assertEquals("0584", parsed.header.getBody_length());
		assertEquals(reply.header.getSeq_trace(), parsed.header.getSeq_trace().trim());
		Body1111 body = (Body1111) parsed.body;
		assertEquals("홍길동", body.getValue(Body1111.FieldName._12_cust_name).trim());
		assertEquals("CUST0001", body.getValue(Body1111.FieldName._20_cust_num).trim());
		// The test never sets this field, yet it reads back as ten zeros.
		assertEquals("0000000000", body.getValue(Body1111.FieldName._24_cd_reg_shop));
		assertEquals(2, body.items.length);
		assertEquals("COUPON1", body.items[1]._35_coupon_id.trim());
		assertEquals("20261231", body.items[1]._38_edate);
	}

	@Test
	void writesTooLongValueAsPaddingAndRefusesShortBody() throws Exception {
		Packet reply = reply1111();
		((Body1111) reply.body).setValue(Body1111.FieldName._12_cust_name, "X".repeat(31));	// 30자리 필드

		Body1111 body = (Body1111) PacketHandler.makePacket(PacketHandler.makeStream(reply, ENCODING), new Header(), ENCODING).body;
		// A 31-character value does not fit the 30-byte field, so 30 blanks are written; the
		// fields and items after it keep their places.
		assertEquals(" ".repeat(30), body.getValue(Body1111.FieldName._12_cust_name));
		assertEquals("CUST0001", body.getValue(Body1111.FieldName._20_cust_num).trim());
		assertEquals("COUPON1", body.items[1]._35_coupon_id.trim());

		reply.header.setBody_length("300");	// 고정부 390 bytes보다 짧다.
		// makeStream sizes the body from the header length, so 300 bytes cannot hold the 390-byte
		// fixed part.
		assertThrows(IndexOutOfBoundsException.class, () -> PacketHandler.makeStream(reply, ENCODING));
	}

	/**
	 * 16 ISO-8859-1 characters give the 16-byte SEED key.
	 */
	static final String KEY = "0123456789abcdef";

	/**
	 * The encrypted length is twice the body length rounded up to 16-byte blocks. For example, 917
	 * rounds up to 928, which gives 1856 hex characters; 1616 is already a multiple of 16, which
	 * gives 3232.
	 */
	@ParameterizedTest
	@CsvSource({ "0021, 865, 917, 1856", "0031, 1564, 1616, 3232" })
	void encryptsAndDecryptsBody(String version, int fixedLength, int bodyLength, int encryptedLength) {
		byte[] received = stream("1100", "100 ", version, body1100(fixedLength, "02", 2));
		Packet packet = PacketHandler.makePacket(received, new Header(), ENCODING);

		// encodeSeed also writes the encrypted length into packet.header.
		byte[] encrypted = PacketHandler.encodeSeed(packet, ENCODING, KEY);

		assertEquals(Integer.toString(encryptedLength), packet.header.getBody_length_encryption());
		assertEquals(64 + encryptedLength, encrypted.length);
		String text = new String(encrypted, 64, encryptedLength, Charset.forName(ENCODING));
		assertTrue(text.matches("[0-9a-f]+"));
		assertFalse(text.contains("CUST0001"));
		// decodeSeed is given the plain body length so that it can drop the blank padding added
		// before encryption.
		byte[] decrypted = PacketHandler.decodeSeed(encrypted, ENCODING, bodyLength, KEY);
		assertArrayEquals(java.util.Arrays.copyOfRange(received, 64, 64 + bodyLength), decrypted);
	}
}
