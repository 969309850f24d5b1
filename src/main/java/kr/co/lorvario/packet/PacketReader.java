package kr.co.lorvario.packet;

import java.io.UnsupportedEncodingException;

/**
 * 데이터중 입력된 길이 만큼 데이터를 읽어온다.
 *
 */
public class PacketReader 
{
	private byte[] buffer = null;
	private String encoding = null;
	/**
	 * The read offset only moves forward, so fields must be read in wire order.
	 */
	private int readed = 0;
	
	/**
	 * 초기 데이터의 버퍼와 인코딩을 지정한다.
	 * @param buffer 데이터
	 * @param encoding 인코딩
	 */
	public PacketReader(byte[] buffer, String encoding)
	{
		this.buffer = buffer;
		this.encoding = encoding;
	}
	
	/**
	 * 데이터중 입력된 길이 만큼 데이터를 읽어온다.
	 * @param size 읽기 위한 길이
	 * @return 입력된 길이 만큼 데이터를 읽어온다.
	 */
	public String readField(int size)
	{
		String result = null;
		byte[] decodeBuff = new byte[size];
		
		try {
			System.arraycopy(this.buffer, this.readed , decodeBuff, 0, size);
			result = new String(decodeBuff, this.encoding);
			// The offset advances only after a successful decode; each call takes the next size
			// bytes.
			this.readed += size;
		} catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		}		
		
		return result;
	}
}
