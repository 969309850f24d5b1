/*
 * Holds one 171-byte list entry of Body1401, filled in field order.
 */
package kr.co.lorvario.packet;

public class Body1401items {
	public String _17_bar;
	public String _18_deal_num;
	public String _19_ticket_num;
	public String _20_sdate;
	public String _21_FirstTrav;
	public String _22_reserved;
}
