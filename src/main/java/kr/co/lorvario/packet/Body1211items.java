/*
 * Plain holder of seven public string fields with no behaviour of its own.
 */
package kr.co.lorvario.packet;

public class Body1211items {
	
	public String _37_bar;
	public String _38_deal_num;
	public String _39_cd_deal;
	public String _40_deal_date;
	public String _41_deal_shop;
	public String _42_deal_point;
	public String _43_reserved;
		
}
