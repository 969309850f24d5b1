package kr.co.lorvario.packet;

import java.io.UnsupportedEncodingException;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;
import kr.co.lorvario.util.common.Number;

/**
 * Fixed part of the 1121 body, followed by a repeated coupon block whose count comes from the last
 * fixed field.
 */
public class Body1121 extends Body {

	/**
	 * Order and widths here must match FieldName, because values are stored by enum ordinal. The
	 * widths add up to 401 bytes, which is why reading and writing of coupon items starts at
	 * offset 401.
	 */
	public static FieldDefine fileds[] = {
		new FieldDefine("_12_cust_name",		30, FieldAlign.LB)	,// 고객명	AN30	고객명 전송	
		new FieldDefine("_13_cd_sex",			1, FieldAlign.LB)	,// 성별	AN1	M: 남성, F: 여성	
		new FieldDefine("_14_birthday",			8, FieldAlign.LB)	,// 생일	N8 	생년월일	
		new FieldDefine("_15_jumin_num",		13, FieldAlign.LB)	,// 주민번호	N13 	
		new FieldDefine("_16_ipin_num",			64, FieldAlign.LB)	,// 아이핀 번호	AN64 	
		new FieldDefine("_17_cd_comm_agency",	4, FieldAlign.LB)	,// 통신사	AN4 	KTF, SKT, LGT	
		new FieldDefine("_18_hp_num",			12, FieldAlign.LB)	,// 휴대폰 번호	N12 	
		new FieldDefine("_19_flg_sms",			1, FieldAlign.LB)	,// SMS	N1 	0: 동의하지 않음, 1: 동의함	
		new FieldDefine("_20_cust_num",			20, FieldAlign.LB)	,// 고객번호	AN20 	고객 고유번호	
		new FieldDefine("_21_card_num",			20, FieldAlign.LB)	,// 카드번호	AN20 	카드번호	space 가능
		new FieldDefine("_22_smartwallet_type",	1, FieldAlign.LB)	,// 스마트 월렛 구분                                                                                                                                 
		new FieldDefine("_23_cd_reg_channel",	1, FieldAlign.LB)	,// 등록 채널	N1 	1:온라인, 2:오프라인	
		new FieldDefine("_24_cd_reg_shop",		10, FieldAlign.RZ)	,// 등록 매장정보	N10 	제로필, 10자리	space 가능
		new FieldDefine("_25_cd_reg_type",		1, FieldAlign.LB)	,// 카드종류	N1 	1: 실물카드, 2: M쿠폰	space 가능
		new FieldDefine("_26_card_grade",		3, FieldAlign.LB)	,// 카드등급	N3 	999	space 가능
		new FieldDefine("_27_sdate",			8, FieldAlign.LB)	,// 시작일자	N8 	YYYYMMDD	
		new FieldDefine("_28_edate",			8, FieldAlign.LB)	,// 종료일자 
		new FieldDefine("_29_cust_name_given",	30, FieldAlign.LB)	,// 고객영문 이름	AN30	space 가능
		new FieldDefine("_30_cust_name_family",	20, FieldAlign.LB)	,// 고객영문 성	AN20	space 가능
		new FieldDefine("_31_partner_type",		1, FieldAlign.LB)	,// 제휴카드 구분	N1	
		new FieldDefine("_32_flg_new_join",		1, FieldAlign.LB)	,// 신규가입 여부	N1	
		new FieldDefine("_33_flg_new",			1, FieldAlign.LB)	,// 신상품 여부	N1	
		new FieldDefine("_34_pay_trace_num",	10, FieldAlign.LB)	,// PAY TRACE NUMBER	AN10	
		new FieldDefine("_35_card_pin_num",		10, FieldAlign.LB)	,// 카드 PIN 번호	N10	
		new FieldDefine("_36_reserved",			122, FieldAlign.LB)	,// 예비	AN122	
		new FieldDefine("_37_coupon_count",		1, FieldAlign.LB)	// 상품권 장수 (0일경우 반복부분 없음)	B
	}; 
		
	public enum FieldName	{
		_12_cust_name,
		_13_cd_sex,
		_14_birthday,
		_15_jumin_num,
		_16_ipin_num,
		_17_cd_comm_agency,
		_18_hp_num,
		_19_flg_sms,
		_20_cust_num,
		_21_card_num,
		_22_smartwallet_type,
		_23_cd_reg_channel,
		_24_cd_reg_shop,
		_25_cd_reg_type,
		_26_card_grade,
		_27_sdate,
		_28_edate,
		_29_cust_name_given,
		_30_cust_name_family,
		_31_partner_type,
		_32_flg_new_join,
		_33_flg_new,
		_34_pay_trace_num,
		_35_card_pin_num,
		_36_reserved,
		_37_coupon_count
	}

	/**
	 * Empty body with one slot per FieldName constant, all null until set or read.
	 */
	public Body1121() {
		values = new String[FieldName.values().length]; 
	}

	/**
	 * Builds the reply body from a 1100 MMS request. Customer fields 12 to 20 and the pay trace
	 * number (taken from the request's field 39) are copied over; every other field starts as an
	 * empty string. The coupon count is empty, so writing it yields zero coupon items.
	 */
	public Body1121(Body1100ExtendMMS _1100) {
		values = new String[FieldName.values().length]; 
		setValue(FieldName._12_cust_name	, _1100.getValue(Body1100ExtendMMS.FieldName._12_cust_name	));
		setValue(FieldName._13_cd_sex		, _1100.getValue(Body1100ExtendMMS.FieldName._13_cd_sex		));
		setValue(FieldName._14_birthday		, _1100.getValue(Body1100ExtendMMS.FieldName._14_birthday	));
		setValue(FieldName._15_jumin_num	, _1100.getValue(Body1100ExtendMMS.FieldName._15_jumin_num	));
		setValue(FieldName._16_ipin_num		, _1100.getValue(Body1100ExtendMMS.FieldName._16_ipin_num	));
		setValue(FieldName._17_cd_comm_agency	, _1100.getValue(Body1100ExtendMMS.FieldName._17_cd_comm_agency	));
		setValue(FieldName._18_hp_num		, _1100.getValue(Body1100ExtendMMS.FieldName._18_hp_num		));
		setValue(FieldName._19_flg_sms		, _1100.getValue(Body1100ExtendMMS.FieldName._19_flg_sms	));
		setValue(FieldName._20_cust_num		, _1100.getValue(Body1100ExtendMMS.FieldName._20_cust_num	));
		setValue(FieldName._21_card_num		, "");
		setValue(FieldName._22_smartwallet_type		, "");
		setValue(FieldName._23_cd_reg_channel		, "");
		setValue(FieldName._24_cd_reg_shop	, "");
		setValue(FieldName._25_cd_reg_type	, "");
		setValue(FieldName._26_card_grade	, "");
		setValue(FieldName._27_sdate		, "");
		setValue(FieldName._28_edate		, "");
		setValue(FieldName._29_cust_name_given			, "");
		setValue(FieldName._30_cust_name_family			, "");
		setValue(FieldName._31_partner_type			, "");
		setValue(FieldName._32_flg_new_join			, "");
		setValue(FieldName._33_flg_new				, "");
		setValue(FieldName._34_pay_trace_num	, _1100.getValue(Body1100ExtendMMS.FieldName._39_pay_trace_num	));
		setValue(FieldName._35_card_pin_num		, "");
		setValue(FieldName._36_reserved		, "");
		setValue(FieldName._37_coupon_count	, "");
	}
	
	/**
	 * Slot is chosen by enum ordinal, so FieldName order has to follow the fileds order.
	 */
	public void setValue(FieldName fieldname, String val) {
		values[fieldname.ordinal()] = val;
	}
	
	public String getValue(FieldName fieldname) {
		return values[fieldname.ordinal()];
	}
	
	/**
	 * Reads the fixed fields first, then the coupon count, then that many items from offset 401. A
	 * count field that is not a number gives 0, and with 0 no item is read.
	 */
	public void readFileds(byte[] data, String msg_charset){
		super.readFileds(fileds, data, msg_charset);
		int loop_coupon_count = Number.getIntFromString(getValue(FieldName._37_coupon_count), 0);
		// Resets the cursor to the end of the fixed part, so a second call does not continue from
		// where the first one stopped.
		readed = 401;
		readItems(data, msg_charset, loop_coupon_count);
	}
	
	/**
	 * Writes the fixed fields, then one 97-byte item per coupon (1+30+30+8+8+20). For example, 2
	 * coupons occupy bytes 401 to 594.
	 */
	public void writeFileds(byte[] data, String msg_charset){
		super.writeFileds(fileds, data, msg_charset);
		// The loop runs as many times as the count field says, so items must hold at least that
		// many entries.
		int loop_coupon_count = Number.getIntFromString(getValue(FieldName._37_coupon_count), 0);
		readed = 401;
		for(int i=0;i<loop_coupon_count;i++){
			writeItem( data, items[i]._38_bar		, 1	 , "LB", msg_charset );	//	"_38_bar			" 43 1 LB 상품권 BAR	
			writeItem( data, items[i]._39_coupon_id			, 30 , "LB", msg_charset );	//	"_39_coupon_id		" 44 30 LB 상품권 ID	
			writeItem( data, items[i]._40_coupon_num		, 30 , "LB", msg_charset );	//	"_40_coupon_num		" 45 30 LB 상품권 번호	
			writeItem( data, items[i]._41_sdate		, 8	 , "LB", msg_charset );	//	"_41_sdate			" 46 8 LB 시작일자	
			writeItem( data, items[i]._42_edate		, 8	 , "LB", msg_charset );	//	"_42_edate			" 47 8 LB 종료일자	
			writeItem( data, items[i]._43_reserved       , 20 , "LB", msg_charset );	//	"_43_reserved       " 48 20 LB 예비	
		}
		
	}
	/**
	 * Filled by readItems, one entry per coupon.
	 */
	public Body1121items items[] = null;  //항목별로 날아온 문자열을 저장하게될 배열
	/**
	 * Shared cursor for readItem and writeItem. Each call advances it by the field length.
	 */
	public int readed = 401;
	/**
	 * Replaces items with a new array of loop_count entries, read in wire order from the current
	 * cursor.
	 */
	public void readItems(byte[] data, String msg_charset, int loop_count ){
		items = new Body1121items[loop_count]; 
		for(int i=0;i<=loop_count-1;i++){
			items[i] = new Body1121items();
			items[i]._38_bar        = readItem(data,  1    , msg_charset);// "_38_bar        	" 43 1 LB 상품권 BAR
			items[i]._39_coupon_id     = readItem(data, 30    , msg_charset);// "_39_coupon_id   	" 44 30 LB 상품권 ID
			items[i]._40_coupon_num    = readItem(data, 30    , msg_charset);// "_40_coupon_num  	" 45 30 LB 상품권 번호
			items[i]._41_sdate      = readItem(data,  8    , msg_charset);// "_41_sdate      	" 46 8 LB 시작일자
			items[i]._42_edate      = readItem(data,  8    , msg_charset);// "_42_edate      	" 47 8 LB 종료일자
			items[i]._43_reserved   = readItem(data, 20    , msg_charset);// "_43_reserved   	" 48 20 LB 예비
		}
	}

	/**
	 * Copies length bytes at the cursor and decodes them in msg_charset. The cursor moves forward
	 * only after a successful decode; otherwise null is returned.
	 */
	public String readItem(byte[] data, int length, String msg_charset){
		String ret = null;

		byte buff[] = new byte[length];
		try {
			System.arraycopy(data, readed, buff, 0, length);
			ret = new String(buff,msg_charset);
			readed += length;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return ret;
	}


	/**
	 * Pads value to length bytes and writes it at the cursor. LB pads on the right with spaces, RB
	 * pads on the left with spaces, and RZ pads on the left with '0'. The align string is compared
	 * by reference, so pass the literals "LB", "RB" or "RZ".
	 */
	public void writeItem(byte[] data, String value, int length, String align, String msg_charset){

		byte val[] = null;
		try {
			if(value != null) val = value.getBytes(msg_charset);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		byte buff[] = new byte[length];
		try{
			if(align == "LB"){//왼쪽으로 붙이고 오른쪽이 비어야 하는 경우
				for(int i=0;i<length;i++) buff[i] = ' ';//띄워줌
				System.arraycopy(val, 0, buff, 0, val.length);
			} else if(align == "RB"){//오른쪽으로 붙이고 왼쪽이 비어야 하는 경우
				for(int i=0;i<length;i++) buff[i] = ' ';//띄워줌
				System.arraycopy(val, 0, buff, (length-val.length), val.length);
			} else if(align == "RZ"){//오른쪽으로 붙이고 왼쪽을 0으로 채우는 경우
				for(int i=0;i<length;i++) buff[i] = '0';//0으로 채움
				System.arraycopy(val, 0, buff, (length-val.length), val.length);
			}
		} catch(Exception e){

		}
		// null이거나 length보다 긴 값은 채움값만 쓰고, 커서는 항상 length만큼 이동한다.
		System.arraycopy(buff, 0, data, readed, length);
		readed += length;
	}


}
