/*
 * Holds the five fixed-width text fields of a 166-byte body (20+30+8+8+100) and passes its static
 * field table to Body's shared read and write routines. Values live in the inherited values array,
 * indexed by FieldName ordinal.
 */
package kr.co.lorvario.packet;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;

public class Body2330 extends Body {

  /**************************************************************                                        
   * 쿠폰 전송                                                                         
   **************************************************************/

  public static FieldDefine[] fileds = new FieldDefine[] {
      new FieldDefine("_12_coupon_id", 20, FieldAlign.LB),
      new FieldDefine("_13_coupon_num", 30, FieldAlign.LB),
      new FieldDefine("_14_coupon_sdate", 8, FieldAlign.LB),
      new FieldDefine("_15_coupon_edate", 8, FieldAlign.LB),
      new FieldDefine("_16_reserved", 100, FieldAlign.LB), };

  public enum FieldName {
    _12_coupon_id, _13_coupon_num, _14_coupon_sdate, _15_coupon_edate, _16_reserved
  }

  public Body2330() {
    values = new String[FieldName.values().length];
  }

  public void setValue(FieldName name, String value) {
    values[name.ordinal()] = value;
  }

  public String getValue(FieldName name) {
    return values[name.ordinal()];
  }

  @Override
  public void readFileds(byte[] data, String encoding) {
    super.readFileds(fileds, data, encoding);
  }

  @Override
  public void writeFileds(byte[] data, String encoding) {
    super.writeFileds(fileds, data, encoding);
  }
}
