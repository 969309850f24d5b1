/*
 * Describes a fixed-width message body of eight left-aligned fields totalling 186 bytes, listed in
 * the same order in the FieldName enum and in the fileds width table. The enum ordinal indexes the
 * values array, and reading and writing the bytes is handed to the Body superclass along with that
 * table. The second constructor builds this body from a Body1300 by copying the four fields they
 * share.
 */
package kr.co.lorvario.packet;

public class Body1301 extends kr.co.lorvario.packet.Body{
	public enum FieldName{
		_12_coupon_type,
		_13_card_num,
		_14_hp_num,
		_15_coupon_id,
		_16_coupon_num,
		_17_coupon_start,
		_18_coupon_end,
		_19_reserved
	}
	
	/**
	 * Byte widths sum to 186: 2+20+12+20+16+8+8+100.
	 */
	public static FieldDefine[] fileds = {
		new FieldDefine("_12_coupon_type", 2, FieldDefine.FieldAlign.LB),
		new FieldDefine("_13_card_num", 20, FieldDefine.FieldAlign.LB),
		new FieldDefine("_14_hp_num", 12, FieldDefine.FieldAlign.LB),
		new FieldDefine("_15_coupon_id", 20, FieldDefine.FieldAlign.LB),
		new FieldDefine("_16_coupon_num", 16, FieldDefine.FieldAlign.LB),
		new FieldDefine("_17_coupon_start", 8, FieldDefine.FieldAlign.LB),
		new FieldDefine("_18_coupon_end", 8, FieldDefine.FieldAlign.LB),
		new FieldDefine("_19_reserved", 100, FieldDefine.FieldAlign.LB)
	};
	
	public Body1301(){
		values = new String[FieldName.values().length];
	}
	
	//Body1300  전문을 이용하여 생성자를 생성한다.
	public Body1301(Body1300 body1300){
		values = new String[FieldName.values().length];
		
		setValue(FieldName._12_coupon_type, body1300.getValue(Body1300.FieldName._12_coupon_type));
		setValue(FieldName._13_card_num, body1300.getValue(Body1300.FieldName._13_card_num));
		setValue(FieldName._14_hp_num, body1300.getValue(Body1300.FieldName._14_hp_num));
		setValue(FieldName._15_coupon_id, body1300.getValue(Body1300.FieldName._15_coupon_id));
		
		// The four fields Body1300 does not carry are set to empty strings rather than left null.
		setValue(FieldName._16_coupon_num, "");
		setValue(FieldName._17_coupon_start, "");
		setValue(FieldName._18_coupon_end, "");
		setValue(FieldName._19_reserved, "");
	}
	
	/**
	 * Stores by ordinal, so index 0 is the coupon type and index 7 the reserved field.
	 */
	public void setValue(FieldName name, String value){
		values[name.ordinal()] = value;
	}
	
	public String getValue(FieldName name){
		return values[name.ordinal()];
	}

	@Override
	public void readFileds(byte[] bytes, String charSet) {
		super.readFileds(fileds, bytes, charSet);
	}
	
	public void writeFileds(byte[] bytes, String charSet){
		super.writeFileds(fileds, bytes, charSet);		
	}
}
