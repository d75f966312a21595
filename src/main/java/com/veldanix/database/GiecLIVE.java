/*
 * Constants naming the SQLite database, its schema version, and the table and column names used by
 * the channel helper.
 */
package com.veldanix.database;

public interface GiecLIVE {
	public static final String DBNAME = "gieclivedb";
	public static final int VERSION = 1;

	public static final String TNAME = "gieclive";
	public static final String TID = "tid";
	public static final String CHANNELNAME = "cname";
	public static final String CHANNELPATH = "cpath";
	public static final String CURRENTPOSITON = "currentpositon";

}
