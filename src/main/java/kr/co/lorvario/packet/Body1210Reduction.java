/*
 * Holds the same seven fields as Body1210, but the card number is 16 bytes instead of 20, so the
 * layout totals 162 bytes. Values are strings indexed by FieldName ordinal, and the base Body
 * converts them through the static table.
 */
package kr.co.lorvario.packet;

public class Body1210Reduction extends Body {
	public enum FieldName {
		_12_card_num, _13_hp_num, _14_cust_name, _15_cd_deal_view, _16_deal_count, _17_card_grade, _18_reserved
	};

	public static FieldDefine[] fileds = { new FieldDefine("_12_card_num", 16, FieldDefine.FieldAlign.LB),
			new FieldDefine("_13_hp_num", 12, FieldDefine.FieldAlign.LB),
			new FieldDefine("_14_cust_name", 30, FieldDefine.FieldAlign.LB),
			new FieldDefine("_15_cd_deal_view", 2, FieldDefine.FieldAlign.LB),
			new FieldDefine("_16_deal_count", 2, FieldDefine.FieldAlign.RZ),
			new FieldDefine("_17_card_grade", 3, FieldDefine.FieldAlign.LB),
			new FieldDefine("_18_reserved", 97, FieldDefine.FieldAlign.LB) };

	/**
	 * The array is sized from the seven-entry table, matching the FieldName count.
	 */
	public Body1210Reduction() {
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
