/*
 * Reply body of 509 bytes (88+20+1+200+200) whose copying constructor echoes three fields of a
 * Body3100 request back. Serialization goes through Body's shared routines with the static field
 * table, and values are indexed by FieldName ordinal.
 */
package kr.co.lorvario.packet;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;

public class Body3101 extends Body {

  /**************************************************************                                        
   * 회원 카드 정보 전송 응답                                                                       
   **************************************************************/

  public static FieldDefine[] fileds = new FieldDefine[] {
      new FieldDefine("_12_ci", 88, FieldAlign.LB),
      new FieldDefine("_13_onebarcode_card_num", 20, FieldAlign.LB),
      new FieldDefine("_14_flg_activity", 1, FieldAlign.LB),
      new FieldDefine("_15_response_msg", 200, FieldAlign.LB),
      new FieldDefine("_16_reserved", 200, FieldAlign.LB), };

  public enum FieldName {
    _12_ci, _13_onebarcode_card_num, _14_flg_activity, _15_response_msg, _16_reserved
  }

  public Body3101() {
    values = new String[FieldName.values().length];
  }

  /**
   * Copies the request's _17_ci, _18_onebarcode_card_num and _22_flg_activity into this reply's
   * first three slots and sets the message and reserved slots to empty strings, so every slot is
   * assigned. A null request fails at its first getValue call.
   */
  public Body3101(Body3100 body3100) {
    values = new String[FieldName.values().length];
    
    setValue(FieldName._12_ci,      body3100.getValue(Body3100.FieldName._17_ci));
    setValue(FieldName._13_onebarcode_card_num,      body3100.getValue(Body3100.FieldName._18_onebarcode_card_num));
    setValue(FieldName._14_flg_activity,      body3100.getValue(Body3100.FieldName._22_flg_activity));
    setValue(FieldName._15_response_msg, "");
    setValue(FieldName._16_reserved, "");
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
