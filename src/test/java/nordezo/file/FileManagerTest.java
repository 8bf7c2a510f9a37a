/*
 * Exercises FileManager's three copy methods on files in a per-test temporary folder, comparing
 * each output with the source read back through java.nio. Sources are pseudo-random bytes seeded
 * by their length, so each size yields the same content on every run.
 */
package nordezo.file;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileManagerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String file(String name, byte[] data) throws Exception {
		return Files.write(new File(tmp.getRoot(), name).toPath(), data).toString();
	}

	private String source(int length) throws Exception {
		byte[] data = new byte[length];
		// Seeding with the length makes the data reproducible, so source(1500) always writes the
		// same 1500 bytes.
		new Random(length).nextBytes(data);
		return file("src", data);
	}

	private byte[] read(String path) throws Exception {
		return Files.readAllBytes(new File(path).toPath());
	}

	@Test
	public void copyKeyMusicXorsEachByteAndRestoresSource() throws Exception {
		String src = source(2500), out = tmp.getRoot() + "/key", back = tmp.getRoot() + "/back";
		FileManager.copyKeyMusic(src, out);
		byte[] xored = read(src);
		for (int i = 0; i < xored.length; i++) {
			// XOR with the same byte is its own inverse, so applying copyKeyMusic twice must give
			// back the source exactly.
			xored[i] ^= 0xa3;
		}
		assertArrayEquals(xored, read(out));
		FileManager.copyKeyMusic(out, back);
		assertArrayEquals(read(src), read(back));
	}

	@Test
	public void copyKeyMusicKeepsSameLengthOutputAndRewritesOther() throws Exception {
		String src = source(1500), same = file("same", new byte[1500]), other = file("other", new byte[3000]);
		FileManager.copyKeyMusic(src, same);
		FileManager.copyKeyMusic(src, other);
		FileManager.copyKeyMusic(other, tmp.getRoot() + "/back");
		// An output that already has the source's length is left as it was, so it stays all zeros,
		// while the 3000-byte one is rewritten with the keyed source.
		assertArrayEquals(new byte[1500], read(same));
		assertArrayEquals(read(src), read(tmp.getRoot() + "/back"));
	}

	@Test
	public void copyMusicWritesNumberedMp3() throws Exception {
		String src = source(5000);
		FileManager.copyMusic("7", src, tmp.getRoot().getPath());
		assertArrayEquals(read(src), read(tmp.getRoot() + "/7.mp3"));
	}

	@Test
	public void missingSourceOrFolderThrowsFileNotFound() throws Exception {
		String missing = tmp.getRoot() + "/missing", other = file("other", new byte[10]);
		assertThrows(FileNotFoundException.class, () -> FileManager.copyKeyMusic(missing, tmp.getRoot() + "/key"));
		assertThrows(FileNotFoundException.class, () -> FileManager.copyKeyMusic(missing, other));
		assertThrows(FileNotFoundException.class, () -> FileManager.copyMusic("1", missing, tmp.getRoot().getPath()));
		assertThrows(FileNotFoundException.class, () -> FileManager.copyMusic("1", other, missing));
		// The failed calls must leave the existing output untouched.
		assertArrayEquals(new byte[10], read(other));
	}

	@Test
	public void copyMusic7CopiesInChunksAndReturnsTime() throws Exception {
		// The length is 5 MiB plus 123 bytes, not a whole number of mebibytes, so a chunked copy
		// has to handle a short final read.
		String src = source(5 * 1024 * 1024 + 123);
		assertTrue(FileManager.copyMusic7("song", src, tmp.getRoot().getPath()) >= 0);
		assertArrayEquals(read(src), read(tmp.getRoot() + "/song.mp3"));
	}
}
