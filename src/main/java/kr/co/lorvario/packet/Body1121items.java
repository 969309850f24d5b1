package kr.co.lorvario.packet;

/**
 * One repeated coupon block of a 1121 body. The strings keep the padding they were read with.
 */
public class Body1121items {
	public String  _38_bar                 ; //상품권 BAR
	public String  _39_coupon_id           ; //상품권 ID
	public String  _40_coupon_num          ; //상품권 번호
	public String  _41_sdate               ; //시작일자
	public String  _42_edate               ; //종료일자
	public String  _43_reserved            ; //예비
}
