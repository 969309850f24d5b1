/*
 * Same layout as Body1200 except that the card number is 16 bytes instead of 20, so the body is
 * 158 bytes (16+12+30+3+97). Values are kept by FieldName ordinal in the inherited values array,
 * and the fileds table drives reading and writing in the base class.
 */
package kr.co.lorvario.packet;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;

public class Body1200Reduction extends Body {
	public static FieldDefine fileds[] = {
		new FieldDefine("_12_card_num"		,16, FieldAlign.LB)	, 
		new FieldDefine("_13_hp_num"			,12, FieldAlign.LB)	, 
		new FieldDefine("_14_cust_name"		,30, FieldAlign.LB)	, 
		new FieldDefine("_15_card_grade"		,3	, FieldAlign.LB)	, 
		new FieldDefine("_16_reserved"		,97, FieldAlign.LB)   
	}; 
	public enum FieldName	{
		_12_card_num		, 
		_13_hp_num			, 
		_14_cust_name		, 
		_15_card_grade		, 
		_16_reserved		
	}

	public Body1200Reduction(){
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
