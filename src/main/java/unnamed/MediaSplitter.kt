/*
 * Splits a media file into separate MP4 files by reading samples with MediaExtractor and writing
 * them unchanged through a MediaMuxer, with no re-encoding. splitTracks opens the source, reads
 * each track's type string and hands the shared extractor to copyTrack or copyTrackWithRotation.
 * Each copy selects its track, writes every sample, then unselects it so the next track is read
 * alone. Timestamps are rebuilt at a fixed interval per track rather than taken from the source.
 * splitTracks owns and releases the extractor, and each copy method owns its own muxer.
 */
package unnamed

import android.annotation.SuppressLint
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import android.text.TextUtils
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

object MediaSplitter {
    /**
     * Returns without writing if the path is null or empty; apart from the interval lookup, IO and
     * muxer exceptions are not caught here and reach the caller.
     */
    @SuppressLint("WrongConstant")
    fun copyTrack(
        extractor: MediaExtractor,
        index: Int,
        outputPath: String?
    ) {
        // 1.检查目标文件路径是否存在，处理文件覆盖问题
        if (TextUtils.isEmpty(outputPath)) {
            return
        }

        // Any existing file is deleted and recreated empty, so the muxer always starts from a
        // fresh file.
        val file = File(outputPath)
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()

        // 2.获取轨道格式
        val format = extractor.getTrackFormat(index)

        // 3.创建一个混合器
        val muxer = MediaMuxer(outputPath!!, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)

        // 4.将轨道格式添加到混合器中
        val currentTrackIndex = muxer.addTrack(format)

        // 5.选择当前轨道
        extractor.selectTrack(index)
        // 6.开始混合器，将轨道数据写入到输出文件中
        muxer.start()

        //按轨道格式中给出的大小分配缓冲区
        val bufferSize = format.getInteger(StringDecoder.decode(""))

        // The buffer must hold a whole sample, so its size comes from an integer in the track
        // format; getInteger throws if that key is missing.
        val byteBuffer = ByteBuffer.allocate(bufferSize)

        // 创建一个BufferInfo对象
        val bufferInfo = MediaCodec.BufferInfo()

        // dur is the number of microseconds added to the timestamp before each sample is written.
        var dur: Long = 0
        //首先尝试根据轨道格式计算帧间隔，如果失败，则使用两个样本的时间戳之差作为帧间隔。
        try {
            val frameRate: Int = format.getInteger(StringDecoder.decode(""))
            // Interval = 1000000 / rate, so 25 gives 40000 µs; a missing key or a rate of 0
            // throws, which sends control to the fallback below.
            dur = (1000 * 1000 / frameRate).toLong()
        } catch (e: Exception) {
// 从第一帧开始读取样本数据
            extractor.readSampleData(byteBuffer, 0)
            // 若当前样本为关键帧则跳过
            if (extractor.getSampleFlags() == MediaExtractor.SAMPLE_FLAG_SYNC) {
                extractor.advance()
            }
            // 读取第一个样本数据
            extractor.readSampleData(byteBuffer, 0)
            // 获取第一个样本的时间戳
            val firstTime = extractor.getSampleTime()
            // The gap between two sample timestamps becomes the interval, e.g. 0 and 33366 give
            // 33366; abs keeps it positive.
            extractor.advance()
            // 读取第二个样本数据
            extractor.readSampleData(byteBuffer, 0)
            // 计算两个时间戳之间的时间差，作为一个样本数据的时长
            dur = Math.abs(extractor.getSampleTime() - firstTime)
            // Rewinds to the start so the copy loop still writes the samples read while measuring.
            extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
        }

        while (true) {
            // 逐帧读取数据
            val sampleSize: Int = extractor.readSampleData(byteBuffer, 0)
            // A negative size means the track has no more samples; this is the only place where
            // the muxer is stopped and released.
            if (sampleSize < 0) {
                // 当没有更多数据可读取时，释放资源并退出循环
                extractor.unselectTrack(index)
                muxer.stop()
                muxer.release()
                break
            }

            // 设置bufferInfo
            bufferInfo.offset = 0
            bufferInfo.size = sampleSize
            bufferInfo.flags = extractor.getSampleFlags()
            // The first sample gets dur rather than 0, so with dur 40000 the stamps run 40000,
            // 80000, 120000, whatever the source times were.
            bufferInfo.presentationTimeUs += dur

            // 写入数据
            muxer.writeSampleData(currentTrackIndex, byteBuffer, bufferInfo)
            extractor.advance()
        }
    }

    /**
     * 将指定轨道复制到新的文件中，并保留旋转角度
     *
     * @param index 轨道的索引
     */
    @SuppressLint("WrongConstant")
    fun copyTrackWithRotation(
        extractor: MediaExtractor,
        index: Int,
        outputPath: String
    ) {
        // 1.检查目标文件路径是否存在，处理文件覆盖问题
        if (TextUtils.isEmpty(outputPath)) {
            return
        }

        val file = File(outputPath)
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()

        // 2.选择当前轨道
        extractor.selectTrack(index)
        // 获取关键参数，因为后面混合器要用
        val format = extractor.getTrackFormat(index)
        // With no rate in the format, 30 is used, giving 1000000 / 30 = 33333 µs between samples
        // by integer division; rotation stays -1 unless the format supplies one.
        var frameRate: Long = 30
        var rotation = -1
        try {
            if (format.containsKey(StringDecoder.decode(""))) {
                frameRate = format.getInteger(StringDecoder.decode("")).toLong()
            }
            if (format.containsKey(StringDecoder.decode(""))) {
                rotation = format.getInteger(StringDecoder.decode(""))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 3.创建一个混合器
        val muxer = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // 4.设置角度
        if (rotation >= 0) {
            // MediaMuxer takes the orientation hint only before start(), so it is set ahead of
            // addTrack and start.
            muxer.setOrientationHint(rotation)
        }
        // 5.将轨道格式添加到混合器中
        val currentTrackIndex = muxer.addTrack(format)
        // 6.开始混合器，将轨道数据写入到输出文件中
        muxer.start()

        val bufferInfo = MediaCodec.BufferInfo()
        bufferInfo.presentationTimeUs = 0


        // A fixed 1 MiB buffer; a larger sample makes readSampleData throw, and that ends the copy
        // through the catch.
        var inputBuffer = ByteBuffer.allocate(1024 * 1024)
        try {
            while (true) {
                // 逐帧读取数据
                val sampleSize: Int =
                    extractor.readSampleData(inputBuffer, 0)
                // Unlike copyTrack, a size of zero also ends the loop.
                if (sampleSize <= 0) {
                    break
                }

                // 设置bufferInfo
                bufferInfo.offset = 0
                bufferInfo.size = sampleSize
                bufferInfo.flags = extractor.getSampleFlags()
                bufferInfo.presentationTimeUs += 1000 * 1000 / frameRate

                // 写入数据
                muxer.writeSampleData(currentTrackIndex, inputBuffer, bufferInfo)

                extractor.advance()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success or failure, so the shared extractor has this track unselected before
            // the next one is processed.
            extractor.unselectTrack(index)
            try {
                // A failure to release is only printed, so it never replaces the outcome of the
                // copy.
                muxer.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns false if the source cannot be opened or any track copy throws, and true otherwise,
     * including for a file with no tracks.
     */
    fun splitTracks(
        videoPath: String,
        copyOutputPath: String,
        rotatedOutputPath: String
    ): Boolean {
        val extractor = MediaExtractor()
        // The outer finally releases the extractor on every path, including both early false
        // returns.
        try {
            try {
                extractor.setDataSource(videoPath)
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }

            // 逐个处理所有轨道
            val numberOfTracks = extractor.trackCount
            try {
                for (i in 0 until numberOfTracks) {
                    // 获取当前轨道的格式
                    val mediaFormat = extractor.getTrackFormat(i)
                    // 读取当前轨道的类型信息
                    val trackType = mediaFormat.getString(StringDecoder.decode(""))
                    if (trackType != null) {
                        // Both prefix checks run, so a type that matches both is copied twice;
                        // several tracks of one kind are all written to the same path, each
                        // replacing the last.
                        if (trackType.startsWith(StringDecoder.decode(""))) {
                            copyTrack(extractor, i, copyOutputPath)
                        }
                        if (trackType.startsWith(StringDecoder.decode(""))) {
                            copyTrackWithRotation(extractor, i, rotatedOutputPath)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        } finally {
            extractor.release()
        }
        return true
    }
}
