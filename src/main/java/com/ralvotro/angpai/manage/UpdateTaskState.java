/*
 * Carries the data of one update job: dialog, handler, type, URL, local path and version.
 * DefaultCallTask and DialogUpdateTask read type from it. It also has static helpers that create a
 * folder or empty one.
 */
package com.ralvotro.angpai.manage;

import android.os.Handler;

import com.ralvotro.angpai.ui.activits.DiaLogActivtiy;

import java.io.File;

/**
 * 版本更新相关信息
 */
public final class UpdateTaskState {
    public DiaLogActivtiy dialog;
    public Handler handler;
    public int type;
    public String url;
    public String path;  //存储到本地路径
    public String version;

    // Creates the folder, and any missing parent, when it does not exist yet.
    public static void createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 删除指定文件夹下所有文件
     *
     * @param path 文件夹完整绝对路径
     */
    public static void deleteDirectory(String path) {
        // A missing path or a plain file returns at once. Only the folder's contents are removed;
        // the folder itself stays.
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            return;
        }

        if (!dirFile.isDirectory()) {
            return;
        }
        String[] tempList = dirFile.list();
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            //建立一个临时的文件对象，如果路径字符串不是以文件分隔符结尾(注意：一定不要忽略分隔符为系统相关的)，就给它加上分隔符
            temp = path.endsWith(File.separator) ? (new File(path + tempList[i])) : (new File(path + File.separator + tempList[i]));
            //isfile()返回文件是否存在，一个普通的文件返回真，而如果文件是目录，则返回假
            if (temp.isFile()) {
                temp.delete();
            }

            //如果isDirectory()为真,说明是一个目录(文件夹)
            if (temp.isDirectory()) {
                // A subfolder is emptied by recursion first, because File.delete only removes
                // empty folders.
                deleteDirectory(path + "/" + tempList[i]);
                String f = path + "/" + tempList[i];
                try {

                    deleteDirectory(f);
                    f = f.toString();
                    java.io.File myFilePath = new java.io.File(f);
                    // Deletes the now-empty subfolder. For example, with /a/b holding x.apk and
                    // sub, x.apk is deleted, sub is emptied and then deleted, and /a/b remains.
                    myFilePath.delete();
                } catch (Exception e) {
                    // The error is printed and the loop goes on with the next entry.
                    System.out.println("删除文件夹操作出错");
                }
            }

        }
    }
}
