/*
 * Maps a body that is a single 100-byte reserved field, handled by the inherited table-driven
 * reader and writer. The constructor that takes a Body2320 builds one with that field set to an
 * empty string.
 */
package kr.co.lorvario.packet;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;

public class Body2321 extends Body
{
	public void setValue(FieldName field, String value) { values[field.ordinal()]=value; }
	public String getValue(FieldName field) { return values[field.ordinal()]; }

	// 필드명과 타입정의..
	public static FieldDefine[] fileds = {
		new FieldDefine("_12_reserved",100 , FieldAlign.LB)
	};
	
	public Body2321()
	{
		// Sizes values to the single enum constant.
		values = new String[FieldName.values().length];
	}
	
	public Body2321(Body2320 src)
	{
		values = new String[FieldName.values().length];	
		// Only the reserved field is set, and it is set to an empty string.
		setValue(FieldName._12_reserved,"");						
	}
	
	@Override
	public void writeFileds(byte[] packet, String charsetName) 
	{
		super.writeFileds(fileds, packet, charsetName);
	}

	@Override
	public void readFileds(byte[] packet, String charsetName) 
	{
		super.readFileds(fileds, packet, charsetName);
	}

	//이게 보기 좋다...
	public enum FieldName
	{
		_12_reserved
	}
}
