package kr.co.lorvario.packet;

/**
 * One 26-byte agreement item: 1+4+1+20.
 */
public class Body1100itemsExtendMMS {
	
	public String 	_50_bar;//구분자
	public String 	_51_agree_code;//약관코드
	public String 	_52_agree_value;//수신여부
	public String 	_53_reserved;//사용안함

}
