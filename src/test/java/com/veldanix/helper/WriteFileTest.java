/*
 * Checks that write_to_files copies a file into a destination folder under the same name with
 * unchanged content, using JUnit's temporary folder for both.
 */
package com.veldanix.helper;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WriteFileTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void copiesFileIntoFolderUnderItsName() throws Exception {
		File origin = folder.newFile("channels.txt");
		Files.write(origin.toPath(), "CCTV1\nCCTV2\n".getBytes());
		File dest = folder.newFolder("backup");

		WriteFile.write_to_files(origin, dest);

		assertEquals("CCTV1\nCCTV2\n", new String(Files.readAllBytes(new File(dest, "channels.txt").toPath())));
	}
}
