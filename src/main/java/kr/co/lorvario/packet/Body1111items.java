/*
 * Holds one 97-byte coupon item that Body1111 reads and writes as strings.
 */
package kr.co.lorvario.packet;

public class Body1111items {

	public String	_34_bar	 			;
	public String	_35_coupon_id	 	;
	public String 	_36_coupon_num	 	;
	public String	_37_sdate	 		;
	public String	_38_edate	 		;
	public String 	_39_reserved		;
}
