/*
 * Copies files in three ways. copyKeyMusic streams a source to a target path in 1 KB chunks and
 * XORs the bytes on the way. copyMusic hands the whole source to FileChannel.transferFrom, writing
 * to dir/no.mp3. copyMusic7 copies to dir/name.mp3 through direct buffers of up to 2 MB and
 * returns the time taken. The methods share no state.
 */
package nordezo.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Date;

public class FileManager {

	/**
	 * 
	 * 功   能：复制个性化音频文件（逐字节与0xa3异或）
	 * 类和方法：FileManager.copyKeyMusic
	 * @param sSource 源文件路径
	 * @param sOut 目标文件路径
	 * @throws IOException
	 */
	public static void copyKeyMusic(String sSource,String sOut) throws IOException{
		InputStream fis = null;
		OutputStream fos = null;
		File srcf = new File(sSource);
		File outf = new File(sOut);
		// An existing target is rewritten only when its length differs from the source's. With
		// equal lengths the method returns without opening either file.
		if (outf.exists()) {
			if (srcf.length() != outf.length()) {
				try {
					fis = new FileInputStream(srcf);
					fos = new FileOutputStream(outf);
					byte[] buf = new byte[1024];
					int r = 0;
					// read returns -1 at end of stream, which ends the loop. Only the first r
					// bytes of the transformed buffer are written.
					while ((r = fis.read(buf)) > 0) {
						for (int i = 0; i < buf.length; i++) {
							buf[i] ^= 0xa3;
						}
						fos.write(buf, 0, r);
					}
				} finally {
					if (fis != null) {
						fis.close();
					}
					if (fos != null) {
						fos.close();
					}
				}
			}
		}else {
			// When the target is missing, FileOutputStream creates it, and it is filled the same
			// way as above.
			try {
				fis = new FileInputStream(srcf);
				fos = new FileOutputStream(outf);
				byte[] buf = new byte[1024];
				int r = 0;
				while ((r = fis.read(buf)) > 0) {
					for (int i = 0; i < buf.length; i++) {
						buf[i] ^= 0xa3;
					}
					fos.write(buf, 0, r);
				}
			} finally {
				if (fis != null) {
					fis.close();
				}
				if (fos != null) {
					fos.close();
				}
			}
		}
	}
	
	/**
	 * 
	 * 功   能：复制音频文件到目标目录，文件名为 no.mp3
	 * 类和方法：FileManager.copyMusic
	 * @param no
	 * @param sSource
	 * @param sOut
	 * @throws IOException
	 */
	public static void copyMusic(String no,String sSource, String sOut)
			throws IOException {
		FileChannel in = null, out = null;
		File srcf = new File(sSource);
		File outf = new File(sOut + "/" + no + ".mp3");
		try {
			in = new FileInputStream(srcf).getChannel();
			out = new FileOutputStream(outf).getChannel();

			long pos = 0;
			long size = in.size();
			// Writes size bytes starting at offset 0 of the freshly truncated target. An empty
			// source gives size 0 and an empty file.
			out.transferFrom(in, pos, size);
		} finally {
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
		}
	}
	
	
	public static long copyMusic7(String name,String sSource,String sOut) throws Exception{
        long startTime=new Date().getTime();//开始时间

        File srcf = new File(sSource);
        File outf = new File(sOut + "/" + name + ".mp3");
        FileInputStream fins=new FileInputStream(srcf);
        FileChannel in = fins.getChannel();
        FileChannel out=null;
        try{
            FileOutputStream fous=new FileOutputStream(outf);
            out=fous.getChannel();
            int multiple=1024;
            // 1024 * 2048 = 2,097,152 bytes is the largest chunk.
            int size=multiple*2048;
            while(true){
               if(in.position()==in.size()){
                   break;
               }
               // The last chunk shrinks to the remainder. For example, a 5,242,880-byte source is
               // copied as 2,097,152, then 2,097,152, then 1,048,576 bytes.
               if((in.size()-in.position())<size){
                   size=(int)(in.size()-in.position());
               }else{
                   size=multiple*2048;
               }
               ByteBuffer bb = ByteBuffer.allocateDirect(size);//分配内存
               in.read(bb);//读取数据到缓冲区bb中
               bb.flip();//反转此缓冲区
               out.write(bb);//将此缓冲区写入到输出流中
               out.force(false);//强制将通道的更改写入到文件中，不要求同时写入元数据
            }
        }finally{
            in.close();
            if(out!=null){
                out.close();
            }
        }
        long endTime=new Date().getTime();//结束时间
        // The result is in milliseconds and also covers opening and closing the files.
        long times=endTime-startTime;//复制数据所用时
        return times;
	}
}
