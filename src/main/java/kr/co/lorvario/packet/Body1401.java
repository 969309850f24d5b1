/*
 * Handles a message body made of a 164-byte fixed header followed by a list of 171-byte entries.
 * The Body superclass handles the header with the fileds table, and the entries go through
 * readItems, readItem and writeItem. Those three move the shared readed cursor forward field by
 * field. Both readFileds and writeFileds restart the cursor at 164 and size the list from the
 * _16_list_count header value, so items must hold that many entries before writing.
 */
package kr.co.lorvario.packet;

import java.io.UnsupportedEncodingException;

import kr.co.lorvario.util.common.Number;

public class Body1401 extends kr.co.lorvario.packet.Body{
	public enum FieldName{
		_12_card_num,
		_13_hp_num,
		_14_cust_name,
		_15_reserved,
		_16_list_count
	}
	
	/**
	 * Filled by readItems or set by the caller; writeFileds reads it up to the header count.
	 */
	public Body1401items[] items = null;
	/**
	 * Offset where the list starts: 20+12+30+100+2 = 164.
	 */
	public int readed = 164;
	
	public static FieldDefine[] fileds = {
		new FieldDefine("_12_card_num", 20, FieldDefine.FieldAlign.LB),
		new FieldDefine("_13_hp_num", 12, FieldDefine.FieldAlign.LB),
		new FieldDefine("_14_cust_name", 30, FieldDefine.FieldAlign.LB),
		new FieldDefine("_15_reserved", 100, FieldDefine.FieldAlign.LB),
		new FieldDefine("_16_list_count", 2, FieldDefine.FieldAlign.RZ)
	};
	
	public Body1401(){
		values = new String[FieldName.values().length];
	}
	
	public Body1401(Body1400 body1400){
		values = new String[FieldName.values().length];
		
		setValue(FieldName._12_card_num, body1400.getValue(Body1400.FieldName._12_card_num));
		setValue(FieldName._13_hp_num, body1400.getValue(Body1400.FieldName._13_hp_num));
		setValue(FieldName._14_cust_name, body1400.getValue(Body1400.FieldName._14_cust_name));
		
		setValue(FieldName._15_reserved, "");
		// Reserved and list count start as empty strings, and items stays null until readItems
		// runs or the caller sets it.
		setValue(FieldName._16_list_count, "");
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
	
		// Example: "02" gives 2 entries of 1+2+30+8+100+30 = 171 bytes each, occupying bytes 164
		// through 505.
		int count = Number.getIntFromString(getValue(FieldName._16_list_count), 0);
		
		readed = 164;
		readItems(bytes, charSet, count);
	}
	
	@Override
	public void writeFileds(byte[] bytes, String charSet){
		super.writeFileds(fileds, bytes, charSet);
		
		int count = Number.getIntFromString(getValue(FieldName._16_list_count), 0);
		
		// Without this reset a second write would continue from wherever the last call left the
		// cursor.
		readed = 164;
		for(int i=0; i<count; i++){
			writeItem(bytes, items[i]._17_bar, 1, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._18_deal_num, 2, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._19_ticket_num, 30, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._20_sdate, 8, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._21_FirstTrav, 100, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._22_reserved, 30, FieldDefine.FieldAlign.LB, charSet);
		}
	}
	
	public void readItems(byte[] bytes, String charSet, int count){
		// A zero count yields an empty array and consumes no bytes.
		items = new Body1401items[count];
		
		for(int i=0; i<=(count-1); i++){
			items[i] = new Body1401items();
			
			items[i]._17_bar = readItem(bytes, 1, charSet);
			items[i]._18_deal_num = readItem(bytes, 2, charSet);
			items[i]._19_ticket_num = readItem(bytes, 30, charSet);
			items[i]._20_sdate = readItem(bytes, 8, charSet);
			items[i]._21_FirstTrav = readItem(bytes, 100, charSet);
			items[i]._22_reserved = readItem(bytes, 30, charSet);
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
	 * LB pads on the right with spaces; RB and RZ right-align with spaces or zeros. A null or
	 * over-long value leaves the field as padding.
	 */
	public void writeItem(byte[] bytes, String value, int size, FieldDefine.FieldAlign align, String charSet){
		byte[] tmp = null;
		try{
			// size is measured in encoded bytes, so a multibyte value can overflow a field its
			// character count would fit.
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
		// Advances readed by size even when the value was not copied.
		System.arraycopy(buffer, 0, bytes, readed, size);
		readed = readed+size;
	}
}
