package kr.co.lorvario.packet;

/**
 * One 26-byte agreement item: 1+4+1+20.
 */
public class Body1100itemsReduction {
	
	public String 	_38_bar;//구분자
	public String 	_39_agree_code;//약관코드
	public String 	_40_agree_value;//수신여부
	public String 	_41_reserved;//사용안함

}
