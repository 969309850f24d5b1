package kr.co.lorvario.packet;

/**
 * Body for transaction code 1101. The fixed widths add up to 505 bytes: 153 for the customer
 * fields through _20, 16 for the card number, 3 one-byte flags, 120 for coupon ids and numbers, 48
 * for six dates, then 50 for names, 15 for registration and grade, and 100 reserved.
 */
public class Body1101 extends Body{

	/**
	 * 42. Definition of Body for Transaction Code 1101 (변경후)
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
			new FieldDefine("_20_cust_num",				20,		FieldDefine.FieldAlign.LB),		// cust no
			new FieldDefine("_21_card_num",				16,		FieldDefine.FieldAlign.LB),		// CARD 정보
			new FieldDefine("_22_smartwallet_type",		1,		FieldDefine.FieldAlign.LB),		// 스마트 지갑 타입
			new FieldDefine("_23_flg_coupon",			1,		FieldDefine.FieldAlign.LB),		// 쿠폰 타입
			new FieldDefine("_24_coupon_count",			1,		FieldDefine.FieldAlign.RZ),		// 쿠폰 권수
			new FieldDefine("_25_coupon1_id",			30,		FieldDefine.FieldAlign.LB),		// 쿠폰 ID1
			new FieldDefine("_26_coupon1_num",			30,		FieldDefine.FieldAlign.LB),		// 쿠폰 번호1
			new FieldDefine("_27_coupon2_id",			30,		FieldDefine.FieldAlign.LB),		// 쿠폰 ID2
			new FieldDefine("_28_coupon2_num",			30,		FieldDefine.FieldAlign.LB),		// 쿠폰 번호2
			new FieldDefine("_29_coupon1_sdate",		8,		FieldDefine.FieldAlign.LB),		// 쿠폰 유효기간 시작일1
			new FieldDefine("_30_coupon1_edate",		8,		FieldDefine.FieldAlign.LB),		// 쿠폰 유효기간 종료일1
			new FieldDefine("_31_coupon2_sdate",		8,		FieldDefine.FieldAlign.LB),		// 쿠폰 유효기간 시작일2
			new FieldDefine("_32_coupon2_edate",		8,		FieldDefine.FieldAlign.LB),		// 쿠폰 유효기간 종료일2
			new FieldDefine("_33_sdate",				8,		FieldDefine.FieldAlign.LB),		// 유효기간 시작일
			new FieldDefine("_34_edate",				8,		FieldDefine.FieldAlign.LB),		// 유효기간 종료일
			new FieldDefine("_35_cust_name_given",		30,		FieldDefine.FieldAlign.LB),		// 고객 명(first)
			new FieldDefine("_36_cust_name_family",		20,		FieldDefine.FieldAlign.LB),		// 고객 명(last)
			new FieldDefine("_37_cd_reg_channel",		1,		FieldDefine.FieldAlign.LB),		// 가입 채널 코드
			new FieldDefine("_38_cd_reg_shop",			10,		FieldDefine.FieldAlign.LB),		// 가입 매장 코드
			new FieldDefine("_39_cd_reg_type",			1,		FieldDefine.FieldAlign.LB),		// 가입 유형 코드
			new FieldDefine("_40_card_grade",			3,		FieldDefine.FieldAlign.LB),		// 회원 등급
			new FieldDefine("_41_reserved",				100,	FieldDefine.FieldAlign.LB)		// reserved
		};

	/**
	 * Builds the 1101 body from a 1100 request. Only identity, contact and registration fields are
	 * copied, and every other field is set to an empty string so no slot stays null.
	 */
	public Body1101(Body1100 body){
		//response body allocate memory.
		values = new String[FieldName.values().length];

		// The source and target enums share names up to _20, so these copies line up one to one.
		setValue(FieldName._12_cust_name,			body.getValue(Body1100.FieldName._12_cust_name));
		setValue(FieldName._13_cd_sex,				body.getValue(Body1100.FieldName._13_cd_sex));
		setValue(FieldName._14_birthday,			body.getValue(Body1100.FieldName._14_birthday));
		setValue(FieldName._15_jumin_num,			body.getValue(Body1100.FieldName._15_jumin_num));
		setValue(FieldName._16_ipin_num,			body.getValue(Body1100.FieldName._16_ipin_num));
		setValue(FieldName._17_cd_comm_agency,		body.getValue(Body1100.FieldName._17_cd_comm_agency));
		setValue(FieldName._18_hp_num,				body.getValue(Body1100.FieldName._18_hp_num));
		setValue(FieldName._19_flg_sms,				body.getValue(Body1100.FieldName._19_flg_sms));
		setValue(FieldName._20_cust_num,			body.getValue(Body1100.FieldName._20_cust_num));
		setValue(FieldName._21_card_num,			"");
		setValue(FieldName._22_smartwallet_type,	"");
		setValue(FieldName._23_flg_coupon,			"");
		setValue(FieldName._24_coupon_count,		"");
		setValue(FieldName._25_coupon1_id,			"");
		setValue(FieldName._26_coupon1_num,			"");
		setValue(FieldName._27_coupon2_id,			"");
		setValue(FieldName._28_coupon2_num,			"");
		setValue(FieldName._29_coupon1_sdate,		"");
		setValue(FieldName._30_coupon1_edate,		"");
		setValue(FieldName._31_coupon2_sdate,		"");
		setValue(FieldName._32_coupon2_edate,		"");
		setValue(FieldName._33_sdate,			"");
		setValue(FieldName._34_edate,			"");
		setValue(FieldName._35_cust_name_given,			"");
		setValue(FieldName._36_cust_name_family,			"");
		// The registration fields sit at _24.._26 in Body1100 but at _37.._39 here, so they are
		// mapped by name and not by position.
		setValue(FieldName._37_cd_reg_channel,			body.getValue(Body1100.FieldName._24_cd_reg_channel));
		setValue(FieldName._38_cd_reg_shop,			body.getValue(Body1100.FieldName._25_cd_reg_shop));
		setValue(FieldName._39_cd_reg_type,			body.getValue(Body1100.FieldName._26_cd_reg_type));
		setValue(FieldName._40_card_grade,			"");
		setValue(FieldName._41_reserved,			"");
	}

	/**
	 * Leaves every value null. readFileds is expected to fill them before any getValue.
	 */
	public Body1101(){
		values = new String[FieldName.values().length];
	}

	/**
	 * 42. FieldName 정의
	 *
	 */
	public enum FieldName{
		/**
		 * values is indexed by ordinal, so this order must match the fileds array entry for entry.
		 * Reordering or inserting a constant in only one of them shifts every later field.
		 */
		_12_cust_name,			// 고객 이름
		_13_cd_sex,				// 성별 코드
		_14_birthday,			// 생일(YYYYMMDD)
		_15_jumin_num,			// 주민번호
		_16_ipin_num,			// i 핀 번호
		_17_cd_comm_agency,		// 통신사 코드 (SK, KTF, LGT)
		_18_hp_num,				// 핸드폰번호
		_19_flg_sms,			// 연락동의
		_20_cust_num,			// cust no
		_21_card_num,			// CARD 정보
		_22_smartwallet_type,	// 스마트 지갑 타입
		_23_flg_coupon,			// 쿠폰 타입
		_24_coupon_count,		// 쿠폰 권수
		_25_coupon1_id,			// 쿠폰 ID1
		_26_coupon1_num,		// 쿠폰 번호1
		_27_coupon2_id,			// 쿠폰 ID2
		_28_coupon2_num,		// 쿠폰 번호2
		_29_coupon1_sdate,		// 쿠폰 유효기간 시작일1
		_30_coupon1_edate,		// 쿠폰 유효기간 종료일1
		_31_coupon2_sdate,		// 쿠폰 유효기간 시작일2
		_32_coupon2_edate,		// 쿠폰 유효기간 종료일2
		_33_sdate,			// 유효기간 시작일
		_34_edate,			// 유효기간 종료일
		_35_cust_name_given,	// 고객 명(first)
		_36_cust_name_family,	// 고객 명(last)
		_37_cd_reg_channel,		// 가입 채널 코드
		_38_cd_reg_shop,		// 가입 매장 코드
		_39_cd_reg_type,		// 가입 유형 코드
		_40_card_grade,			// 회원 등급
		_41_reserved,				// reserved
	}
	
	/**
	 * A value longer than its FieldDefine width is stored as given; the width is only applied when
	 * the body is written.
	 */
	public void setValue(FieldName fn, String value){
		values[fn.ordinal()] = value;
	}
	
	public String getValue(FieldName fn){
		return  values[fn.ordinal()];
	}
	/**
	 * read Body value from byte[] data
	 * @param bytes
	 * @param encoding
	 */
	public void readFileds(byte[] bytes, String encoding){
		// Uses only the fixed table. This body has no repeating coupon part; its two coupons are
		// plain fields.
		readFileds(fileds, bytes, encoding);
	}

	public void writeFileds(byte[] bytes, String charset){
		writeFileds(fileds, bytes, charset);
	}
}
