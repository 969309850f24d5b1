/*
 * Encodes and decodes a fixed-width body made of a 390-byte head and then a variable number of
 * 97-byte coupon items. The head goes through Body's readFileds and writeFileds using the fileds
 * table. Its values sit in the inherited values array, indexed by FieldName ordinal. The one-digit
 * count at the end of the head then drives readItems or the write loop. Both walk the buffer
 * through readItem and writeItem, which share the cursor readed, so each pass must first reset
 * readed to 390.
 */
package kr.co.lorvario.packet;

import java.io.UnsupportedEncodingException;

public class Body1111ExtendMMS extends Body
{
    /**
     * setValue and getValue index values by ordinal, so these 24 constants must stay in the same
     * order and count as the 24 entries of fileds.
     */
    public enum FieldName
    {
        _12_cust_name,
        _13_cd_sex,
        _14_birthday,
        _15_jumin_num,
        _16_ipin_num,
        _17_cd_comm_agency,
        _18_hp_num,
        _19_flg_sms,
        _20_cust_num,
        _21_card_num,
        _22_smartwallet_type,
        _23_cd_reg_channel,
        _24_cd_reg_shop,
        _25_cd_reg_type,
        _26_card_grade,
        _27_sdate,
        _28_edate,
        _29_cust_name_given,
        _30_cust_name_family,
        _31_partner_type,
        _32_card_pin_num,
        _33_pay_trace_num,
        _34_reserved,
        _35_coupon_count

    }
    /**
     * 37-1. Definition of Body for Transaction Code 1111
     */
    public static FieldDefine[] fileds = {
            new FieldDefine("_12_cust_name", 30, FieldDefine.FieldAlign.LB), // 고객 이름
            new FieldDefine("_13_cd_sex", 1, FieldDefine.FieldAlign.LB), // 성별 코드
            new FieldDefine("_14_birthday", 8, FieldDefine.FieldAlign.LB), // 생일(YYYYMMDD)
            new FieldDefine("_15_jumin_num", 13, FieldDefine.FieldAlign.LB), // 주민번호
            new FieldDefine("_16_ipin_num", 64, FieldDefine.FieldAlign.LB), // i 핀 번호
            new FieldDefine("_17_cd_comm_agency", 4, FieldDefine.FieldAlign.LB), // 통신사 코드 (SK, KTF, LGT)
            new FieldDefine("_18_hp_num", 12, FieldDefine.FieldAlign.LB), // 핸드폰번호
            new FieldDefine("_19_flg_sms", 1, FieldDefine.FieldAlign.LB), // 연락동의
            new FieldDefine("_20_cust_num", 20, FieldDefine.FieldAlign.LB), // 고객 번호
            new FieldDefine("_21_card_num", 20, FieldDefine.FieldAlign.LB), // CARD 정보
            new FieldDefine("_22_smartwallet_type", 1, FieldDefine.FieldAlign.LB), // 스마트 지갑 타입
            new FieldDefine("_23_cd_reg_channel", 1, FieldDefine.FieldAlign.LB), // 가입 채널 코드
            new FieldDefine("_24_cd_reg_shop", 10, FieldDefine.FieldAlign.RZ), // 가입 매장 코드
            new FieldDefine("_25_cd_reg_type", 1, FieldDefine.FieldAlign.LB), // 가입 유형 코드
            new FieldDefine("_26_card_grade", 3, FieldDefine.FieldAlign.LB), // 회원 등급
            new FieldDefine("_27_sdate", 8, FieldDefine.FieldAlign.LB), // 시작 날짜(YYYYMMDD)
            new FieldDefine("_28_edate", 8, FieldDefine.FieldAlign.LB), // 끝 날짜(YYYYMMDD)
            new FieldDefine("_29_cust_name_given", 30, FieldDefine.FieldAlign.LB), // 고객 명(first)
            new FieldDefine("_30_cust_name_family", 20, FieldDefine.FieldAlign.LB), // 고객 명(last)
            new FieldDefine("_31_partner_type", 1, FieldDefine.FieldAlign.LB), // CARD PARTNER TYPE
            new FieldDefine("_32_card_pin_num", 10, FieldDefine.FieldAlign.LB), // card 비밀번호
            new FieldDefine("_33_pay_trace_num", 10, FieldDefine.FieldAlign.LB), // 결제번호
            new FieldDefine("_34_reserved", 113, FieldDefine.FieldAlign.LB), // reserved
            new FieldDefine("_35_coupon_count", 1, FieldDefine.FieldAlign.RZ), // 쿠폰아이템 권수
    };

    /**
     * Holds one entry per coupon. It is filled by readItems, or must be assigned by the caller
     * before writeFileds when the count field is above zero.
     */
    public Body1111itemsExtendMMS[] items = null;
    /**
     * Byte offset of the next item in the buffer. The fixed widths in fileds sum to 390
     * (30+1+8+13+64+4+12+1+20+20+1+1+10+1+3+8+8+30+20+1+10+10+113+1), so items start right after
     * the head. Each readItem and writeItem call advances it by its length.
     */
    public int readed = 390;

    public Body1111ExtendMMS()
    {
        // 37-2. Assign values
        values = new String[FieldName.values().length];
    }

    /**
     * Builds a reply from a Body1100ExtendMMS request. It copies the customer identity fields and
     * the pay trace number, and leaves every other field empty. items stays null here.
     */
    public Body1111ExtendMMS(Body1100ExtendMMS body)
    {
        // response body allocate memory.
        values = new String[FieldName.values().length];

        setValue(FieldName._12_cust_name, body.getValue(Body1100ExtendMMS.FieldName._12_cust_name));
        setValue(FieldName._13_cd_sex, body.getValue(Body1100ExtendMMS.FieldName._13_cd_sex));
        setValue(FieldName._14_birthday, body.getValue(Body1100ExtendMMS.FieldName._14_birthday));
        setValue(FieldName._15_jumin_num, body.getValue(Body1100ExtendMMS.FieldName._15_jumin_num));
        setValue(FieldName._16_ipin_num, body.getValue(Body1100ExtendMMS.FieldName._16_ipin_num));
        setValue(FieldName._17_cd_comm_agency, body.getValue(Body1100ExtendMMS.FieldName._17_cd_comm_agency));
        setValue(FieldName._18_hp_num, body.getValue(Body1100ExtendMMS.FieldName._18_hp_num));
        setValue(FieldName._19_flg_sms, body.getValue(Body1100ExtendMMS.FieldName._19_flg_sms));
        setValue(FieldName._20_cust_num, body.getValue(Body1100ExtendMMS.FieldName._20_cust_num));
        // 값 필요없음.
        setValue(FieldName._21_card_num, "");
        setValue(FieldName._22_smartwallet_type, "");
        setValue(FieldName._23_cd_reg_channel, "");
        setValue(FieldName._24_cd_reg_shop, "");
        setValue(FieldName._25_cd_reg_type, "");
        setValue(FieldName._26_card_grade, "");
        setValue(FieldName._27_sdate, "");
        setValue(FieldName._28_edate, "");
        setValue(FieldName._29_cust_name_given, "");
        setValue(FieldName._30_cust_name_family, "");
        setValue(FieldName._31_partner_type, "");
        setValue(FieldName._32_card_pin_num, "");
        // The source field is numbered 39 in the request but lands in slot 33 here.
        setValue(FieldName._33_pay_trace_num, body.getValue(Body1100ExtendMMS.FieldName._39_pay_trace_num));
        setValue(FieldName._34_reserved, "");
        setValue(FieldName._35_coupon_count, "");
    }

    /**
     * 37-4. setValue
     *
     * @param fn
     * @param value
     */
    public void setValue(FieldName fn, String value)
    {
        values[fn.ordinal()] = value;
    }

    /**
     * 37-5. getValue
     *
     * @param fn
     * @return
     */
    public String getValue(FieldName fn)
    {
        return values[fn.ordinal()];
    }

    /**
     * 37-6. read Body value from byte[] data
     *
     * @param bytes
     * @param encoding
     */
    public void readFileds(byte[] bytes, String encoding)
    {
        // Fills the 24 head values first, because the coupon count read next comes from the last
        // of them.
        readFileds(fileds, bytes, encoding);

        // The count field is one byte wide, so it is at most 9. getIntFromString gets 0 as its
        // fallback argument.
        int coupon_count = kr.co.lorvario.util.common.Number.getIntFromString(getValue(FieldName._35_coupon_count), 0);
        // The reset is needed so that a second read on the same object does not start past the
        // earlier items.
        readed = 390;

        readItems(bytes, encoding, coupon_count);

    }

    /**
     * 37-7. write Body value to byte[] data
     *
     * @param bytes
     * @param charset
     */
    public void writeFileds(byte[] bytes, String charset)
    {

        // The head is written first. The item loop then starts at offset 390, right after it.
        super.writeFileds(fileds, bytes, charset);

        int coupon_count = kr.co.lorvario.util.common.Number.getIntFromString(getValue(FieldName._35_coupon_count), 0);

        // Example: a count of 2 writes items at bytes 390 to 486 and 487 to 583, leaving readed at
        // 584.
        readed = 390;

        // 37-8. coupon 반복문 이후 부분 쓰기
        for (int i = 0; i < coupon_count; i++)
        {
            // items must hold at least coupon_count entries. These calls sit outside writeItem's
            // try blocks, so a null or short array throws to the caller.
            writeItem(bytes, items[i]._36_bar, 1, "LB", charset);
            writeItem(bytes, items[i]._37_coupon_id, 30, "LB", charset);
            writeItem(bytes, items[i]._38_coupon_num, 30, "LB", charset);
            writeItem(bytes, items[i]._39_sdate, 8, "LB", charset);
            writeItem(bytes, items[i]._40_edate, 8, "LB", charset);
            writeItem(bytes, items[i]._41_reserved, 20, "LB", charset);
        }
    }

    public void readItems(byte[] bytes, String encoding, int coupon_count)
    {
        // A count of 0 gives an empty array rather than null. Each item takes 1+30+30+8+8+20 = 97
        // bytes, read in this order.
        items = new Body1111itemsExtendMMS[coupon_count];
        for (int i = 1; i <= coupon_count; i++)
        {
            items[i - 1] = new Body1111itemsExtendMMS();
            items[i - 1]._36_bar = readItem(bytes, 1, encoding);
            items[i - 1]._37_coupon_id = readItem(bytes, 30, encoding);
            items[i - 1]._38_coupon_num = readItem(bytes, 30, encoding);
            items[i - 1]._39_sdate = readItem(bytes, 8, encoding);
            items[i - 1]._40_edate = readItem(bytes, 8, encoding);
            items[i - 1]._41_reserved = readItem(bytes, 20, encoding);
        }
    }

    /**
     * 전문 읽기
     *
     * @param bytes
     * @param len
     * @param encoding
     * @return
     */
    public String readItem(byte[] bytes, int len, String encoding)
    {
        String value = null;
        byte[] field_buf = new byte[len];
        try
        {
            // 1. length만큼 읽기
            System.arraycopy(bytes, readed, field_buf, 0, len);
            // An unsupported encoding is caught below, so the method returns null and readed is
            // not advanced for that field.
            value = new String(field_buf, encoding);

            // 2. offset 갱신하기
            readed += len;
        }
        catch (UnsupportedEncodingException ex)
        {
            // Only the encoding failure is caught. A buffer shorter than readed plus len throws
            // ArrayIndexOutOfBoundsException to the caller.
            ex.printStackTrace();
        }

        return value;
    }

    public void writeItem(byte[] bytes, String value, int len, String align, String charset)
    {

        byte[] value_byte = null;
        try
        {
            // If the value is null or the charset fails, value_byte stays null. The copy below
            // then throws inside the try, and only the padding is written.
            if (value != null) value_byte = value.getBytes(charset);
        }
        catch (UnsupportedEncodingException ex)
        {
            ex.printStackTrace();
        }

        // A new array is zero bytes, so an align string that matches none of the three branches
        // writes len zero bytes.
        byte[] data = new byte[len];
        try
        {

            // align is compared by reference. This works for the literal arguments used in this
            // class because Java interns string literals, but a value that is equal and built at
            // runtime would match no branch.
            if (align == "LB")
            { // Left aligned, Blank padded
                for (int i = 0; i < len; i++)
                    data[i] = ' ';
                // A null or over-long value throws here. The empty catch leaves the padding, which
                // is still written below.
                System.arraycopy(value_byte, 0, data, 0, value_byte.length);
            }
            else if (align == "RB")
            { // Right aligned, Blank padded
                for (int i = 0; i < len; i++)
                    data[i] = ' ';
                // For right alignment the copy starts at len minus the value length. Example: "7"
                // in an RZ field of 3 gives "007". A value longer than len makes that start
                // negative, so it throws and the padding alone stays.
                System.arraycopy(value_byte, 0, data, len - value_byte.length, value_byte.length);
            }
            else if (align == "RZ")
            { // Right aligned, Zero padded
                for (int i = 0; i < len; i++)
                    data[i] = '0';
                System.arraycopy(value_byte, 0, data, len - value_byte.length, value_byte.length);
            }
        }
        catch (Exception ex)
        {
        }
        // The field is always written and readed always advances by len, even when the value copy
        // failed. Later fields therefore stay at their fixed offsets.
        System.arraycopy(data, 0, bytes, readed, len);
        // 2. by-teyps 길이만큼 offset memory 주소 이동
        readed += len;
    }
}
