/*
 * Holds twelve fixed-width fields totalling 392 bytes (30+1+8+12+20+88+20+10+1+1+1+200), all
 * left-aligned with blank padding, and passes its static field table to Body's shared read and
 * write routines. Callers fill or read fields through the FieldName enum, whose ordinals index the
 * inherited values array. Body3101's copying constructor reads three of these fields to build its
 * reply.
 */
package kr.co.lorvario.packet;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;

public class Body3100 extends Body {

  /**************************************************************                                        
   * 회원 카드 정보 전송                                                                         
   **************************************************************/

  public static FieldDefine[] fileds = new FieldDefine[] {
      new FieldDefine("_12_cust_name", 30, FieldAlign.LB),
      new FieldDefine("_13_cd_sex", 1, FieldAlign.LB),
      new FieldDefine("_14_birthday", 8, FieldAlign.LB),
      new FieldDefine("_15_hp_num", 12, FieldAlign.LB),
      new FieldDefine("_16_membership_card_num", 20, FieldAlign.LB),
      new FieldDefine("_17_ci", 88, FieldAlign.LB),
      new FieldDefine("_18_onebarcode_card_num", 20, FieldAlign.LB),
      new FieldDefine("_19_cd_card_company", 10, FieldAlign.LB),
      new FieldDefine("_20_cd_card_type", 1, FieldAlign.LB),
      new FieldDefine("_21_card_owner", 1, FieldAlign.LB),
      new FieldDefine("_22_flg_activity", 1, FieldAlign.LB),
      new FieldDefine("_23_reserved", 200, FieldAlign.LB), };

  public enum FieldName {
    _12_cust_name,
    _13_cd_sex,
    _14_birthday,
    _15_hp_num,
    _16_membership_card_num,
    _17_ci,
    _18_onebarcode_card_num,
    _19_cd_card_company,
    _20_cd_card_type,
    _21_card_owner,
    _22_flg_activity,
    _23_reserved
  }

  /**
   * Every slot starts null until readFileds or setValue fills it.
   */
  public Body3100() {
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
