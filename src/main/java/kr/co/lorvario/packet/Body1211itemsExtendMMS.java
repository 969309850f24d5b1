/*
 * One item record of Body1211ExtendMMS, filled by readItems and read back by writeFileds.
 */
package kr.co.lorvario.packet;

public class Body1211itemsExtendMMS {
		
	public String _40_bar;
	public String _41_deal_num;
	public String _42_cd_deal;
	public String _43_deal_date;
	public String _44_deal_shop;
	public String _45_deal_point;
	public String _46_reserved;
		
}
