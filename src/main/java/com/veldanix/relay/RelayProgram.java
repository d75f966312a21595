/*
 * One relay program: text fields describing it, its size and duration as longs, and the segments
 * it is split into. The feed reader test expects bytes and duration to stay 0 when the attribute
 * is absent or not a number.
 */
package com.veldanix.relay;

import java.util.List;

//回看节目
public class RelayProgram {
	private String time;
	private String title;
	private String type;
	private long bytes;
	private long duration;
	private String updatetime;
	private List<RelaySegment> segments;

	public void setTime(String time) {
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public long getBytes() {
		return bytes;
	}

	public void setBytes(long bytes) {
		this.bytes = bytes;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public List<RelaySegment> getSegments() {
		return segments;
	}

	public void setSegments(List<RelaySegment> segments) {
		this.segments = segments;
	}
}
