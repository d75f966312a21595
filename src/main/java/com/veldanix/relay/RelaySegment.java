/*
 * One piece of a relay program, with a name, byte count, duration and src; of these, only the name
 * can be read back.
 */
package com.veldanix.relay;

//节目分段
public class RelaySegment {
	private String name;
	private long bytes;
	private long duration;
	private String src;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setBytes(long bytes) {
		this.bytes = bytes;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setSrc(String src) {
		this.src = src;
	}
}
