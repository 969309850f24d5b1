import kr.co.lorvario.packet.Body1100;
import kr.co.lorvario.packet.Body1111;
import kr.co.lorvario.packet.Header;
import kr.co.lorvario.packet.Packet;
import kr.co.lorvario.packet.PacketHandler;

/**
 * 1100 요청 하나를 받아 1111 응답을 만들고, SEED로 암호화/복호화한다.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		String encoding = "EUC-KR";
		String key = "0123456789abcdef";	// 16자리 SEED 키

		//STEP 1. 1100 요청 전문 (header 64 bytes + body 917 bytes: 고정부 865 + 약관 항목 2개)
		String header = "1100" + "100 " + "20261212093000" + String.format("%-20s", "20261212093000000001")
				+ "00" + "00" + "0021" + "0000" + "00" + "0917" + "0000";
		// Fixed part: 30+1+8+13+64+4+12+1+20+706+4+2 = 865 bytes, ending in the item count "02".
		// Each 26-byte item adds to this, so 865 + 52 = 917, the header's body length.
		String body = String.format("%-30s%-1s%-8s%-13s%-64s%-4s%-12s%-1s%-20s%706s%-4s%-2s",
				"HONG GILDONG", "M", "19800101", "", "", "SKT", "01012345678", "1", "CUST0001", "", "0003", "02")
				+ String.format("%-26s%-26s", "|A001Y", "|A002N");
		Packet request = PacketHandler.makePacket((header + body).getBytes(encoding), new Header(), encoding);
		System.out.println("request error : [" + request.error + "]");

		//STEP 2. 요청 body로 응답 body를 만들고 새 header를 채운다.
		Packet reply = new Packet();
		reply.body = new Body1111((Body1100) request.body);
		reply.header = new Header(true, 0);
		reply.header.setCd_fulltext("1111");
		reply.header.setCd_partner(request.header.getCd_partner());
		reply.header.setCd_encryption("00");
		reply.header.setCd_encryption_key("00");
		reply.header.setCd_response("0000");
		reply.header.setCd_message("00");
		// This must match the bytes Body1111 writes. That is 390 with no coupons, and each coupon
		// adds 97.
		reply.header.setBody_length("390");	// 고정부 390 bytes, 쿠폰 0개
		reply.header.setBody_length_encryption("0");
		System.out.println("reply     : [" + PacketHandler.getFullText(reply, encoding) + "]");

		//STEP 3. SEED 암호화 후 복호화
		byte[] encrypted = PacketHandler.encodeSeed(reply, encoding, key);
		System.out.println("encrypted : [" + new String(encrypted, encoding) + "]");
		// 390 is the plain body length. The body was blank-padded to 400 bytes (800 hex
		// characters), and this length drops the padding again.
		byte[] decrypted = PacketHandler.decodeSeed(encrypted, encoding, 390, key);
		System.out.println("decrypted : [" + new String(decrypted, encoding) + "]");
	}
}
