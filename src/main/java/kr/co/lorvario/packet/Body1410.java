/*
 * Describes a 162-byte body of four left-aligned fields (20+12+30+100), read and written by the
 * Body superclass through the fileds table. The enum matches the table order, and its ordinal
 * indexes values. Body1411 copies the card, phone and name fields.
 */
package kr.co.lorvario.packet;

public class Body1410 extends kr.co.lorvario.packet.Body{
	public enum FieldName {
		_12_card_num,
		_13_hp_num,
		_14_cust_name,
		_15_reserved
	}
	
	public static FieldDefine[] fileds = {
			new FieldDefine("_12_card_num", 20, FieldDefine.FieldAlign.LB),
			new FieldDefine("_13_hp_num", 12, FieldDefine.FieldAlign.LB),
			new FieldDefine("_14_cust_name", 30, FieldDefine.FieldAlign.LB),
			new FieldDefine("_15_reserved", 100, FieldDefine.FieldAlign.LB)
	};
	
	public Body1410(){
		values = new String[FieldName.values().length];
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
	}
	
	@Override
	public void writeFileds(byte[] bytes, String charSet){
		super.writeFileds(fileds, bytes, charSet);	
	}
	
	
}
