/*
 * Describes the 1200 body widened with an 88-byte ci field and a 20-byte customer number, 270
 * bytes in all. Card number, phone and name keep the Body1200 widths, and Body1201ExtendMMS copies
 * the first five fields from this body.
 */
package kr.co.lorvario.packet;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;

public class Body1200ExtendMMS extends Body {
	public static FieldDefine fileds[] = {
		new FieldDefine("_12_card_num"		,20, FieldAlign.LB)	, 
		new FieldDefine("_13_hp_num"		,12, FieldAlign.LB)	, 
		new FieldDefine("_14_cust_name"		,30, FieldAlign.LB)	,
		new FieldDefine("_15_ci"			,88, FieldAlign.LB)	,
		new FieldDefine("_16_cust_num"		,20, FieldAlign.LB)	,
		new FieldDefine("_17_card_grade"	,3	, FieldAlign.LB)	,
		new FieldDefine("_18_reserved"		,97, FieldAlign.LB)   
	}; 
	public enum FieldName	{
		_12_card_num		, 
		_13_hp_num			, 
		_14_cust_name		, 
		_15_ci				,
		_16_cust_num		,
		_17_card_grade		, 
		_18_reserved		
	}

	/**
	 * Sizing by fileds.length gives 7 slots, the same as the FieldName count, so every ordinal has
	 * a slot.
	 */
	public Body1200ExtendMMS(){
		values = new String[fileds.length]; 
	}

	public void setValue(FieldName fieldName, String val){
		values[fieldName.ordinal()] = val;
	}

	public String getValue(FieldName fieldName){
		return values[fieldName.ordinal()];
	}

	public void readFileds(byte[] data, String msg_charset){
		super.readFileds(fileds, data, msg_charset);
	}
	
	public void writeFileds(byte[] data, String msg_charset){
		super.writeFileds(fileds, data, msg_charset);
	}
	
}
