/*
 * Checks that a Header built with (true, n) sets a 14-character transaction time and a 20-digit
 * trace number. The trace begins with the date part of that time and goes up by one from one
 * header to the next. Also checks that two card-company header writers turn a Header into a fixed
 * 100-byte group header, where the body code sets the message type.
 */
package kr.co.lorvario.packet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * 새 전문헤더와 카드사 업무그룹헤더(100 bytes).
 */
class HeaderTest {

	@Test
	void stampsNewHeaderWithTimeAndTrace() {
		Header random = new Header(true, 6);
		assertEquals(14, random.getDt_trans().length());
		assertEquals(20, random.getSeq_trace().length());
		assertTrue(random.getSeq_trace().matches("\\d{20}"));
		assertTrue(random.getSeq_trace().startsWith(random.getDt_trans().substring(0, 8)));
		assertEquals("0021", random.getFulltext_version());

		// Both headers are made back to back, so the digits after position 14 act as a counter;
		// another Header created between these two lines would break the +1.
		long first = Long.parseLong(new Header(true, 0).getSeq_trace().substring(14));
		long second = Long.parseLong(new Header(true, 0).getSeq_trace().substring(14));
		assertEquals(first + 1, second);
	}

	/**
	 * Codes 1100 and 1200 map to 4200 and 4210, and 1210 maps to 4220; a blank code also gives
	 * 4200.
	 */
	@ParameterizedTest
	@CsvSource({ "1100, 4200", "1200, 4210", "1210, 4220", "'    ', 4200" })
	void writesCardCompanyHeader(String code, String msgType) throws Exception {
		Header header = new Header(true, 6);
		header.setCd_fulltext(code);
		// The length field expected at offset 16, "0164", is this 100 plus 64.
		header.setBody_length_encryption("0100");

		byte[] hyundai = new byte[HeaderHyundai.HEADER_LENGTH];
		new HeaderHyundai(header).writeFields(hyundai, "EUC-KR");
		byte[] kia = new byte[HeaderKia.HEADER_LENGTH];
		new HeaderKia(header).writeFields(kia, "EUC-KR");

		String text = new String(hyundai, "EUC-KR");
		assertEquals(header.getSeq_trace().substring(0, 16), text.substring(0, 16));
		assertEquals("0164", text.substring(16, 20));
		assertEquals(header.getDt_trans() + "SMC00ML00ML0014200", text.substring(20, 52));
		assertEquals(msgType + "HM00000000000", text.substring(52, 69));
		assertEquals(" ".repeat(31), text.substring(69));
		String kiaText = new String(kia, "EUC-KR");
		// The two writers give the same bytes except the two at offsets 56 and 57.
		assertEquals(text.substring(0, 56) + "KM" + text.substring(58), kiaText);
	}
}
