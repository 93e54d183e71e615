package tspl;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileLogWriter {
	/**
	 * This method is used to print logs to files.
	 *
	 * @param content     The content of the file you want to write in.
	 * @param filePath    optional,you can specify to store the file in which dir else default root dir;
	 * @param fileName    you can specify which file else default "SDK_log.txt"
	 * @param isAppend    if the file is exist , you can write the log by append to the file.
	 * @param isStartLine if select append write mode, whether to write a line break after the content.
	 */
	public static void saveToFile(byte[] content, String filePath, String fileName, boolean isAppend,
								  boolean isStartLine) {

		// All paths are relative to the external storage root.
		final String FILE_ROOT_PATH = Environment.getExternalStorageDirectory() + File.separator;
		RandomAccessFile raf = null;
		FileOutputStream outputStream = null;

		// When external storage is not mounted, nothing is written and no error is reported.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// whether you specify the storage file path
			String fPath = null;
			if (TextUtils.isEmpty(filePath)) {
				fPath = FILE_ROOT_PATH;
			} else {
				// For example, "logs" becomes "<root>/logs/".
				fPath = FILE_ROOT_PATH + filePath + File.separator;
			}
			// specify file path
			File fp = new File(fPath);
			// whether specify file exist
			if (fp.exists() || fp.mkdirs()) {
				// whether you specify the storage file name
				File file = null;
				// An empty name falls back to SDK_log.txt.
				if (TextUtils.isEmpty(fileName)) {
					file = new File(fPath + "SDK_log.txt");
				} else {
					file = new File(fPath + fileName);
				}
				// write to file according to append mode
				try {
					if (isAppend) {
						// write at the end of the file
						raf = new RandomAccessFile(file, "rw");
						// "rw" creates the file if missing, and seeking to its length appends to
						// it.
						raf.seek(file.length());
						raf.write(content);
						if (isStartLine) {
							// The line break is written only in append mode.
							raf.write("\n".getBytes());
						}
					} else {
						// Truncates an existing file.
						outputStream = new FileOutputStream(file);
						outputStream.write(content);
						outputStream.flush();
					}
				} catch (IOException e) {
					// Errors are printed, not thrown, so callers cannot tell whether the write
					// succeeded.
					e.printStackTrace();
				} finally {
					// Only one of the two streams is ever opened, and each is closed only if
					// non-null.
					try {
						if (raf!=null){
							raf.close();
						}
						if (outputStream != null) {
							outputStream.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
