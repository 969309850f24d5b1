/*
 * Base for fixed-width packet bodies: each subclass sizes values to one string per field, and
 * these helpers walk the defines in order through PacketReader and PacketWriter.
 */
package kr.co.lorvario.packet;

public abstract class Body {

	public String[] values = null;

	protected void readFileds(FieldDefine[] defines, byte[] data, String charset) {
		PacketReader reader = new PacketReader(data, charset);
		for (int index = 0; index < defines.length; index++) {
			// values needs at least defines.length slots, since each define writes the slot with
			// the same index.
			values[index] = reader.readField(defines[index].length);
		}
	}

	protected void writeFileds(FieldDefine[] defines, byte[] data, String charset) {
		PacketWriter writer = new PacketWriter(data, charset);
		for (int index = 0; index < defines.length; index++) {
			writer.writeField(values[index], defines[index].length, defines[index].align);
		}       
	}

	//데이터 읽기
	public abstract void readFileds(byte[] data, String charset);
	//데이터 쓰기
	public abstract void writeFileds(byte[] data, String charset);

}
