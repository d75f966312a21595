/*
 * One relay day: its date text and the list of programs parsed under that date's feed item.
 */
package com.veldanix.relay;

import java.util.List;

//回看日期, date 为 yyyyMMdd
public class RelayDate {
	private String date;
	private List<RelayProgram> programs;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public List<RelayProgram> getPrograms() {
		return programs;
	}

	public void setPrograms(List<RelayProgram> programs) {
		this.programs = programs;
	}
}
