package kr.co.lorvario.packet;

import java.io.UnsupportedEncodingException;

import kr.co.lorvario.util.common.Number;
import kr.co.lorvario.util.security.Seed;

/**
 * 데이터를 패킷 객체로 변환한다.
 *
 */
public class PacketHandler {
	
	/**
	 * 데이터를 패킷 객체로 변환한다.
	 * @param stream Socket으로 부터 전송 받은 byte데이터
	 * @param header Header 객체 
	 * @param encoding 인코딩
	 * @return 입력된 stream을 분석하여 패킷객체로 변환하여 반환한다.
	 */	
	public static Packet makePacket(byte[] stream, Header header, String encoding)
	{
		// A Packet is always returned, even on failure; callers must check packet.error, since
		// header and body may be unset.
		Packet packet = new Packet();
		
		
		//STEP 1. stream에서 header길이만큼 읽어들인다.
		byte[] headerSource = new byte[Header.HEADER_LENGTH];
		// Returns 0 when the stream is shorter than the header, otherwise HEADER_LENGTH, because
		// headerSource has exactly that size.
		int resultHeader = checkHeader(stream, headerSource, Header.HEADER_LENGTH);
		
		if ((resultHeader == 0) || (resultHeader != Header.HEADER_LENGTH))
		{
			packet.error = "Received Header Length is [" + resultHeader + "].";
			return packet;
		}
		
		//STEP 2. 읽어들인 header길이만큼 header에 bypass한다.
		packet.header = header;
		// The caller's Header object is filled in place and stored in the packet, so the same
		// instance is changed across calls.
		packet.header.readFields(headerSource,encoding); //read Header
		
		
		//STEP 3. Body Size를 header에서 읽어들인다.
		int bodyLength = 0;
		// Trimmed so that space-padded digits in the length field still parse.
		bodyLength =  Number.getIntFromString(packet.header.getBody_length().trim(),0);
		
		// Above 9999 only the error is set and parsing goes on; only a negative length returns
		// here.
		if ((bodyLength < 0) || (bodyLength > 9999))
		{
			packet.error = "Received Body Length is [" + bodyLength + "]. " +
			"Body Length is only from 0 to 20480.";
			if (bodyLength < 0)
				return packet;
		}
		
		// This guard keeps the body copy inside the stream; bytes past header plus bodyLength are
		// ignored.
		if (stream.length - Header.HEADER_LENGTH < bodyLength)
		{
			packet.error = "Received Body Length is [" + bodyLength + "] but only [" +
			(stream.length - Header.HEADER_LENGTH) + "] bytes were received.";
			return packet;
		}
		
		//STEP 4. Body객체를 설정한다.
		Body body = null;		
				
		//STEP 5. stream에서 body길이만큼 읽어들인다.
		byte[] bodySrc = new byte[bodyLength];
		// The body is taken from the bytes right after the header.
		checkBody(stream, bodySrc, bodyLength);
		
		//STEP 6. body에 전문종류를 대입한다.
		String full_text_type = packet.header.getCd_fulltext();

		//1100 개통정보
		if(full_text_type.equals("1100"))			
		{
			// The body class depends on text type and version; an unlisted version leaves body
			// null and is reported as not supported below.
			if (header.getFulltext_version().equals("0011"))	body = new Body1100Reduction();
			else if (header.getFulltext_version().equals("0021"))	body = new Body1100();
			else if (header.getFulltext_version().equals("0031"))	body = new Body1100ExtendMMS();		//프로토콜 확장 MMS				
		}
		//1101 개통정보
		else if(full_text_type.equals("1101"))	body = new Body1101();
		//1111 MMS 수신
		else if(full_text_type.equals("1111"))
		{
			if (header.getFulltext_version().equals("0011") || header.getFulltext_version().equals("0021"))		body = new Body1111();			
			else if (header.getFulltext_version().equals("0031")) 	body = new Body1111ExtendMMS();        //프로토콜 확장 MMS
		}
		//1121 MMS 수신 결과
		else if(full_text_type.equals("1121"))	body = new Body1121();
		
		//1200 SMS 수신
		else if (full_text_type.equals("1200"))
		{
			// Partner codes "200 " and "201 ", with the trailing space, take the Reduction body
			// whatever the version, because they are tested first.
			if (header.getCd_partner().equals("200 ") || header.getCd_partner().equals("201 "))		body = new Body1200Reduction();
			else if (header.getFulltext_version().equals("0011") || header.getFulltext_version().equals("0021"))	 body = new Body1200();
			else if (header.getFulltext_version().equals("0031"))		body = new Body1200ExtendMMS();		//프로토콜 확장 MMS
		}
		//1201 SMS수신 결과
		else if(full_text_type.equals("1201"))
		{
			if (header.getFulltext_version().equals("0011") || header.getFulltext_version().equals("0021"))		body = new Body1201();				
			else if (header.getFulltext_version().equals("0031"))		body = new Body1201ExtendMMS();		//프로토콜 확장 MMS
		}
		
		else if(full_text_type.equals("1202"))			body = new Body1202ExtendMMS(); //1202 메시지예약 수신결과 //프로토콜 확장 MMS
		//1210 텔렉스 접수
		else if (full_text_type.equals("1210"))
		{
			if (header.getCd_partner().equals("200 ") || header.getCd_partner().equals("201 ") )	 body = new Body1210Reduction();			
			else if (header.getFulltext_version().equals("0011") || header.getFulltext_version().equals("0021"))		body = new Body1210();
			else if (header.getFulltext_version().equals("0031"))      body = new Body1210ExtendMMS();        //프로토콜 확장 MMS
		}
		//1211 텔렉스 수신결과
		else if(full_text_type.equals("1211"))
		{
			if (header.getFulltext_version().equals("0011") || header.getFulltext_version().equals("0021"))		 body = new Body1211();
			else if (header.getFulltext_version().equals("0031"))      body = new Body1211ExtendMMS();        //프로토콜 확장 MMS
		}
		
		else if(full_text_type.equals("1212"))	body = new Body1212ExtendMMS(); //1212 텔렉스 예약 (프로토콜 확장 MMS)
		
		//1300 링톤수신
		else if (full_text_type.equals("1300"))
		{
			if (header.getFulltext_version().equals("0011") || header.getFulltext_version().equals("0021"))	  	body = new Body1300();
			else if (header.getFulltext_version().equals("0031"))	body = new Body1300ExtendMMS();		//프로토콜 확장 MMS
		}
		//1301 콜링
		else if (full_text_type.equals("1301"))
		{
			if (header.getFulltext_version().equals("0011") || header.getFulltext_version().equals("0021"))		body = new Body1301();
			else if (header.getFulltext_version().equals("0031"))       body = new Body1301ExtendMMS();        //프로토콜 확장 MMS
		}
		
		else if(full_text_type.equals("1400"))			body = new Body1400();
		else if(full_text_type.equals("1401"))			body = new Body1401();
		else if(full_text_type.equals("1410"))			body = new Body1410();
		else if(full_text_type.equals("1411"))			body = new Body1411();
		
		//2300 webTAB -> TELEX 접수
		else if(full_text_type.equals("2300")) 
		{
			// Only version "0021" selects the extended body; every other version, including an
			// empty one, gets Body2300.
			if (header.getFulltext_version().equals("0021")) body = new Body2300Extend();		//프로토콜 확장
			else body = new Body2300();
		}
		//2301 webTAB -> TELEX 결과수신
		else if(full_text_type.equals("2301"))
		{
			if (header.getFulltext_version().equals("0021")) 
				body = new Body2301Extend();		//프로토콜 확장
			else 
				body = new Body2301();
		}
		
		else if(full_text_type.equals("2310"))			body = new Body2310();
		else if(full_text_type.equals("2311"))			body = new Body2311();
		else if(full_text_type.equals("2320"))			body = new Body2320();
		else if(full_text_type.equals("2321"))			body = new Body2321();
		else if(full_text_type.equals("2330"))			body = new Body2330();
		else if(full_text_type.equals("2331"))			body = new Body2331();
		
		else if(full_text_type.equals("3100")) body = new Body3100();
		else if(full_text_type.equals("3101")) body = new Body3101();	
		
		//여기까지 왔다는 것은 처리하지 않는 전문이라 생각하자.
		else packet.error = "[" + full_text_type + "] is not supported.";
			
		
		//STEP 7. 객체화된 body에  Bypass한다.
		if (body != null)
		{
			
			body.readFileds(bodySrc, encoding);			
		}
		
		else packet.error = "[" + full_text_type + "] is not supported.";
		
		
		// This is the same object assigned in step 2, so the packet header is unchanged.
		packet.header = header;		
		packet.body = body;
		
		
		return packet;
	}

	/**
	 * 패킷객체를 stream으로 변환한다.
	 * @param packet Reply로 변환할 패킷 객체 
	 * @param encoding 인코딩
	 * @return 입력된 packet을 byte stream형태로 변환하여 반환한다.
	 */	
	public static byte[] makeStream(Packet packet, String encoding)
	{
		// Header화 Body를 Byte단위로 생성한다.
		// Header stream 생성
		byte[] headerStream = new byte[Header.HEADER_LENGTH];
		// The body buffer is sized from the header's body_length, so that field must match what
		// the body writes before this is called.
		packet.header.writeFields(headerStream, encoding);
	
		// Body stream 생성
		byte[] bodyStream = new byte[Number.getIntFromString(packet.header.getBody_length(), 0)];
		packet.body.writeFileds(bodyStream, encoding);
		
		// header와 body를 합쳐서 통짜로 리턴한다.
		byte[] returnStream = new byte[Header.HEADER_LENGTH + Number.getIntFromString(packet.header.getBody_length(), 0)];	
		System.arraycopy(headerStream,0 ,returnStream, 0, Header.HEADER_LENGTH);
		System.arraycopy(bodyStream, 0, returnStream, Header.HEADER_LENGTH, Number.getIntFromString(packet.header.getBody_length(), 0));
		
		return returnStream;		
	}
	
	/**
	 * 데이터 stream중에서 헤더 표준 길이만큼 데이터를 빼온다.
	 * @param stream Socket으로 부터 전송 받은 byte데이터
	 * @param target 작업 대상 데이터
	 * @param headerLen 헤더 길이
	 * @return 성공하면 target의 길이를, stream이 headerLen보다 짧으면 0을 반환한다.
	 */	
    public static int checkHeader(byte[] stream, byte[] target, int headerLen) {

        // stream이 헤더 길이보다 짧으면 처리할 수 없으므로 에러로 처리한다.
        if (stream.length < headerLen)
        	return 0;
        // stream에서 target 길이만큼 header를 빼낸다.
        System.arraycopy(stream, 0, target, 0, target.length);
        return target.length;
    }
	
	/**
	 * 데이터 stream중에서 body부분만 buffer에 복사한다.
	 * @param stream Socket으로 부터 전송 받은 byte데이터
	 * @param target 작업 대상 데이터
	 * @param bodyLen body 길이
	 */	
	public static void checkBody(byte[] stream, byte[] target, int bodyLen)
	{
		System.arraycopy( stream, Header.HEADER_LENGTH, target, 0, bodyLen );				
	}
	
	/**
	 * 패킷객체를 전문 문자열로 변환한다.
	 * @param packet 변환할 패킷 객체
	 * @param encoding 인코딩
	 * @return header와 body를 합친 전문 문자열
	 */
	public static String getFullText(Packet packet, String encoding)
	{
		// Header화 Body를 Byte단위로 생성한다.
		// Header stream 생성
		byte[] headerStream = new byte[Header.HEADER_LENGTH];
		packet.header.writeFields(headerStream, encoding);
	
		// Body stream 생성
		byte[] bodyStream = new byte[Number.getIntFromString(packet.header.getBody_length(), 0)];
		packet.body.writeFileds(bodyStream, encoding);
		
		// header와 body를 합쳐서 통짜로 리턴한다.
		byte[] returnStream = new byte[Header.HEADER_LENGTH + Number.getIntFromString(packet.header.getBody_length(), 0)];	
		System.arraycopy(headerStream,0 ,returnStream, 0, Header.HEADER_LENGTH);
		System.arraycopy(bodyStream, 0, returnStream, Header.HEADER_LENGTH, Number.getIntFromString(packet.header.getBody_length(), 0));
		
		String full_text = "";
		try {
			
			// If the encoding is unsupported, an empty string is returned.
			full_text = new String(returnStream,encoding);
		} catch (UnsupportedEncodingException e) 
		{
			e.printStackTrace();
		}

		return full_text;
	}

	/**
	 * SEED로 암호화된 데이터를 복호화한다.
	 * @param stream Socket으로 부터 전송 받은 byte데이터
	 * @param encoding 인코딩
	 * @param bodyLength body 길이
	 * @param key 암호화 키
	 * @return 복호화된 body 중 bodyLength 길이만큼의 데이터
	 */	
	public static byte[] decodeSeed(byte[] stream, String encoding, int bodyLength,String key) 
	{
		// SEED 암호화 문자열 길이 획득 ( 60 ~ 63까지 4자리)
		byte[] SeedLenSrc = new byte[4];
		// Bytes 60 to 63 of the stream hold the encrypted body length as 4 characters, so the
		// stream needs at least 64 bytes.
		System.arraycopy( stream, 60, SeedLenSrc, 0, 4);
		
		String SEEDLENStr = null;
		try {
			SEEDLENStr = new String(SeedLenSrc,encoding);
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		
		// Binary 생성
		byte[] SeedData = new byte[Number.getIntFromString(SEEDLENStr,0)];
		// The encrypted text starts right after the header and runs for the length read above.
		System.arraycopy(stream ,Header.HEADER_LENGTH, SeedData, 0, Number.getIntFromString(SEEDLENStr,0));
		
		String seed128 = null;
		try {
			seed128 = new String(SeedData,encoding);
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		
		Seed seed = new Seed(key);
		String decodestr = seed.decodeString(seed128, encoding);
		
		byte[] decodeData = null;
		try {
			decodeData = decodestr.getBytes(encoding);
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}		
		
		 byte[] allData = new byte[bodyLength]; 
		 // Only the first bodyLength decoded bytes are kept, which drops the space padding added
		 // in encodeSeed; decodeData must be at least that long.
		 System.arraycopy(decodeData,0, allData,0, bodyLength);
		
		return allData;
	}
	
	/**
	 * 서버쪽 시드키를 통해 전송된 패킷에 대한 정보를 암호화하고 stream으로 변환한다.
	 * @param packet Reply로 변환할 패킷 객체		
	 * @param encoding 인코딩
	 * @param key 암호화 키
	 * @return header와 암호화된 body를 합친 byte 데이터
	 */		
	public static byte[] encodeSeed(Packet packet, String encoding,String key)
	{
		// header 길이(64)는 16의 배수이므로 body_length를 16의 배수로 맞추기 위해 더할 길이이다. (16의 배수이면 0)
		int blankLen = (16 - ( (Number.getIntFromString(packet.header.getBody_length(), 0) + Header.HEADER_LENGTH) % 16)) % 16;
		
		// With a 64-byte header and a body of 100, (100 + 64) % 16 = 4, so blankLen = 12, the
		// padded body is 112 and bodyEncryptLen = 224.
		int body = Number.getIntFromString(packet.header.getBody_length(), 0);
		
		// The length written is twice the padded body size.
		int bodyEncryptLen = 0;
		if(body % 16 != 0)
		{
			//16의 배수가 아니면 16 배수로 만들어 주기위해 blankLen을 더해준다.
			bodyEncryptLen = (Number.getIntFromString(packet.header.getBody_length(), 0)
				+ blankLen) * 2;
		}
		else
			//16의 배수이면 blankLen을 더할 필요가 없다..
			bodyEncryptLen = (Number.getIntFromString(packet.header.getBody_length(), 0)) * 2;

		// 헤더의 body_length_encryption에 암호화된 body 길이를 설정한다.
		packet.header.setBody_length_encryption(Integer.toString(bodyEncryptLen));		
		
		// header 바이트 array 획득 
		byte[] headerStream = new byte[Header.HEADER_LENGTH];
		// The header must be written after setBody_length_encryption so that the new value is in
		// the header bytes.
		packet.header.writeFields(headerStream, encoding);
		
		// body 바이트 array로 획득
		byte[] bodyStream = new byte[Number.getIntFromString(packet.header.getBody_length(), 0) + blankLen];

		// Filling with spaces makes the padding bytes past the body spaces, which decodeSeed later
		// cuts off.
		for (int cnt=0; cnt < bodyStream.length; cnt++)
			bodyStream[cnt] = ' ';
		
		packet.body.writeFileds(bodyStream, encoding);
		
		// 암호화된 body 길이
		int bodyLenBytes = Number.getIntFromString(packet.header.getBody_length_encryption(), 0);			

		Seed seed = new Seed(key);
		String encodestr = null;
		try 
		{ 
			encodestr = seed.encodeString(new String(bodyStream,encoding),encoding);
		} 
		catch (UnsupportedEncodingException e1) 
		{ 
			e1.printStackTrace(); 
		}
		
		byte[] SeedData = new byte[bodyLenBytes];
		try 
		{ 
			SeedData = encodestr.getBytes(encoding);
		} 
		catch (UnsupportedEncodingException e1) 
		{ 
			e1.printStackTrace(); 
		}
		
		// header와 body를 합쳐서 통짜로 리턴한다.
		byte[] returnStream = new byte[Header.HEADER_LENGTH + bodyLenBytes];	
		System.arraycopy(headerStream,0 ,returnStream, 0, Header.HEADER_LENGTH);
		// encodestr must encode to at least bodyLenBytes bytes, or this copy throws.
		System.arraycopy(SeedData,0 ,returnStream, Header.HEADER_LENGTH, bodyLenBytes);
		
		return returnStream;
	}

}
