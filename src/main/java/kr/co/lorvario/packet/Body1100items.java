package kr.co.lorvario.packet;

/**
 * One 26-byte agreement item: 1+4+1+20.
 */
public class Body1100items {
	
	public String 	_42_bar;//구분자
	public String 	_43_agree_code;//약관코드
	public String 	_44_agree_value;//수신여부
	public String 	_45_reserved;//사용안함

}
