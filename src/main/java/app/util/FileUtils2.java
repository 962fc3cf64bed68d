/*
 * Creates folders and files and writes text or bytes into them. Each writer first calls createFile
 * when its target is absent, and createFile calls createDirs so the parent folders exist. The
 * writer then opens the file itself. IOExceptions are printed, not thrown, so callers get no
 * failure signal from any writer.
 */
package app.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public class FileUtils2 {

  /**
   * True only means the path was absent and mkdirs was attempted; the mkdirs result is not
   * checked.
   */
  public static boolean createDirs(String dirPath) {
    File file = new File(dirPath);
    if (!file.exists()) {
      //如果不存在 那么创建这个路径
      file.mkdirs();
      return true;
    } else {
      return false;
    }
  }

  /**
   * 创建文件
   * @param dirPath 文件的路径
   * @param filename 需要创建的文件名（包含后缀）
   */
  public static boolean createFile(String dirPath, String filename) {
    String fileFullPath = dirPath + File.separator + filename;
    File file = new File(fileFullPath);
    createDirs(dirPath);
    // Returns true whenever the file was absent, even when createNewFile threw and only a stack
    // trace was printed.
    if (!file.exists()) {
      try {
        file.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
      return true;
    }
    return false;
  }

  public static boolean deleteFile(String filePath) {
    try {
      File file = new File(filePath);
      // Directories and missing paths fall through to false, and any exception during the check or
      // delete is swallowed the same way.
      if (file.isFile() && file.exists()) {
        return file.delete();
      }
    } catch (Exception e) {
    }
    return false;
  }

  public static String getExternalStorageRoot(){
    return Environment.getExternalStorageDirectory().getAbsolutePath();
  }

  public static String getDownloadDir(){
    // Concatenation uses the directory's string form, giving the storage root followed by this
    // fixed subfolder.
    return Environment.getExternalStorageDirectory() + "/Download/smSellPdGgMp4";

  }

  /** 把某个目录下的某个文件 写入/覆盖文本
   * @param content 写入内容
   * @param filePath 文件路径
   * @param fileName 文件名称
   */
  public static void overwriteFile(String content, String filePath, String fileName) {
    File f = new File(filePath + fileName);
    if (!f.exists()) {
      //如果文件不存在，创建文件
      createFile(filePath, fileName);
    }
    // Opening with append false truncates old content before the GBK-encoded write.
    try (FileOutputStream outStream = new FileOutputStream(f, false)) {
      OutputStreamWriter writer = new OutputStreamWriter(outStream, "GBK");
      writer.write(content);
      writer.close();
      outStream.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  /**
	 * 把某个目录下的某个文件 追加文本
	 * @param append 是否追加写入
	 */
	public static void appendLine(String text,String filePath,String  fileName,boolean append) {
		// Each call writes one "time:text" line. append false truncates the file first.
		File file=new File(filePath+ fileName);  //文件路径（路径+文件名）
		if (!file.exists()) {   //文件不存在则创建文件
			createFile(filePath, fileName);
		}
		// With append true each call adds one line at the end; with false the file holds only the
		// new line.
		try (FileOutputStream outStream = new FileOutputStream(file,append)) {
			final OutputStreamWriter writer = new OutputStreamWriter(outStream, StandardCharsets.UTF_8);
			String line=TimeUtil.getCurrentTime()+":"+text+"\n";
			writer.write(line);
			writer.close();//记得关闭
			outStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

  public static void writeBytes(String content, String filePath, String fileName,boolean isOverwrite) {
    File f = new File(filePath + fileName);
    if (!f.exists()) {
      //如果文件不存在，创建文件
      createFile(filePath, fileName);
    }
    // Overwrite mode sets the file length to content.length() and writes from offset 0. Otherwise
    // the write starts at the current end of file. getBytes uses the platform default charset.
    try (RandomAccessFile rfile = new RandomAccessFile(f, "rw")) {
      if(isOverwrite){
        rfile.setLength(content.length());
        rfile.seek(0);
      }else{
        rfile.seek(rfile.length());
      }
      rfile.write(content.getBytes());
      rfile.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

}
