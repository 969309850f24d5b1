/*
 * Checks every listed body class for one rule: when a repeated item is written, each item stays at
 * its fixed offset. The test reads a blank body whose item count is 2, so that the body creates
 * two items. It then gives the first item an overlong separator and null fields, writes the body,
 * reads it back, and checks each separator.
 */
package kr.co.lorvario.packet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * 반복 항목 쓰기: null이거나 길이를 넘는 값은 채움값으로 쓰고, 다음 항목의 위치는 밀리지 않는다.
 */
class BodyTest {

	static final String ENCODING = "EUC-KR";

	/** 고정부 길이(항목 시작 위치); 항목 수는 고정부의 마지막 필드다. */
	@ParameterizedTest
	@CsvSource({ "Body1100, 865", "Body1100ExtendMMS, 1564", "Body1100Reduction, 665", "Body1111, 390",
			"Body1111ExtendMMS, 390", "Body1121, 401", "Body1211, 329", "Body1211ExtendMMS, 437",
			"Body1212ExtendMMS, 437", "Body1301ExtendMMS, 56", "Body1401, 164", "Body1411, 564",
			"Body2300, 122", "Body2300Extend, 122", "Body2301, 122", "Body2301Extend, 122" })
	void keepsItemsInPlaceWhenAValueIsNullOrTooLong(String bodyClass, int fixedLength) throws Exception {
		// 2000 bytes is more than every fixed length listed, the largest being 1564, and the bytes
		// after the fixed part stay blank.
		byte[] blank = new byte[2000];
		Arrays.fill(blank, (byte) ' ');
		// Whatever the width of the count field, its last byte becomes '2' and the bytes before it
		// stay blank. For example, a 2-byte count reads " 2".
		blank[fixedLength - 1] = '2';	// 항목 2개
		Body body = (Body) Class.forName("kr.co.lorvario.packet." + bodyClass).getConstructor().newInstance();
		body.readFileds(blank, ENCODING);

		Object[] items = (Object[]) body.getClass().getField("items").get(body);
		// The item field whose name ends in _bar serves as the separator; findFirst().get() throws
		// if an item class has none.
		Field bar = Arrays.stream(items[0].getClass().getFields()).filter(f -> f.getName().endsWith("_bar")).findFirst().get();
		// 첫 항목: 1자리 구분자에 2자리 값, 나머지 필드는 null
		for (Field field : items[0].getClass().getFields())
			field.set(items[0], field.equals(bar) ? "||" : null);
		// If the first item's null or overlong fields had shifted later bytes, this separator
		// would be read back from the wrong offset.
		bar.set(items[1], "|");

		byte[] written = new byte[2000];
		body.writeFileds(written, ENCODING);

		Body read = body.getClass().getConstructor().newInstance();
		read.readFileds(written, ENCODING);
		Object[] readItems = (Object[]) read.getClass().getField("items").get(read);
		// The 2-character "||" does not fit the 1-byte field, so a blank is written in its place.
		assertEquals(" ", bar.get(readItems[0]));
		assertEquals("|", bar.get(readItems[1]));
	}
}
