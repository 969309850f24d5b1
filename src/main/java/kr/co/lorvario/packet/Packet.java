/*
 * Pairs one header and body with an error text, empty by default.
 */
package kr.co.lorvario.packet;

public class Packet {

	public Header header;
	public Body body;
	public String error = "";
	
}
