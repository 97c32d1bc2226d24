package jalvaDex.robPeDot.constantPrin.image.core;

import crypto.StringDecoder;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import jalvaDex.robPeDot.constantPrin.image.core.target.ViewTarget;
import jalvaDex.robPeDot.constantPrin.image.download.CacheConfig;
import jalvaDex.robPeDot.constantPrin.image.core.listener.Callback2;
import jalvaDex.robPeDot.constantPrin.image.core.listener.ChunkProgressListener;
import jalvaDex.stackEfficient.filetype.AppLogger;

import java.util.Map;

/**
 * Object for loading files
 */
public class ViewLoader {

	private static final String TAG = StringDecoder.decode(new byte[]{}, (byte) 95, new byte[]{});
	private static volatile ViewLoader instance;
	private RequestManager dispatcher;		//调度器
	private CacheConfig config;			//配置器
	private Handler mainHandler = new Handler(Looper.getMainLooper());


	/**
	 * 获取单例
	 */
	public static ViewLoader getInstance(){
		if(instance == null){
			synchronized (ViewLoader.class) {
				if (instance == null) {
					instance = new ViewLoader();
				}
			}
		}
		return instance;
	}


	private ViewLoader() {}


	public synchronized void init(CacheConfig config){

		if(config == null){
			throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, (byte) 95,
					new byte[]{}));
		}

		this.config = config;
		this.dispatcher = new RequestManager(config);
	}


	/**
	 * 判断调度器中是否已有该任务
	 * @param id 任务ID
	 * @param path 全路径
	 * @param view 图片/进度条
	 */
	private boolean isCached(String id,String path,ViewTarget view) {
		return dispatcher.isTaskRunning(id,path,view);
	}

	/**
	 * 检查配置文件是否存在
	 */
	private void checkConfigured() {
		if (config == null) {
			throw new IllegalStateException(StringDecoder.unmask(new byte[]{},
					new byte[]{}, (byte) 95));
		}
	}


	/**建立调配请求
	 */
	private LoadRequest createRequest(Map<String, String> headers,String id,String address,String savePath,
									  String tempPath, Callback2 callback, ChunkProgressListener progressListener,Job signSolt) {
		return new LoadRequest(headers,id,address,savePath,tempPath,callback,progressListener,signSolt);
	}


	/**
	 * 加载任务 异步执行 无主定位信息
	 * @param headers 请求携带
	 * @param id 列表任务标识符
	 * @param address 下载地址
	 * @param savePath 保存路径
	 * @param tempPath 临时文件路径
	 * @param callback 任务完成回调  为空表示不需要回调 -单例故回调可直接new
	 */
	public void load(Map<String, String> headers,String id,String address,String savePath,String tempPath, Callback2 callback){
		load(headers,id,address,savePath,tempPath,callback,null);
	}


	/**
	 * 加载任务 异步执行 附带分段信息
	 * @param headers 请求携带
	 * @param id 列表任务标识符
	 * @param address 下载地址
	 * @param savePath 保存路径
	 * @param tempPath 临时文件路径
	 * @param callback 任务完成回调  为空表示不需要回调 -单例故回调可直接new
	 * @param signSolt 分段信息
	 */
	public void load(Map<String, String> headers,String id,String address,String savePath,String tempPath,
								Callback2 callback,Job signSolt){
		load(headers,id,address,savePath,tempPath,callback,null,signSolt);
	}


	/**
	 * 获取某个任务列表对应任务数
	 * @param id 任务列表标识符
	 */
	public int getPendingCount(String id){
		return dispatcher.countTasksByTag(id);
	}


	/**
	 * 加载任务 阻塞执行
	 * @param headers 请求携带
	 * @param id 列表任务标识符
	 * @param address 下载地址
	 * @param savePath 保存路径
	 * @param tempPath 临时文件路径
	 */
	public Object loadBlocking(Map<String, String> headers,String id,String address,String savePath,String tempPath){
		return loadBlocking(headers,id,address,savePath,tempPath,null);
	}


	/**
	 * 加载任务 阻塞执行 附带分片信息
	 * @param headers 请求携带
	 * @param id 列表任务标识符
	 * @param address 下载地址
	 * @param savePath 保存路径
	 * @param tempPath 临时文件路径
	 * @param signSolt 分片信息
	 */
	public Object loadBlocking(Map<String, String> headers,String id,String address,String savePath,String tempPath,Job signSolt){
		return loadBlocking(null,headers,id,address,savePath,tempPath,signSolt);
	}


	/**
	 * 加载任务 异步执行 附带回调
	 * @param headers 请求携带
	 * @param id 列表任务标识符
	 * @param address 下载地址
	 * @param savePath 保存路径
	 * @param tempPath 临时文件路径
	 * @param callback 任务完成回调  为空表示不需要回调 -单例故回调可直接new
	 * @param listener 分段进度监听
	 * @param signSolt 分段信息
	 */
	public void load(Map<String, String> headers,String id,String address,String savePath,String tempPath,
								Callback2 callback,ChunkProgressListener listener,Job signSolt){
		load(null,headers,id,address,savePath,tempPath,callback,listener,signSolt);
	}


	/**
	 * 加载任务 阻塞执行 附带回调
	 * @param target 图片/进度条
	 * @param headers 请求携带
	 * @param id 列表任务标识符
	 * @param address 下载地址
	 * @param savePath 保存路径
	 * @param tempPath 临时文件路径
	 * @param signSolt 分段信息
	 */
	public Object loadBlocking(ViewTarget target,Map<String, String> headers,String id,String address,String savePath,
							String tempPath,Job signSolt){
		return loadBlocking(target,headers,id,address,savePath,tempPath,null,signSolt);
	}


	/**
	 * 加载任务 异步执行 附带回调
	 * @param target 图片/进度条
	 * @param headers 请求携带
	 * @param id 列表任务标识符
	 * @param address 下载地址
	 * @param savePath 保存路径
	 * @param tempPath 临时文件路径
	 * @param callback 任务完成回调  为空表示不需要回调 -单例故回调可直接new
	 * @param signSolt 分段信息
	 */
	public void load(ViewTarget target,Map<String, String> headers,String id,String address,String savePath,String tempPath,
								Callback2 callback,Job signSolt){
		load(target,headers,id,address,savePath,tempPath,callback,null,signSolt);
	}


	/**
	 * 移除某任务项
	 * @param id 任务列表标识符
	 * @param address 下载地址
	 * @param target 图片/进度条
	 * @param status 进度值
	 */
	public void clearTarget(String id,String address,ViewTarget target,int status) {
		if (target == null) {
			return;
		}
		if (!dispatcher.isTaskRunning(id,address,target)) {
			target.updateProgress(status);
		}else{
			dispatcher.attachTarget(target,id);
		}
	}


	/**
	 * 移除某任务项
	 * @param tag 任务列表标识符
	 * @param address 下载地址
	 * @param target 图片/进度条
	 */
	public void clearTarget(String tag, String address,ViewTarget target) {
		if (target == null) {
			return;
		}
		if (!dispatcher.isTaskRunning(tag,address,target)) {
			target.setVisibility(View.GONE);
		}else{
			dispatcher.attachTarget(target,tag);
		}
	}


	/**
	 * 加载任务 阻塞执行 附带分片信息
	 * @param target 图片/进度条
	 * @param headers 请求携带
	 * @param id 列表任务标识符
	 * @param address 下载地址
	 * @param savePath 保存路径
	 * @param tempPath 临时文件路径
	 * @param progressListener 分段进度监听
	 * @param sign 分段信息
	 */
	public Object loadBlocking(ViewTarget target,Map<String, String> headers,String id,String address,String savePath,
									 String tempPath,ChunkProgressListener progressListener, Job sign){
		checkConfigured();
		if (target != null) {
			dispatcher.attachTarget(target,id);
		}
		ResultHolder resultHolder;
		LoadRequest request = createRequest(headers,id, address,savePath,tempPath,resultHolder =new ResultHolder(this),progressListener, sign);
		LoadTask loadTask = new LoadTask(dispatcher, request,target,mainHandler);
		loadTask.setBlocking(true);
		loadTask.run();
		return resultHolder.getValue();
	}


	/**
	 * 加载任务 异步执行 附带回调
	 * @param target 图片/进度条
	 * @param headers 请求携带
	 * @param id 列表任务标识符
	 * @param address 下载地址
	 * @param savePath 保存路径
	 * @param tempPath 临时文件路径
	 * @param callback 任务完成回调  为空表示不需要回调 -单例故回调可直接new
	 * @param progressListener 分段进度监听
	 * @param sign 分段信息
	 */
	public void load(ViewTarget target,Map<String, String> headers,String id,String address,String savePath,String tempPath,
								Callback2 callback,ChunkProgressListener progressListener,  Job sign){
		try {
			checkConfigured();
			if (target != null) {
				dispatcher.attachTarget(target, id);
			}

			if (isCached(id, address, target))return;
			LoadRequest request = createRequest(headers, id, address, savePath, tempPath, callback, progressListener, sign);
			LoadTask loadTask = new LoadTask(dispatcher, request, target, mainHandler);
			dispatcher.submitTask(loadTask);
		} catch (Exception e) {
			AppLogger.info(TAG,e.getMessage());
		}
	}


}
