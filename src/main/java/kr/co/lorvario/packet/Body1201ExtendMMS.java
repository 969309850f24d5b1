/*
 * Describes a 433-byte fixed-width body that extends the Body1201 layout with the ci field and
 * customer number after the customer name, plus a 10-byte card PIN before the reserved space. It
 * holds point totals, their names and unit names, flags, grade, a date range, English name parts,
 * a second card number and an update flag. It can be built empty or from a Body1200ExtendMMS,
 * taking that body's first five fields. Values live in the inherited values array by FieldName
 * ordinal, and fileds drives the base-class reading and writing.
 */
package kr.co.lorvario.packet;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;

public class Body1201ExtendMMS extends Body {
	/**
	 * Widths sum to 433: 170 for card, phone, name, ci and customer number, 27 for the three RZ
	 * point counts, 60 for six names, 3 for flags, 3 for grade, 16 for dates, 50 for name parts,
	 * 20 for the card, 1 for the flag, 10 for the PIN and 73 reserved. Compared with Body1201, it
	 * adds 118 bytes (88 + 20 + 10) and trims reserved from 83 to 73.
	 */
	public static FieldDefine fileds[] = {
		new FieldDefine("_12_card_num"				,20, 	FieldAlign.LB)	, 
		new FieldDefine("_13_hp_num"				,12,  	FieldAlign.LB)	, 
		new FieldDefine("_14_cust_name"				,30,  	FieldAlign.LB)	,
		new FieldDefine("_15_ci"					,88,  	FieldAlign.LB)	,
		new FieldDefine("_16_cust_num"				,20, 	FieldAlign.LB)	,
		new FieldDefine("_17_total_accu_point"		,9,  	FieldAlign.RZ)	, 
		new FieldDefine("_18_total_use_point"		,9,  	FieldAlign.RZ)	, 
		new FieldDefine("_19_now_avail_point"		,9,  	FieldAlign.RZ)	, 
		new FieldDefine("_20_accu_point_name"		,10,  	FieldAlign.LB)	, 
		new FieldDefine("_21_use_point_name"		,10,  	FieldAlign.LB)	, 
		new FieldDefine("_22_avail_point_name"		,10,  	FieldAlign.LB)	, 
		new FieldDefine("_23_accu_point_unit_name"	,10,  	FieldAlign.LB)	, 
		new FieldDefine("_24_use_point_unit_name"	,10,  	FieldAlign.LB)	, 
		new FieldDefine("_25_avail_point_unit_name"	,10,  	FieldAlign.LB)	, 
		new FieldDefine("_26_flg_accu_accu_point"	,1,  	FieldAlign.LB)	, 
		new FieldDefine("_27_flg_use_accu_point"	,1,  	FieldAlign.LB)	, 
		new FieldDefine("_28_flg_avail_accu_point"	,1,  	FieldAlign.LB)	, 
		new FieldDefine("_29_card_grade"			,3	, 	FieldAlign.LB)	, 
		new FieldDefine("_30_sdate"					,8,  	FieldAlign.LB)	, 
		new FieldDefine("_31_edate"					,8,  	FieldAlign.LB)	, 
		new FieldDefine("_32_cust_name_given"		,30,  	FieldAlign.LB)	, 
		new FieldDefine("_33_cust_name_family"		,20,  	FieldAlign.LB)	, 
		new FieldDefine("_34_card_num"				,20,  	FieldAlign.LB)	, 
		new FieldDefine("_35_flg_update"			,1,  	FieldAlign.LB)	, 
		new FieldDefine("_36_card_pin_num"			,10,  	FieldAlign.LB)	,
		new FieldDefine("_37_reserved"				,73,  	FieldAlign.LB)	 
	}; 

	/**
	 * Ordinals index values and must stay in step with the fileds entries position by position, so
	 * reordering either list breaks the mapping.
	 */
	public enum FieldName	{
		_12_card_num				, 
		_13_hp_num					, 
		_14_cust_name				, 
		_15_ci						,
		_16_cust_num				,
		_17_total_accu_point		, 
		_18_total_use_point			, 
		_19_now_avail_point			, 
		_20_accu_point_name			, 
		_21_use_point_name			, 
		_22_avail_point_name		, 
		_23_accu_point_unit_name	, 
		_24_use_point_unit_name		, 
		_25_avail_point_unit_name	, 
		_26_flg_accu_accu_point		, 
		_27_flg_use_accu_point		, 
		_28_flg_avail_accu_point	, 
		_29_card_grade				, 
		_30_sdate					, 
		_31_edate					, 
		_32_cust_name_given			, 
		_33_cust_name_family		, 
		_34_card_num				, 
		_35_flg_update				, 
		_36_card_pin_num			,
		_37_reserved
	}
	
	/**
	 * fileds.length is 26, equal to the FieldName count, so every ordinal has a slot.
	 */
	public Body1201ExtendMMS(){
		values = new String[fileds.length]; 
	}
	
	/**
	 * Copies card number, phone, name, ci and customer number from the 1200 MMS body, where they
	 * have the same widths (20, 12, 30, 88, 20). All other fields are set to the empty string, so
	 * no slot is left null, and the source card grade is not copied into _29_card_grade.
	 */
	public Body1201ExtendMMS(Body1200ExtendMMS _1200MMS){
		values = new String[fileds.length];
		
		setValue(FieldName._12_card_num 				,_1200MMS.getValue(Body1200ExtendMMS.FieldName._12_card_num					));
		setValue(FieldName._13_hp_num   				,_1200MMS.getValue(Body1200ExtendMMS.FieldName._13_hp_num					));
		setValue(FieldName._14_cust_name				,_1200MMS.getValue(Body1200ExtendMMS.FieldName._14_cust_name				));
		setValue(FieldName._15_ci						,_1200MMS.getValue(Body1200ExtendMMS.FieldName._15_ci						));
		setValue(FieldName._16_cust_num					,_1200MMS.getValue(Body1200ExtendMMS.FieldName._16_cust_num					));
		setValue(FieldName._17_total_accu_point			, "");
		setValue(FieldName._18_total_use_point			, "");
		setValue(FieldName._19_now_avail_point			, "");
		setValue(FieldName._20_accu_point_name			, "");
		setValue(FieldName._21_use_point_name			, "");
		setValue(FieldName._22_avail_point_name			, "");
		setValue(FieldName._23_accu_point_unit_name		, "");
		setValue(FieldName._24_use_point_unit_name		, "");
		setValue(FieldName._25_avail_point_unit_name	, "");
		setValue(FieldName._26_flg_accu_accu_point		, "");
		setValue(FieldName._27_flg_use_accu_point		, "");
		setValue(FieldName._28_flg_avail_accu_point		, "");
		setValue(FieldName._29_card_grade				, "");
		setValue(FieldName._30_sdate					, "");
		setValue(FieldName._31_edate					, "");
		setValue(FieldName._32_cust_name_given			, "");
		setValue(FieldName._33_cust_name_family			, "");
		setValue(FieldName._34_card_num					, "");
		setValue(FieldName._35_flg_update				, "");
		setValue(FieldName._36_card_pin_num				, "");
		setValue(FieldName._37_reserved					, "");
		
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
