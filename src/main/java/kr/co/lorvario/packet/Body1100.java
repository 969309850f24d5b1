package kr.co.lorvario.packet;

import static kr.co.lorvario.packet.FieldDefine.FieldAlign.LB;
import static kr.co.lorvario.packet.FieldDefine.FieldAlign.RB;
import static kr.co.lorvario.packet.FieldDefine.FieldAlign.RZ;

import java.io.UnsupportedEncodingException;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;
import kr.co.lorvario.util.common.Number;

/**
 * Type 1100 body: a 865-byte fixed part, then agree_count repeated 26-byte agreement items.
 */
public class Body1100 extends Body {

	/**
	 * Order and lengths define byte offsets. The lengths sum to 865, which must match readed.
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
			new FieldDefine("_21_post_num"          ,  6 , LB),//우편번호
			new FieldDefine("_22_addr1"             , 100, LB),//주소1
			new FieldDefine("_23_addr2"             , 100, LB),//주소2
			new FieldDefine("_24_cd_reg_channel"    ,  1 , LB),//가입채널코드
			new FieldDefine("_25_cd_reg_shop"       , 10 , LB),//가입매장코드
			new FieldDefine("_26_cd_reg_type"       ,  1 , LB),//회원구분
			new FieldDefine("_27_password"          , 20 , LB),//회원비밀번호
			new FieldDefine("_28_cust_name_given"   , 30 , LB),//고객 이름 (English Name)
			new FieldDefine("_29_cust_name_family"  , 20 , LB),//고객 성 (English Name)
			new FieldDefine("_30_passport_num"      ,  9 , LB),//여권번호
			new FieldDefine("_31_passprt_expire"    , 11 , LB),//여권만료일
			new FieldDefine("_32_shop_num"          , 10 , LB),//매장번호
			new FieldDefine("_33_ci"                , 88 , LB),//CI
			new FieldDefine("_34_email"             , 50 , LB),//Email
			new FieldDefine("_35_flg_foreigner"     ,  1 , LB),//외국인 가입유무
			new FieldDefine("_36_reserved"          , 20 , LB),//FILLER(사용안함)
			new FieldDefine("_37_reserved"          ,  6 , RZ),//FILLER 6자리
			new FieldDefine("_38_pay_trace_num"     , 10 , RZ),//결제거래번호 10자리
			new FieldDefine("_39_reserved"          , 213, RZ),//FILLER 213자리
			new FieldDefine("_40_agree_version"     ,  4 , RZ),//약관버전
			new FieldDefine("_41_agree_count"       ,  2 , RZ),//약관 항목 수(2자리)

	};

	/**
	 * Filled by readItems. Before writeFileds, it must hold at least agree_count entries.
	 */
	public Body1100items[] items = null;

	public Body1100() {
		// 30 slots, one per fileds entry and FieldName constant.
		values = new String[30];
	}

	/**
	 * The ordinal indexes values, so FieldName order must stay identical to fileds.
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

		// A count that does not parse gives 0, so no items are read.
		int size = Number.getIntFromString(getValue(FieldName._41_agree_count), 0);

		// Reset to the item start so that a repeated read or a write after a read does not
		// continue from the last offset.
		readed = 865; 
		readItems(data, charset, size);
	}

	@Override
	public void writeFileds(byte[] data, String charset) {
		super.writeFileds(fileds, data, charset);

		// Uses the stored count, not items.length. The two must agree.
		int size = Number.getIntFromString(getValue(FieldName._41_agree_count), 0);

		// Same 865 start as on read. Items follow the fixed fields directly.
		readed = 865; 
		for (int index = 0; index < size; index++) {
			writeItem(data, items[index]._42_bar          , 1  , LB ,charset);
			writeItem(data, items[index]._43_agree_code      , 4  , LB ,charset);
			writeItem(data, items[index]._44_agree_value     , 1  , LB ,charset);
			writeItem(data, items[index]._45_reserved , 20 , LB ,charset);       
		}

	}

	//고정 필드 길이 합계 = 약관 항목 시작 위치
	public int readed = 865;

	/**
	 * Each item takes 1+4+1+20 = 26 bytes, so item n starts at 865 + 26n. For example, item 2
	 * starts at 917.
	 */
	public void readItems(byte[] data, String charset, int size) {

		items = new Body1100items[size];
		for (int index = 0; index <= size-1; index++) {
			items[index] = new Body1100items(); 
			items[index]._42_bar = readItem(data, 1, charset);
			items[index]._43_agree_code = readItem(data, 4, charset);
			items[index]._44_agree_value = readItem(data, 1, charset);
			items[index]._45_reserved = readItem(data, 20, charset);
		}
	}

	/**
	 * Copies size bytes at readed and advances it. If the charset is unsupported, it returns
	 * null and readed stays put.
	 */
	public String readItem(byte[] data, int size, String charset) {
		String result = null;
		byte[] tmp = new byte[size];
		try {
			System.arraycopy(data, readed, tmp, 0, size);
			result = new String(tmp, charset);
			readed += size;
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		} 
		return result;
	}

	/**
	 * Pads to size: LB fills spaces and puts the text left, RB fills spaces and puts it right,
	 * RZ fills '0' and puts it right. For example, "7" in RZ width 2 becomes "07".
	 */
	public void writeItem(byte[] data, String value, int size, FieldAlign align, String charset) {
		byte[] result = null;
		try {
			if (value != null) result = value.getBytes(charset);
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		} 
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
		// A null or over-long value still takes size bytes of padding, so readed always moves.
		System.arraycopy(source, 0, data, readed, size);
		readed += size;

	}

	/**
	 * Constant order must match fileds. The ordinal is the values index.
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
		_21_post_num,
		_22_addr1,
		_23_addr2,
		_24_cd_reg_channel,
		_25_cd_reg_shop,
		_26_cd_reg_type,
		_27_password,
		_28_cust_name_given,
		_29_cust_name_family,
		_30_passport_num,
		_31_passprt_expire,
		_32_shop_num,
		_33_ci,
		_34_email,
		_35_flg_foreigner,
		_36_reserved,
		_37_reserved,
		_38_pay_trace_num,
		_39_reserved,
		_40_agree_version,
		_41_agree_count
	};

}
