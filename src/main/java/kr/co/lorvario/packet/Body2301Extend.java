/*
 * Encodes and decodes the wider form of Body2301, in which the card number takes 20 bytes, so each
 * Body2301items block is 98 bytes after the 122-byte header. The header is handled by the
 * inherited table-driven reader and writer. The item fields are handled here with the shared
 * readed cursor, which readFileds and writeFileds reset to 122 before the loop. The second
 * constructor builds one from a Body2300Extend by copying the coupon id and count and blanking
 * reserved; items is left null.
 */
package kr.co.lorvario.packet;

import java.io.UnsupportedEncodingException;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;
import kr.co.lorvario.util.common.Number;

public class Body2301Extend extends Body
{
	/**
	 * Indexes values by enum ordinal, so _13_reserved is slot 1.
	 */
	public void setValue(FieldName field, String value) { values[field.ordinal()]=value; }
	public String getValue(FieldName field) { return values[field.ordinal()]; }

	// 필드명과 타입정의..
	public static FieldDefine[] fileds = {
		new FieldDefine("_12_coupon_id",20, FieldAlign.LB), 
		new FieldDefine("_13_reserved",100, FieldAlign.LB),
		new FieldDefine("_14_coupon_count",2, FieldAlign.RZ)
	};

	//Non Offset...
	public Body2301items[] items = null;
	
	//offset...
	public int readed = 20+100+2;
	
	public Body2301Extend()
	{
		// Sizes values from the enum, giving three slots.
		values = new String[FieldName.values().length];		
	}
	
	public Body2301Extend(Body2300Extend src)
	{
		values = new String[FieldName.values().length];	
		//복사해온다...
		setValue(FieldName._12_coupon_id,src.getValue(Body2300Extend.FieldName._12_coupon_id));
		// reserved는 초기화 해준다.
		setValue(FieldName._13_reserved,"");
		// Only the count string is copied; items must still be assigned before writeFileds when
		// that count is above 0.
		setValue(FieldName._14_coupon_count,src.getValue(Body2300Extend.FieldName._14_coupon_count));
	}
	
	
	@Override
	public void writeFileds(byte[] packet, String charsetName) 
	{
		//순차적인것 먼저...
		super.writeFileds(fileds, packet, charsetName);
		// Parses the header count, with 0 as the second argument to the parser.
		int count = Number.getIntFromString(this.getValue(FieldName._14_coupon_count), 0);
		// Resets the cursor to the first byte after the 122-byte header, so each call writes items
		// from the same offset.
		readed = 20+100+2;
		// Each item is 1+20+12+30+1+4+20+10 = 98 bytes, so two items end at byte 318.
		for(int i=0;i<count;i++)
		{
			writeItem(packet,items[i]._15_bar,1	,FieldAlign.LB,charsetName);
			// This 20-byte width separates this layout from Body2301, and readItems must read the
			// same width.
			writeItem(packet,items[i]._16_card_num,20,FieldAlign.LB,charsetName);
			writeItem(packet,items[i]._17_hp_num,12	,FieldAlign.LB,charsetName);
			writeItem(packet,items[i]._18_coupon_num,30	,FieldAlign.LB,charsetName);
			writeItem(packet,items[i]._19_flg_issued,1	,FieldAlign.LB,charsetName);
			writeItem(packet,items[i]._20_cd_fail,4	,FieldAlign.RZ,charsetName);
			// The issue number is right-aligned in 20 bytes with leading zeros, so "42" becomes
			// eighteen zeros followed by "42".
			writeItem(packet,items[i]._21_issue_num,20	,FieldAlign.RZ,charsetName);	
			writeItem(packet,items[i]._22_reserved,10	,FieldAlign.LB,charsetName);
		}
	}

	@Override
	public void readFileds(byte[] packet, String charsetName) 
	{
		//순차적인것 먼저...
		super.readFileds(fileds, packet, charsetName);
		// super.readFileds must run first so that the count is read from the packet rather than
		// from stale values.
		int count = Number.getIntFromString(this.getValue(FieldName._14_coupon_count), 0);
		readed = 20+100+2;
		// readItems continues from readed, so the reset above fixes where the items begin.
		readItems(packet, charsetName, count);
	}

	public void readItems(byte[] packet, String charsetName,int count)
	{
		// A count of 0 gives an empty array, and each read replaces the previous array.
		items = new Body2301items[count];
		for(int i=0;i<count;i++)
		{
			items[i] = new Body2301items();
			items[i]._15_bar = readItem(packet, 1, charsetName);
			// Reads 20 bytes to match the width writeFileds uses, keeping every later item field
			// aligned.
			items[i]._16_card_num = readItem(packet, 20, charsetName);
			items[i]._17_hp_num = readItem(packet, 12, charsetName);
			items[i]._18_coupon_num = readItem(packet, 30, charsetName);
			items[i]._19_flg_issued = readItem(packet, 1, charsetName);
			items[i]._20_cd_fail = readItem(packet, 4, charsetName);
			items[i]._21_issue_num = readItem(packet, 20, charsetName);
			items[i]._22_reserved = readItem(packet, 10, charsetName);	
		}
	}

	public String readItem(byte[] packet, int length, String charsetName)
	{
		String temp = null;
		byte[] buff = new byte[length];
		try{
			// A packet shorter than readed plus length throws out of this method, since only the
			// encoding exception is caught.
			System.arraycopy(packet, readed, buff, 0, buff.length);
			temp = new String(buff, charsetName);
			// An unknown charset returns null and leaves the cursor where it was.
			readed += length;
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		return temp;
	}
	
	/**
	 * Pads to length: LB spaces on the right, RB spaces on the left, RZ '0' on the left. A value
	 * that is too long, null, or in an unknown charset leaves the padding.
	 */
	public void writeItem(byte[] packet, String value, int length, FieldAlign align, String charsetName)
	{
		byte[] data = null;
		try{
			if(value != null) data = value.getBytes(charsetName);
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		byte[] buff = new byte[length];
		try{		
			if(align == FieldAlign.LB)
			{
				for(int i=0;i<buff.length;i++)
					buff[i] = 0x20;

				// "AB" in a 4-byte field gives "AB" followed by two spaces.
				System.arraycopy(data, 0, buff, 0		, data.length);
			}
			else if(align == FieldAlign.RB)
			{
				for(int i=0;i<buff.length;i++)
					buff[i] = 0x20;

				System.arraycopy(data, 0, buff, buff.length-data.length		, data.length);
			}
			else if(align == FieldAlign.RZ)
			{
				for(int i=0;i<buff.length;i++)
					buff[i] = 0x30;

				// "12" in a 4-byte field starts at offset 2 and gives "0012".
				System.arraycopy(data, 0, buff, buff.length-data.length		, data.length);	
			}
		}catch(Exception e){
			// do nothing
		}	
		System.arraycopy(buff,0,packet,readed,length);
		// The cursor moves by the full width even when only padding was written, so later fields
		// stay aligned.
		readed+=length;
	}

	//이게 보기 좋다...
	public enum FieldName
	{
		_12_coupon_id, 
		_13_reserved,
		_14_coupon_count
	}
}
