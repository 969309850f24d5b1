/*
 * Reply body with a single 100-byte reserved field, serialized through Body's shared routines with
 * the static table. One constructor builds the reply from a Body2330 request.
 */
package kr.co.lorvario.packet;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;

public class Body2331 extends Body {

  /**************************************************************                                        
   * 쿠폰 전송 응답                                                                        
   **************************************************************/

  public static FieldDefine[] fileds = new FieldDefine[] {
      new FieldDefine("_12_reserved", 100, FieldAlign.LB), };

  public enum FieldName {
    _12_reserved
  }
  
  public Body2331() {
    values = new String[FieldName.values().length];
  }

  /**
   * Reads nothing from the given request; it only sets the reserved slot to an empty string, so
   * writing never starts from a null slot.
   */
  public Body2331(Body2330 body2330) {
    values = new String[FieldName.values().length];
    setValue(FieldName._12_reserved, "");
    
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
