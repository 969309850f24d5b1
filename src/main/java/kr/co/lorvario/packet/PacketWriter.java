package kr.co.lorvario.packet;

import java.io.UnsupportedEncodingException;

/**
 * 데이터중 입력된 길이 만큼 데이터를 쓰기한다.
 *
 */
public class PacketWriter
{
	private byte[] buffer = null;
	private String encoding = null;
	private int written = 0;
	
	/**
	 * 초기 데이터의 버퍼와 인코딩을 지정한다.
	 * @param buffer 기존 데이터
	 * @param encoding 인코딩
	 */
	public PacketWriter(byte[] buffer, String encoding)
	{
		this.buffer = buffer;
		this.encoding = encoding;
	}
	
	/**
	 * 입력된 길이 만큼 데이터를 쓰기한다.
	 * @param value 현재 데이터
	 * @param size 길이
	 * @param alignMode Align
	 */
	public void writeField(String value, int size, FieldDefine.FieldAlign alignMode)
	{
		byte[] encodeBuff = null;
		try {
			encodeBuff = value.getBytes(this.encoding);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		// With an align mode not listed below, the field is written as zero bytes.
		byte[] buff = new byte[size];
	
		try
		{	
			// LEFT BLANK
			if (alignMode == FieldDefine.FieldAlign.LB)
			{
				for (int n = 0; n < size; n++)
				{
					buff[n] = 0x20;
				}			
				// LB puts the value at the start, followed by trailing spaces.
				System.arraycopy(encodeBuff, 0, buff, 0, encodeBuff.length);
			}		
			// RIGHT BLANK
			else if (alignMode == FieldDefine.FieldAlign.RB)
			{
				for (int n = 0; n < size; n++)
				{
					buff[n] = 0x20;
				}	
				// RB puts the value at the end, after leading spaces. A value longer than size
				// throws, and the catch leaves the field all fill.
				System.arraycopy(encodeBuff, 0, buff, size - encodeBuff.length, encodeBuff.length);
			}
			// RIGHT ZERO	
			else if (alignMode == FieldDefine.FieldAlign.RZ)
			{
				for (int n = 0; n < size; n++)
				{
					buff[n] = 0x30;
				}
				// RZ pads numbers with leading '0' characters, so 42 in size 5 becomes "00042".
				System.arraycopy(encodeBuff, 0, buff, size - encodeBuff.length, encodeBuff.length);
			}
		}
		catch(Exception exception)
		{
			
		}
		// 값이 길이를 넘어 복사되지 않아도 채움값으로 size만큼 쓰고 다음 위치로 이동한다.
		System.arraycopy(buff, 0, this.buffer, this.written, size);
		this.written += size;
	}
}
