/*
 * Keeps one SQLite table of channel names and paths through Android's SQLiteOpenHelper. On first
 * open, the table is created and seeded with one channel row. A version change drops the table and
 * recreates it, which discards any stored rows. Callers rewrite a row by its tid with update, or
 * read the name and path of every row through getRecords.
 */
package com.veldanix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class LiveDBHelper extends SQLiteOpenHelper {

	/**
	 * Seed values that onCreate inserts through insertsql. Because they are inlined into the SQL
	 * text, neither may contain a single quote.
	 */
	String firstchannel = "\ufffd\ufffd\ufffd\ufffd\u04bb\ufffd\ufffd";
	String firstpath = "http://biz.vsdn.tv380.com/playlive.php?"
			+ "5B63686E5D445830303030303036317C343036377C317C313030307C74747A78"
			+ "2E7476406C6235302E636E4035326974762E636E403133343635313532323"
			+ "27C687474707C666C765B2F63686E5DVSDNSOOONERCOM00";

	private String insertsql = "insert into " + GiecLIVE.TNAME
			+ "(cname,cpath)values ( '" + firstchannel + "','" + firstpath
			+ "')";

	public LiveDBHelper(Context context) {
		super(context, GiecLIVE.DBNAME, null, GiecLIVE.VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table "
				+ GiecLIVE.TNAME
				+ "(tid integer primary key autoincrement not null,cname text not null,cpath text not null)");
		System.out.println("\ufffd\u047e\ufffd\ufffd\ufffd\u02bc\ufffd\ufffd\ufffd\ufffd");
		// Runs after the create statement so the seed row goes into the new table. Autoincrement
		// gives that row tid 1 in a fresh table.
		db.execSQL(insertsql);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + GiecLIVE.TNAME); // 删除旧的表
		// Recreating through onCreate also inserts the seed row again.
		onCreate(db);
	}

	public int update(int tid, String channelname, String channelpath) {
		System.out.println("shit  update");
		SQLiteDatabase sqliteDatabase = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put(GiecLIVE.CHANNELNAME, channelname);
		contentValues.put(GiecLIVE.CHANNELPATH, channelpath);
		System.out.println("shit" + contentValues.toString());
		// Sets only name and path, leaving tid as it is. Returns the number of rows changed, which
		// is 0 when no row has that tid.
		return sqliteDatabase.update(GiecLIVE.TNAME, contentValues, "tid = ?",
				new String[] { String.valueOf(tid) });
	}

	public Cursor getRecords() {

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = null;
		try {
			// Reads the name and path columns of every row, with no filter or ordering.
			c = db.query(GiecLIVE.TNAME, new String[] { GiecLIVE.CHANNELNAME,
					GiecLIVE.CHANNELPATH }, null, null, null, null, null);
		} catch (SQLiteException e) {
			System.out.println(e.toString());
		}
		// Null when the query threw, so callers must check for null before reading and must close
		// the cursor.
		return c;
	}
}
