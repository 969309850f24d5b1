/*
 * Describes one fixed-width field by name, byte length and alignment; the Body subclasses list
 * these in static tables.
 */
package kr.co.lorvario.packet;

public class FieldDefine {
  /**
   * Header writes its two length fields with RZ and every other field with LB.
   */
  public static enum FieldAlign {
    LB,     // 좌정렬 BLANK PAD                                                           
    RB,     // 우정렬 BLANK PAD                                                           
    RZ      // 우정렬 ZERO PAD                                                            
  }
  
  public String name;
  public int length;
  public FieldAlign align;
  
  public FieldDefine(String name, int length, FieldAlign align) {
    this.name = name;
    this.length = length;
    this.align = align;
  }
}
