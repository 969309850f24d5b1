/*
 * Maps a fixed body of five fields, 20+30+1+20+100 = 171 bytes, through the inherited table-driven
 * reader and writer. The copy constructor builds one from a Body2310, keeping its coupon id and
 * coupon number.
 */
package kr.co.lorvario.packet;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;

public class Body2311 extends Body
{
	public void setValue(FieldName field, String value) { values[field.ordinal()]=value; }
	public String getValue(FieldName field) { return values[field.ordinal()]; }

	// 필드명과 타입정의..
	public static FieldDefine[] fileds = {
		new FieldDefine("_12_coupon_id",20, FieldAlign.LB),
		new FieldDefine("_13_coupon_num",30, FieldAlign.LB),
		new FieldDefine("_14_flg_use",1, FieldAlign.LB),
		new FieldDefine("_15_use_num",20, FieldAlign.LB),
		new FieldDefine("_16_reserved",100, FieldAlign.LB)
	};


	public Body2311()
	{
		// Sizes values to the five enum constants.
		values = new String[FieldName.values().length];		
	}
	
	public Body2311(Body2310 src)
	{
		values = new String[FieldName.values().length];	
		//복사해온다...
		setValue(FieldName._12_coupon_id,src.getValue(Body2310.FieldName._12_coupon_id));
		// The coupon id and coupon number are taken from the source; the use flag, use number and
		// reserved fields start as empty strings.
		setValue(FieldName._13_coupon_num,src.getValue(Body2310.FieldName._13_coupon_num));
		setValue(FieldName._14_flg_use,"");
		setValue(FieldName._15_use_num,"");
		setValue(FieldName._16_reserved,"");
	}
	
	@Override
	public void writeFileds(byte[] packet, String charsetName) 
	{
		// Field order and widths come from the static fileds table alone.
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
		_12_coupon_id, 
		_13_coupon_num,
		_14_flg_use,
		_15_use_num,
		_16_reserved
	}
}
