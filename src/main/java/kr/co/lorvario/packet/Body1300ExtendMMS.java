/*
 * Uses the same coupon layout as Body1300, with a two-byte _16_coupon_count inserted before the
 * reserved field. That makes 156 bytes held in six slots. The Body base class does the parsing and
 * formatting through the fileds table. The count here is only stored; readFileds does not use it
 * to read further records.
 */
package kr.co.lorvario.packet;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;

public class Body1300ExtendMMS extends Body{

	public static enum FieldName
	{
		_12_coupon_type, _13_card_num, _14_hp_num, _15_coupon_id, _16_coupon_count, _17_reserved
	}
	
	public static FieldDefine fileds[] =
	{
		new FieldDefine("_12_coupon_type", 2, FieldAlign.LB),
		new FieldDefine("_13_card_num", 20, FieldAlign.LB),
		new FieldDefine("_14_hp_num", 12, FieldAlign.LB),
		new FieldDefine("_15_coupon_id", 20, FieldAlign.LB),
		new FieldDefine("_16_coupon_count", 2, FieldAlign.RZ),
		new FieldDefine("_17_reserved", 100, FieldAlign.LB),
	};
	
	public void setValue(FieldName key, String value)
	{
		values[key.ordinal()] = value;
	}
	public String getValue(FieldName key)
	{
		return values[key.ordinal()];
	}

	public Body1300ExtendMMS()
	{
		values = new String[6];
	}
	/**
	 * Copies each of the six values from mms into a new array, so later setValue calls on either
	 * object do not affect the other. The String objects themselves are shared, and strings are
	 * immutable.
	 */
	public Body1300ExtendMMS(Body1300ExtendMMS mms)
	{
		values = new String[6];
		setValue(FieldName._12_coupon_type, mms.getValue(FieldName._12_coupon_type));
		setValue(FieldName._13_card_num, mms.getValue(FieldName._13_card_num));
		setValue(FieldName._14_hp_num, mms.getValue(FieldName._14_hp_num));
		setValue(FieldName._15_coupon_id, mms.getValue(FieldName._15_coupon_id));
		setValue(FieldName._16_coupon_count, mms.getValue(FieldName._16_coupon_count));
		setValue(FieldName._17_reserved, mms.getValue(FieldName._17_reserved));
	}
	
	@Override
	public void readFileds(byte buff[], String encoding)
	{	
		super.readFileds(fileds, buff, encoding);
	}
	@Override
	public void writeFileds(byte buff[], String encoding)
	{
		super.writeFileds(fileds, buff, encoding);
	}
}
