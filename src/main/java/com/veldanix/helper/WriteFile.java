/*
 * Copies the text of a file into directory dest_file under the same name, creating the target if
 * needed and overwriting its contents. Characters move in chunks of up to 1024 through reader and
 * writer held in static fields, which the finally block closes. I/O failures are printed, not
 * thrown.
 */
package com.veldanix.helper;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class WriteFile
{
    //建立输入流
    public static FileReader fileReader;

    //建立输出流
    public static FileWriter fileWriter;
    public static void write_to_files(File origin_file,File dest_file)
    {
        File save_file=new File(dest_file,origin_file.getName());
          if(!save_file.exists())
          {
              try {
                  // A failure here is only printed, and the FileWriter below then tries to create
                  // the file itself.
                  save_file.createNewFile();
              } catch (IOException e) {
                  e.printStackTrace();
              }
          }
            try{
                //在内存中开辟一个缓冲区
                char []buffer=new char[1024];
                //实例化输入流
                fileReader=new FileReader(origin_file);
                //实例化输出流
                fileWriter=new FileWriter(save_file);
                //记录每次读到的字符数
                int temp;
                //实现从输入流读入的字节数到到缓冲区中去
                while((temp=fileReader.read(buffer))!=-1){
                    //利用fileWriter写入数据
                    fileWriter.write(buffer, 0, temp);

                }
            }catch(Exception e){
                e.printStackTrace();
            }finally{
                try {
                    // Closing the writer flushes its buffered characters to the file.
                    if (fileWriter != null) {
                        fileWriter.close();
                    }
                    if (fileReader != null) {
                        fileReader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
}

}
