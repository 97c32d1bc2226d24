package jalvaDex.robPeDot.constantPrin.image.core.listener;

/**
 * 分片上传进度监听器
 */
public interface ChunkProgressListener {
    /**
     * 上传进度回调
     * @param partialCompletedSize 已分片上传完毕的大小
     * @param singleChunkSize 当前分片总大小
     * @param chunkIndex 当前分片号
     */
    void onChunkProgress(long partialCompletedSize, long singleChunkSize, int chunkIndex);
}
