/*
 * Holds a fixed-width body of nine fields totalling 274 bytes, stored as strings indexed by
 * FieldName ordinal and converted by the base Body through the static table. Its layout is
 * Body1210's with an 88-byte _15_ci and a 20-byte _16_cust_num inserted after the name.
 */
package kr.co.lorvario.packet;

public class Body1210ExtendMMS extends Body {
	public enum FieldName {
		_12_card_num, _13_hp_num, _14_cust_name, _15_ci, _16_cust_num, _17_cd_deal_view, _18_deal_count, _19_card_grade, _20_reserved
	};

	public static FieldDefine[] fileds = { new FieldDefine("_12_card_num", 20, FieldDefine.FieldAlign.LB),
			new FieldDefine("_13_hp_num", 12, FieldDefine.FieldAlign.LB),
			new FieldDefine("_14_cust_name", 30, FieldDefine.FieldAlign.LB),
			new FieldDefine("_15_ci", 88, FieldDefine.FieldAlign.LB),
			new FieldDefine("_16_cust_num", 20, FieldDefine.FieldAlign.LB),
			new FieldDefine("_17_cd_deal_view", 2, FieldDefine.FieldAlign.LB),
			new FieldDefine("_18_deal_count", 2, FieldDefine.FieldAlign.RZ),
			new FieldDefine("_19_card_grade", 3, FieldDefine.FieldAlign.LB),
			new FieldDefine("_20_reserved", 97, FieldDefine.FieldAlign.LB) };

	/**
	 * The array is sized from the nine-entry table, which equals the FieldName count that setValue
	 * and getValue index with.
	 */
	public Body1210ExtendMMS() {
		this.values = new String[fileds.length];
	}

	public void setValue(FieldName colname, String value) {
		this.values[colname.ordinal()] = value;
	}

	public String getValue(FieldName colname) {
		return this.values[colname.ordinal()];
	}

	public void readFileds(byte data[], String encoding) {
		super.readFileds(fileds, data, encoding);
	}

	public void writeFileds(byte data[], String encoding) {
		super.writeFileds(fileds, data, encoding);
	}
}
