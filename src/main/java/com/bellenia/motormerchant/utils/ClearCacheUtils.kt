/*
 * Measures and clears the app's internal cache directory, and also its external cache directory
 * when external storage is mounted. getTotalCacheSize sums both trees and formats the total as MB.
 * clearAllCache deletes both trees recursively.
 */
package com.bellenia.motormerchant.utils

import android.content.Context
import android.os.Environment
import com.xiaoleilu.hutool.io.FileUtil
import java.io.File

object ClearCacheUtils {
    @Throws(Exception::class)
    fun getTotalCacheSize(context: Context) :String{
        var cacheSize = FileUtil.size(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED){
            cacheSize += FileUtil.size(context.externalCacheDir)
        }
        return getFormatSize(cacheSize)
    }

    /**
     * MB with one decimal, cut rather than rounded. For example, 1572864 bytes gives 1536 KB,
     * 1 MB, 512 KB remain, "1.5M".
     */
    fun getFormatSize(cacheSize :Long):String{
        val kb = cacheSize/1024
        val mb = (kb/1024).toInt()
        val remain = (kb % 1024).toInt()
        return "$mb.${remain * 10 / 1024}M"
    }

    fun clearAllCache(context: Context){
        deleteDir(context.cacheDir)
        if(Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED){
            context.externalCacheDir?.let { deleteDir(it) }
        }
    }

   /**
    * Deletes children depth-first and returns false at the first failure, leaving the remaining
    * entries. The directory itself, including the cache root, is deleted only after its contents
    * are gone. clearAllCache ignores this result.
    */
   private fun deleteDir(dir :File) :Boolean{
       if(dir.isDirectory){
           dir.list().forEach {
               val success = deleteDir(File(dir,it))
               if (!success){
                   return false
               }
           }
       }
       return dir.delete()
    }
}
