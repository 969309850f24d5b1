/*
 * Holds one 135-byte coupon item; the trailing comments give each field's byte width.
 */
package kr.co.lorvario.packet;

public class Body1301itemsExtendMMS {
	public String _17_bar;		//1
	public String _18_coupon_seq;		//2
	public String _19_coupon_num;		//16	
	public String _20_start_date;		//8
	public String _21_end_date;		//8	
	public String _22_reserved;		//100 
}
