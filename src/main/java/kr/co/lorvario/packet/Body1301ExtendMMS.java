/*
 * Handles a message body made of a 56-byte fixed header followed by a variable list of 135-byte
 * coupon items. The Body superclass handles the header through the fileds table, and the item list
 * is handled here by readItems, readItem and writeItem. Those three share the readed cursor, which
 * holds the byte offset of the next item field. readFileds and writeFileds both reset that cursor
 * to 56 and take the item count from the _16_coupon_count header value, so that value must agree
 * with the items array before writing.
 */
package kr.co.lorvario.packet;

import java.io.UnsupportedEncodingException;

import kr.co.lorvario.util.common.Number;

public class Body1301ExtendMMS extends kr.co.lorvario.packet.Body {
	public enum FieldName{
		_12_coupon_type,
		_13_card_num,
		_14_hp_num,
		_15_coupon_id,
		_16_coupon_count
	}
	
	/**
	 * Filled by readItems, or set by the caller before writeFileds, which indexes it up to the
	 * header count.
	 */
	public Body1301itemsExtendMMS[] items = null;
	/**
	 * Byte offset of the next item field; 56 is the header length 2+20+12+20+2, where the list
	 * starts.
	 */
	public int readed = 56;
	
	public static FieldDefine[] fileds = {
		new FieldDefine("_12_coupon_type", 2, FieldDefine.FieldAlign.LB),
		new FieldDefine("_13_card_num", 20, FieldDefine.FieldAlign.LB),
		new FieldDefine("_14_hp_num", 12, FieldDefine.FieldAlign.LB),
		new FieldDefine("_15_coupon_id", 20, FieldDefine.FieldAlign.LB),
		new FieldDefine("_16_coupon_count", 2, FieldDefine.FieldAlign.RZ)
	};
	
	public Body1301ExtendMMS(){
		values = new String[FieldName.values().length];
	}
	
	public Body1301ExtendMMS(Body1300ExtendMMS body1300){
		values = new String[FieldName.values().length];
		
		setValue(FieldName._12_coupon_type, body1300.getValue(Body1300ExtendMMS.FieldName._12_coupon_type));
		setValue(FieldName._13_card_num, body1300.getValue(Body1300ExtendMMS.FieldName._13_card_num));
		setValue(FieldName._14_hp_num, body1300.getValue(Body1300ExtendMMS.FieldName._14_hp_num));
		setValue(FieldName._15_coupon_id, body1300.getValue(Body1300ExtendMMS.FieldName._15_coupon_id));
		setValue(FieldName._16_coupon_count, body1300.getValue(Body1300ExtendMMS.FieldName._16_coupon_count));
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
	
		// For example, a count field of "03" gives 3 items of 1+2+16+8+8+100 = 135 bytes each,
		// filling bytes 56 through 460.
		int count = Number.getIntFromString(getValue(FieldName._16_coupon_count), 0);
		
		// Resetting the cursor lets the same object be read again; without it a second call would
		// start past the previous list.
		readed = 56;
		readItems(bytes, charSet, count);
	}
	
	@Override
	public void writeFileds(byte[] bytes, String charSet){
		super.writeFileds(fileds, bytes, charSet);
		
		// The count comes from the header value, not from items.length, so items must hold at
		// least that many entries.
		int count = Number.getIntFromString(getValue(FieldName._16_coupon_count), 0);
		
		readed = 56;
		for(int i=0; i<count; i++){
			writeItem(bytes, items[i]._17_bar, 1, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._18_coupon_seq, 2, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._19_coupon_num, 16, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._20_start_date, 8, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._21_end_date, 8, FieldDefine.FieldAlign.LB, charSet);
			writeItem(bytes, items[i]._22_reserved, 100, FieldDefine.FieldAlign.LB, charSet);
		}
	}
	
	public void readItems(byte[] bytes, String charSet, int count){
		// A count of zero gives an empty array and reads no bytes.
		items = new Body1301itemsExtendMMS[count];
		
		for(int i=0; i<=(count-1); i++){
			items[i] = new Body1301itemsExtendMMS();
			
			items[i]._17_bar = readItem(bytes, 1, charSet);
			items[i]._18_coupon_seq = readItem(bytes, 2, charSet);
			items[i]._19_coupon_num = readItem(bytes, 16, charSet);
			items[i]._20_start_date = readItem(bytes, 8, charSet);
			items[i]._21_end_date = readItem(bytes, 8, charSet);
			items[i]._22_reserved = readItem(bytes, 100, charSet);
		}
	}
	
	/**
	 * Copies size bytes at the cursor and decodes them with charSet, keeping any padding in the
	 * text, so bytes must hold at least readed+size bytes. If the charset is unsupported it
	 * returns null and leaves the cursor in place, which shifts every later field.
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
	 * A null or over-long value leaves the field as padding. LB pads on the right with spaces, RB
	 * pads on the left with spaces, RZ pads on the left with '0'.
	 */
	public void writeItem(byte[] bytes, String value, int size, FieldDefine.FieldAlign align, String charSet){
		byte[] tmp = null;
		try{
			// Widths count encoded bytes, so a value whose encoding is longer than size counts as
			// over-long even if it has fewer characters.
			if(value != null) tmp = value.getBytes(charSet);
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		
		byte[] buffer = new byte[size];
		
		// An align other than LB, RB or RZ leaves the field as zero bytes.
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
		// readed always moves forward by size, even when the value was not copied.
		System.arraycopy(buffer, 0, bytes, readed, size);
		readed = readed+size;
	}
}
