/*
 * Maps a fixed body of three fields, 20+20+100 = 140 bytes, through the inherited table-driven
 * reader and writer, with values indexed by FieldName ordinal. There is no repeated item block.
 */
package kr.co.lorvario.packet;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;

public class Body2320 extends Body
{
	public void setValue(FieldName field, String value) { values[field.ordinal()]=value; }
	public String getValue(FieldName field) { return values[field.ordinal()]; }

	// 필드명과 타입정의..
	public static FieldDefine[] fileds = {
		new FieldDefine("_12_coupon_num",20, FieldAlign.LB),
		new FieldDefine("_13_use_num",20 , FieldAlign.LB),
		new FieldDefine("_14_reserved",100 , FieldAlign.LB)
	};
	
	public Body2320()
	{
	// Sizes values to the three enum constants.
	values = new String[FieldName.values().length];
	}
	
	@Override
	public void writeFileds(byte[] packet, String charsetName) 
	{
		// Field order and widths come from the static fileds table.
		super.writeFileds(fileds, packet, charsetName);
	}


	@Override
	public void readFileds(byte[] packet, String charsetName) 
	{
		super.readFileds(fileds, packet, charsetName);
	}

	//이게 보기 좋다...
	public enum FieldName
	{
		_12_coupon_num, 
		_13_use_num,
		_14_reserved
	}
}
