/*
 * Holds one relay channel entry, its src address and its label text, as read from a feed item.
 */
package com.veldanix.relay;

//回看频道
public class RelayChannel {
	private String src;
	private String label;

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
