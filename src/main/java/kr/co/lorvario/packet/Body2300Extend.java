/*
 * Encodes and decodes the same body shape as Body2300, but with a 20-byte card number, so each
 * item takes 89 bytes instead of 85. The 122-byte header goes through the inherited table-driven
 * reader and writer. The item block uses the shared readed cursor, which readFileds and
 * writeFileds both reset to 122 after taking the count from the header. Items are kept as
 * Body2300items, so they hold the same fields as the shorter layout.
 */
package kr.co.lorvario.packet;

import java.io.UnsupportedEncodingException;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;
import kr.co.lorvario.util.common.Number;

//발급요청
public class Body2300Extend extends Body
{
	/**
	 * Uses the enum ordinal as the values index, so _12_coupon_id is slot 0.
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
	public Body2300items[] items = null;
	
	//offset...
	public int readed = 20+100+2;
	public Body2300Extend()
	{
		values = new String[4];
	}
	
	@Override
	public void writeFileds(byte[] packet, String charsetName) 
	{
		//순차적인것 먼저...
		super.writeFileds(fileds, packet, charsetName);
		// Parses the coupon count from the header value, with 0 as the second argument to the
		// parser.
		int count = Number.getIntFromString(this.getValue(FieldName._14_coupon_count), 0);
		// Resets the cursor to the end of the 20+100+2 header, so the item offsets don't depend on
		// an earlier read or write.
		readed = 20+100+2;
		// Each item is 1+20+12+30+8+8+10 = 89 bytes, so two items end at byte 300; items needs at
		// least count entries.
		for(int i=0;i<count;i++)
		{
			writeItem(packet,items[i]._15_bar,1	,FieldAlign.LB,charsetName);
			// This 20-byte width is what separates this layout from Body2300; readItems must use
			// the same width.
			writeItem(packet,items[i]._16_card_num,20,FieldAlign.LB,charsetName);
			writeItem(packet,items[i]._17_hp_num,12	,FieldAlign.LB,charsetName);
			writeItem(packet,items[i]._18_coupon_num,30	,FieldAlign.LB,charsetName);
			writeItem(packet,items[i]._19_coupon_sdate,8	,FieldAlign.LB,charsetName);
			writeItem(packet,items[i]._20_coupon_edate,8	,FieldAlign.RZ,charsetName);
			writeItem(packet,items[i]._21_reserved,10	,FieldAlign.LB,charsetName);	
		}
	}

	@Override
	public void readFileds(byte[] packet, String charsetName) 
	{
		//순차적인것 먼저...
		super.readFileds(fileds, packet, charsetName);
		// The count must be parsed after super.readFileds has filled values from the packet.
		int count = Number.getIntFromString(this.getValue(FieldName._14_coupon_count), 0);
		readed = 20+100+2;
		readItems(packet, charsetName, count);
	}

	public void readItems(byte[] packet, String charsetName,int count)
	{
		// The array is replaced on every read, and its length equals the header count.
		items = new Body2300items[count];
		for(int i=0;i<count;i++)
		{
			items[i] = new Body2300items();
			items[i]._15_bar = readItem(packet, 1, charsetName);
			// Reads 20 bytes to match writeFileds, keeping every later field in the item aligned.
			items[i]._16_card_num = readItem(packet, 20, charsetName);
			items[i]._17_hp_num = readItem(packet, 12, charsetName);
			items[i]._18_coupon_num = readItem(packet, 30, charsetName);
			items[i]._19_coupon_sdate = readItem(packet, 8, charsetName);
			items[i]._20_coupon_edate = readItem(packet, 8, charsetName);
			items[i]._21_reserved = readItem(packet, 10, charsetName);	
		}
	}

	public String readItem(byte[] packet, int length, String charsetName)
	{
		String temp = null;
		byte[] buff = new byte[length];
		try{
			// A packet shorter than readed plus length throws here, because only the encoding
			// exception is caught.
			System.arraycopy(packet, readed, buff, 0, buff.length);
			temp = new String(buff, charsetName);
			// With an unknown charset the method returns null and leaves readed unchanged.
			readed += length;
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		return temp;
	}
	
	/**
	 * Pads to length: LB spaces on the right, RB spaces on the left, RZ '0' on the left. A value
	 * that is too long, null, or in an unknown charset leaves the padding; the cursor always
	 * advances by length.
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

				// "7" in a 2-byte field starts at offset 1 and gives "07".
				System.arraycopy(data, 0, buff, buff.length-data.length		, data.length);	
			}
		}catch(Exception e){
			// do nothing
		}	
		System.arraycopy(buff,0,packet,readed,length);
		// The cursor moves by the full field width even when only padding was written.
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
