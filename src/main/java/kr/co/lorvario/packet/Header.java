/*
 * Models the common 64-byte header: eleven fields read and written in a fixed order through
 * PacketReader and PacketWriter. The generating constructor stamps the send time and a trace
 * number built from that time plus either random digits or a process-wide counter guarded by a
 * lock. HeaderHyundai and HeaderKia build their own headers from a Header's trace number, time,
 * message code and encrypted body length.
 */
package kr.co.lorvario.packet;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kr.co.lorvario.packet.FieldDefine.FieldAlign;

public class Header {

	/**
	 * Sum of the widths used by readFields and writeFields: 4+4+14+20+2+2+4+4+2+4+4 = 64.
	 */
	public static final int HEADER_LENGTH = 64;

	/**************************************************************
	 * 전문헤더 전송 코드 64 bytes                                                                
	 **************************************************************/
	protected static long SEQUENCE = 0;

	protected static Object OBJECT_SEQUENCE = new Object();

	private String cd_fulltext;
	private String cd_partner;
	private String dt_trans;
	private String seq_trace;
	private String cd_encryption;
	private String cd_encryption_key;
	private String fulltext_version;
	private String cd_response;
	private String cd_message;
	private String body_length;
	private String body_length_encryption;

	public Header() {

	}
	/**
	 * When isGenerated is false no field is set, as with the no-argument constructor. Otherwise
	 * the trace number is the 14-character timestamp followed by random digits when
	 * randomSeedLength is positive, else by the next counter value; for example the first counter
	 * call yields the timestamp plus "1".
	 */
	public Header(boolean isGenerated, int randomSeedLength) {
	  if(isGenerated) {
	    dt_trans = getDatetime("yyyyMMddHHmmss");
      if (randomSeedLength > 0) {
        seq_trace = getDatetime("yyyyMMddHHmmss") + kr.co.lorvario.util.common.Number.getRandom(randomSeedLength);
      } else {
        seq_trace = getDatetime("yyyyMMddHHmmss") + getSequence();
      }
      fulltext_version = "0021";
	  }
	}

  /**
   * Increments and returns the counter as text under the shared lock, so concurrent callers get
   * distinct values. If the increment wraps past Long.MAX_VALUE to a negative number, its sign is
   * flipped.
   */
  protected static String getSequence() { 
    synchronized (OBJECT_SEQUENCE) {
      SEQUENCE++;
      if (SEQUENCE < 0) {
        SEQUENCE = -SEQUENCE;
      }
      return Long.toString(SEQUENCE);
    }
  }
  
  /**
   * Builds a new SimpleDateFormat per call, so no formatter instance is shared between threads,
   * and formats the current time in the default time zone.
   */
  protected static String getDatetime(String format) {
    Calendar calendar = Calendar.getInstance();
    return new SimpleDateFormat(format).format(calendar.getTime());
  }

  /**
   * Widths and order must mirror writeFields; changing a width in only one of the two methods
   * shifts every later field.
   */
  protected void readFields(byte[] data, String encoding) {
		PacketReader reader = new PacketReader(data, encoding);
		cd_fulltext = reader.readField(4);
		cd_partner = reader.readField(4);
		dt_trans = reader.readField(14);
		seq_trace = reader.readField(20);
		cd_encryption = reader.readField(2);
		cd_encryption_key = reader.readField(2);
		fulltext_version = reader.readField(4);
		cd_response = reader.readField(4);
		cd_message = reader.readField(2);
		body_length = reader.readField(4);
		body_length_encryption = reader.readField(4);
	}

	public void writeFields(byte[] data, String encoding) {
		PacketWriter writer = new PacketWriter(data, encoding);
		writer.writeField(cd_fulltext, 4, FieldAlign.LB);
		writer.writeField(cd_partner, 4, FieldAlign.LB);
		writer.writeField(dt_trans, 14, FieldAlign.LB);
		writer.writeField(seq_trace, 20, FieldAlign.LB);
		writer.writeField(cd_encryption, 2, FieldAlign.LB);
		writer.writeField(cd_encryption_key, 2, FieldAlign.LB);
		writer.writeField(fulltext_version, 4, FieldAlign.LB);
		writer.writeField(cd_response, 4, FieldAlign.LB);
		writer.writeField(cd_message, 2, FieldAlign.LB);
		// Only the two length fields are right-aligned with zero padding.
		writer.writeField(body_length, 4, FieldAlign.RZ);
		writer.writeField(body_length_encryption, 4, FieldAlign.RZ);
	}

	public String getCd_fulltext() {
		return cd_fulltext;
	}

	public void setCd_fulltext(String cd_fulltext) {
		this.cd_fulltext = cd_fulltext;
	}

	public String getCd_partner() {
		return cd_partner;
	}

	public void setCd_partner(String cd_partner) {
		this.cd_partner = cd_partner;
	}

	public String getDt_trans() {
		return dt_trans;
	}

	public void setDt_trans(String dt_trans) {
		this.dt_trans = dt_trans;
	}

	public String getSeq_trace() {
		return seq_trace;
	}

	public void setSeq_trace(String seq_trace) {
		this.seq_trace = seq_trace;
	}

	public String getCd_encryption() {
		return cd_encryption;
	}

	public void setCd_encryption(String cd_encryption) {
		this.cd_encryption = cd_encryption;
	}

	public String getCd_encryption_key() {
		return cd_encryption_key;
	}

	public void setCd_encryption_key(String cd_encryption_key) {
		this.cd_encryption_key = cd_encryption_key;
	}

	public String getFulltext_version() {
		return fulltext_version;
	}

	public void setFulltext_version(String fulltext_version) {
		this.fulltext_version = fulltext_version;
	}

	public String getCd_response() {
		return cd_response;
	}

	public void setCd_response(String cd_response) {
		this.cd_response = cd_response;
	}

	public String getCd_message() {
		return cd_message;
	}

	public void setCd_message(String cd_message) {
		this.cd_message = cd_message;
	}

	public String getBody_length() {
		return body_length;
	}

	public void setBody_length(String body_length) {
		this.body_length = body_length;
	}

	public String getBody_length_encryption() {
		return body_length_encryption;
	}

	public void setBody_length_encryption(String body_length_encryption) {
		this.body_length_encryption = body_length_encryption;
	}

}
