/*
 * Contract for a view that receives progress values and visibility changes, with a hash that
 * identifies it.
 */
package jalvaDex.robPeDot.constantPrin.image.core.target;

import android.view.View;

/**
 * 图片/进度条赋值
 * 
 */
public interface ViewTarget{

	/** 判断View是否被清空 */
	boolean isCleared();
	
	/** View哈希转换 */
	int targetHashCode();
	
	/** 更新进度值 */
	boolean updateProgress(int progress);
	
	/** 获取View */
	View getView();

	void setVisibility(int visibility);
}
