/*
 * Maps a 26-field fixed-width body plus a list of agreement items to and from a byte array.
 * readFileds decodes the fields through the base class, reads the count from _37_agree_count, then
 * reads that many 26-byte items from byte 665. writeFileds writes the fields and then as many
 * items as values says. readed is the cursor shared by the item reads and writes.
 */
package kr.co.lorvario.packet;

import static kr.co.lorvario.packet.FieldDefine.FieldAlign.LB;
import static kr.co.lorvario.packet.FieldDefine.FieldAlign.RB;
import static kr.co.lorvario.packet.FieldDefine.FieldAlign.RZ;

import java.io.UnsupportedEncodingException;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;
import kr.co.lorvario.util.common.Number;

public class Body1100Reduction extends Body {

	/**
	 * Order here is the byte order of the body and must match FieldName; the widths add up to 665,
	 * where the items begin.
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
			new FieldDefine("_34_reserved_email"    , 50 , LB),//Email
			new FieldDefine("_35_reserved"          , 50 , LB),//FILLER(사용안함)
			new FieldDefine("_36_agree_version"     ,  4 , LB),//약관버전
			new FieldDefine("_37_agree_count"       ,  2 , RZ),//약관 항목 수(2자리)

	};

	public Body1100itemsReduction[] items = null;

	public Body1100Reduction() {
		// One slot per define and per FieldName constant, 26 in all.
		values = new String[26];
	}

	public void setValue(FieldName fieldName, String value) {
		values[fieldName.ordinal()] = value;
	}

	public String getValue(FieldName fieldName) {
		return values[fieldName.ordinal()];
	}

	@Override
	public void readFileds(byte[] data, String charset) {

		super.readFileds(fileds, data, charset);

		// For example, a count of "02" gives 2 items covering bytes 665 to 716, at 26 bytes each.
		int size = Number.getIntFromString(getValue(FieldName._37_agree_count), 0);

		// Reset because readed keeps the position left by any earlier call; without it a repeated
		// read or write would start past the item area.
		readed = 665; 
		readItems(data, charset, size);
	}

	@Override
	public void writeFileds(byte[] data, String charset) {
		super.writeFileds(fileds, data, charset);

		// The loop trusts this count, so items must hold at least that many non-null entries.
		int size = Number.getIntFromString(getValue(FieldName._37_agree_count), 0);

		readed = 665; 
		for (int index = 0; index < size; index++) {
			writeItem(data, items[index]._38_bar          , 1  , LB ,charset);
			writeItem(data, items[index]._39_agree_code      , 4  , LB ,charset);
			writeItem(data, items[index]._40_agree_value     , 1  , LB ,charset);
			writeItem(data, items[index]._41_reserved , 20 , LB ,charset);       
		}

	}

	//고정 필드 길이 합계 = 약관 항목 시작 위치
	public int readed = 665;

	/**
	 * Replaces any previous items array and expects readed to point at the first item.
	 */
	public void readItems(byte[] data, String charset, int size) {

		items = new Body1100itemsReduction[size];
		for (int index = 0; index <= size-1; index++) {
			items[index] = new Body1100itemsReduction(); 
			items[index]._38_bar = readItem(data, 1, charset);
			items[index]._39_agree_code = readItem(data, 4, charset);
			items[index]._40_agree_value = readItem(data, 1, charset);
			items[index]._41_reserved = readItem(data, 20, charset);
		}
	}

	/**
	 * Copies size bytes from readed and advances on success; on an unsupported charset it returns
	 * null without moving readed, so later reads in the loop start from that same position.
	 */
	public String readItem(byte[] data, int size, String charset) {
		String result = null;
		byte[] tmp = new byte[size];
		try {
			// data must hold readed+size bytes, or this copy throws an exception that is not
			// caught here.
			System.arraycopy(data, readed, tmp, 0, size);
			result = new String(tmp, charset);
			readed += size;
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		} 
		return result;
	}

	/**
	 * Pads to size: spaces for LB and RB, '0' for RZ. LB puts the text left, RB and RZ put it
	 * right.
	 */
	public void writeItem(byte[] data, String value, int size, FieldAlign align, String charset) {
		byte[] result = null;
		try {
			// result stays null for a null value or an unsupported charset; the copy below then
			// throws, the catch swallows it, and the field keeps only its padding.
			if (value != null) result = value.getBytes(charset);
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		} 
		// If align matches none of the three branches, this buffer is written as zero bytes.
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
	 * Ordinals index values, so each constant must sit at the same position as its define in
	 * fileds.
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
		_34_reserved_email,
		_35_reserved,
		_36_agree_version,
		_37_agree_count
	};

}
