/*
 * Describes a fixed-width message body of card number, phone number, customer name, card grade and
 * reserved space, 162 bytes in all (20+12+30+3+97). Values sit in the inherited values array by
 * FieldName ordinal, and reads and writes pass the fileds table to the base class.
 */
package kr.co.lorvario.packet;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;

public class Body1200 extends Body {
	public static FieldDefine fileds[] = {
		new FieldDefine("_12_card_num"		,20, FieldAlign.LB)	, 
		new FieldDefine("_13_hp_num"			,12, FieldAlign.LB)	, 
		new FieldDefine("_14_cust_name"		,30, FieldAlign.LB)	, 
		new FieldDefine("_15_card_grade"		,3	, FieldAlign.LB)	, 
		new FieldDefine("_16_reserved"		,97, FieldAlign.LB)   
	}; 
	/**
	 * Each ordinal indexes values, so the constants stay in the same order as the fileds entries.
	 */
	public enum FieldName	{
		_12_card_num		, 
		_13_hp_num			, 
		_14_cust_name		, 
		_15_card_grade		, 
		_16_reserved		
	}

	public Body1200(){
		values = new String[FieldName.values().length]; 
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
