package kr.co.lorvario.packet;

//Response..(발급정보)
public class Body2301items 
{
	/**
	 * The lengths in the comments are for Body2301; Body2301Extend uses 20 bytes for the card
	 * number.
	 */
	public  String _15_bar; //(1)L,Bar 타입(구분)
	public  String _16_card_num;//(16)L,카드번호(발급시에는 Bar 타입이 P일떄만..)
	public  String _17_hp_num; //(12)L,hp번호 (발급시반 발급 Bar타입이 H일때만, 숫자만 보낸다.)
	public  String _18_coupon_num; //(30)L,쿠폰번호(수신시에만)
	public  String _19_flg_issued; //(1)L,발급여부(수신시만,  Y:발급성공 N:발급실패)
	public  String _20_cd_fail; //(4)R,발급이나 승인시 실패한 경우만. 실패한경우만 셋팅
	public  String _21_issue_num; //(20)R,발급번호
	public  String _22_reserved; //(10)L, reserved
}
