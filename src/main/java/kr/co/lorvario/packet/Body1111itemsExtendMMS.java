/*
 * Holds one 97-byte coupon item that Body1111ExtendMMS reads and writes field by field.
 */
package kr.co.lorvario.packet;

public class Body1111itemsExtendMMS
{

    public String _36_bar;
    public String _37_coupon_id;
    public String _38_coupon_num;
    public String _39_sdate;
    public String _40_edate;
    public String _41_reserved;
}
