package kr.co.lorvario.util.common;

import java.util.Random;

/**
 * 전문의 숫자 필드를 다루는 공통 함수.
 *
 */
public class Number {

	private static final Random RANDOM = new Random();

	/**
	 * 문자열을 int로 변환한다.
	 * @param value 변환할 문자열 (예: "02", "0865")
	 * @param defaultValue null이거나 정수가 아닐 때 반환할 값
	 * @return 변환된 int, 변환할 수 없으면 defaultValue
	 */
	public static int getIntFromString(String value, int defaultValue)
	{
		if (value == null)
			return defaultValue;
		try {
			// The value is trimmed first, so a padded field like "2 " reads as 2. An empty or
			// all-blank field throws and yields defaultValue.
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * 입력된 길이만큼 임의의 숫자 문자열을 만든다.
	 * @param length 자리수
	 * @return length자리의 0~9 숫자 문자열
	 */
	public static String getRandom(int length)
	{
		// The digits may start with 0, so keep the result as a string.
		StringBuilder result = new StringBuilder(length);
		for (int n = 0; n < length; n++)
			result.append(RANDOM.nextInt(10));
		return result.toString();
	}
}
