/*
 * Maps a fixed-width body of 38 text fields, followed by a repeating block of agreement items, to
 * and from a byte array. readFileds has the base class decode the fields into values in fileds
 * order, parses the agreement count, then reads that many 26-byte items starting at byte 1564.
 * writeFileds does the reverse and takes the count from values, not from items. The item paths
 * share the readed cursor: readItem and writeItem advance it, and each entry point resets it
 * first.
 */
package kr.co.lorvario.packet;

import static kr.co.lorvario.packet.FieldDefine.FieldAlign.LB;
import static kr.co.lorvario.packet.FieldDefine.FieldAlign.RB;
import static kr.co.lorvario.packet.FieldDefine.FieldAlign.RZ;

import java.io.UnsupportedEncodingException;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;
import kr.co.lorvario.util.common.Number;

public class Body1100ExtendMMS extends Body {

	/**
	 * Entry order is the byte order of the body and must match FieldName, since values is indexed
	 * by ordinal; the widths add up to 1564.
	 */
	public static FieldDefine[] fileds = new FieldDefine[] {
			new FieldDefine("_12_cust_name"         , 30 , LB),//고객명 
			new FieldDefine("_13_cd_sex"            ,  1 , LB),//성별(N)
			new FieldDefine("_14_birthday"          ,  8 , LB),//생년월일 (8자리 YYYYMMDD)
			new FieldDefine("_15_jumin_num"         , 13 , LB),//주민번호
			new FieldDefine("_16_ipin_num"          , 64 , LB),//IPIN번호 
			new FieldDefine("_17_cd_comm_agency"    ,  4 , LB),//이통사구분 코드
			new FieldDefine("_18_hp_num"            , 12 , LB),//휴대폰번호
			new FieldDefine("_19_flg_sms"           ,  1 , LB),//SMS수신여부
			new FieldDefine("_20_cust_num"          , 20 , LB),//회원번호/login id
			new FieldDefine("_21_flg_road_addr"     ,  1 , LB),//도로명주소 여부
			new FieldDefine("_22_post_num"          ,  6 , LB),//우편번호
			new FieldDefine("_23_addr1"             , 300, LB),//주소1
			new FieldDefine("_24_addr2"             , 300, LB),//주소2
			new FieldDefine("_25_cd_reg_channel"    ,  1 , LB),//가입채널코드
			new FieldDefine("_26_cd_reg_shop"       , 10 , LB),//가입매장코드
			new FieldDefine("_27_cd_reg_type"       ,  1 , LB),//회원구분
			new FieldDefine("_28_password"          , 20 , LB),//회원비밀번호
			new FieldDefine("_29_cust_name_given"   , 30 , LB),//고객 이름 (English Name)
			new FieldDefine("_30_cust_name_family"  , 20 , LB),//고객 성 (English Name)
			new FieldDefine("_31_passport_num"      ,  9 , LB),//여권번호
			new FieldDefine("_32_passprt_expire"    , 11 , LB),//여권만료일
			new FieldDefine("_33_shop_num"          , 10 , LB),//매장번호
			new FieldDefine("_34_ci"                , 88 , LB),//CI
			new FieldDefine("_35_email"             , 50 , LB),//Email
			new FieldDefine("_36_flg_foreigner"     ,  1 , LB),//외국인 가입유무
			new FieldDefine("_37_exist_cardnum"     , 20 , LB),//기존회원 카드번호
			new FieldDefine("_38_weeding_mon"       ,  6 , RZ),//결혼기념월
			new FieldDefine("_39_pay_trace_num"     , 10 , LB),//결제거래번호
			new FieldDefine("_40_employee_num"      , 10 , RZ),//임직원번호
			new FieldDefine("_41_web_id"            , 20 , LB),//웹아이디
			new FieldDefine("_42_web_pw"            , 20 , LB),//웹비밀번호
			new FieldDefine("_43_flg_pay_complete"  ,  1 , LB),//결제 성공 여부
			new FieldDefine("_44_pay_approve_num"   , 20 , LB),//결제 승인 번호
			new FieldDefine("_45_pay_product_name"  , 30 , LB),//결제 상품명
			new FieldDefine("_46_pay_amount"        , 10 , RZ),//결제 금액
			new FieldDefine("_47_reserved"          , 400, LB),//FILLER(사용안함)
			new FieldDefine("_48_agree_version"     ,  4 , LB),//약관버전
			new FieldDefine("_49_agree_count"       ,  2 , LB),//약관 항목 수(2자리)

	};

	public Body1100itemsExtendMMS[] items = null;

	public Body1100ExtendMMS() {
		// One slot per entry in fileds and FieldName, 38 in all.
		values = new String[38];
	}

	/**
	 * The enum ordinal is the index, so _12_cust_name is slot 0 and _49_agree_count is slot 37.
	 */
	public void setValue(FieldName fieldName, String value) {
		values[fieldName.ordinal()] = value;
	}

	public String getValue(FieldName fieldName) {
		return values[fieldName.ordinal()];
	}

	@Override
	public void readFileds(byte[] data, String charset) {

		super.readFileds(fileds, data, charset);

		// The count text is parsed with 0 passed as the fallback; a count of 3 means items span
		// bytes 1564 to 1641, since each item is 1+4+1+20 = 26 bytes.
		int size = Number.getIntFromString(getValue(FieldName._49_agree_count), 0);

		// Reset because readed keeps its value from any earlier read or write on this instance;
		// without it a second call would start past the item area.
		readed = 1564; 
		readItems(data, charset, size);
	}

	@Override
	public void writeFileds(byte[] data, String charset) {
		super.writeFileds(fileds, data, charset);

		// The count comes from values, not items.length, so items must hold at least that many
		// non-null entries before writing.
		int size = Number.getIntFromString(getValue(FieldName._49_agree_count), 0);

		readed = 1564; 
		// Items go out in the same 26-byte layout that readItems expects.
		for (int index = 0; index < size; index++) {
			writeItem(data, items[index]._50_bar          , 1  , LB ,charset);
			writeItem(data, items[index]._51_agree_code      , 4  , LB ,charset);
			writeItem(data, items[index]._52_agree_value     , 1  , LB ,charset);
			writeItem(data, items[index]._53_reserved , 20 , LB ,charset);       
		}

	}

	//고정 필드 길이 합계 = 약관 항목 시작 위치
	public int readed = 1564;

	/**
	 * Relies on readed already pointing at the first item; a size of 0 yields an empty array.
	 */
	public void readItems(byte[] data, String charset, int size) {

		items = new Body1100itemsExtendMMS[size];
		for (int index = 0; index <= size-1; index++) {
			items[index] = new Body1100itemsExtendMMS(); 
			items[index]._50_bar = readItem(data, 1, charset);
			items[index]._51_agree_code = readItem(data, 4, charset);
			items[index]._52_agree_value = readItem(data, 1, charset);
			items[index]._53_reserved = readItem(data, 20, charset);
		}
	}

	/**
	 * Advances readed by size on success. It returns null without advancing if the charset is
	 * unsupported.
	 */
	public String readItem(byte[] data, int size, String charset) {
		String result = null;
		byte[] tmp = new byte[size];
		try {
			// data must hold readed+size bytes; a shorter array makes this copy throw, and that is
			// not caught here.
			System.arraycopy(data, readed, tmp, 0, size);
			result = new String(tmp, charset);
			readed += size;
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		} 
		return result;
	}

	/**
	 * Writes value into size bytes at readed; the width counts encoded bytes. For example, "AB"
	 * becomes "AB  " for LB width 4 and "  AB" for RB, and "12" becomes "0012" for RZ.
	 */
	public void writeItem(byte[] data, String value, int size, FieldAlign align, String charset) {
		// Stays null when value is null or the charset is unsupported; the copy below then throws
		// and is swallowed, so only padding remains.
		byte[] result = null;
		try {
			if (value != null) result = value.getBytes(charset);
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		} 
		// If align matches none of the three branches, these bytes stay zero.
		byte[] source = new byte[size];
		try {
			if (align == LB) {
				for (int i = 0; i < size; i++) { source[i] = 0x20; }
				System.arraycopy(result, 0, source, 0, result.length);
			} else if (align == RB) {
				for (int i = 0; i < size; i++) { source[i] = 0x20; }
				System.arraycopy(result, 0, source, size - result.length, result.length);
			} else if (align == RZ) {
				for (int i = 0; i < size; i++) { source[i] = 0x30; }
				System.arraycopy(result, 0, source, size - result.length, result.length);
			}
		} catch (Exception e) {}
		// The padded bytes go at readed, then readed advances by the full width, even when a null
		// or over-long value was not copied.
		System.arraycopy(source, 0, data, readed, size);
		readed += size;

	}

	/**
	 * Adding or removing a constant without the matching define in fileds shifts every later
	 * index.
	 */
	public static enum FieldName {
		_12_cust_name,
		_13_cd_sex,
		_14_birthday, 
		_15_jumin_num,
		_16_ipin_num,
		_17_cd_comm_agency,
		_18_hp_num,
		_19_flg_sms,
		_20_cust_num,
		_21_flg_road_addr,
		_22_post_num,
		_23_addr1,
		_24_addr2,
		_25_cd_reg_channel,
		_26_cd_reg_shop,
		_27_cd_reg_type,
		_28_password,
		_29_cust_name_given,
		_30_cust_name_family,
		_31_passport_num,
		_32_passprt_expire,
		_33_shop_num,
		_34_ci,
		_35_email,
		_36_flg_foreigner,
		_37_exist_cardnum,
		_38_weeding_mon,
		_39_pay_trace_num,
		_40_employee_num,
		_41_web_id,
		_42_web_pw,
		_43_flg_pay_complete,
		_44_pay_approve_num,
		_45_pay_product_name,
		_46_pay_amount,
		_47_reserved,
		_48_agree_version,
		_49_agree_count
	};

}
