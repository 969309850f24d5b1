/*
 * Holds a fixed-width body of seven fields totalling 166 bytes, stored as strings indexed by
 * FieldName ordinal and converted to and from bytes by the base Body using the static table.
 * Body1211 copies its card number, phone number, name and deal-view code from this body.
 */
package kr.co.lorvario.packet;

public class Body1210 extends Body {
	public enum FieldName {
		_12_card_num, _13_hp_num, _14_cust_name, _15_cd_deal_view, _16_deal_count, _17_card_grade, _18_reserved
	};

	public static FieldDefine[] fileds = { new FieldDefine("_12_card_num", 20, FieldDefine.FieldAlign.LB),
			new FieldDefine("_13_hp_num", 12, FieldDefine.FieldAlign.LB),
			new FieldDefine("_14_cust_name", 30, FieldDefine.FieldAlign.LB),
			new FieldDefine("_15_cd_deal_view", 2, FieldDefine.FieldAlign.LB),
			new FieldDefine("_16_deal_count", 2, FieldDefine.FieldAlign.RZ),
			new FieldDefine("_17_card_grade", 3, FieldDefine.FieldAlign.LB),
			new FieldDefine("_18_reserved", 97, FieldDefine.FieldAlign.LB) };

	/**
	 * The array is sized from the table (7 entries), which matches the seven FieldName constants
	 * used as indexes.
	 */
	public Body1210() {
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
