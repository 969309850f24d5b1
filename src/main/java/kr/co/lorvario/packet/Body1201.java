/*
 * Describes a 325-byte fixed-width body carrying a card's point totals, their display names and
 * unit names, three one-character flags, card grade, a date range, English name parts, a second
 * card number and an update flag. It can be built empty or from a Body1200, which copies the
 * identifying fields and blanks the rest. Values sit in the inherited values array by FieldName
 * ordinal, and readFileds and writeFileds pass fileds to the base class for the layout.
 */
package kr.co.lorvario.packet;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;

public class Body1201 extends Body {
	/**
	 * Widths sum to 325: 62 for card, phone and name, 27 for the three 9-byte point counts, 60 for
	 * six 10-byte names, 3 for flags, 3 for grade, 16 for dates, 50 for the name parts, 20 for the
	 * second card number, 1 for the update flag and 83 reserved. Only the three point counts use
	 * RZ; every other field is LB.
	 */
	public static FieldDefine fileds[] = {
		new FieldDefine("_12_card_num"				,20, 	FieldAlign.LB)	, 
		new FieldDefine("_13_hp_num"				,12,  	FieldAlign.LB)	, 
		new FieldDefine("_14_cust_name"				,30,  	FieldAlign.LB)	, 
		new FieldDefine("_15_total_accu_point"		,9,  	FieldAlign.RZ)	, 
		new FieldDefine("_16_total_use_point"		,9,  	FieldAlign.RZ)	, 
		new FieldDefine("_17_now_avail_point"		,9,  	FieldAlign.RZ)	, 
		new FieldDefine("_18_accu_point_name"		,10,  	FieldAlign.LB)	, 
		new FieldDefine("_19_use_point_name"		,10,  	FieldAlign.LB)	, 
		new FieldDefine("_20_avail_point_name"		,10,  	FieldAlign.LB)	, 
		new FieldDefine("_21_accu_point_unit_name"	,10,  	FieldAlign.LB)	, 
		new FieldDefine("_22_use_point_unit_name"	,10,  	FieldAlign.LB)	, 
		new FieldDefine("_23_avail_point_unit_name"	,10,  	FieldAlign.LB)	, 
		new FieldDefine("_24_flg_accu_accu_point"	,1,  	FieldAlign.LB)	, 
		new FieldDefine("_25_flg_use_accu_point"	,1,  	FieldAlign.LB)	, 
		new FieldDefine("_26_flg_avail_accu_point"	,1,  	FieldAlign.LB)	, 
		new FieldDefine("_27_card_grade"			,3	, 	FieldAlign.LB)	, 
		new FieldDefine("_28_sdate"					,8,  	FieldAlign.LB)	, 
		new FieldDefine("_29_edate"					,8,  	FieldAlign.LB)	, 
		new FieldDefine("_30_cust_name_given"		,30,  	FieldAlign.LB)	, 
		new FieldDefine("_31_cust_name_family"		,20,  	FieldAlign.LB)	, 
		new FieldDefine("_32_card_num"				,20,  	FieldAlign.LB)	, 
		new FieldDefine("_33_flg_update"			,1,  	FieldAlign.LB)	, 
		new FieldDefine("_34_reserved"				,83,  	FieldAlign.LB)	 
	}; 

	/**
	 * Each ordinal indexes values and lines up with the fileds entry at the same position, so a
	 * new field goes into both lists at the same place.
	 */
	public enum FieldName	{
		_12_card_num				, 
		_13_hp_num					, 
		_14_cust_name				, 
		_15_total_accu_point		, 
		_16_total_use_point			, 
		_17_now_avail_point			, 
		_18_accu_point_name			, 
		_19_use_point_name			, 
		_20_avail_point_name		, 
		_21_accu_point_unit_name	, 
		_22_use_point_unit_name		, 
		_23_avail_point_unit_name	, 
		_24_flg_accu_accu_point		, 
		_25_flg_use_accu_point		, 
		_26_flg_avail_accu_point	, 
		_27_card_grade				, 
		_28_sdate					, 
		_29_edate					, 
		_30_cust_name_given			, 
		_31_cust_name_family		, 
		_32_card_num				, 
		_33_flg_update				, 
		_34_reserved
	}
	
	public Body1201(){
		values = new String[FieldName.values().length]; 
	}
	
	/**
	 * Copies card number, phone and name from the 1200 body, whose widths (20, 12, 30) match
	 * these. It sets every other field to the empty string, so no slot is left null. The 1200 card
	 * grade is not carried into _27_card_grade.
	 */
	public Body1201(Body1200 _1200){
		values = new String[FieldName.values().length]; 
		
		setValue(FieldName._12_card_num 				,_1200.getValue(Body1200.FieldName._12_card_num				));
		setValue(FieldName._13_hp_num   				,_1200.getValue(Body1200.FieldName._13_hp_num				));
		setValue(FieldName._14_cust_name				,_1200.getValue(Body1200.FieldName._14_cust_name			));
		setValue(FieldName._15_total_accu_point			, "");
		setValue(FieldName._16_total_use_point			, "");
		setValue(FieldName._17_now_avail_point			, "");
		setValue(FieldName._18_accu_point_name			, "");
		setValue(FieldName._19_use_point_name			, "");
		setValue(FieldName._20_avail_point_name			, "");
		setValue(FieldName._21_accu_point_unit_name		, "");
		setValue(FieldName._22_use_point_unit_name		, "");
		setValue(FieldName._23_avail_point_unit_name	, "");
		setValue(FieldName._24_flg_accu_accu_point		, "");
		setValue(FieldName._25_flg_use_accu_point		, "");
		setValue(FieldName._26_flg_avail_accu_point		, "");
		setValue(FieldName._27_card_grade				, "");
		setValue(FieldName._28_sdate					, "");
		setValue(FieldName._29_edate					, "");
		setValue(FieldName._30_cust_name_given			, "");
		setValue(FieldName._31_cust_name_family			, "");
		setValue(FieldName._32_card_num					, "");
		setValue(FieldName._33_flg_update				, "");
		setValue(FieldName._34_reserved					, "");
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
