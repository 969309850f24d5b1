/*
 * Maps a fixed-width body to 28 named string fields followed by a variable list of item records.
 * The Body base class reads and writes the fixed part through the fileds table. The count in
 * _39_deal_count then decides how many records readItems or writeFileds handle. Records move
 * through buff with the public readed cursor, which readItem and writeItem share and each advance
 * by the width they consume. readFileds and writeFileds both reset that cursor to 437 first, so
 * either can be called again on the same object.
 */
package kr.co.lorvario.packet;

import java.io.UnsupportedEncodingException;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;
import kr.co.lorvario.util.common.Number;

public class Body1211ExtendMMS extends Body{
	
	public static enum FieldName
	{
		_12_card_num, _13_hp_num, _14_cust_name, _15_ci, _16_cust_num, _17_total_accu_point, _18_total_use_point, _19_now_avail_point, _20_accu_point_name, _21_use_point_name, _22_avail_point_name, _23_accu_point_unit_name, _24_use_point_unit_name, _25_avail_point_unit_name, 
		_26_flg_accu_accu_point, _27_flg_use_accu_point, _28_flg_avail_accu_point, _29_card_grade, _30_sdate, _31_edate, _32_cust_name_given, _33_cust_name_family, _34_card_num, _35_flg_update, _36_card_pin_num, _37_reserved, _38_cd_deal_view, _39_deal_count
	};
	
	/**
	 * The widths add up to 437 bytes, which is the offset where item records begin:
	 * 20+12+30+88+20, three 9s, six 10s, three 1s, then 3, 8, 8, 30, 20, 20, 1, 10, 73, 2 and 2.
	 * Entries are listed in FieldName order.
	 */
	public static FieldDefine fileds[] =
	{	
		new FieldDefine("_12_card_num", 20, FieldAlign.LB),
		new FieldDefine("_13_hp_num", 12, FieldAlign.LB),
		new FieldDefine("_14_cust_name", 30, FieldAlign.LB),
		new FieldDefine("_15_ci", 88, FieldAlign.LB),
		new FieldDefine("_16_cust_num", 20, FieldAlign.LB),
		new FieldDefine("_17_total_accu_point", 9, FieldAlign.RZ),
		new FieldDefine("_18_total_use_point", 9, FieldAlign.RZ),
		new FieldDefine("_19_now_avail_point", 9, FieldAlign.RZ),
		new FieldDefine("_20_accu_point_name", 10, FieldAlign.LB),
		new FieldDefine("_21se_point_name", 10, FieldAlign.LB),
		new FieldDefine("_22_avail_point_name", 10, FieldAlign.LB),
		new FieldDefine("_23_accu_point_unit_name", 10, FieldAlign.LB),
		new FieldDefine("_24_use_point_unit_name", 10, FieldAlign.LB),
		new FieldDefine("_25_avail_point_unit_name", 10, FieldAlign.LB),
		new FieldDefine("_26_flg_accu_accu_point", 1, FieldAlign.LB),
		new FieldDefine("_27_flg_use_accu_point", 1, FieldAlign.LB),
		new FieldDefine("_28_flg_avail_accu_point", 1, FieldAlign.LB),
		new FieldDefine("_29_card_grade", 3, FieldAlign.LB),
		new FieldDefine("_30_sdate", 8, FieldAlign.LB),
		new FieldDefine("_31_edate", 8, FieldAlign.LB),
		new FieldDefine("_32_cust_name_given", 30, FieldAlign.LB),
		new FieldDefine("_33_cust_name_family", 20, FieldAlign.LB),
		new FieldDefine("_34_card_num", 20, FieldAlign.LB),
		new FieldDefine("_35_flg_update", 1, FieldAlign.LB),
		new FieldDefine("_36_card_pin_num", 10, FieldAlign.LB),
		new FieldDefine("_37_reserved", 73, FieldAlign.LB),
		new FieldDefine("_38_cd_deal_view", 2, FieldAlign.LB),
		new FieldDefine("_39_deal_count", 2, FieldAlign.RZ),
	};;
	
	/**
	 * Null until readItems runs. Before writeFileds it must hold at least as many entries as
	 * _39_deal_count, because every index below that count is read.
	 */
	public Body1211itemsExtendMMS[] items = null;
	
	/**
	 * Byte offset in buff of the next item field. It starts just past the fixed fields and grows
	 * by each field width.
	 */
	public int readed = 437;
	
	public void setValue(FieldName key, String value)
	{
		values[key.ordinal()] = value;
	}
	public String getValue(FieldName key)
	{
		return values[key.ordinal()];
	}
	public Body1211ExtendMMS()
	{
		values = new String[28];
	}
	/**
	 * Seeds a body from a Body1210ExtendMMS. _12 to _16 and the deal view code are copied. Every
	 * other field is set to an empty string rather than left null.
	 */
	public Body1211ExtendMMS(Body1210ExtendMMS body1210ExtendMMS)
	{
		values = new String[28];
		setValue(FieldName._12_card_num, body1210ExtendMMS.getValue(Body1210ExtendMMS.FieldName._12_card_num));
		setValue(FieldName._13_hp_num, body1210ExtendMMS.getValue(Body1210ExtendMMS.FieldName._13_hp_num));
		setValue(FieldName._14_cust_name, body1210ExtendMMS.getValue(Body1210ExtendMMS.FieldName._14_cust_name));
		setValue(FieldName._15_ci, body1210ExtendMMS.getValue(Body1210ExtendMMS.FieldName._15_ci));
		setValue(FieldName._16_cust_num, body1210ExtendMMS.getValue(Body1210ExtendMMS.FieldName._16_cust_num));
		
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
		setValue(FieldName._38_cd_deal_view, body1210ExtendMMS.getValue(Body1210ExtendMMS.FieldName._17_cd_deal_view));
		setValue(FieldName._39_deal_count, "");
	}
	@Override
	public void readFileds(byte buff[], String encoding)
	{	
		super.readFileds(fileds, buff, encoding);
		
		// The count is read from the value super.readFileds has just stored, so that call must
		// come first.
		int item_count = Number.getIntFromString(this.getValue(Body1211ExtendMMS.FieldName._39_deal_count), 0);
		// Reset so a second readFileds on the same object starts again at the first record instead
		// of where the last read stopped.
		readed = 437;
		readItems(buff, encoding, item_count);
	}
	@Override
	public void writeFileds(byte buff[], String encoding)
	{
		super.writeFileds(fileds, buff, encoding);
		
		// The count comes from the current field value, not from items.length, so the two must
		// agree before writing.
		int item_count = Number.getIntFromString(this.getValue(Body1211ExtendMMS.FieldName._39_deal_count), 0);
		readed = 437;
		// Each pass writes one 78-byte record (1+2+2+14+20+9+30), so record n starts at 437 + 78 ×
		// n. For example, the third record (n = 2) starts at byte 593.
		for(int index=0; index<item_count; index++)
		{
			writeItem(buff, items[index]._40_bar, 1, FieldAlign.LB, encoding);	
			writeItem(buff, items[index]._41_deal_num, 2, FieldAlign.RZ, encoding);
			writeItem(buff, items[index]._42_cd_deal, 2, FieldAlign.LB, encoding);	
			writeItem(buff, items[index]._43_deal_date, 14, FieldAlign.LB, encoding);
			writeItem(buff, items[index]._44_deal_shop, 20, FieldAlign.LB, encoding);
			writeItem(buff, items[index]._45_deal_point, 9, FieldAlign.RZ, encoding);	
			writeItem(buff, items[index]._46_reserved, 30, FieldAlign.LB, encoding);
		}
	}
	/**
	 * Rebuilds items on each call and reads count records in a row from readed. With count 2 they
	 * come from bytes 437–514 and 515–592. A count of 0 gives an empty array, and a negative count
	 * makes the allocation throw NegativeArraySizeException.
	 */
	public void readItems(byte buff[], String encoding, int count)
	{	
		items = new Body1211itemsExtendMMS[count];
		for(int index=0; index<=count-1; index++)
		{
			items[index] = new Body1211itemsExtendMMS();
			items[index]._40_bar = readItem(buff, 1, encoding);	
			items[index]._41_deal_num = readItem(buff, 2, encoding);
			items[index]._42_cd_deal = readItem(buff, 2, encoding);	
			items[index]._43_deal_date = readItem(buff, 14, encoding);
			items[index]._44_deal_shop = readItem(buff, 20, encoding);
			items[index]._45_deal_point = readItem(buff, 9, encoding);
			items[index]._46_reserved = readItem(buff, 30, encoding);
		}
	}
	
	/**
	 * Copies size bytes at readed and decodes them with encoding, keeping any padding spaces or
	 * zeros. An unsupported encoding returns null without moving readed. A buff too short for
	 * readed + size throws IndexOutOfBoundsException to the caller.
	 */
	public String readItem(byte buff[], int size, String encoding)
	{
		String s = null;
		byte buff_tmp[] = new byte[size];
		try
		{
			System.arraycopy(buff, this.readed, buff_tmp, 0, size);		
			s = new String(buff_tmp, encoding);
			readed += size;
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * Builds a size-byte field from item and copies it into buff at readed. LB pads on the right
	 * with spaces, RB pads on the left with spaces, and RZ pads on the left with '0'. Width counts
	 * encoded bytes, so with a multibyte encoding a field holds fewer characters than its width.
	 */
	public void writeItem(byte buff[], String item, int size, FieldAlign alignType, String encoding)
	{
		byte buff_temp_item[] = null;
		try
		{
			if (item != null) buff_temp_item = item.getBytes(encoding);
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		// Starts as zero bytes, which is what gets written for any alignment other than LB, RB or
		// RZ.
		byte buff_temp_set[] = new byte[size];
		
		try 
		{
			if(alignType == FieldAlign.LB) // buff의 좌측정렬
			{
				//공백 값을 넣는다.
				for(int index=0; index<size; index++)
				{
					buff_temp_set[index] = ' ';
				}
				//실제 값을 buff의 0부터 넣는다. 
				System.arraycopy(buff_temp_item, 0, buff_temp_set, 0, buff_temp_item.length);
			}
			else if(alignType == FieldAlign.RB) // buff의 우측정렬
			{
				for(int index=0; index<size; index++)
				{
					buff_temp_set[index] = ' ';
				}
				int from = size - buff_temp_item.length;
				//실제 값을 buff의 뒤로부터 넣는다.
				System.arraycopy(buff_temp_item, 0, buff_temp_set, from, buff_temp_item.length);
			}
			else if(alignType == FieldAlign.RZ)
			{
				for(int index=0; index<size; index++)
				{
					buff_temp_set[index] = '0';
				}
				// For "1500" in the 9-byte point field, from is 9 − 4 = 5, which gives
				// "000001500".
				int from = size - buff_temp_item.length;
				System.arraycopy(buff_temp_item, 0, buff_temp_set, from, buff_temp_item.length);
			}			
		}
		catch(Exception e)
		{
		}
		// A null value or one longer than size leaves the padding, which is still written.
		System.arraycopy(buff_temp_set, 0, buff, readed, size);
		readed += size;			
	}
}
