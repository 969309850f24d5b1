package kr.co.lorvario.packet;

import java.io.UnsupportedEncodingException;

/**
 * Body for transaction code 1111: a fixed 390-byte part followed by up to nine 97-byte coupon
 * items. The count is one digit, so the largest body is 390 + 9 * 97 = 1263 bytes.
 */
public class Body1111 extends Body{
	/**
	 * 21-1. Definition of Body for Transaction Code 1111
	 */
	public static FieldDefine[] fileds = 
		{
			new FieldDefine("_12_cust_name",			30,		FieldDefine.FieldAlign.LB),		// 고객 이름
			new FieldDefine("_13_cd_sex",				1,		FieldDefine.FieldAlign.LB),		// 성별 코드
			new FieldDefine("_14_birthday",				8,		FieldDefine.FieldAlign.LB),		// 생일(YYYYMMDD)
			new FieldDefine("_15_jumin_num",			13,		FieldDefine.FieldAlign.LB),		// 주민번호
			new FieldDefine("_16_ipin_num",				64,		FieldDefine.FieldAlign.LB),		// i 핀 번호
			new FieldDefine("_17_cd_comm_agency",		4,		FieldDefine.FieldAlign.LB),		// 통신사 코드 (SK, KTF, LGT)
			new FieldDefine("_18_hp_num",				12,		FieldDefine.FieldAlign.LB),		// 핸드폰번호
			new FieldDefine("_19_flg_sms",				1,		FieldDefine.FieldAlign.LB),		// 연락동의
			new FieldDefine("_20_cust_num",				20,		FieldDefine.FieldAlign.LB),		// 고객 번호
			new FieldDefine("_21_card_num",				20,		FieldDefine.FieldAlign.LB),		// CARD 정보
			new FieldDefine("_22_smartwallet_type",		1,		FieldDefine.FieldAlign.LB),		// 스마트 지갑 타입
			new FieldDefine("_23_cd_reg_channel",		1,		FieldDefine.FieldAlign.LB),		// 가입 채널 코드
			new FieldDefine("_24_cd_reg_shop",			10,		FieldDefine.FieldAlign.RZ),		// 가입 매장 코드
			new FieldDefine("_25_cd_reg_type",			1,		FieldDefine.FieldAlign.LB),		// 가입 유형 코드
			new FieldDefine("_26_card_grade",			3,		FieldDefine.FieldAlign.LB),		// 회원 등급
			new FieldDefine("_27_sdate",				8,		FieldDefine.FieldAlign.LB),		// 시작 날짜(YYYYMMDD)
			new FieldDefine("_28_edate",				8,		FieldDefine.FieldAlign.LB),		// 끝 날짜(YYYYMMDD)
			new FieldDefine("_29_cust_name_given",		30,		FieldDefine.FieldAlign.LB),		// 고객 명(first)
			new FieldDefine("_30_cust_name_family",		20,		FieldDefine.FieldAlign.LB),		// 고객 명(last)
			new FieldDefine("_31_partner_type",			1,		FieldDefine.FieldAlign.LB),		// CARD PARTNER TYPE
			new FieldDefine("_32_reserved",				133,	FieldDefine.FieldAlign.LB),		// reserved
			new FieldDefine("_33_coupon_count",			1,		FieldDefine.FieldAlign.RZ)		// 쿠폰아이템 권수
		};
	
	/**
	 * Set by readItems. Before writeFileds it must hold at least coupon_count entries, or the
	 * write loop fails on a missing item.
	 */
	public Body1111items[] items = null;
	/**
	 * Byte offset of the first coupon item. It equals the fixed widths summed: 256 through the
	 * partner type, plus 133 reserved, plus 1 count digit.
	 */
	public int readed = 390;

	/**
	 * Builds the 1111 body from a 1100 request. Only the customer fields through _20 are copied;
	 * the rest are blank, and the coupon count is empty, which parses to zero items.
	 */
	public Body1111(Body1100 body){
		//response body allocate memory.
		values = new String[FieldName.values().length];

		setValue(FieldName._12_cust_name,			body.getValue(Body1100.FieldName._12_cust_name));
		setValue(FieldName._13_cd_sex,				body.getValue(Body1100.FieldName._13_cd_sex));
		setValue(FieldName._14_birthday,			body.getValue(Body1100.FieldName._14_birthday));
		setValue(FieldName._15_jumin_num,			body.getValue(Body1100.FieldName._15_jumin_num));
		setValue(FieldName._16_ipin_num,			body.getValue(Body1100.FieldName._16_ipin_num));
		setValue(FieldName._17_cd_comm_agency,		body.getValue(Body1100.FieldName._17_cd_comm_agency));
		setValue(FieldName._18_hp_num,				body.getValue(Body1100.FieldName._18_hp_num));
		setValue(FieldName._19_flg_sms,				body.getValue(Body1100.FieldName._19_flg_sms));
		setValue(FieldName._20_cust_num,			body.getValue(Body1100.FieldName._20_cust_num));
		//값 필요없음.
		setValue(FieldName._21_card_num,			"");
		setValue(FieldName._22_smartwallet_type,	"");
		setValue(FieldName._23_cd_reg_channel,		"");
		setValue(FieldName._24_cd_reg_shop,			"");
		setValue(FieldName._25_cd_reg_type,			"");
		setValue(FieldName._26_card_grade,			"");
		setValue(FieldName._27_sdate,			"");
		setValue(FieldName._28_edate,			"");
		setValue(FieldName._29_cust_name_given,			"");
		setValue(FieldName._30_cust_name_family,			"");
		setValue(FieldName._31_partner_type,			"");
		setValue(FieldName._32_reserved,			"");
		setValue(FieldName._33_coupon_count,			"");
	}

	/**
	 * Leaves every value null and items null. Use it before readFileds.
	 */
	public Body1111(){
		//21-2. Assign values
		values = new String[FieldName.values().length];
	}

	/**
	 * 21-3. FieldName 정의
	 *
	 */
	public enum FieldName{
		/**
		 * Ordinal order must match fileds, because setValue and getValue index values by ordinal.
		 */
		_12_cust_name,			// 고객 이름
		_13_cd_sex,				// 성별 코드
		_14_birthday,			// 생일(YYYYMMDD)
		_15_jumin_num,			// 주민번호
		_16_ipin_num,			// i 핀 번호
		_17_cd_comm_agency,		// 통신사 코드 (SK, KTF, LGT)
		_18_hp_num,				// 핸드폰번호
		_19_flg_sms,			// 연락동의
		_20_cust_num,			// 고객 번호
		_21_card_num,			// CARD 정보
		_22_smartwallet_type,	// 스마트 지갑 타입
		_23_cd_reg_channel,		// 가입 채널 코드
		_24_cd_reg_shop,		// 가입 매장 코드
		_25_cd_reg_type,		// 가입 유형 코드
		_26_card_grade,			// 회원 등급
		_27_sdate,		// 시작날짜(YYYYMMDD)
		_28_edate,		// 끝날짜 (YYYYMMDD)
		_29_cust_name_given,	// 고객 명(first)
		_30_cust_name_family,	// 고객 명(last)
		_31_partner_type,		// CARD PARTNER TYPE
		_32_reserved,			// reserved
		_33_coupon_count		//쿠폰 아이템수
	}
	
	/**
	 * 21-4. setValue
	 * @param fn
	 * @param value
	 */
	public void setValue(FieldName fn, String value){
		values[fn.ordinal()] = value;
	}
	
	/**
	 * 21-5. getValue
	 * @param fn
	 * @return
	 */
	public String getValue(FieldName fn){
		return  values[fn.ordinal()];
	}
	
	/**
	 * 21-6. read Body value from byte[] data
	 * @param bytes
	 * @param encoding
	 */
	public void readFileds(byte[] bytes, String encoding){
		readFileds(fileds, bytes, encoding);
		// An empty or non-numeric count falls back to 0, so no items are read.
		int coupon_count = kr.co.lorvario.util.common.Number.getIntFromString(getValue(FieldName._33_coupon_count),0);
		// readItem advances readed, so it is reset here. A second read of the same buffer
		// therefore starts at the first item again instead of past the last one.
		readed = 390;
		readItems(bytes, encoding, coupon_count);
	}

	/**
	 * 21-7. write Body value to byte[] data
	 * @param bytes
	 * @param charset
	 */
	public void writeFileds(byte[] bytes, String charset){
		
		// Writes the fixed 390 bytes. The coupon items are then appended with this class's own
		// offset.
		super.writeFileds(fileds, bytes, charset);
		
		// The count written in the header drives the loop. It must agree with items.length, or
		// items are dropped or an index error follows.
		int coupon_count = kr.co.lorvario.util.common.Number.getIntFromString(getValue(FieldName._33_coupon_count),0);
		// The reset keeps repeated writes to different buffers starting at the same offset.
		readed = 390;
		
		//21-8. coupon 반복문 이후 부분 쓰기
		for(int i=0; i<coupon_count; i++){
			// Each item is 1 + 30 + 30 + 8 + 8 + 20 = 97 bytes, written in this order. It must
			// mirror readItems field for field.
			writeItem(bytes, items[i]._34_bar, 	1, 	"LB", charset);
			writeItem(bytes, items[i]._35_coupon_id, 	30, "LB", charset);
			writeItem(bytes, items[i]._36_coupon_num, 	30,   "LB", charset);
			writeItem(bytes, items[i]._37_sdate, 		8, "LB", charset);
			writeItem(bytes, items[i]._38_edate, 	8, "LB", charset);
			writeItem(bytes, items[i]._39_reserved, 	20,   "LB", charset);
		}
	}
	
	/**
	 * Replaces any previous items. The fields are read back to back from readed, so their order
	 * and widths set the wire layout.
	 */
	public void readItems(byte[] bytes, String encoding, int coupon_count){
		items = new Body1111items[coupon_count];
		for(int i=1 ; i<=coupon_count ; i++){
			items[i-1] = new Body1111items();
			items[i-1]._34_bar 			= readItem(bytes, 1, 	encoding);
			items[i-1]._35_coupon_id 	= readItem(bytes, 30, 	encoding);
			items[i-1]._36_coupon_num 	= readItem(bytes, 30, 	encoding);
			items[i-1]._37_sdate 		= readItem(bytes, 8, 	encoding);
			items[i-1]._38_edate 		= readItem(bytes, 8, 	encoding);
			items[i-1]._39_reserved 	= readItem(bytes, 20, 	encoding);
		}
	}
	
	/**
	 * 전문 읽기
	 * @param bytes
	 * @param len
	 * @param encoding
	 * @return
	 */
	public String readItem(byte[] bytes, int len, String encoding){
		// The returned text keeps its padding spaces; callers trim if needed. If the encoding is
		// unknown, the result is null and readed does not move.
		String value = null;
		byte[] field_buf = new byte[len];
		try{
			//1. length만큼 읽기 
			System.arraycopy(bytes, readed, field_buf, 0, len);
			value = new String(field_buf, encoding);
			
			//2. offset 갱신하기
			readed += len;
		}catch(UnsupportedEncodingException ex){
			ex.printStackTrace();
		}
		
		return value;
	}
	
	/**
	 * Pads value to exactly len bytes at readed, then advances readed by len.
	 */
	public void writeItem(byte[] bytes, String value, int len, String align, String charset){
		
		byte[] value_byte = null;
		try{
			if(value != null) value_byte = value.getBytes(charset);
		}catch(UnsupportedEncodingException ex){
			ex.printStackTrace();
		}
			
		byte[] data = new byte[len];
		try{
			
			// The string comparison with == works only because every caller passes a literal, and
			// literals are interned. An align built at run time would match no branch and leave
			// the field as zero bytes.
			if(align == "LB"){		//Left aligned, Blank padded
				for (int i=0 ; i < len ; i++)
					data[i] = ' ';
				// A null value or one whose encoded bytes exceed len throws here. The catch below
				// swallows it, and the field keeps its padding.
				System.arraycopy(value_byte, 0, data, 0, value_byte.length);
			}
			else if(align == "RB"){	//Right aligned, Blank padded
				for (int i=0 ; i < len ; i++)
					data[i] = ' ';
				System.arraycopy(value_byte, 0, data, len-value_byte.length, value_byte.length);
			}
			else if(align == "RZ"){	//Right aligned, Zero padded
				for (int i=0 ; i < len ; i++)
					data[i] = '0';
				System.arraycopy(value_byte, 0, data, len-value_byte.length, value_byte.length);
			}

		}catch(Exception ex){
		}
		// bytes must already be large enough for readed + len. No growth happens here.
		System.arraycopy(data, 0, bytes, readed, len);
		//2. by-teyps 길이만큼 offset memory 주소 이동
		readed += len;
	}
	
}
