/*
 * Encodes a body made of a 329-byte head of 25 fixed-width fields followed by a repeating list of
 * 78-byte deal items. On reading, the base Body decodes the head from the table, and the parsed
 * _36_deal_count then tells readItems how many items to take. On writing, the head goes out first
 * and then one item per counted entry. Both directions share the readed cursor, which each
 * top-level call resets to 329 before the item list. A second constructor prefills the head from a
 * Body1210.
 */
package kr.co.lorvario.packet;

import java.io.UnsupportedEncodingException;

import kr.co.lorvario.util.common.Number;

public class Body1211 extends Body {
	public enum FieldName {
		_12_card_num, _13_hp_num, _14_cust_name, _15_total_accu_point, _16_total_use_point, _17_now_avail_point, _18_accu_point_name, _19_use_point_name, _20_avail_point_name, _21_accu_point_unit_name, _22_use_point_unit_name, _23_avail_point_unit_name, _24_flg_accu_accu_point, _25_flg_use_accu_point, _26_flg_avail_accu_point, _27_card_grade, _28_sdate, _29_edate, _30_cust_name_given, _31_cust_name_family, _32_card_num, _33_flg_update, _34_reserved, _35_cd_deal_view, _36_deal_count
	};

	/**
	 * The widths add up to 20+12+30+27+60+3+3+16+30+20+20+1+83+2+2 = 329. That sum is hard-coded
	 * as the item start offset in readFileds, writeFileds and the readed initializer, so changing
	 * any width means changing all three.
	 */
	public static FieldDefine[] fileds = { new FieldDefine("_12_card_num", 20, FieldDefine.FieldAlign.LB),
			new FieldDefine("_13_hp_num", 12, FieldDefine.FieldAlign.LB),
			new FieldDefine("_14_cust_name", 30, FieldDefine.FieldAlign.LB),
			new FieldDefine("_15_total_accu_point", 9, FieldDefine.FieldAlign.RZ),
			new FieldDefine("_16_total_use_point", 9, FieldDefine.FieldAlign.RZ),
			new FieldDefine("_17_now_avail_point", 9, FieldDefine.FieldAlign.RZ),
			new FieldDefine("_18_accu_point_name", 10, FieldDefine.FieldAlign.LB),
			new FieldDefine("_19_use_point_name", 10, FieldDefine.FieldAlign.LB),
			new FieldDefine("_20_avail_point_name", 10, FieldDefine.FieldAlign.LB),
			new FieldDefine("_21_accu_point_unit_name", 10, FieldDefine.FieldAlign.LB),
			new FieldDefine("_22_use_point_unit_name", 10, FieldDefine.FieldAlign.LB),
			new FieldDefine("_23_avail_point_unit_name", 10, FieldDefine.FieldAlign.LB),
			new FieldDefine("_24_flg_accu_accu_point", 1, FieldDefine.FieldAlign.LB),
			new FieldDefine("_25_flg_use_accu_point", 1, FieldDefine.FieldAlign.LB),
			new FieldDefine("_26_flg_avail_accu_point", 1, FieldDefine.FieldAlign.LB),
			new FieldDefine("_27_card_grade", 3, FieldDefine.FieldAlign.LB),
			new FieldDefine("_28_sdate", 8, FieldDefine.FieldAlign.LB),
			new FieldDefine("_29_edate", 8, FieldDefine.FieldAlign.LB),
			new FieldDefine("_30_cust_name_given", 30, FieldDefine.FieldAlign.LB),
			new FieldDefine("_31_cust_name_family", 20, FieldDefine.FieldAlign.LB),
			new FieldDefine("_32_card_num", 20, FieldDefine.FieldAlign.LB),
			new FieldDefine("_33_flg_update", 1, FieldDefine.FieldAlign.LB),
			new FieldDefine("_34_reserved", 83, FieldDefine.FieldAlign.LB),
			new FieldDefine("_35_cd_deal_view", 2, FieldDefine.FieldAlign.LB),
			new FieldDefine("_36_deal_count", 2, FieldDefine.FieldAlign.RZ),
	};

	/**
	 * Stays null until readItems runs or a caller assigns it. writeFileds indexes it up to the
	 * deal count, so it must hold at least that many entries.
	 */
	public Body1211items items[] = null;

	public Body1211() {
		this.values = new String[FieldName.values().length];
	}

	/**
	 * Card number, phone number, name and deal-view code come from the Body1210 fields. Every
	 * other field, including the deal count, starts as an empty string.
	 */
	public Body1211(Body1210 body1210) {
		this.values = new String[FieldName.values().length];
		setValue(FieldName._12_card_num, body1210.getValue(Body1210.FieldName._12_card_num));
		setValue(FieldName._13_hp_num, body1210.getValue(Body1210.FieldName._13_hp_num));
		setValue(FieldName._14_cust_name, body1210.getValue(Body1210.FieldName._14_cust_name));
		setValue(FieldName._15_total_accu_point, "");
		setValue(FieldName._16_total_use_point, "");
		setValue(FieldName._17_now_avail_point, "");
		setValue(FieldName._18_accu_point_name, "");
		setValue(FieldName._19_use_point_name, "");
		setValue(FieldName._20_avail_point_name, "");
		setValue(FieldName._21_accu_point_unit_name, "");
		setValue(FieldName._22_use_point_unit_name, "");
		setValue(FieldName._23_avail_point_unit_name, "");
		setValue(FieldName._24_flg_accu_accu_point, "");
		setValue(FieldName._25_flg_use_accu_point, "");
		setValue(FieldName._26_flg_avail_accu_point, "");
		setValue(FieldName._27_card_grade, "");
		setValue(FieldName._28_sdate, "");
		setValue(FieldName._29_edate, "");
		setValue(FieldName._30_cust_name_given, "");
		setValue(FieldName._31_cust_name_family, "");
		setValue(FieldName._32_card_num, "");
		setValue(FieldName._33_flg_update, "");
		setValue(FieldName._34_reserved, "");
		setValue(FieldName._35_cd_deal_view, body1210.getValue(Body1210.FieldName._15_cd_deal_view));
		setValue(FieldName._36_deal_count, "");
	}

	public void setValue(FieldName colname, String value) {
		this.values[colname.ordinal()] = value;
	}

	public String getValue(FieldName colname) {
		return this.values[colname.ordinal()];
	}

	public void readFileds(byte data[], String encoding) {
		super.readFileds(fileds, data, encoding);
		// The count comes from the _36_deal_count field that the base call has just decoded. For a
		// count of 3, the items occupy bytes 329 through 562 (3 × 78 = 234).
		int item_count = Number.getIntFromString(getValue(FieldName._36_deal_count), 0);
		// Resetting the cursor makes a repeated read on the same object start at the item area
		// again, instead of continuing past the previous read.
		readed = 329;
		readItems(data, encoding, item_count);
	}

	public void writeFileds(byte data[], String encoding) {
		super.writeFileds(fileds, data, encoding);
		// The loop bound is the deal-count field, not items.length.
		int item_count = Number.getIntFromString(getValue(FieldName._36_deal_count), 0);
		readed = 329;
		for (int i = 0; i < item_count; i++) {
			// Widths and order (1, 2, 2, 14, 20, 9, 30) must mirror readItems so that a written
			// buffer reads back into the same items.
			writeItem(data, items[i]._37_bar, 1, FieldDefine.FieldAlign.LB, encoding);
			writeItem(data, items[i]._38_deal_num, 2, FieldDefine.FieldAlign.RZ, encoding);
			writeItem(data, items[i]._39_cd_deal, 2, FieldDefine.FieldAlign.LB, encoding);
			writeItem(data, items[i]._40_deal_date, 14, FieldDefine.FieldAlign.LB, encoding);
			writeItem(data, items[i]._41_deal_shop, 20, FieldDefine.FieldAlign.LB, encoding);
			writeItem(data, items[i]._42_deal_point, 9, FieldDefine.FieldAlign.RZ, encoding);
			writeItem(data, items[i]._43_reserved, 30, FieldDefine.FieldAlign.LB, encoding);
		}
	}

	/**
	 * A new array replaces any earlier items. A count of 0 gives an empty array, and a negative
	 * count throws NegativeArraySizeException.
	 */
	public void readItems(byte data[], String encoding, int cnt) {
		items = new Body1211items[cnt];
		for (int i = 0; i <= cnt - 1; i++) {
			items[i] = new Body1211items();
			items[i]._37_bar = readItem(data, 1, encoding);
			items[i]._38_deal_num = readItem(data, 2, encoding);
			items[i]._39_cd_deal = readItem(data, 2, encoding);
			items[i]._40_deal_date = readItem(data, 14, encoding);
			items[i]._41_deal_shop = readItem(data, 20, encoding);
			items[i]._42_deal_point = readItem(data, 9, encoding);
			items[i]._43_reserved = readItem(data, 30, encoding);
		}
	}

	/**
	 * Shared byte offset into the buffer, advanced by readItem and writeItem.
	 */
	public int readed = 329;

	/**
	 * Copies fieldlen bytes starting at readed and decodes them with the given encoding. If the
	 * encoding is unsupported, the stack trace is printed, null is returned and readed does not
	 * advance. A buffer shorter than readed + fieldlen throws an uncaught
	 * IndexOutOfBoundsException.
	 */
	public String readItem(byte data[], int fieldlen, String encoding) {

		byte[] item_bytes = new byte[fieldlen];
		String item = null;
		try {
			System.arraycopy(data, readed, item_bytes, 0, fieldlen);
			item = new String(item_bytes, encoding);
			readed += fieldlen;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return item;
	}

	/**
	 * Pads item to fieldlen bytes and writes it at readed. Any exception inside the second try is
	 * swallowed, and in that case the field is written as padding only; readed always moves.
	 */
	public void writeItem(byte data[], String item, int fieldlen, FieldDefine.FieldAlign fieldalign, String encoding) {
		byte[] item_bytes = null;
		try {
			// A null item leaves item_bytes null, which makes the copy in the second try throw.
			if (item != null) item_bytes = item.getBytes(encoding);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// The new array starts zero-filled, so an alignment that matches none of the branches
		// writes fieldlen zero bytes.
		byte[] field_bytes = new byte[fieldlen];

		try {
			if (fieldalign == FieldDefine.FieldAlign.LB) {// LB
				for (int i = 0; i < fieldlen; i++)
					field_bytes[i] = 0x20;
				// If item is null or longer than fieldlen, this copy throws. The field then keeps
				// its padding.
				System.arraycopy(item_bytes, 0, field_bytes, 0, item_bytes.length);

			} else if (fieldalign == FieldDefine.FieldAlign.RB) {// RB
				for (int i = 0; i < fieldlen; i++)
					field_bytes[i] = 0x20;
				// Right alignment places the bytes at offset fieldlen minus their encoded length,
				// which is measured in bytes, not characters.
				System.arraycopy(item_bytes, 0, field_bytes, field_bytes.length - item_bytes.length, item_bytes.length);
			} else if (fieldalign == FieldDefine.FieldAlign.RZ) {// RZ
				for (int i = 0; i < fieldlen; i++)
					field_bytes[i] = 0x30;
				// For example, "12" in a 9-byte RZ field becomes "000000012".
				System.arraycopy(item_bytes, 0, field_bytes, field_bytes.length - item_bytes.length, item_bytes.length);
			}
		} catch (Exception ex) {
		}
		// Writing past the end of data throws here, outside both try blocks, so the exception
		// reaches the caller.
		System.arraycopy(field_bytes, 0, data, readed, fieldlen);
		readed += fieldlen;
	}

}
