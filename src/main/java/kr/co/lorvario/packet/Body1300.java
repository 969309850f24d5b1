/*
 * Maps a 154-byte fixed body (2+20+12+20+100) to five named string fields, with no item list.
 * Reading and writing are delegated to the Body base class through the fileds table.
 */
package kr.co.lorvario.packet;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;

public class Body1300 extends Body{

	public static enum FieldName
	{
		_12_coupon_type, _13_card_num, _14_hp_num, _15_coupon_id, _16_reserved
	}
	
	public static FieldDefine fileds[] =
	{
		new FieldDefine("_12_coupon_type", 2, FieldAlign.LB),
		new FieldDefine("_13_card_num", 20, FieldAlign.LB),
		new FieldDefine("_14_hp_num", 12, FieldAlign.LB),
		new FieldDefine("_15_coupon_id", 20, FieldAlign.LB),
		new FieldDefine("_16_reserved", 100, FieldAlign.LB),
	};
	
	public void setValue(FieldName key, String value)
	{
		values[key.ordinal()] = value;
	}
	public String getValue(FieldName key)
	{
		return values[key.ordinal()];
	}

	public Body1300()
	{
		// Five slots, one per FieldName constant. setValue and getValue index them by ordinal, so
		// the enum and this size must change together.
		values = new String[5];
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
