/*
 * Handles a message body made of a 564-byte fixed header followed by a list of 538-byte entries.
 * The Body superclass handles the header with the fileds table. readItems, readItem and writeItem
 * handle each entry field by field, advancing the shared readed cursor. readFileds and writeFileds
 * both restart that cursor at 564 and size the list from the _17_list_count header value, so the
 * caller must fill items with that many entries before writing. Unlike the other list fields, each
 * entry's deal number is written zero-padded on the left.
 */
package kr.co.lorvario.packet;

import java.io.UnsupportedEncodingException;

import kr.co.lorvario.util.common.Number;

public class Body1411 extends kr.co.lorvario.packet.Body{
	public enum FieldName{
		_12_card_num,
		_13_hp_num,
		_14_cust_name,
		_15_note,
		_16_reserved,
		_17_list_count
	}
	
	/**
	 * Set by readItems or by the caller; writeFileds indexes it up to the header count, not
	 * items.length.
	 */
	public Body1411items[] items = null;
	/**
	 * Offset where the list starts: 20+12+30+400+100+2 = 564.
	 */
	public int readed = 564;
	
	public static FieldDefine[] fileds = {
		new FieldDefine("_12_card_num", 20, FieldDefine.FieldAlign.LB),
		new FieldDefine("_13_hp_num", 12, FieldDefine.FieldAlign.LB),
		new FieldDefine("_14_cust_name", 30, FieldDefine.FieldAlign.LB),
		new FieldDefine("_15_note", 400, FieldDefine.FieldAlign.LB),
		new FieldDefine("_16_reserved", 100, FieldDefine.FieldAlign.LB),
		new FieldDefine("_17_list_count", 2, FieldDefine.FieldAlign.RZ)
	};
	
	public Body1411(){
		values = new String[FieldName.values().length];
	}
	
	public Body1411(Body1410 body1410){
		values = new String[FieldName.values().length];
		
		setValue(FieldName._12_card_num, body1410.getValue(Body1410.FieldName._12_card_num));
		setValue(FieldName._13_hp_num, body1410.getValue(Body1410.FieldName._13_hp_num));
		setValue(FieldName._14_cust_name, body1410.getValue(Body1410.FieldName._14_cust_name));
		
		setValue(FieldName._15_note, "");
		setValue(FieldName._16_reserved, "");
		// Note, reserved and list count start as empty strings, and items stays null until
		// readItems runs or the caller sets it.
		setValue(FieldName._17_list_count, "");
	}
	
	public void setValue(FieldName name, String value){
		values[name.ordinal()] = value;
	}
	
	public String getValue(FieldName name){
		return values[name.ordinal()];
	}
	
	@Override
	public void readFileds(byte[] bytes, String charSet) {
		super.readFileds(fileds, bytes, charSet);
	
		// Example: "02" gives 2 entries of 538 bytes each, occupying bytes 564 through 1639.
		int count = Number.getIntFromString(getValue(FieldName._17_list_count), 0);
		
		// Restarting at 564 lets the same object be read or written more than once.
		readed = 564;
		readItems(bytes, charSet, count);
	}
	
	@Override
	public void writeFileds(byte[] bytes, String charSet){
		super.writeFileds(fileds, bytes, charSet);
		
		// The count is read from the header, so it must not exceed items.length.
		int count = Number.getIntFromString(getValue(FieldName._17_list_count), 0);
		
		readed = 564;
		for(int i=0; i<count; i++){  
			writeItem(bytes, items[i]._17_bar, 1, FieldDefine.FieldAlign.LB, charSet);
			// RZ right-aligns with zeros, so "5" is written as "05".
			writeItem(bytes, items[i]._18_deal_num, 2, FieldDefine.FieldAlign.RZ, charSet);
			writeItem(bytes, items[i]._19_priority_flag, 1, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._20_url, 200, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._21_reserve_num, 30, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._22_cust_nume, 30, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._23_flight_num, 30, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._24_section, 100, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._25_boarding_date, 12, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._26_start_date, 12, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._27_seat_num, 20, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._28_reserved, 100, FieldDefine.FieldAlign.LB, charSet);
		}
	}
      
	public void readItems(byte[] bytes, String charSet, int count){
		// A zero count gives an empty array and reads nothing.
		items = new Body1411items[count];
		
		// Each pass reads 1+2+1+200+30+30+30+100+12+12+20+100 = 538 bytes, the same widths and
		// order writeFileds uses.
		for(int i=0; i<=(count-1); i++){
			items[i] = new Body1411items();
			
			items[i]._17_bar = readItem(bytes, 1, charSet);
			items[i]._18_deal_num = readItem(bytes, 2, charSet);
			items[i]._19_priority_flag = readItem(bytes, 1, charSet);
			items[i]._20_url = readItem(bytes, 200, charSet);
			items[i]._21_reserve_num = readItem(bytes, 30, charSet);
			items[i]._22_cust_nume = readItem(bytes, 30, charSet);
			items[i]._23_flight_num = readItem(bytes, 30, charSet);
			items[i]._24_section = readItem(bytes, 100, charSet);
			items[i]._25_boarding_date = readItem(bytes, 12, charSet);
			items[i]._26_start_date = readItem(bytes, 12, charSet);
			items[i]._27_seat_num = readItem(bytes, 20, charSet);
			items[i]._28_reserved = readItem(bytes, 100, charSet);
		}
	}
	
	/**
	 * Decodes size bytes at the cursor with charSet, padding included; bytes must be at least
	 * readed+size long. On an unsupported charset it returns null and leaves the cursor in place,
	 * so every later field is read from a shifted offset.
	 */
	public String readItem(byte[] bytes, int size, String charSet){
		String value = null;
		byte[] buffer = new byte[size];
		
		try{
			System.arraycopy(bytes, readed, buffer, 0, size);
			value = new String(buffer, charSet);
			readed = readed + size;
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		
		return value;
	}
	
	/**
	 * Shared padding logic: LB pads on the right with spaces, RB on the left with spaces, RZ on
	 * the left with zeros. A null or over-long value leaves the field as padding.
	 */
	public void writeItem(byte[] bytes, String value, int size, FieldDefine.FieldAlign align, String charSet){
		byte[] tmp = null;
		try{
			// size counts encoded bytes, so a value whose encoding is longer than the field counts
			// as over-long even if its character count fits.
			if(value != null) tmp = value.getBytes(charSet);
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		
		byte[] buffer = new byte[size];
		
		// An align outside LB, RB and RZ leaves the field as zero bytes.
		try{
			if(align == FieldDefine.FieldAlign.LB){
				for(int i=0; i<size; i++){
					buffer[i] = ' ';
				}
			
				System.arraycopy(tmp, 0, buffer, 0, tmp.length);
			}else if(align == FieldDefine.FieldAlign.RB){
				for(int i=0; i<size; i++){
					buffer[i] = ' ';
				}
				
				System.arraycopy(tmp, 0, buffer, buffer.length - tmp.length, tmp.length);
			}else if(align == FieldDefine.FieldAlign.RZ){
				for(int i=0; i<size; i++){
					buffer[i] = '0';
				}
				
				System.arraycopy(tmp, 0, buffer, buffer.length - tmp.length, tmp.length);
			}
		}catch(Exception e){
			
		}
		// readed always advances by size, so the field order here must match readItems.
		System.arraycopy(buffer, 0, bytes, readed, size);
		readed = readed+size;
	}
}
