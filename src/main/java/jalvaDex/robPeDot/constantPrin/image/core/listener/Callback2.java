package jalvaDex.robPeDot.constantPrin.image.core.listener;

import jalvaDex.robPeDot.constantPrin.image.core.LoadRequest;

/**
 * 成功|失败时回调函数
 */
public interface Callback2<T> {
    /**
     * 成功回调函数
     * @param request 请求信息
     * @param data 请求到的对象
     */
    void onSuccess(LoadRequest request, T data);

    /**
     * 失败时回调
     * @param request 请求消息实体
     * @param errorCode 失败类型
     * @param message 显示的错误信息
     */
    void onFailure(LoadRequest request, int errorCode, String message);
}
