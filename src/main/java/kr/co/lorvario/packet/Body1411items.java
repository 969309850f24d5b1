/*
 * Holds one 538-byte list entry of Body1411; the trailing comments give each field's byte width,
 * and those widths add up to the stride readItems advances per entry.
 */
package kr.co.lorvario.packet;

public class Body1411items {
	public String _17_bar;	//1
	public String _18_deal_num;		//2
	public String _19_priority_flag;		//1
	public String _20_url;		//200	
	public String _21_reserve_num;	//30	
	public String _22_cust_nume;		//30
	public String _23_flight_num;	//30
	public String _24_section;	//100
	public String _25_boarding_date;	//12
	public String _26_start_date;	//12
	public String _27_seat_num;	//20
	public String _28_reserved;	//100
}
