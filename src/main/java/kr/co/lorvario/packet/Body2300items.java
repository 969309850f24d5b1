package kr.co.lorvario.packet;

/**
 * The lengths in the comments are for Body2300; Body2300Extend uses 20 bytes for the card number.
 */
public class Body2300items 
{
	public  String _15_bar =null; //(1)L,Bar 타입(구분)
	public  String _16_card_num =null;//(16)L,카드번호(발급시에는 Bar 타입이 P일떄만..)
	public  String _17_hp_num =null; //(12)L,hp번호 (발급시반 발급 Bar타입이 H일때만, 숫자만 보낸다.)
	public  String _18_coupon_num =null; //(30)L,쿠폰번호(수신시에만)
	public  String _19_coupon_sdate =null; //(8)L,유효기간시작날자(수신일때만_
	public  String _20_coupon_edate =null; //(8)R,나유효기간끝날자(수신일때만)
	public  String _21_reserved =null; //(10)L, reserved
}
