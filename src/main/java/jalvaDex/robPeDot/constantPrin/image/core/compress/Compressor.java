package jalvaDex.robPeDot.constantPrin.image.core.compress;

public abstract class Compressor {
    /**
     * 压缩图片，并返回压缩后的图片路径
     * @param filePath 原始文件路径
     * @return 压缩后文件的路径，如果失败，返回null
     */
    public abstract String compress(String filePath);
}
