/*
 * Builds the 100-byte group header for the KM brand from a common Header, laid out exactly like
 * HeaderHyundai. The trace number, send time and encrypted body length are copied from the Header,
 * the message type is picked from its message code, and the other fields are fixed constants.
 * Setters may replace any field between construction and writeFields; the class has no reader, so
 * it serves only outgoing data.
 */
package kr.co.lorvario.packet;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;

public class HeaderKia {

  /**
   * Equals the sum of the widths in writeFields: 16+4+14+1+4+4+4+1+4+4+2+1+2+4+4+31 = 100.
   */
  public static final int HEADER_LENGTH = 100; 

  /**************************************************************                                        
   * 업무그룹헤더 전송 코드(카드사 전송) 100 bytes                                                                  
   **************************************************************/

  private String tx_no;           // 16  거래일련번호(yyyyMMddHHmmssnn)                                                 
  private String tx_length;       //  4  전문전체길이(최대길이 9999)                                                       
  private String tx_dt_dtm;       // 14  전문전송일자(YYYYMMDDhhmmss)                                                     
  private String tx_sar_type;     //  1  전문성격 코드(상수값 "S")                                                    
  private String tmms_code;       //  4  전문제어기관 코드("MC00")                                                   
  private String rcpm_code;       //  4  전문수신기관 코드(카드사:"ML00")                                                   
  private String fins_code;       //  4  전문송신기관 코드("ML00")                                                   
  private String path_scn_code;   //  1  회선코드(상수값: 카드사 "1")                                                 
  private String tx_type;         //  4  전문종별 코드(거래코드:"4200")                                   
  private String msg_type;        //  4  전문구분 코드(거래코드:"4200","4210","4220")                                   
  private String brand_code;      //  2  Brand구분 코드(기아:"KM")                                                    
  private String enc_apl_yn;      //  1  암호화여부(상수값"0")(미암호화)                                               
  private String enc_idx_no;      //  2  암호화KEY Index Number(상수값"00")                                       
  private String rsp_code;        //  4  응답코드(상수값 "0000")                                                     
  private String add_tx_length;   //  4  추가 전문길이(상수값 "0000")                                                 
  private String rsv;             // 31  예약필드(상수값 "")                                                          

  /**
   * Preconditions: the Header's seq_trace must be at least 16 characters long, otherwise substring
   * throws, and body_length_encryption must parse as an int, otherwise Integer.parseInt throws
   * NumberFormatException.
   */
  public HeaderKia(Header header) {
    super();
    // Keeps the 14-digit timestamp and the first two characters of the random or counter suffix.
    tx_no = header.getSeq_trace().substring(0, 16);
    // The total counts the 64-byte common header rather than this 100-byte one: "0150" becomes
    // 214, which writeFields emits right-aligned with zero padding as "0214".
    tx_length = Integer.toString(Integer.parseInt(header.getBody_length_encryption()) + Header.HEADER_LENGTH);
    tx_dt_dtm = header.getDt_trans();
    tx_sar_type = "S";
    tmms_code = "MC00";
    rcpm_code = "ML00";
    fins_code = "ML00";
    path_scn_code = "1";
    tx_type = "4200";

    // Message code 1100 becomes 4200, 1200 becomes 4210 and 1210 becomes 4220; any other result
    // leaves msg_type null.
    switch (kr.co.lorvario.util.common.Number.getIntFromString(header.getCd_fulltext(), 1100)) {
    case 1100:
      msg_type = "4200";
      break;
    case 1200:
      msg_type = "4210";
      break;
    case 1210:
      msg_type = "4220";
      break;
    }
    // The only value that differs from HeaderHyundai's constructor, which uses "HM".
    brand_code = "KM";
    enc_apl_yn = "0";
    enc_idx_no = "00";
    rsp_code = "0000";
    add_tx_length = "0000";
    rsv = "";
  }

  /**
   * The order of these calls is the byte layout; tx_length is the only field written right-aligned
   * with zero padding, and all others are left-aligned with blanks.
   */
  public void writeFields(byte[] data, String encoding) {
    PacketWriter writer = new PacketWriter(data, encoding);
    writer.writeField(tx_no, 16, FieldAlign.LB);
    writer.writeField(tx_length, 4, FieldAlign.RZ);
    writer.writeField(tx_dt_dtm, 14, FieldAlign.LB);
    writer.writeField(tx_sar_type, 1, FieldAlign.LB);
    writer.writeField(tmms_code, 4, FieldAlign.LB);
    writer.writeField(rcpm_code, 4, FieldAlign.LB);
    writer.writeField(fins_code, 4, FieldAlign.LB);
    writer.writeField(path_scn_code, 1, FieldAlign.LB);
    writer.writeField(tx_type, 4, FieldAlign.LB);
    writer.writeField(msg_type, 4, FieldAlign.LB);
    writer.writeField(brand_code, 2, FieldAlign.LB);
    writer.writeField(enc_apl_yn, 1, FieldAlign.LB);
    writer.writeField(enc_idx_no, 2, FieldAlign.LB);
    writer.writeField(rsp_code, 4, FieldAlign.LB);
    writer.writeField(add_tx_length, 4, FieldAlign.LB);
    // An empty rsv is widened to 31 blank bytes by the left-aligned padding.
    writer.writeField(rsv, 31, FieldAlign.LB);
  }

  /**
   * Every field is assigned in the constructor, so a setter must run after construction and before
   * writeFields to change the output.
   */
  public void setTx_no(String tx_no) {
    this.tx_no = tx_no;
  }

  public void setTx_length(String tx_length) {
    this.tx_length = tx_length;
  }

  public void setTx_dt_dtm(String tx_dt_dtm) {
    this.tx_dt_dtm = tx_dt_dtm;
  }

  public void setTx_sar_type(String tx_sar_type) {
    this.tx_sar_type = tx_sar_type;
  }

  public void setTmms_code(String tmms_code) {
    this.tmms_code = tmms_code;
  }

  public void setRcpm_code(String rcpm_code) {
    this.rcpm_code = rcpm_code;
  }

  public void setFins_code(String fins_code) {
    this.fins_code = fins_code;
  }

  public void setPath_scn_code(String path_scn_code) {
    this.path_scn_code = path_scn_code;
  }

  public void setTx_type(String tx_type) {
    this.tx_type = tx_type;
  }

  public void setMsg_type(String msg_type) {
    this.msg_type = msg_type;
  }

  public void setBrand_code(String brand_code) {
    this.brand_code = brand_code;
  }

  public void setEnc_apl_yn(String enc_apl_yn) {
    this.enc_apl_yn = enc_apl_yn;
  }

  public void setEnc_idx_no(String enc_idx_no) {
    this.enc_idx_no = enc_idx_no;
  }

  public void setRsp_code(String rsp_code) {
    this.rsp_code = rsp_code;
  }

  public void setAdd_tx_length(String add_tx_length) {
    this.add_tx_length = add_tx_length;
  }

  public void setRsv(String rsv) {
    this.rsv = rsv;
  }

}
