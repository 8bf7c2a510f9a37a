import java.io.File;

import nordezo.file.FileManager;

// Copies a music file into a folder with each of FileManager's copies:
// java -cp target/classes examples/CopyMusic.java SOURCE FOLDER
public class CopyMusic {

	public static void main(String[] args) throws Exception {
		String key = args[1] + "/" + new File(args[0]).getName() + ".key";
		FileManager.copyKeyMusic(args[0], key);
		FileManager.copyMusic("1", args[0], args[1]);
		long time = FileManager.copyMusic7("2", args[0], args[1]);
		System.out.println("wrote " + key + ", 1.mp3 and 2.mp3 (" + time + " ms) in " + args[1]);
	}
}
