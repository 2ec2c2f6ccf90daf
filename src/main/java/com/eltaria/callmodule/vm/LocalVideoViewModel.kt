/*
 * Applies a local video as a call theme, either to a list of contacts or as the current theme, on
 * the IO dispatcher inside viewModelScope. Both paths copy the source video, then have
 * MediaSplitter.splitTracks write an audio cache file and a theme file. When the theme file is
 * missing, they rename a matching entry in the theme directory to its path. On success they
 * replace stored ThemeData rows through ThemeDao and post true; a failed split posts false.
 * Results reach observers only through postValue, because the work runs off the main thread.
 */
package com.eltaria.callmodule.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.callmodule.data.local.dao.ThemeDao
import com.eltaria.callmodule.data.model.ContactInfo
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeData_
import com.eltaria.callmodule.util.SystemUtil
import io.objectbox.query.QueryBuilder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ApplicationHolder
import unnamed.MmkvStore3
import unnamed.StringDecoder
import unnamed.ThemeStorage
import unnamed.checkIfNullOrEmpty

class LocalVideoViewModel:ViewModel() {

    /**
     * Posts true after every contact gets a saved theme clone, and false when the split fails or
     * the contact list is empty.
     */
    val setThemeContactLiveData : MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Result of setLocalCurrentTheme: true after the current-theme row is replaced, false when the
     * split fails.
     */
    val setThemeCurrentContactLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Splits the video once and shares one cache file as the ringtone across all contacts; ring
     * decides whether each contact's system ringtone is set.
     */
    fun setLocalContactTheme(data:ThemeData,contactInfos:List<ContactInfo>,ring:Boolean){
        viewModelScope.launch(Dispatchers.IO) {

        // Non-video data does nothing and posts no value, so an observer gets no result in that
        // case.
        if(data.isVideo()){

            val destination = ThemeStorage.instance.ensureThemeDir()+ File.separator+StringDecoder.decode("")+data.id+StringDecoder.decode("")
            FileUtils.copy(data.path,destination)
            val cacheFilePath = ThemeStorage.instance.buildCacheFilePath("${unnamed.AnimationUtil.application.packageName}-${data.title}")
            val newFilePath = ThemeStorage.getThemeFileByName(data.id)

            //把视频分割成两部分
            cacheFilePath.checkIfNullOrEmpty()
            newFilePath.checkIfNullOrEmpty()

            val result = unnamed.MediaSplitter.splitTracks(data.path,cacheFilePath,newFilePath)
            val newFile = File(newFilePath)
            // If splitTracks left no file at newFilePath, the first directory entry whose path
            // contains newFilePath is renamed to it.
            if(!newFile.exists()){
                val dirFile = File(ThemeStorage.instance.ensureThemeDir())
                val newFiles = dirFile.listFiles()
                for(i in newFiles){
                    if(i.absolutePath.contains(newFilePath)) {
                        i.renameTo(newFile)
                        break
                    }
                }
            }
            
            if(!result){
                //视频转换视频和音频失败了
                setThemeContactLiveData.postValue(false)
            } else {
                //视频转换成功后把音频保存下来
                if(contactInfos.isNotEmpty()){
                    for(info in contactInfos){
                        // Each contact gets its own clone, and entityId 0 makes ObjectBox store it
                        // as a new row instead of overwriting the source row.
                        val clone = data.clone()
                        clone.entityId = 0
                        clone.phoneNumber = info.phoneNum
                        clone.isVideoDownloadSuccess = true

                        if(ring){
                            val success = SystemUtil.setContactRingtone(ApplicationHolder.application,cacheFilePath,info.contactId)
                            // A failed ringtone set only shows a toast; the clone still records
                            // cacheFilePath and is saved.
                            if(!success){
                                ToastUtils.showLong(StringDecoder.decode(""))
                            }
                            clone.ringtone = cacheFilePath
                        }
                        // Removes existing rows for this phone number, compared
                        // case-insensitively, so each number keeps a single theme row.
                        ThemeDao.themeDataBox.query().equal(ThemeData_.phoneNumber , clone.phoneNumber, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().remove()
                        clone.isTheme = true
                        ThemeDao.put(clone)
                    }
                    setThemeContactLiveData.postValue(true)
                } else {
                    setThemeContactLiveData.postValue(false)
                }

            }
        }

        }

    }

    fun setLocalCurrentTheme(data: ThemeData,ring: Boolean){
        viewModelScope.launch(Dispatchers.IO) {
        // As in setLocalContactTheme, non-video data posts nothing.
        if(data.isVideo()){

            FileUtils.copy(data.path,ThemeStorage.instance.getNestedThemeDirPath(data.title))
            val cacheFilePath = ThemeStorage.instance.prepareCacheFile("${unnamed.AnimationUtil.application.packageName}-${data.title}")
            val newFilePath = ThemeStorage.getThemeFilePath()

            //把视频分割成两部分

            cacheFilePath.checkIfNullOrEmpty()
            newFilePath.checkIfNullOrEmpty()
            val result = unnamed.MediaSplitter.splitTracks(data.path,cacheFilePath,newFilePath)
            val newFile = File(newFilePath)
            if(!newFile.exists()){
                val dirFile = File(ThemeStorage.instance.ensureThemeDir())
                val newFiles = dirFile.listFiles()
                for(i in newFiles){
                    if(i.absolutePath.contains(newFilePath)) {
                        i.renameTo(newFile)
                        break
                    }
                }
            }

            if(!result){
                setThemeCurrentContactLiveData.postValue(false)
            } else {
                // No system ringtone is set here; ring only records cacheFilePath on data and
                // stores data.title through MmkvStore3.
                if(ring){
                    data.ringtone = cacheFilePath
                    MmkvStore3.putBoolean(StringDecoder.decode(""),data.title)
                }

                // Clears every row flagged as the current theme before data is saved, so only one
                // current-theme row remains.
                ThemeDao.themeDataBox.query().equal(ThemeData_.isCurrentTheme,true).build().remove()
                data.isCurrentTheme = true
                data.isTheme = true
                data.isVideoDownloadSuccess = true
                ThemeDao.put(data)
                setThemeCurrentContactLiveData.postValue(true)
            }
        }
        }
    }


}
