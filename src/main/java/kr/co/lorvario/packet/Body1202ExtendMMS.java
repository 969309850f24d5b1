/*
 * Holds one fixed-width packet body of 26 text fields, kept as strings in the inherited values
 * array and indexed by the ordinal of each FieldName constant. The static table gives each field's
 * byte width and alignment, and readFileds and writeFileds pass that table to the base Body, which
 * converts between the byte buffer and the strings. A second constructor builds this body from a
 * Body1200ExtendMMS by copying its five identifying fields and setting every other field to an
 * empty string.
 */
package kr.co.lorvario.packet;

public class Body1202ExtendMMS extends Body {

	public enum FieldName {
		_12_card_num, _13_hp_num, _14_cust_name, _15_ci, _16_cust_num, _17_total_accu_point, _18_total_use_point, _19_now_avail_point, _20_accu_point_name, _21_use_point_name, _22_avail_point_name, _23_accu_point_unit_name, _24_use_point_unit_name, _25_avail_point_unit_name, _26_flg_accu_accu_point, _27_flg_use_accu_point, _28_flg_avail_accu_point, _29_card_grade, _30_sdate, _31_edate, _32_cust_name_given, _33_cust_name_family, _34_card_num, _35_flg_update, _36_card_pin_num, _37_reserved
	};

	/**
	 * Entries follow the same names in the same order as FieldName. The widths add up to 433
	 * bytes. The three point totals use RZ alignment, and all other fields use LB.
	 */
	public static FieldDefine[] fileds = { new FieldDefine("_12_card_num", 20, FieldDefine.FieldAlign.LB),
			new FieldDefine("_13_hp_num", 12, FieldDefine.FieldAlign.LB),
			new FieldDefine("_14_cust_name", 30, FieldDefine.FieldAlign.LB),
			new FieldDefine("_15_ci", 88, FieldDefine.FieldAlign.LB),
			new FieldDefine("_16_cust_num", 20, FieldDefine.FieldAlign.LB),
			new FieldDefine("_17_total_accu_point", 9, FieldDefine.FieldAlign.RZ),
			new FieldDefine("_18_total_use_point", 9, FieldDefine.FieldAlign.RZ),
			new FieldDefine("_19_now_avail_point", 9, FieldDefine.FieldAlign.RZ),
			new FieldDefine("_20_accu_point_name", 10, FieldDefine.FieldAlign.LB),
			new FieldDefine("_21_use_point_name", 10, FieldDefine.FieldAlign.LB),
			new FieldDefine("_22_avail_point_name", 10, FieldDefine.FieldAlign.LB),
			new FieldDefine("_23_accu_point_unit_name", 10, FieldDefine.FieldAlign.LB),
			new FieldDefine("_24_use_point_unit_name", 10, FieldDefine.FieldAlign.LB),
			new FieldDefine("_25_avail_point_unit_name", 10, FieldDefine.FieldAlign.LB),
			new FieldDefine("_26_flg_accu_accu_point", 1, FieldDefine.FieldAlign.LB),
			new FieldDefine("_27_flg_use_accu_point", 1, FieldDefine.FieldAlign.LB),
			new FieldDefine("_28_flg_avail_accu_point", 1, FieldDefine.FieldAlign.LB),
			new FieldDefine("_29_card_grade", 3, FieldDefine.FieldAlign.LB),
			new FieldDefine("_30_sdate", 8, FieldDefine.FieldAlign.LB),
			new FieldDefine("_31_edate", 8, FieldDefine.FieldAlign.LB),
			new FieldDefine("_32_cust_name_given", 30, FieldDefine.FieldAlign.LB),
			new FieldDefine("_33_cust_name_family", 20, FieldDefine.FieldAlign.LB),
			new FieldDefine("_34_card_num", 20, FieldDefine.FieldAlign.LB),
			new FieldDefine("_35_flg_update", 1, FieldDefine.FieldAlign.LB),
			new FieldDefine("_36_card_pin_num", 10, FieldDefine.FieldAlign.LB),
			new FieldDefine("_37_reserved", 73, FieldDefine.FieldAlign.LB) };

	/**
	 * Every slot starts as null until it is set or filled by readFileds.
	 */
	public Body1202ExtendMMS() {
		this.values = new String[FieldName.values().length];
	}

	public Body1202ExtendMMS(Body1200ExtendMMS body1200) {
		// The literal 26 equals the number of FieldName constants. If a constant is added without
		// raising it, setValue for the new field throws ArrayIndexOutOfBoundsException.
		this.values = new String[26];
		setValue(FieldName._12_card_num, body1200.getValue(Body1200ExtendMMS.FieldName._12_card_num));
		setValue(FieldName._13_hp_num, body1200.getValue(Body1200ExtendMMS.FieldName._13_hp_num));
		setValue(FieldName._14_cust_name, body1200.getValue(Body1200ExtendMMS.FieldName._14_cust_name));
		setValue(FieldName._15_ci, body1200.getValue(Body1200ExtendMMS.FieldName._15_ci));
		setValue(FieldName._16_cust_num, body1200.getValue(Body1200ExtendMMS.FieldName._16_cust_num));
		// Fields with no counterpart in the source body are set to empty strings, so every slot
		// holds a non-null value before writing.
		setValue(FieldName._17_total_accu_point, "");
		setValue(FieldName._18_total_use_point, "");
		setValue(FieldName._19_now_avail_point, "");
		setValue(FieldName._20_accu_point_name, "");
		setValue(FieldName._21_use_point_name, "");
		setValue(FieldName._22_avail_point_name, "");
		setValue(FieldName._23_accu_point_unit_name, "");
		setValue(FieldName._24_use_point_unit_name, "");
		setValue(FieldName._25_avail_point_unit_name, "");
		setValue(FieldName._26_flg_accu_accu_point, "");
		setValue(FieldName._27_flg_use_accu_point, "");
		setValue(FieldName._28_flg_avail_accu_point, "");
		setValue(FieldName._29_card_grade, "");
		setValue(FieldName._30_sdate, "");
		setValue(FieldName._31_edate, "");
		setValue(FieldName._32_cust_name_given, "");
		setValue(FieldName._33_cust_name_family, "");
		setValue(FieldName._34_card_num, "");
		setValue(FieldName._35_flg_update, "");
		setValue(FieldName._36_card_pin_num, "");
		setValue(FieldName._37_reserved, "");
	}

	/**
	 * The enum ordinal is the array index, so FieldName order decides which slot each field uses.
	 */
	public void setValue(FieldName colname, String value) {
		this.values[colname.ordinal()] = value;
	}

	public String getValue(FieldName colname) {
		return this.values[colname.ordinal()];
	}

	/**
	 * Decoding uses this class's 433-byte table rather than any table of the base class.
	 */
	public void readFileds(byte data[], String encoding) {
		super.readFileds(fileds, data, encoding);
	}

	public void writeFileds(byte data[], String encoding) {
		super.writeFileds(fileds, data, encoding);
	}

}
