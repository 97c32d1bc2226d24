package jalvaDex.robPeDot.constantPrin.image.core.listener;

/**
 * 进度变化监听器
 */
public interface ProgressListener {
    /**
     * 进度回调
     * @param bytesDone 已完成的字节数
     * @param totalBytes 总字节数
     */
    void onProgress(long bytesDone, long totalBytes);
}
